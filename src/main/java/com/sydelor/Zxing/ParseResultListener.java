/*
 * Handles the server's answer to a type-1 scan query. A parsed entity of type 1 opens its URL in a
 * web view, and type 2 opens a user profile. A null or non-entity result either opens the raw code
 * as a web link or restarts scanning. Any other entity type launches nothing. The loading dialog
 * from handleDecode is dismissed in every case.
 */
package com.sydelor.Zxing;

import android.content.Intent;
import android.net.Uri;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ParseQRcodeEntity;
import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;
import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;

final class ParseResultListener implements ResultCallback {
	final CaptureActivity activity;
	final String qrCode;
	
	ParseResultListener(CaptureActivity activity, String qrCode) {
		this.activity = activity;
		this.qrCode = qrCode;
	}
	
	@Override
	public final void onResult(Object result) {
		ParseQRcodeEntity entity = null;
		if(result instanceof ParseQRcodeEntity)
			entity = (ParseQRcodeEntity) result;
		
		// No entity means the server could not parse the code, so the raw text decides what
		// happens.
		if(entity == null){
			//跳至葱连接
			if (isWebLink(qrCode)) {
				UsageReporter.getInstance().report(17004);
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("http", qrCode);
				activity.startActivity(intent);
			} else {
				// Calling onPause then onResume quits the decode handler and reopens the camera,
				// so scanning resumes.
				activity.onPause();
				activity.onResume();
			}
		} else if(entity.type == 1){
			//跳到指定页
			UsageReporter.getInstance().report(17003);
			Intent intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("url", entity.body.url);
			activity.startActivity(intent);
		} else if(entity.type == 2){
			//跳到个人页
			UsageReporter.getInstance().report(17002);
			Intent intent = new Intent(activity, UserProfileActivity.class);
			intent.putExtra("extra_uid_prifile", entity.body.uid);
			activity.startActivity(intent);
		}
		
		activity.dialog.dismiss();
	}
	
	private static boolean isWebLink(String text) {
		if (text == null) {
			return false;
		}
		String scheme = Uri.parse(text.trim()).getScheme();
		return scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}
}
