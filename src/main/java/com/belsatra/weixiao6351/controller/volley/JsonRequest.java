/*
 * Builds a Volley POST whose form body comes from getParams and parses the reply on Volley's
 * worker thread into a JSONObject. It then hands the object to the ResponseListener, or the
 * wrapped failure to the ErrorListener. Either listener may be null, and that side is then
 * dropped.
 */
package com.belsatra.weixiao6351.controller.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's server call: POSTs params as a form to url and answers the body as a JSONObject
 * (UTF-8 unless the answer names its charset).
 * Answers are not cached, since every call goes to the same url and only the form tells them
 * apart.
 */
public class JsonRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final ResponseListener<JSONObject> listener;
    private final ErrorListener errorListener;

    public JsonRequest(String url, Map<String, String> params, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // No Volley error listener goes to the super class; deliverError below reports failures
        // itself.
        super(Method.POST, url, null);
        this.params = params;
        this.listener = listener;
        this.errorListener = errorListener;
        setShouldCache(false);
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes this map as the body; a null map sends no body.
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // An empty or non-JSON body makes new JSONObject throw, which becomes a ParseError and
            // reaches deliverError.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        if (errorListener != null) {
            // Wrapped so listeners get the app's VolleyError, with Volley's error as its cause.
            errorListener.onErrorResponse(new VolleyError(error));
        }
    }
}
