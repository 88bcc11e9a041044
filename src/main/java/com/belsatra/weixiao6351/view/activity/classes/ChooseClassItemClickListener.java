/*
 * Opens ContactsListActivity for the tapped class with the chooser's type and title and the
 * class's tagid as "cid", then closes the chooser.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.view.activity.contacts.ContactsListActivity;

final class ChooseClassItemClickListener implements AdapterView.OnItemClickListener {

	final ChooseClassActivity activity;

	ChooseClassItemClickListener(ChooseClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.classes directly, the same list the adapter was given.
		long cid = activity.classes.get(position).tagid;
		Intent intent = new Intent(activity, ContactsListActivity.class);
		intent.putExtra("type", activity.type);
		intent.putExtra("title", activity.contactTitle);
		intent.putExtra("cid", cid);
		activity.startActivity(intent);
		// Finishing here means going back from the contacts screen skips this chooser.
		activity.finish();
	}
}
