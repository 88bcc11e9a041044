/*
 * Holds a row's icon, toggle and button views plus its adapter; the package-visible constructor
 * ignores its byte argument and delegates to the private one.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

final class ToggleButtonHolder {
    final PhotoChooseAdapter adapter;

    public ImageView icon;
    public ToggleButton toggle;
    public Button button;

    private ToggleButtonHolder(PhotoChooseAdapter adapter) {
        this.adapter = adapter;
    }

    ToggleButtonHolder(PhotoChooseAdapter adapter, byte marker) {
        this(adapter);
    }
}
