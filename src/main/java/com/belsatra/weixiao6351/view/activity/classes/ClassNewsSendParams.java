/*
 * Carries the inputs of one class news post, the uploaded picture paths, title and content, from
 * the upload callback to ClassNewsSendHandler inside a Message.
 */
package com.belsatra.weixiao6351.view.activity.classes;

final class ClassNewsSendParams {
    final ClassNewsSendActivity activity;
    String[] pictures;
    String content;
    String title;

    public ClassNewsSendParams(ClassNewsSendActivity _activity, String[] _pictures, String _title, String _content) {
        activity = _activity;
        pictures = _pictures;
        content = _content;
        title = _title;
    }
}
