/*
 * Callback through which a caller is told of a new index value.
 */
package com.belsatra.weixiao6351.view.customview;

public interface IndexChangeCallback {

    void onIndexChanged(int index);

}
