/*
 * Acts as a lazily created singleton that starts contact and friend requests. Each public method
 * passes its arguments to CoreEngine together with a new response listener and a new error
 * listener, both bound to this controller and the caller's ResultCallback. Each error listener
 * delivers null. Each response listener parses the JSON reply into an entity or list and reports
 * through deliverResult, so a caller learns the outcome only through its callback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;

/***
  联系人控制器
 *
 */
public final class ContactsController extends BaseController {
	private static ContactsController instance;

	public static ContactsController getInstance() {
		// Created on the first call and reused by every later call.
		if (instance == null) {
			instance = new ContactsController();
		}
		return instance;
	}

	/***
	 * @return 局方账号返回 2，否则返回 3
	 */
	public static int getProfileVersion() {
		// The returned instance is discarded. The call only makes sure the account controller
		// exists before the static isBureau check.
		AccountController.getInstance();
		return AccountController.isBureau() ? 2 : 3;
	}

	/***
	 * 加载个人信息
	 * @param callback 结果回调
	 */
	public final void loadProfile(int resId, 
			ResultCallback callback) {
		// The reply is parsed as a ContactProfileEntity, and a network error yields null.
		CoreEngine.getInstance().loadProfile("Profile",
				"view", resId, new ContactProfileResponseListener(this, callback),
				new ContactProfileErrorListener(this, callback));
	}

	/***
	 * 加载朋友资料
	 * @param userId 用户id
	 * @param callback 结果回调
	 */
	public final void loadFriendProfile(long userId,
			ResultCallback callback) {
		// The reply's message is parsed as a UserProfileEntity only when the reply reports
		// success.
		CoreEngine
				.getInstance()
				.viewFriendProfile(
						userId,
						new FriendProfileResponseListener(this,
								callback),
						new FriendProfileErrorListener(this,
								callback));
	}

	/***
	 * 搜索联系人
	 * @param searchKey 搜索关键字
	 * @param callback 结果回调
	 */
	public final void loadContactList(String searchKey,
			ResultCallback callback) {
		// Search uses the group contact list listeners, so results arrive as a
		// List<ContactPersonEntity>, empty when nothing parses.
		CoreEngine.getInstance().searchUser(searchKey, new GroupContactListResponseListener(this, callback),
				new GroupContactListErrorListener(this, callback));
	}

	/***
	 * 加载联系人列表
	 * @param callback 请求结果的回调
	 */
	public final void loadGroupContactList(String bureauId, 
			String classId, ResultCallback callback) {
		String appCode = AppConfig.appCode;
		// CoreEngine takes classId, then the app code, then bureauId, which is not the order of
		// this method's parameters.
		CoreEngine.getInstance().loadContactsList(classId, appCode,
				bureauId, new ContactListResponseListener(this, callback),
				new GroupContactErrorListener(this, callback));
	}

	/**
	 * 添加好友,不带备注
	 * @param userId 用户id
	 * @param callback 结果回调
	 */
	public final void addFriend(long userId,
			ResultCallback callback) {
		// Passes a null note to CoreEngine.addFriend, while the overload that takes a note calls
		// requestAddFriend instead.
		CoreEngine
				.getInstance()
				.addFriend(
						userId,
						null,
						new FriendRequestResponseListener(this, callback),
						new FriendRequestErrorListener(this, callback));
	}

	/***
	 * 添加好友，带备注
	 * @param userId  用户唯一id
	 * @param note 添加备注
	 * @param callback 结果回调
	 */
	public final void addFriend(long userId,
			String note, ResultCallback callback) {
		// The whole reply is delivered as a ResultEntity, without a success check.
		CoreEngine
				.getInstance()
				.requestAddFriend(
						userId,
						note,
						new FriendRequestWithMessageResponseListener(this,callback),
						new FriendRequestWithMessageErrorListener(this,callback));
	}

	/**
	 * 删除好友
	 */
	public final void removeFriend(long userId,
			ResultCallback callback) {
		// The callback receives the reply as a ResultEntity, or null on a network error or a null
		// reply.
		CoreEngine.getInstance().requestDelFriend(
				userId,
				new FriendRemoveResponseListener(this, callback),
				new FriendRemoveErrorListener(this, callback));
	}
}
