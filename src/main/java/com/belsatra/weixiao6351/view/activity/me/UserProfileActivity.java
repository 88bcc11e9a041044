/*
 * Shows one user's profile with the friend, message and parent-binding actions around it. onCreate
 * reads the "QRCode", "entity" and "extra_uid_prifile" extras, wires the views and shows the
 * loading layout. With a uid it fetches the profile through ContactsController and
 * ProfileLoadCallback; otherwise it binds the passed entity directly. bindProfile fills the rows
 * and decides which buttons are visible, and bindParenthood adds the children rows. Actions run
 * through helper listeners and callbacks that receive this activity, and many fields and methods
 * are package-visible and reachable from them.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.model.dao.ChatDao;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.controller.wiki.ParenthoodController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.model.jentity.UserProfileEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ParenthoodAdapter2;
import com.belsatra.weixiao6351.view.activity.circle.CircleUserActivity;
import com.belsatra.weixiao6351.view.activity.contacts.AddFriendActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

/**
 * @Description: 个人信息
 */
public class UserProfileActivity extends BaseActivity {
    /**
     * Container for the children rows; bindParenthood clears it and adds one view per child.
     */
    LinearLayout parenthoodListLayout;
    private ImageView genderImage;
    private NetworkImageView avatarView;
    private TextView realNameText;
    private TextView schoolJobText;
    private TextView schoolJobTitleText;
    private TextView schoolCourseText;
    private TextView schoolCourseTitleText;
    private TextView classText;
    private TextView classTitleText;
    TextView parenthoodTitleText;
    private TextView noteText;
    private TextView noteTitleText;

    private TextView msgText;  //发消息
    private TextView addText;    //添加用户
    TextView parenthoodText;    //绑定为亲子
    private TextView delText;     //删除好友

    /**
     * Non-empty only when the "QRCode" extra was set. Then bindProfile swaps the button bar for
     * the parent-binding button, and a tv_parenthood click sends this code to
     * ParenthoodController.
     */
    private String qrCode;
    /**
     * Holds -1 when the intent has no "extra_uid_prifile" extra. addFriend and removeFriend send
     * this uid, not profileEntity.uid.
     */
    long uid;
    /**
     * Starts as the "entity" extra and may be null. bindProfile ignores a null profile and leaves
     * the loading layout up, while onClick and requestAddFriend read this field.
     */
    UserProfileEntity profileEntity;
    RelativeLayout loadingLayout;

    private View.OnClickListener addListener = new ProfileRefreshClickListener(this);
    private View.OnClickListener msgListener = new MessageUserClickListener(this);
    private View.OnClickListener delListener = new DeleteFriendClickListener(this);

    LinearLayout buttonLayout;           // 按钮的布局

