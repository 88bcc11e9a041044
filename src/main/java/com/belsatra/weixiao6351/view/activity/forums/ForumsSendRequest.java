/*
 * Carries one post's images, title and content from the upload callback to ForumsSendHandler
 * inside a Message object.
 */
package com.belsatra.weixiao6351.view.activity.forums;

final class ForumsSendRequest {

    final ForumsSendActivity activity;
    String[] images;
    String content;

    String title;

    public ForumsSendRequest(ForumsSendActivity activity, String[] images,
                             String title, String content) {
        this.activity = activity;
        this.images = images;
        this.content = content;
        this.title = title;
    }
}
