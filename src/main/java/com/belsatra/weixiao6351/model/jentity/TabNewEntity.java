/*
 * Serializable pair marking whether the entry with this id has something new. Its only constructor
 * requires both values.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class TabNewEntity implements Serializable {
    public int id;
    public boolean hasNew;

    public TabNewEntity(int id, boolean hasNew) {
        this.id = id;
        this.hasNew = hasNew;
    }
}
