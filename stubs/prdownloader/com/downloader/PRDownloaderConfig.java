/*
 * Stand-in for PRDownloader's settings (com.downloader.PRDownloaderConfig): timeouts in
 * milliseconds. The stand-in keeps no download database, so that switch is only recorded.
 */
package com.downloader;

public class PRDownloaderConfig {

    private final boolean databaseEnabled;
    private final int readTimeout;
    private final int connectTimeout;

    private PRDownloaderConfig(Builder builder) {
        databaseEnabled = builder.databaseEnabled;
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isDatabaseEnabled() {
        return databaseEnabled;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * PRDownloader's builder also takes a user agent and an HTTP client; this one takes only the
     * two timeouts and the database switch.
     */
    public static class Builder {
        boolean databaseEnabled = false;
        int readTimeout = 20000;
        int connectTimeout = 20000;

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
