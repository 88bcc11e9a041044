/*
 * Callback for a selected position; PostViewCallback and SendMessageCallback implement it.
 */
package com.belsatra.weixiao6351.view.customview;

public interface ItemSelectCallback {

    void onItemSelected(int position);

}