    private void showLoading() {
        if (loadingLayout.getVisibility() != View.VISIBLE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading layout, then requests the profile for uid; the reply goes to a
     * ProfileLoadCallback holding this activity.
     */
    void loadProfile(long uid) {
        showLoading();

        ContactsController.getInstance().loadFriendProfile(uid, new ProfileLoadCallback(this));
    }

    /**
     * A null profile changes nothing. Otherwise the scroll view and button bar appear, the loading
     * layout hides and the title bar turns transparent, then each row is filled. buttonLayout
     * visibility can be set up to three times, and the own-profile check comes last, so it hides
     * the bar for one's own uid whatever came before.
     */
    void bindProfile(UserProfileEntity profileEntity) {
        if (profileEntity != null) {
            // 显示按钮
            buttonLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.sv_user_profile).setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            realNameText.setText(profileEntity.name);
            findViewById(R.id.rl_title).setBackgroundResource(R.drawable.bg_transparent);
            findViewById(R.id.sub_title_bar_ll_left).setBackgroundResource(R.drawable.bg_transparent);
            findViewById(R.id.iv_title_bar_ll_left_line).setVisibility(View.GONE);

            // 设置性别
            if (profileEntity.sex == 1) {
                // Only sex 1 gets the male icon; any other value, including 0, shows the female
                // one.
                genderImage.setImageResource(R.drawable.icon_user_profile_male);
            } else {
                genderImage.setImageResource(R.drawable.icon_user_profile_female);
            }

            // 身份/职务/任教学科
            if (profileEntity.grade == -1) {
                // grade -1 hides the job and course rows. grades 7 and 9 get a job row and
                // possibly a course row, and every other grade gets only the identity row.
                findViewById(R.id.ll_school_job).setVisibility(View.GONE);
                findViewById(R.id.ll_school_course).setVisibility(View.GONE);
            } else if (profileEntity.grade == 7 || profileEntity.grade == 9) {
                // An empty school_job falls back to showing title under the 身份 heading.
                if (profileEntity.school_job.equals("")) {
                    schoolJobTitleText.setText("身份");
                    schoolJobText.setText(profileEntity.title);
                } else {
                    schoolJobTitleText.setText("职务");
                    schoolJobText.setText(profileEntity.school_job);
                }

                findViewById(R.id.ll_school_job).setVisibility(View.VISIBLE);

                if (!profileEntity.school_course.equals("")) {
                    findViewById(R.id.ll_school_course).setVisibility(View.VISIBLE);
                    schoolCourseTitleText.setText("任教学科");
                    schoolCourseText.setText(profileEntity.school_course);
                } else {
                    findViewById(R.id.ll_school_course).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.ll_school_job).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_school_course).setVisibility(View.GONE);
                schoolJobTitleText.setText("身份");
                schoolJobText.setText(profileEntity.title);
                if ("无".equals(profileEntity.title)) {
                    schoolJobText.setTextColor(getResources().getColor(R.color.text_note_color));
                }
            }

            // The class row shows only when the viewer has the teacher role and the profile's
            // grade is 0; an empty classname reads 未加入 in the note color.
            if (AppNavigator.isTeacherRole() && profileEntity.grade == 0) {
                findViewById(R.id.ll_class).setVisibility(View.VISIBLE);
                classTitleText.setText("所在班级");
                if (StringUtils.isEmpty(profileEntity.classname)) {
                    classText.setText("未加入");
                    classText.setTextColor(getResources().getColor(R.color.text_note_color));
                } else {
                    classText.setText(profileEntity.classname);
                }
            } else {
                findViewById(R.id.ll_class).setVisibility(View.GONE);
            }

            // Always hidden here. Only bindParenthood, when the profile has children, makes it
            // visible again, so it has to run after this method or this line would hide its rows.
            findViewById(R.id.ll_parenthood).setVisibility(View.GONE);
            // 设置个性签名
            noteTitleText.setText("个性签名");
            if (StringUtils.isEmpty(profileEntity.spacenote)) {
                noteText.setText("未设置");
                noteText.setTextColor(getResources().getColor(R.color.text_note_color));
            } else {
                noteText.setText(profileEntity.spacenote);
            }

            String avatar = profileEntity.avatar;

            // 头像
            AppNavigator.loadAvatar(avatarView, avatar);
            // The click listener gets the same avatar URL that was loaded into the view.
            avatarView.setOnClickListener(new AvatarClickListener(this, avatar));

            // Friends get the message and delete buttons and no add button; non-friends get only
            // add.
            if (profileEntity.friend) {
                addText.setVisibility(View.GONE);
                msgText.setVisibility(View.VISIBLE);
                delText.setVisibility(View.VISIBLE);
            } else {
                addText.setVisibility(View.VISIBLE);
                msgText.setVisibility(View.GONE);
                delText.setVisibility(View.GONE);
                // authority 3 disables add and removes its listener; nothing in this class puts
                // the listener back on a later bind.
                if (profileEntity.authority == 3) { // 此用户拒绝被添加
                    addText.setText("拒绝添加");
                    addText.setEnabled(false);
                    addText.setOnClickListener(null);
                }
            }

            // Opening from a QR code hides the whole button bar and shows the parent-binding
            // button. That button is disabled, with the bound text, when profileEntity.bind is
            // already true.
            if (StringUtils.isEmpty(qrCode)) {  // 非二维码进入
                buttonLayout.setVisibility(View.VISIBLE);
                parenthoodText.setVisibility(View.GONE);
            } else { // 从二维码进入，显示绑定亲子关系
                buttonLayout.setVisibility(View.GONE);
                parenthoodText.setVisibility(View.VISIBLE);
                if (profileEntity.bind) {
                    parenthoodText.setText("已绑定亲子关系");
                } else {
                    parenthoodText.setText("绑定亲子关系");
                }

                parenthoodText.setEnabled(!profileEntity.bind);
            }

            // 查看自己的资料时隐藏按钮
            if (profileEntity.uid == PreferenceStore.getInstance().getUidLong()) {
                // For one's own profile the bar is hidden whatever the branches above chose.
                // friend is set on the profileEntity field rather than on the argument.
                buttonLayout.setVisibility(View.GONE);
                this.profileEntity.friend = true;
            }
        }
    }

