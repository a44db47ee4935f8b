/*
 * Stand-in for PRDownloader's failure (com.downloader.Error): either a connection error with its
 * exception, or a server error with the HTTP status and message.
 */
package com.downloader;

public class Error {

    private boolean isConnectionError;
    private boolean isServerError;
    private Throwable connectionException;
    private String serverErrorMessage;
    private int responseCode;

    public static Error connection(Throwable exception) {
        Error error = new Error();
        error.isConnectionError = true;
        error.connectionException = exception;
        return error;
    }

    public static Error server(int responseCode, String message) {
        Error error = new Error();
        error.isServerError = true;
        error.responseCode = responseCode;
        error.serverErrorMessage = message;
        return error;
    }

    public boolean isConnectionError() {
        return isConnectionError;
    }

    public boolean isServerError() {
        return isServerError;
    }

    public Throwable getConnectionException() {
        return connectionException;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
