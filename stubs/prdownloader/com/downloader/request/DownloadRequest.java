/*
 * Stand-in for PRDownloader's request (com.downloader.request.DownloadRequest). start() fetches the
 * URL on the OkHttp dispatcher into "<file>.temp" in the folder, then renames it to the file.
 * Progress is reported at most every PROGRESS_MILLIS and once at the end; the result is
 * onDownloadComplete, or onError with a server error (status outside 2xx) or a connection error.
 * All listeners run on the main thread.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {

    private static final long PROGRESS_MILLIS = 100;
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    /**
     * Ids here just count up from 1 per request, so the same URL, folder and file get a new id
     * each time, whereas PRDownloader derives the id from those three and gives the same id again.
     */
    private final int downloadId = NEXT_ID.getAndIncrement();
    private OnProgressListener onProgressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int getDownloadId() {
        return downloadId;
    }

    /**
     * Once enqueued, the call runs to its end: nothing here pauses, resumes or cancels it, which
     * PRDownloader offers by download id.
     */
    public int start(final OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail(listener, Error.connection(e));
            return downloadId;
        }
        PRDownloader.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, Error.connection(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(listener, Error.server(response.code(), response.message()));
                        return;
                    }
                    save(response.body());
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onDownloadComplete();
                        }
                    });
                } catch (IOException e) {
                    fail(listener, Error.connection(e));
                } finally {
                    response.close();
                }
            }
        });
        return downloadId;
    }

    private void save(ResponseBody body) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dirPath);
        }
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        long total = body.contentLength();
        long written = 0;
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                written += count;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= PROGRESS_MILLIS) {
                    lastReport = now;
                    reportProgress(written, total);
                }
            }
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot rename " + temp + " to " + target);
        }
        reportProgress(written, total < 0 ? written : total);
    }

    private void reportProgress(long current, long total) {
        final OnProgressListener listener = onProgressListener;
        if (listener == null) return;
        final Progress progress = new Progress(current, total);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(progress);
            }
        });
    }

    private static void fail(final OnDownloadListener listener, final Error error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onError(error);
            }
        });
    }
}
