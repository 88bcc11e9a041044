/*
 * Receives the result of the phone lookup started by PhoneCheckClickListener and closes the
 * progress dialog first. On a successful ResultEntity it sends message 0 to the activity's
 * handler; a null result shows the network-or-server error toast.
 */
package com.belsatra.weixiao6351.view.activity.login;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class PhoneCheckCallback
implements ResultCallback
{
	final PhoneCheckClickListener parent;

	PhoneCheckCallback(PhoneCheckClickListener phonecheckclicklistener)
	{
		parent = phonecheckclicklistener;
	}

	public final void onResult(Object obj)
	{
		parent.activity.progressDialog.dismiss();
		if (obj != null)
		{
			ResultEntity resultentity = (ResultEntity)obj;
			if (resultentity.isResult())
			{
				// Message 0 is sent only when the server reports success.
				parent.activity.handler.sendEmptyMessage(0);
			}
			// The server message is toasted for both successful and failed results.
			ToastUtils.showLongToast(resultentity.getMessage());
		} else
		{
			ToastUtils.showLongToast(parent.activity.getString(R.string.network_or_server_error));
		}
	}
}
