/*
 * Failure path for a GetPasswordActivity network request. It shows a long toast with the
 * network-or-server error string and closes the activity's progress dialog; the error's details
 * are not used.
 */
package com.belsatra.weixiao6351.view.activity.login;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.ErrorListener;

final class GetPasswordErrorListener
	implements ErrorListener
{
	final GetPasswordActivity activity;

	GetPasswordErrorListener(GetPasswordActivity getpasswordactivity)
	{
		activity = getpasswordactivity;
	}

	public final void onErrorResponse(VolleyError error)
	{
		ToastUtils.showLongToast(activity.getString(R.string.network_or_server_error));
		activity.progressDialog.dismiss();
	}
}
