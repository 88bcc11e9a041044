/*
 * Thin layer over ReadDao: each call builds or forwards a (mid, id) pair and leaves storage,
 * lookups and duplicate handling to the DAO, with one DAO per controller.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.model.dao.ReadDao;
import com.belsatra.weixiao6351.model.jentity.ReadEntity;

import java.util.ArrayList;

/**
 * Keeps which items of a list (mid) the user has opened, so the lists can show them as read.
 */
public final class ReadRecordController {

    private final ReadDao readDao = new ReadDao();

    /**
     * Records item id of list mid as read; a pair already recorded is not stored twice.
     */
    public final void markRead(long mid, long id) {
        // A fresh entity holds only the pair; no other fields are set.
        ReadEntity entity = new ReadEntity();
        entity.mid = mid;
        entity.id = id;
        readDao.markRead(entity);
    }

    /**
     * The items of list mid recorded as read; never null.
     */
    public final ArrayList<ReadEntity> getReadRecords(long mid) {
        return readDao.listByMid(mid);
    }
}
