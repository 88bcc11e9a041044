/*
 * Runs one multipart POST per task on AsyncTask's worker thread. Callback calls bracket it, and
 * AsyncTask makes them on the main thread: onPreExecute before the work, and onPostExecute with
 * its result.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.os.AsyncTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * Posts a multipart form to the url given to execute, off the main thread. The callback hears
 * onStart before the post and onResult with the answer text (null when no answer came) on the
 * main thread.
 */
public class UploadTask extends AsyncTask<String, Void, String> {

    private final MultipartEntity entity;
    private final StringCallback callback;

    public UploadTask(MultipartEntity entity, StringCallback callback) {
        this.entity = entity;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    protected String doInBackground(String... urls) {
        // Each task gets a fresh client that is shut down in finally, so no connection stays open
        // after the post, whether it worked or not.
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
            client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
            // Only urls[0] is used. Executing with no url throws here and, like every other
            // failure, is caught and turned into null.
            HttpPost post = new HttpPost(urls[0]);
            post.setEntity(entity);
            HttpResponse response = client.execute(post);
            // The body is returned whatever the status code, so an error page reaches onResult as
            // text.
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (Exception e) {
            LogUtils.error("UploadTask", e.toString());
            return null;
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
