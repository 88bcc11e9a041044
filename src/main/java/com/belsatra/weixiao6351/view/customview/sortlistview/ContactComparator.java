/*
 * Orders contacts by sortLetters with "@" first, "#" last and everything else ascending by string
 * comparison.
 */
package com.belsatra.weixiao6351.view.customview.sortlistview;

import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

import java.util.Comparator;

public final class ContactComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ContactPersonEntity id1 = (ContactPersonEntity)o1;
        ContactPersonEntity id2 = (ContactPersonEntity)o2;
        // Checked in order: id1 "@" or id2 "#" gives -1, then id1 "#" or id2 "@" gives 1; so ("B",
        // "#") is -1 and ("#", "A") is 1.
        int flag = 0;

        // 排序  @ 排第一， #排最后
        if (!id1.sortLetters.equals("@") && !id2.sortLetters.equals("#")) {
            if (id1.sortLetters.equals("#") || id2.sortLetters.equals("@")) {
                flag = 1;
            } else {
                // 升序
                flag = id1.sortLetters.compareTo(id2.sortLetters);
            }
        } else {
            flag = -1;
        }
        return flag;
    }
}
