/*
 * Contact picker for creating a group or adding people to an existing one. A "cid" of 0 loads
 * contacts through fetchGroupList and hides select-all, while any other value loads that class and
 * shows select-all. A nonzero "gid" marks an existing group, whose "list" members are locked as
 * checked. onMemberSelectChanged keeps selectedAdapter and the bottom-bar views in step, and
 * tapping a bottom-bar item removes it. The submit helpers read the selection and send it to
 * GroupChatManager.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;
import com.belsatra.weixiao6351.model.jentity.ClassAllMembersEntity;
import com.belsatra.weixiao6351.model.jentity.ClassGroupMembersEntity;
import com.belsatra.weixiao6351.model.jentity.ClassMemberEntity;
import com.belsatra.weixiao6351.model.jentity.GroupChatMemberEntity;
import com.belsatra.weixiao6351.view.adapter.ClassMemberSelectAdapter;
import com.belsatra.weixiao6351.view.adapter.MemberSearchAdapter;
import com.belsatra.weixiao6351.view.adapter.SelectedMemberAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.ArrayList;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

/**
 * 选择联系人（创建群聊 创建管理组）
 */
public class SetupGroupActivity extends BaseActivity {
	ListView memberListView;
	RelativeLayout loadingLayout;
	RelativeLayout selectAllLayout;
	ImageView selectAllIcon;
	TextView selectAllText;
	EditText searchEdit;

	TextView doneButton;
	LinearLayout selectedContainer;
	HorizontalScrollView selectedScroll;
	Dialog progressDialog;

	ClassMemberSelectAdapter membersAdapter;
	MemberSearchAdapter searchAdapter;
	SelectedMemberAdapter selectedAdapter;

	/**
	 * Contacts by group, filled by the load callback and searched by SearchTextWatcher.
	 */
	ClassAllMembersEntity allMembers;
	/**
	 * Read from "cid", 0 when absent. A value of 0 selects the fetchGroupList path and hides
	 * select-all.
	 */
	long classId;
	/**
	 * Previous search text. It starts empty rather than null because SearchTextWatcher calls
	 * equals on it.
	 */
	String searchKeyword = "";
	boolean isSelectAll;
	/**
	 * Read from "gid", 0 when absent, as when SetupClickListener opens this screen. A nonzero
	 * value is the group that submitNewMembers sends.
	 */
	long groupId;
	/**
	 * Members already in the group, from the "list" extra. It is null when the extra is missing,
	 * and then no contact is locked.
	 */
	ArrayList<GroupChatMemberEntity> existingMembers;
	ArrayList<ClassMemberEntity> searchResults;

	private TextWatcher searchWatcher = new SearchTextWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		UsageReporter.getInstance();
		UsageReporter.report(9013);

		setContentView(R.layout.activity_setup_group);

		classId = getIntent().getLongExtra("cid", 0);
		groupId = getIntent().getLongExtra("gid", 0);
		existingMembers = (ArrayList<GroupChatMemberEntity>) getIntent().getSerializableExtra("list");

