/*
 * Binds a toggle button, its state and a button to a list position.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.Button;
import android.widget.ToggleButton;

public interface ToggleBinder {
	void bind(ToggleButton tb, int pos, boolean state,Button btn);
}
