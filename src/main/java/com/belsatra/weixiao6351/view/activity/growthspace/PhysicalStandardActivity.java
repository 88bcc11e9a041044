/*
 * Static screen that only sets the standards layout and titles it "评测标准"; it reads no intent
 * extras and loads no data.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.os.Bundle;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class PhysicalStandardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_standard);
        updateSubTitleBar("评测标准", -1, null);
    }
}
