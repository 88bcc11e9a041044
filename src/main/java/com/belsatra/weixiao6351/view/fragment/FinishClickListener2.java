/*
 * Finishes the host activity on click, except in creating mode, where isCreating keeps the
 * activity open.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {

	final MyClassDetailView	fragment;

	FinishClickListener2(MyClassDetailView fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (!fragment.isCreating) {
			fragment.activity.finish();
		}
	}

}
