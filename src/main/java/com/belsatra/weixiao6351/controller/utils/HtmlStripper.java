/*
 * Turns HTML into plain text.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.text.Html;

/**
 * The text of an html text, without its tags.
 */
public final class HtmlStripper {

    private HtmlStripper() {
    }

    public static String stripHtml(String html) {
        // null gives "" rather than throwing.
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html).toString().trim();
    }
}
