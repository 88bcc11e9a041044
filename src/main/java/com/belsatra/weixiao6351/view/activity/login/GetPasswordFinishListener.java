/*
 * Handles the JSON reply to a GetPasswordActivity request. It logs the body under the "tester"
 * tag, decides success with GetPasswordActivity.parseResult and toasts the server's "message"
 * field. It then closes the progress dialog and finishes the activity only on success.
 */
package com.belsatra.weixiao6351.view.activity.login;

import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.volley.ResponseListener;

import org.json.JSONObject;

final class GetPasswordFinishListener
	implements ResponseListener<JSONObject>
{
	final GetPasswordActivity activity;

	GetPasswordFinishListener(GetPasswordActivity getpasswordactivity)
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
		// A null reply counts as failure without being parsed.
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
				// A missing "message" key throws; the exception is caught and printed, so the
				// progress dialog is still dismissed below.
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
			// A failed reply leaves the activity open after the dialog closes.
			activity.finish();
		}
	}
}
