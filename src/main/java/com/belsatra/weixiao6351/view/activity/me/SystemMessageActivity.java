/*
 * Shows the paged list of system messages and lets the user delete one message or clear them all.
 * onCreate wires the list and dialogs, then requests page 0. Each page result goes through
 * onMessagesLoaded and then onPostLoad, and the listener and callback classes call back into the
 * static helpers here. messageList, messageAdapter and lastId are shared between these steps, so
 * page 0 must build the adapter before later pages can append to it.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.controller.wiki.SystemMessageController;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.SystemMessageEntity;
import com.belsatra.weixiao6351.model.jentity.SystemMessageListEntity;
import com.belsatra.weixiao6351.view.adapter.SystemMessageAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 系统消息页面
 */
public class SystemMessageActivity extends BaseActivity {
	XListView listView;
	RelativeLayout loadingLayout;
	SystemMessageAdapter messageAdapter;
	SystemMessageListEntity messageList;

	/**
	 * Stays 0 until a first page arrives with a positive last value and a non-empty list;
	 * onPostLoad shows the clear button only while this is above 0.
	 */
	long lastId = 0L;
	Dialog deleteDialog;

	ReadRecordController presenter;
	// 选中的位置
	int selectedPosition;
	/**
	 * Passed unchanged into every SystemMessageAdapter this screen builds; onCreate sets it to -1.
	 */
	long userId;

	/**
	 * 条目点击事件
	 */
	private AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(this);

	/**
	 * 长按事件
	 */
	private AdapterView.OnItemLongClickListener itemLongClickListener = new MessageItemLongClickListener(this);

	/** 更新提示信息 */
	final void updateTipsView() {
		// 更新提示
		if (messageAdapter != null && messageAdapter.getCount() != 0 || messageList != null && messageList.hasNext) {
			// Because && binds tighter than ||, the tips hide when the adapter has rows, or when
			// the server reports more pages even if the current page was empty.
			hideTipsView();
		} else {
			// Shown only when there are no rows and no further page to load.
			showTipsView(false, true, getString(R.string.tips_circle_message));
		}
	}

	/** 加载消息列表 */
	final void loadMessages(final int page) {
		// The page size comes from a string resource, so that text must parse as an integer or
		// Integer.valueOf throws NumberFormatException.
		int pageSize = Integer.valueOf(getString(R.string.size));
		SystemMessageController.getInstance().loadMessageList(page, pageSize, new MessageListCallback(this, page));
	}

	/** 加载结束刷新view */
	static void onPostLoad(SystemMessageActivity activity, SystemMessageListEntity entity) {
		// Both indicators are stopped whichever one started the load, so one callback path serves
		// pull-to-refresh and load-more alike.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
		// Stamps the header with the current month, day, hour and minute in the "MM-dd HH:mm"
		// pattern.
		activity.listView.setRefreshTime(time);
		if (entity != null) {
			// Load-more stays enabled only while the server reports another page; a null result
			// leaves the previous setting in place.
			activity.listView.setPullLoadEnable(entity.hasNext);
		}
		activity.updateTipsView();
		// The clear button follows lastId, which onMessagesLoaded sets only from a non-empty first
		// page.
		if (activity.lastId > 0L) {
			activity.setRightTextTitleBarBtnVisable(View.VISIBLE);
		} else {
			activity.setRightTextTitleBarBtnVisable(View.INVISIBLE);
		}
	}

	/** 保存加载到的消息并刷新列表 */
	static void onMessagesLoaded(SystemMessageActivity activity, SystemMessageListEntity result, int page) {
		// A null result changes nothing here, so the list keeps what it already shows.
		if (result != null) {
			// Page 0 replaces the data outright, which covers both the first load and a
			// pull-to-refresh.
			if (page == 0) {
				activity.messageList = result;
				if (result.last > 0L) {
					// The newest id is saved whenever it is positive, even if the page came back
					// empty, but lastId is only set when rows exist.
					SettingStore.getInstance().setSystemMessageNewId(result.last);
					if (result.list != null && result.list.size() > 0) {
						activity.lastId = result.last;
					}
				}
				activity.messageAdapter = new SystemMessageAdapter(result.list, activity, activity.presenter, activity.userId);
				activity.listView.setAdapter(activity.messageAdapter);
			} else if (activity.messageAdapter == null) {
				activity.messageList = result;
				activity.messageAdapter = new SystemMessageAdapter(result.list, activity, activity.presenter, activity.userId);
				activity.listView.setAdapter(activity.messageAdapter);
			} else {
				// messageList.list is the list object that was passed to the adapter constructor,
				// so appending to it and then notifying makes the new rows appear.
				activity.messageList.list.addAll(result.list);
				activity.messageAdapter.notifyDataSetChanged();
			}
		}
	}

