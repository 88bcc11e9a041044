/*
 * Sends article, subscription, profile and article-detail requests through CoreEngine, wrapping
 * each ResultCallback in a pair of listeners. It also keeps a JSON list of id/last pairs in
 * SettingStore. saveLastRead adds or updates one pair in that list, and syncLastIds reads it back
 * into the text argument of the subscription-list request, so pairs saved earlier go out with the
 * next sync.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.google.gson.Gson;
import com.belsatra.weixiao6351.controller.gson.reflect.TypeToken;
import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.JsonUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.LastEntity;

import java.util.ArrayList;
import java.util.Iterator;

public final class LastReadManager extends BaseController
{

    public LastReadManager()
    {
    }

    public final void requestList(int i, int j, long l, ResultCallback resultcallback)
    {
        CoreEngine.getInstance().loadArticleList(i, j, l, new ArticleListResponseListener(this, i, l, resultcallback), new ArticleListCacheListener(this, l, i, resultcallback));
    }

    /**
     * Joins every stored pair as id:last, separated by commas; for example, pairs (5,100) and
     * (7,200) give "5:100,7:200". With no stored list, or an empty one, the request gets an empty
     * string.
     */
    public final void syncLastIds(int i, int j, ResultCallback resultcallback)
    {
        String s1 = "";
        Object obj = new LastEntityListType(this);
        ArrayList arraylist = (ArrayList)JsonUtils.fromJson(SettingStore.getInstance().getSubscriptionLasts(), ((TypeToken) (obj)).getType());
        String s = s1;
        if (arraylist != null)
        {
            for (obj = arraylist.iterator(); ((Iterator) (obj)).hasNext();)
            {
                LastEntity lastentity = (LastEntity)((Iterator) (obj)).next();
                s = s1 + lastentity.id + ":" + lastentity.last + ",";
                s1 = s;
            }

            s = s1;
            // The loop leaves a trailing comma after each pair, so the last character is cut
            // whenever anything was added.
            if (s1.length() > 0)
            {
                s = s1.substring(0, s1.length() - 1);
            }
        }
        CoreEngine.getInstance().loadSubscriptionList(s, i, j, new SubscriptionListResponseListener(this, i, resultcallback), new SubscriptionListCacheListener(this, i, resultcallback));
    }

    /**
     * Reads the stored list and sets last on the first entry whose id matches l. If none matches,
     * or nothing is stored, it appends a new entry, then writes the whole list back as JSON.
     */
    public final void saveLastRead(long l, long l1)
    {
        boolean flag;
        LastEntity lastentity = new LastEntity();
        lastentity.id = l;
        lastentity.last = l1;
        Object obj = new LastEntityListTypeToken(this);
        ArrayList arraylist = (ArrayList)JsonUtils.fromJson(SettingStore.getInstance().getSubscriptionLasts(), ((TypeToken) (obj)).getType());
        if (arraylist == null)
        {
            obj = new ArrayList();
            flag = false;
        } else
        {
            boolean flag1 = false;
            Iterator iterator = arraylist.iterator();
            do
            {
                flag = flag1;
                obj = arraylist;
                if (!iterator.hasNext())
                {
                    break;
                }
                obj = (LastEntity)iterator.next();
            } while (((LastEntity) (obj)).id != lastentity.id);
            // After the loop, obj is still the list itself only when no id matched; otherwise it
            // is the matching entry, which is updated in place.
            if (flag == flag1 && obj != arraylist)
            {
                ((LastEntity) (obj)).last = lastentity.last;
                flag = true;
                obj = arraylist;
            }
        }
        if (!flag)
        {
            ((ArrayList) (obj)).add(lastentity);
        }
        SettingStore.getInstance().setSubscriptionLasts((new Gson()).toJson(obj).toString());
    }

    public final void fetchLatest(long l, ResultCallback resultcallback)
    {
        CoreEngine.getInstance().loadSubscritionProfile(l, new SubscriptionProfileResponseListener(this, resultcallback), new SubscriptionErrorListener(this, resultcallback));
    }

    public final void fetchCounts(int i, int j, ResultCallback resultcallback)
    {
        CoreEngine.getInstance().viewArticle(i, j, new ArticleDetailResponseListener(this, resultcallback), new ArticleDetailErrorListener(this, resultcallback));
    }
}
