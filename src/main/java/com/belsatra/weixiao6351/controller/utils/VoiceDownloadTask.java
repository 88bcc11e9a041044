/*
 * Streams one url into a ".part" file next to path, and renames it to path only once the whole
 * body is written, so path never holds a half-written download. AsyncTask runs the download on a
 * worker thread and onPostExecute on the main thread.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the url given to execute into the file at path, off the main thread; the callback
 * hears onComplete on the main thread once the file is there. A failed download leaves no file
 * and calls nothing.
 */
public class VoiceDownloadTask extends AsyncTask<String, Void, Boolean> {

    private final String path;
    private final DownloadCallback callback;

    public VoiceDownloadTask(String path, DownloadCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        File target = new File(path);
        File part = new File(path + ".part");
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            in = connection.getInputStream();
            out = new FileOutputStream(part);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Closing before the rename flushes every byte to the part file. Setting out to null
            // stops finally from closing it a second time.
            out.close();
            out = null;
            // The result is the rename's own success, so a download that cannot be moved into
            // place reports false and calls no callback.
            return part.renameTo(target);
        } catch (IOException e) {
            LogUtils.error("VoiceDownloadTask", e.toString());
            // The part file is removed so that a failed try leaves it behind for no one.
            part.delete();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                // nothing more to do
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (done && callback != null) {
            callback.onComplete();
        }
    }
}