	/** 删除选中的消息 */
	static void deleteSelectedMessage(SystemMessageActivity activity) {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		ArrayList<SystemMessageEntity> list = activity.messageList.list;
		// selectedPosition must be a valid index into the loaded list, or get throws
		// IndexOutOfBoundsException.
		SystemMessageEntity entity = list.get(activity.selectedPosition);
		// The callback gets the same list instance that the adapter shows. markMessageRead sends
		// the single-message delete (requestDelSystemMessage); deleteMessage clears them all.
		SystemMessageController.getInstance().markMessageRead(entity.mid, new MessageDeleteCallback(activity, list));
	}

	/** 显示清空全部消息的确认框 */
	static void showClearAllDialog(SystemMessageActivity activity) {
		// The messages are cleared only after the user confirms, through ClearConfirmListener.
		CustomDialogs.createCommonDialog(activity, activity.getString(R.string.clear_all_message),
				activity.getString(R.string.clear), activity.getString(R.string.cancel), new ClearConfirmListener(activity)).show();
	}

	/**
	 * Returns the reset value so a caller can reset the field and use 0 in the same expression.
	 */
	static long resetLastId(SystemMessageActivity activity) {
		activity.lastId = 0L;
		return 0L;
	}

	/**
	 * Drops the loaded page data and returns null, in the same way that resetLastId returns 0.
	 */
	static SystemMessageListEntity clearMessageList(SystemMessageActivity activity) {
		activity.messageList = null;
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// requestCode is used as the row index, so whatever starts the detail screen must pass
			// the row position as the request code.
			ArrayList<SystemMessageEntity> list = messageList.list;
			// The size check rejects a request code that is no longer a valid row, for example
			// after the list has shrunk.
			if (list != null && list.size() > requestCode) {
				SystemMessageEntity entity = list.get(requestCode);
				// The row is marked as processed with flag 1 and a default result text, which the
				// returned Intent's action string replaces when that string is non-empty.
				entity.proc_flag = 1L;
				entity.action_result = "已处理";
				if (data != null) {
					String resultStr = data.getAction();
					if (!StringUtils.isEmpty(resultStr)) {
						entity.action_result = resultStr;
					}
				}
				messageAdapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance();
		// Reports the fixed event code 11004 each time this screen opens.
		UsageReporter.report(11004);
		// 改变系统消息的未读数量
		SettingStore.getInstance().setSystemMessageNewCount(0);
		setContentView(R.layout.activity_system_message);
		presenter = new ReadRecordController();
		listView = (XListView) findViewById(R.id.lv_message);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		// The loading overlay stays visible until a load callback hides it.
		loadingLayout.setVisibility(View.VISIBLE);
		listView.setOnItemClickListener(itemClickListener);
		listView.setHeaderBackgroundResource(R.color.white);
		listView.setOnItemLongClickListener(itemLongClickListener);
		// Load-more stays off until the first page reports hasNext in onPostLoad.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new MessageRefreshListener(this));
		// The delete confirmation is built once here and reused for every long-press.
		deleteDialog = CustomDialogs.createCommonDialog(this, getString(R.string.tip_del_message), getString(R.string.btn_del), getString(R.string.cancel), new ConfirmDeleteListener(this));
		// 头部动态标题
		String title = getIntent().getStringExtra("title");
		updateSubTitleTextBar(title, getString(R.string.clear), new ClearClickListener(this));
		// Hidden until a non-empty first page sets lastId.
		setRightTextTitleBarBtnVisable(View.INVISIBLE);
		userId = -1L;
		// 第一次加载
		loadMessages(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The presenter is dropped when the screen is destroyed; the adapters were already given
		// their own reference in the constructor.
		presenter = null;
	}
}