		selectedScroll = (HorizontalScrollView) findViewById(R.id.hsv_bottom);
		selectedContainer = (LinearLayout) findViewById(R.id.ll_selected_member);
		doneButton = (TextView) findViewById(R.id.btn_done);
		memberListView = (ListView) findViewById(R.id.list_view);

		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.VISIBLE);

		// A nonzero gid gives the contact-pick title whatever the cid. With gid 0, a cid of 0
		// gives the management-group title and any other cid gives the group-chat title.
		String title = null;
		if (classId == 0) {
			if (groupId != 0) {
				title = "选择联系人";
			} else {
				title = "创建管理组";
			}
		} else {
			if (groupId != 0) {
				title = "选择联系人";
			} else {
				title = "创建群聊";
			}
		}

		doneButton.setOnClickListener(new SetupGroupConfirmListener(this));
		updateSubTitleBar(title, -1, null);
		setRightTitleBarBtnVisable(View.GONE);

		LayoutInflater inflater = LayoutInflater.from(this);
		View header = inflater.inflate(R.layout.header_class_group_title, null);
		searchEdit = (EditText) header.findViewById(R.id.et_search);
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
		searchEdit.addTextChangedListener(searchWatcher);

		selectAllLayout = (RelativeLayout) header.findViewById(R.id.rl_all);
		selectAllText = (TextView) header.findViewById(R.id.tv_all);
		selectAllIcon = (ImageView) header.findViewById(R.id.iv_choose);

		// isSelectable false keeps the search and select-all header from acting as a list item.
		memberListView.addHeaderView(header, null, false);
		if (classId == 0) {
			selectAllLayout.setVisibility(View.GONE);
		} else {
			selectAllLayout.setVisibility(View.VISIBLE);
			selectAllLayout.setOnClickListener(new SelectAllClickListener(this));
		}

		selectedAdapter = new SelectedMemberAdapter(this);
		membersAdapter = new ClassMemberSelectAdapter(this);
		membersAdapter.setListener(new MemberUpdateCallback(this));
		searchAdapter = new MemberSearchAdapter(this);
		searchAdapter.setListener(new SearchResultCallback(this));

		memberListView.setAdapter(membersAdapter);

		if (classId == 0) {
			GroupChatManager.getInstance().fetchGroupList(new AllMembersCallback(this));
		} else {
			GroupChatManager.getInstance().fetchChatByName(classId + "", new SetupMembersLoadCallback(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * One listener serves every bottom-bar item and finds the member through the view tag.
	 */
	View.OnClickListener memberClickListener = new MemberClickListener(this);

	final void removeSelectedMember(ClassMemberEntity member, View itemView) {
		// With a view, the item fades out over 300 ms through a RemoveMemberAnimationListener that
		// holds the member.
		if (itemView != null) {
			AlphaAnimation animation = new AlphaAnimation(1f, 0);
			animation.setDuration(300);
			animation.setAnimationListener(new RemoveMemberAnimationListener(this, member));
			itemView.startAnimation(animation);
			// Clearing the tag at once makes MemberClickListener ignore further taps during the
			// fade.
			itemView.setTag(null);
		} else {
			// Without a view, removeMember returns the member's index, which is negative when the
			// member is absent. The container child at that index is removed too. This relies on
			// onMemberSelectChanged appending to both in the same order.
			int index = selectedAdapter.removeMember(member);
			if (index >= 0) {
				selectedContainer.removeViewAt(index);
			}
		}
	}

	// Adds a newly selected member to the bottom bar, or removes a deselected one
	static void onMemberSelectChanged(SetupGroupActivity activity, ClassMemberEntity member, boolean scrollToEnd) {
		// Disabled members, such as those already in the group, are ignored, so they never reach
		// the bottom bar.
		if (member != null && member.enable) {
			if (member.isSelected) {
				// A view is built only when addMember returns a non-negative result. The new entry
				// is the adapter's last position.
				if (activity.selectedAdapter.addMember(member) >= 0) {
					View itemView = activity.selectedAdapter.getView(activity.selectedAdapter.getCount() - 1, null, null);
					Animation animation = new AlphaAnimation(0.0F, 1.0F);
					animation.setDuration(300L);
					itemView.startAnimation(animation);
					itemView.setTag(member);
					itemView.setOnClickListener(activity.memberClickListener);
					activity.selectedContainer.addView(itemView);
					if (scrollToEnd) {
						if (activity.handler == null) {
							activity.handler = new Handler();
						}
						// The scroll is posted with a 5 ms delay so that it follows the addView
						// call. The Handler is created on first use.
						activity.handler.postDelayed(new ScrollToEndRunnable(activity), 5L);
					}
				}
			} else {
				activity.removeSelectedMember(member, null);
			}
		}
	}

	static void submitNewMembers(SetupGroupActivity activity) {
		if (activity.progressDialog == null) {
			activity.progressDialog = CustomDialogs.createLoadingDialog(activity);
		}
		// Adding to a group needs at least one pick. With 0 selected, only a toast appears and
		// nothing is sent.
		if (activity.membersAdapter.getSelectedCount() <= 0) {
			ToastUtils.showToast("请至少选择1人");
		} else {
			activity.progressDialog.show();
			GroupChatManager.getInstance().renameGroupRemote(activity.groupId, activity.selectedAdapter.getSelectedUids(),
					new SetupGroupSaveCallback(activity));
		}
	}

	static void submitNewGroup(SetupGroupActivity activity) {
		if (activity.progressDialog == null) {
			activity.progressDialog = CustomDialogs.createLoadingDialog(activity);
		}
		// A new group needs at least two picks. With 1 selected, a toast appears and no request is
		// made.
		if (activity.membersAdapter.getSelectedCount() < 2) {
			ToastUtils.showToast("请至少选择2人");
		} else {
			activity.progressDialog.show();
			GroupChatManager.getInstance().createGroupRemote("" + activity.classId, activity.selectedAdapter.getSelectedUids(),
					new CreateGroupCallback(activity));
		}
	}

	static void updateDoneButton(SetupGroupActivity activity) {
		int count = activity.membersAdapter.getSelectedCount();
		// With 3 picks the button is enabled and reads 完成(3). With none it is disabled and shows
		// the bare label.
		if (count == 0) {
			activity.doneButton.setEnabled(false);
			activity.doneButton.setText("完成");
		} else {
			activity.doneButton.setEnabled(true);
			activity.doneButton.setText("完成(" + count + ")");
		}
	}

	static void updateSelectAllIcon(SetupGroupActivity activity) {
		// Shows the checked icon and 取消全部 when everything is selected, and the unchecked icon and
		// 选择全部 otherwise, the same mapping AllMembersCallback applies.
		if (activity.isSelectAll) {
			activity.selectAllIcon.setBackgroundResource(R.drawable.rb_gander_big_p);
			activity.selectAllText.setText("取消全部");
		} else {
			activity.selectAllIcon.setBackgroundResource(R.drawable.rb_gander_big_d);
			activity.selectAllText.setText("选择全部");
		}
	}

	// 标记已经存在群里的联系人
	static void markExistingMembers(SetupGroupActivity activity) {
		// Both lists are required. A contact whose uid matches any existing member becomes checked
		// and disabled, so current members cannot be deselected.
		if (activity.allMembers != null && activity.existingMembers != null) {
			for (ClassGroupMembersEntity group : activity.allMembers.message) {
				if (group != null && group.list != null) {
					for (ClassMemberEntity member : group.list) {
						if (member != null) {
							for (GroupChatMemberEntity existingMember : activity.existingMembers) {
								if (existingMember != null && existingMember.uid == member.uid) {
									member.enable = false;
									member.isSelected = true;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Created lazily on the main thread by onMemberSelectChanged for the delayed scroll.
	 */
	Handler handler;
}