    /**
     * A parent's profile carries the children: their names fill the parenthood rows under the
     * profile. Other profiles keep the rows hidden.
     */
    static void bindParenthood(UserProfileActivity activity, UserProfileEntity entity) {
        // Null or empty children return at once, leaving the rows as bindProfile left them,
        // hidden.
        if (entity.children != null && !entity.children.isEmpty()) {
            activity.findViewById(R.id.ll_parenthood).setVisibility(View.VISIBLE);
            activity.parenthoodTitleText.setText(R.string.personal_parenthood);
            // Removing old rows first keeps a repeated bind from stacking duplicates.
            activity.parenthoodListLayout.removeAllViews();
            ParenthoodAdapter2 adapter = new ParenthoodAdapter2(entity.children, activity);
            // The adapter only builds the row views, each created fresh with no view to recycle,
            // and is never attached to the layout.
            for (int i = 0; i < adapter.getCount(); i++) {
                activity.parenthoodListLayout.addView(adapter.getView(i, null, activity.parenthoodListLayout));
            }
        }
    }

    void hideLoading() {
        if (loadingLayout.getVisibility() != View.GONE) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a loading dialog and hands it to ProfileActionCallback along with the request; nothing
     * in this method dismisses it.
     */
    final void addFriend() {
        Dialog pd = CustomDialogs.createLoadingDialog(this);
        pd.show();
        ContactsController.getInstance().addFriend(uid, new ProfileActionCallback(this, pd));
    }

    // 更新缓存中的姓名和头像并广播通知
    void updateNameAndAvatar(UserProfileEntity entity) {
        // The uid becomes a string by concatenation before the chat store update. The broadcast
        // carries action "update_name_and_avatar" with name and avatar extras and stays inside
        // this app through LocalBroadcastManager.
        new ChatDao().updateUserInfo("" + entity.uid, entity.name, entity.avatar);
        Intent intent = new Intent("update_name_and_avatar");
        intent.putExtra("name", entity.name);
        intent.putExtra("avatar", entity.avatar);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    // authority 为 1 时直接添加，为 2 时进入添加好友页面
    void requestAddFriend() {
        // A null profile, or any authority other than 1 and 2 such as 3, does nothing. For 2, the
        // profile's avatar, uid, authority, name, title and spacenote are copied into a
        // ContactPersonEntity passed as "entity".
        if (profileEntity != null) {
            if (profileEntity.authority == 1) {
                addFriend();
            } else if (profileEntity.authority == 2) {
                Intent intent = new Intent(this, AddFriendActivity.class);
                ContactPersonEntity entity = new ContactPersonEntity();
                entity.setAvatar(profileEntity.avatar);
                entity.setUid(profileEntity.uid);
                entity.setAuthority(profileEntity.authority);
                entity.setName(profileEntity.name);
                entity.setTitle(profileEntity.title);
                entity.spacenote = profileEntity.spacenote;
                intent.putExtra("entity", entity);
                startActivity(intent);
            }
        }
    }

    void deleteFriend() {
        // Same pattern as addFriend: the dialog is handed to AcceptFriendCallback with the removal
        // request for the uid field.
        Dialog pd = CustomDialogs.createLoadingDialog(this);
        pd.show();
        ContactsController.getInstance().removeFriend(uid, new AcceptFriendCallback(this, pd));
    }

    /**
     * Handles three view ids and ignores the rest. The user-info and circle branches pass
     * profileEntity and its uid on, so they assume a profile has been set.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user_info: {
                // 进入个人信息
                Intent intent = new Intent(this, UserDetailsActivity.class);
                intent.putExtra("entity", profileEntity);
                startActivity(intent);
            }
            break;

            case R.id.ll_user_circle: {
                // 进入用户圈子
                Intent intent = new Intent(this, CircleUserActivity.class);
                intent.putExtra("uid", profileEntity.uid);
                startActivity(intent);
            }
            break;

            case R.id.tv_parenthood: {
                // The binding request sends qrCode and hands the loading dialog to
                // UserProfileResultCallback.
                Dialog pd = CustomDialogs.createLoadingDialog(this);
                pd.show();
                ParenthoodController.getInstance().bindParenthood(qrCode, new UserProfileResultCallback(this, pd));
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsageReporter.getInstance().report(9007);
        setContentView(R.layout.activity_user_profile);
        // Extras are read before any view work: qrCode, the passed entity, and uid, where -1 means
        // the extra was absent.
        qrCode = getIntent().getStringExtra("QRCode");
        profileEntity = (UserProfileEntity) getIntent().getSerializableExtra("entity");
        uid = getIntent().getLongExtra("extra_uid_prifile", -1);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        buttonLayout = (LinearLayout) findViewById(R.id.ll_button);
        // The button bar, the scroll view and the loading state start hidden or covered until
        // bindProfile runs.
        buttonLayout.setVisibility(View.GONE);
        showLoading();
        avatarView = (NetworkImageView) findViewById(R.id.iv_avatar);
        genderImage = (ImageView) findViewById(R.id.iv_gender);
        realNameText = (TextView) findViewById(R.id.tv_real_name);
        schoolJobText = (TextView) findViewById(R.id.tv_school_job);
        schoolJobTitleText = (TextView) findViewById(R.id.tv_school_job_title);
        schoolCourseText = (TextView) findViewById(R.id.tv_school_course);
        schoolCourseTitleText = (TextView) findViewById(R.id.tv_school_course_title);
        noteText = (TextView) findViewById(R.id.tv_note);
        noteTitleText = (TextView) findViewById(R.id.tv_note_title);
        classText = (TextView) findViewById(R.id.tv_class);
        classTitleText = (TextView) findViewById(R.id.tv_class_title);
        parenthoodTitleText = (TextView) findViewById(R.id.tv_parenthood_title);
        parenthoodListLayout = (LinearLayout) findViewById(R.id.ll_parenthood_list);
        findViewById(R.id.sv_user_profile).setVisibility(View.GONE);
        msgText = (TextView) findViewById(R.id.tv_msg);
        addText = (TextView) findViewById(R.id.tv_add);
        parenthoodText = (TextView) findViewById(R.id.tv_parenthood);
        delText = (TextView) findViewById(R.id.tv_del);
        addText.setVisibility(View.VISIBLE);
        msgText.setVisibility(View.GONE);
        delText.setVisibility(View.GONE);
        addText.setOnClickListener(addListener);
        msgText.setOnClickListener(msgListener);
        delText.setOnClickListener(delListener);
        updateSubTitleBar(getString(R.string.personal_profile), -1, null);

        // A uid extra wins over a passed entity. With neither, bindProfile gets null and the
        // loading layout stays up.
        if (uid != -1) {
            loadProfile(uid);
        } else {
            bindProfile(profileEntity);
        }
    }
}
