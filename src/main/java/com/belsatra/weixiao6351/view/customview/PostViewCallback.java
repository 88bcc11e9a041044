/*
 * Adapts ItemSelectCallback to PostView: each selected index is passed unchanged to
 * selectFacePage.
 */
package com.belsatra.weixiao6351.view.customview;

final class PostViewCallback implements ItemSelectCallback {

    final PostView postView;

    PostViewCallback(PostView postView) {
        this.postView = postView;
    }

    @Override
    public final void onItemSelected(int index) {
        this.postView.selectFacePage(index);
    }

}
