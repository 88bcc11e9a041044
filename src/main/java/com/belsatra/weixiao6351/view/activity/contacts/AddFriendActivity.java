/*
 * Screen for sending a friend request with a message. onCreate focuses the message field, shows
 * the keyboard and reads the target ContactPersonEntity from the "entity" extra. addFriend(View)
 * shows a loading dialog, hides the keyboard and sends the contact's uid with the typed text
 * through ContactsController. The dialog and the activity go to AddFriendResultCallback.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class AddFriendActivity extends BaseActivity {

	private ContactPersonEntity contactEntity;
	private EditText messageInput;

	public void addFriend(View v) {
		Dialog loadingDialog = CustomDialogs.createLoadingDialog(this);
		loadingDialog.show();
		// The text is read before the keyboard is hidden, and an empty field is still sent as an
		// empty string.
		String text = messageInput.getText().toString();
		hideSoftKeyBoard(this);
		// contactEntity comes only from the "entity" extra in onCreate, so the request depends on
		// that extra being present when the screen is started.
		ContactsController.getInstance().addFriend(contactEntity.getUid(), text,
				new AddFriendResultCallback(this, loadingDialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(this).inflate(R.layout.activity_add_friend, null);
		setContentView(view);
		messageInput = (EditText) findViewById(R.id.et_message);
		messageInput.setFocusable(true);
		messageInput.setFocusableInTouchMode(true);
		messageInput.requestFocus();
		showSoftKeyBoard(this);
		Intent intent = getIntent();

		updateSubTitleBar(getString(R.string.add_friend), -1, null);

		contactEntity = (ContactPersonEntity) intent.getSerializableExtra("entity");
	}

}
