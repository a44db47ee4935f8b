/*
 * Stand-in for PRDownloader's request builder (com.downloader.request.DownloadRequestBuilder).
 */
package com.downloader.request;

public class DownloadRequestBuilder {

    final String url;
    final String dirPath;
    final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /**
     * Unlike PRDownloader's builder, no headers, tag, priority or per-request timeouts can be set
     * before building.
     */
    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
