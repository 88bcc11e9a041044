/*
 * An id and a title with a selected flag.
 */
package com.belsatra.weixiao6351.model.jentity;

public class TitleEntity {
    public long id;
    public String title;
    public boolean selected;
}
