/*
 * Callback with one no-argument method for reporting that an action happened.
 */
package com.belsatra.weixiao6351.view.customview;

public interface ActionCallback {

    void onAction();

}
