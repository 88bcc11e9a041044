/*
 * Builds the app's styled dialogs by inflating a layout and filling a title, a message and up to
 * two buttons found by fixed view ids. Both buttons are wired to one shared listener object.
 * createDialog does the work for the loading and common variants, and createEditDialog does the
 * same for the edit layout. The two static helpers at the end read or adjust a dialog after it
 * already has its content view.
 */
package com.belsatra.weixiao6351.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;

public final class CustomDialogs {

	/**
	 * @param mainTitle 主标题（可以为null）
	 */
	public static Dialog createDialog(int resId, Context context,
			String mainTitle, String text, String left, String right,
			DialogInterface.OnClickListener listener) {
		// The message text decides the dialog's mode. Non-null text wires the buttons and lets a
		// touch outside dismiss the dialog. Null text leaves the buttons alone and blocks both
		// outside touches and the back key.
		final Dialog dialog;
		dialog = new Dialog(context, R.style.dialog_common);

		View view = LayoutInflater.from(context).inflate(resId, null);
		LinearLayout leftBtn = (LinearLayout) view.findViewById(R.id.btn_left);
		LinearLayout rightBtn = (LinearLayout) view.findViewById(R.id.btn_right);
		TextView leftBtnText = (TextView) view.findViewById(R.id.tv_left);
		TextView rightBtnText = (TextView) view.findViewById(R.id.tv_right);
		TextView textView = (TextView) view.findViewById(R.id.tv_title);
		TextView mainTitleView = (TextView) view
				.findViewById(R.id.tv_main_title);
		
		if(mainTitle != null) {
			// A layout without tv_main_title is tolerated, but a layout that has it must also have
			// sp_line_main, because the separator is used without a null check.
			if(mainTitleView != null) {
				mainTitleView.setVisibility(View.VISIBLE);
				mainTitleView.setText(mainTitle);				
				view.findViewById(R.id.sp_line_main).setVisibility(View.VISIBLE);
				
			}
		} else {	
			if(mainTitleView != null) {
				mainTitleView.setVisibility(View.GONE);
				view.findViewById(R.id.sp_line_main).setVisibility(View.GONE);				
			}
		}

		if (text != null) {
			textView.setText(text);
			// A null button label hides that button and gives the remaining one the single-button
			// background. For example, left "OK" with right null hides the right button, restyles
			// the left one and, further down, hides the sp_line divider.
			if (left != null) {
				leftBtnText.setText(left);
			} else {
				leftBtn.setVisibility(View.GONE);
				rightBtn.setBackgroundResource(R.drawable.sel_btn_bg_custom_dialog);
			}
			
			if (right != null) {
				rightBtnText.setText(right);
			} else {
				rightBtn.setVisibility(View.GONE);
				leftBtn.setBackgroundResource(R.drawable.sel_btn_bg_custom_dialog);
			}
			
			if(right == null || left == null) {
				view.findViewById(R.id.sp_line).setVisibility(View.GONE);
			}

			// Both buttons share one DialogButtonListener, built from the caller's listener and
			// this dialog.
			DialogButtonListener l = new DialogButtonListener(listener, dialog);
			leftBtn.setOnClickListener(l);
			rightBtn.setOnClickListener(l);
			
			dialog.setCanceledOnTouchOutside(true);
			
		} else {
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
		}
		dialog.setContentView(view);
		dialog.setOnKeyListener(new SearchKeyListener());
		return dialog;
	}

	public static Dialog createLoadingDialog(Context context) {
		// Passing only nulls selects the non-cancelable branch, so the caller has to dismiss this
		// dialog itself.
		return createDialog(R.layout.custom_dialog_loading, context, null,
				null, null, null, null);
	}

	public static Dialog createCommonDialog(Context context, String text,
			String left, String right, DialogInterface.OnClickListener listener) {
		return createDialog(R.layout.custom_dialog_common, context, null, text,
				left, right, listener);
	}
	
	public static Dialog createCommonDialogWithTitle(Context context, String mainTitle, String text,
			String left, String right, DialogInterface.OnClickListener listener) {
		return createDialog(R.layout.custom_dialog_common, context, mainTitle, text,
				left, right, listener);
	}

	public static Dialog createEditDialog(String title, String left,
			String right, Context context, DialogInterface.OnClickListener listener) {
		// Unlike createDialog, this sets no cancel rules and no key listener. An empty title keeps
		// the layout's own text, and an empty right label keeps the layout's right-button text
		// while that button stays visible.
		final Dialog dialog = new Dialog(context, R.style.dialog_common);
		
		View view = LayoutInflater.from(context).inflate(R.layout.custom_edit_dialog, null);
		LinearLayout leftBtn = (LinearLayout) view.findViewById(R.id.btn_left);
		LinearLayout rightBtn = (LinearLayout) view.findViewById(R.id.btn_right);
		TextView leftBtnText = (TextView) view.findViewById(R.id.tv_left);
		TextView rightBtnText = (TextView) view.findViewById(R.id.tv_right);
		TextView textView = (TextView) view.findViewById(R.id.tv_title);
		
		if (!StringUtils.isEmpty(title)) {
			textView.setText(title);
		}
		
		if (StringUtils.isEmpty(left)) {
			leftBtn.setVisibility(View.GONE);
		} else {
			leftBtn.setVisibility(View.VISIBLE);
			leftBtnText.setText(left);
		}
		
		if (!StringUtils.isEmpty(right)) {
			rightBtnText.setText(right);
		}
		
		DialogButtonListener2 l = new DialogButtonListener2(listener, dialog);
		leftBtn.setOnClickListener(l);
		rightBtn.setOnClickListener(l);
		
		dialog.setContentView(view);
		return dialog;
	}

	public static void alignTitleLeft(Dialog dialog) {
		// Needs a dialog whose content view contains tv_main_title, because the view is used
		// without a null check.
		TextView title = (TextView) dialog.findViewById(R.id.tv_main_title);
		title.setGravity(Gravity.LEFT);
	}

	public static String getMultiLineText(Dialog dialog) {
		// A null dialog and a layout without edit_multi_msg both yield an empty string rather than
		// null.
		if (dialog == null) {
			return "";
		}
		
		EditText editText = (EditText) dialog.findViewById(R.id.edit_multi_msg);
		if (editText != null) {
			return editText.getText().toString();
		}
		return "";
	}
}
