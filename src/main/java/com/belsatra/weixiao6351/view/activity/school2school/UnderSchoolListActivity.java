/*
 * Empty BaseActivity subclass that adds no behavior of its own.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class UnderSchoolListActivity extends BaseActivity {
}
