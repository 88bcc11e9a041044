/*
 * Shows one system message that asks for a decision, such as a teacher application, and sends the
 * chosen action. onCreate reads the serialized entity, fills in the header, text, optional picture
 * and up to two action buttons, and finishes at once if the entity or its action_message is
 * missing. A button tap goes through handleAction: a reject on the second button first asks for a
 * reason, and every other choice calls submitAction directly with that action's params.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.SystemMessageController;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.ActionEntity;
import com.belsatra.weixiao6351.model.jentity.SystemMessageEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SystemMessageDetailActivity extends BaseActivity {
	private TextView nameView;
	private TextView tipView;
	private TextView timeView;
	private TextView messageView;
	private TextView messageTitleView;
	private TextView picLabelView;
	private NetworkImageView avatarView;
	NetworkImageView picView;
	private Button leftButton;
	private Button rightButton;

	SystemMessageEntity entity;

	Dialog rejectDialog;
	Dialog loadingDialog;

	/** 处理接受操作或者拒绝操作 */
	private void handleAction(int position) {
		// Only the second action, and only when its title matches the localized "disagree" text,
		// asks for a reason; any other title on either button submits straight away.
		if (position == 1 && entity.action_message.actions.get(1).title.equals(getString(R.string.disagree))) {
			// 拒绝直接告知原因
			if (rejectDialog == null) {
				// The reject dialog is created on first use and then reused, so a reason typed
				// earlier can still be there when it reopens.
				rejectDialog = CustomDialogs.createEditDialog(getString(R.string.please_input_reject_reason), "", getString(R.string.disagree), this, new ActionReasonDialogListener(this, position));
			}
			EditText edit = (EditText) rejectDialog.findViewById(R.id.edit_multi_msg);
			// 设置最大输入长度
			edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(30) });
			rejectDialog.show();
		} else {
			// 直接执行按钮的处理逻辑
			submitAction(position, entity.action_message.actions.get(position).params);
		}
	}

	/** 提交处理意见 */
	final void submitAction(int position, HashMap<String, String> params) {
		UsageReporter.getInstance();
		UsageReporter.report(11006);
		// The loading dialog is also created once and reused for each submission.
		if (loadingDialog == null) {
			loadingDialog = CustomDialogs.createLoadingDialog(this);
		}
		loadingDialog.show();
		SystemMessageController controller = SystemMessageController.getInstance();
		String action = entity.action_message.action;
		// The callback is given the button position so the result can be matched to the action
		// that was chosen.
		controller.queryMessages(params, new ActionResultCallback(this, position));
	}

	public void onClick(View v) {
		int id = v.getId();
		// The left button maps to action 0 and the right button to action 1, which matches the
		// order in which onCreate fills in their titles.
		if (id == R.id.btn_left) {
			handleAction(0);
		} else if (id == R.id.btn_right) {
			handleAction(1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_message_detail);
		nameView = (TextView) findViewById(R.id.tv_name);
		tipView = (TextView) findViewById(R.id.tv_tip);
		timeView = (TextView) findViewById(R.id.tv_time);
		messageView = (TextView) findViewById(R.id.tv_message);
		messageTitleView = (TextView) findViewById(R.id.tv_message_title);
		picLabelView = (TextView) findViewById(R.id.tv_pic);
		avatarView = (NetworkImageView) findViewById(R.id.iv_avatar);
		picView = (NetworkImageView) findViewById(R.id.iv_pic);
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		entity = (SystemMessageEntity) getIntent().getSerializableExtra("entity");
		// The return after finish is needed because finish does not stop onCreate, and every line
		// below dereferences action_message.
		if (entity == null || entity.action_message == null) {
			finish();
			return;
		}
		updateSubTitleBar("我的消息", -1, null);
		AppNavigator.loadAvatar(avatarView, entity.avatar);
		if (StringUtils.isEmpty(entity.action_message.message)) {
			messageTitleView.setText("申请说明:(未填写)");
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setText(entity.action_message.message);
		}
		tipView.setText(entity.action_message.title);
		nameView.setText(entity.action_message.username);
		// dateline is in seconds and Date expects milliseconds, so 1,500,000,000 becomes
		// 1,500,000,000,000.
		timeView.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(entity.action_message.dateline * 1000L)));
		// A picture section appears only for messages whose action_source is "apply_teacher";
		// every other source hides both the image and its label.
		if (!"apply_teacher".equals(entity.action_source)) {
			picView.setVisibility(View.GONE);
			picLabelView.setVisibility(View.GONE);
		} else {
			// With no picture URL the label stays visible and says no ID document was uploaded.
			if (StringUtils.isEmpty(entity.action_message.pic)) {
				picView.setVisibility(View.GONE);
				picLabelView.setVisibility(View.VISIBLE);
				picLabelView.setText("有效证件:(未上传)");
			} else {
				picView.setVisibility(View.VISIBLE);
				picLabelView.setVisibility(View.VISIBLE);
				picView.setDefaultImageResId(R.drawable.img_loading);
				picView.setDefaultImageResId(R.drawable.img_load_error);
				picView.setImageUrl(entity.action_message.pic, MainApplication.getRequestQueue(), new PicLoadCallback(this, entity));
			}
		}
		ArrayList<ActionEntity> actionList = entity.action_message.actions;
		// 判断是否还需要按钮
		if (actionList == null || actionList.isEmpty()) {
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
		} else {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setText(actionList.get(0).title);
			// The right button is made visible only when a second action exists, which keeps
			// handleAction(1) from reading past the end of the list.
			if (actionList.size() > 1) {
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setText(actionList.get(1).title);
			}
		}
	}
}
