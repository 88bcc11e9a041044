/*
 * Page of HomeworkContentEntity items with paging fields. hasNext() only reads the public hasNext
 * field, so both always agree.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class TaskEntity {
    public int count = 0;
    public int page = 0;
    public int size = 0;
    public long last;

    public boolean hasNext;
    public ArrayList<HomeworkContentEntity> list;

    public boolean hasNext() {
        return hasNext;
    }


}
