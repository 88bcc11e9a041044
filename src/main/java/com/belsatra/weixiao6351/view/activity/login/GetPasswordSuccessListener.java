/*
 * Handles the reply to the verify-code request the same way GetPasswordFinishListener does: it
 * logs the body, parses it with GetPasswordActivity.parseResult, toasts the "message" field and
 * closes the progress dialog. On success it starts the countdown by sending message 1 to the
 * activity's handler instead of finishing.
 */
package com.belsatra.weixiao6351.view.activity.login;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class GetPasswordSuccessListener
	implements ResponseListener<JSONObject>
{
	final GetPasswordActivity activity;

	GetPasswordSuccessListener(GetPasswordActivity getpasswordactivity)
	{
		activity = getpasswordactivity;
	}

	public final void onResponse(JSONObject obj)
	{
		JSONObject jsonobject = (JSONObject)obj;
		if (jsonobject != null)
		{
			String response = jsonobject.toString();
			String logText = " [  " + response + " ]";
			LogUtils.d("tester", logText);
		}
		boolean success;
		// A null reply is treated as failure, so no countdown starts.
		if (jsonobject != null)
		{
			GetPasswordActivity getpasswordactivity = activity;
			String json = jsonobject.toString();
			success = GetPasswordActivity.parseResult(json);
		} else
		{
			success = false;
		}
		if (jsonobject != null)
		{
			try
			{
				// A missing key is caught and printed, so the dialog is still dismissed.
				String message = jsonobject.getString("message");
				ToastUtils.showToast(message);
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
		}
		activity.progressDialog.dismiss();
		if (success)
		{
			// Message 1 starts the lock-and-count sequence in GetPasswordHandler.
			activity.handler.sendEmptyMessage(1);
		}
	}
}
