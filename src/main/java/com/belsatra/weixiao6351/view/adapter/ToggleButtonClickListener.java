/*
 * Forwards a photo toggle tap to the owning adapter's callback with the toggle, its row position,
 * its checked state and the action button.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

final class ToggleButtonClickListener implements View.OnClickListener {
	final PhotoChooseAdapter owner;
	Button actionButton;

	public ToggleButtonClickListener(PhotoChooseAdapter adapter, Button actionButton) {
		super();
		owner = adapter;
		this.actionButton = actionButton;
	}

	@Override
	public final void onClick(View view) {
		if (view instanceof ToggleButton) {
			ToggleButton toggleButton = (ToggleButton) view;
			// The toggle's tag must be an Integer row position. A null tag fails when unboxed, and
			// another type fails the cast.
			int position = (Integer) toggleButton.getTag();
			// The callback is skipped when photos or callback is null, or when the position is
			// past the end of the list.
			if (owner.photos != null && owner.callback != null && position < owner.photos.size()) {
				owner.callback.bind(toggleButton, position, toggleButton.isChecked(), actionButton);
			}
		}
	}
}
