/*
 * Backs a chat conversation list with an edit mode in which several chats can be selected. The
 * chat list is the shared state: setChats replaces it, addOrUpdateChat and removeChat edit it in
 * place, the selection methods read and write each chat's selected flag, and getView renders it.
 * Each change is followed by notifyDataSetChanged.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.TChat;
import com.belsatra.weixiao6351.view.customview.SmileyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ChatListAdapter extends BaseAdapter {
  /**
   * May be null after setChats(null); getCount and the selection methods then treat it as empty.
   */
  private List<TChat> chats;
  private boolean editing;
  private Context context;

  public ChatListAdapter(Context paramContext) {
    this.context = paramContext;
    this.chats = new ArrayList();
  }

  /**
   * Synchronized with addOrUpdateChat only; the other methods take no lock. List.remove drops the
   * first element equal to the chat, and an absent chat changes nothing but still triggers a
   * redraw.
   */
  public final synchronized void removeChat(TChat paramTChat) {
    if ((this.chats == null) || (this.chats.isEmpty()))
      return;
    this.chats.remove(paramTChat);
    notifyDataSetChanged();
  }

  /**
   * Keeps the given list itself, so later edits made here also change the caller's list.
   */
  public final void setChats(List<TChat> paramList) {
    this.chats = paramList;
    notifyDataSetChanged();
  }

  public final void setEditing(boolean paramBoolean) {
    this.editing = paramBoolean;
    notifyDataSetChanged();
  }

  public final boolean isEditing() {
    return this.editing;
  }

  /**
   * Returns a new list of the selected chats in display order, empty rather than null when there
   * are none.
   */
  public final ArrayList<TChat> getSelectedChats() {
    ArrayList localArrayList = new ArrayList();
    if ((this.chats == null) || (this.chats.isEmpty()))
      return localArrayList;
    Iterator localIterator = this.chats.iterator();
    while (true) {
      if (!localIterator.hasNext())
        break;
      TChat localTChat = (TChat)localIterator.next();
      if (localTChat.selected) {
        localArrayList.add(localTChat);
      }
    }
    return localArrayList;
  }
  
  public static void noOp(){}

  /** Replaces the chat with the same user id, or inserts it at the top, then re-sorts. */
  public final synchronized void addOrUpdateChat(TChat paramTChat) {
    if (paramTChat != null) {
      // Set to 1 at the first chat with the same userId; only that entry is replaced, and any
      // later duplicates stay.
      int i = 0;
      if (this.chats != null) {
        for (int j = 0; j < this.chats.size(); j++) {
          if (((TChat)this.chats.get(j)).userId != paramTChat.userId)
            continue;
          this.chats.set(j, paramTChat);
          i = 1;
          break;
        }
      } else {
        this.chats = new ArrayList();
      }
      if (i == 0)
        this.chats.add(0, paramTChat);
      // Collections.sort is stable, so a chat inserted at the top stays ahead of others with the
      // same update time; e.g. chats at times 300 and 100 plus a new chat at 200 end up as 300,
      // 200, 100.
      Collections.sort(this.chats, new ChatUpdateTimeComparator(this));
      notifyDataSetChanged();
    }
  }

  public final void selectAll(boolean paramBoolean) {
    if ((this.chats != null) && (!this.chats.isEmpty())) {
      Iterator localIterator = this.chats.iterator();
      while (localIterator.hasNext()) {
        TChat localTChat = (TChat)localIterator.next();
        localTChat.selected = paramBoolean;
      }
    }
    notifyDataSetChanged();
  }

  public final boolean hasSelection() {
    if ((this.chats != null) && (!this.chats.isEmpty())) {
      Iterator localIterator = this.chats.iterator();
      while (localIterator.hasNext()) {
        TChat localTChat = (TChat)localIterator.next();
        if (localTChat.selected)
          return true;
      }
    }
    return false;
  }

  /**
   * A null or empty list yields false, the same as hasSelection.
   */
  public final boolean isAllSelected() {
    if ((this.chats != null) && (!this.chats.isEmpty())) {
      Iterator localIterator = this.chats.iterator();
      while (localIterator.hasNext())
        if (!((TChat)localIterator.next()).selected)
          return false;
      return true;
    }
    return false;
  }

  public final int getCount()
  {
    int i;
    if (this.chats != null)
      i = this.chats.size();
    else
      i = 0;
    return i;
  }

  /**
   * Returns null for a null or empty list; otherwise an out-of-range position makes List.get
   * throw.
   */
  public final Object getItem(int paramInt) {
		Object localObject;
    if ((this.chats == null) || (this.chats.isEmpty()))
      localObject = null;
    else
      localObject = (TChat)this.chats.get(paramInt);
    return localObject;
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Rebinds every field on each call, because a recycled row still shows the previous chat's
   * values.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    ChatItemHolder2 localChatItemHolder2;
    if (paramView == null) {
      paramView = LayoutInflater.from(this.context).inflate(R.layout.item_chat, null);
      localChatItemHolder2 = new ChatItemHolder2(paramView);
      paramView.setTag(localChatItemHolder2);
    } else {
      localChatItemHolder2 = (ChatItemHolder2)paramView.getTag();
    }
    TChat localTChat = (TChat)this.chats.get(paramInt);
    localChatItemHolder2.nameView.setText(localTChat.name);
    localChatItemHolder2.contentView.setText(SmileyManager.getInstance().toSmileySpannable(localTChat.latestMsg));
    AppNavigator.loadAvatar(localChatItemHolder2.photoView, localTChat.avatar);
    // Visibility 0 is VISIBLE and 8 is GONE. Above 99 the badge shows three dots: 150 gives the
    // dots and 7 gives "7".
    if (localTChat.unReadCount > 0) {
      localChatItemHolder2.unreadCountView.setVisibility(0);
      if (localTChat.unReadCount > 99)
        localChatItemHolder2.unreadCountView.setText("···");
      else
        localChatItemHolder2.unreadCountView.setText(String.valueOf(localTChat.unReadCount));
    }
    else {
      localChatItemHolder2.unreadCountView.setVisibility(8);
    }
    if (this.editing) {
      localChatItemHolder2.chooseView.setVisibility(0);
      if (localTChat.selected)
        localChatItemHolder2.chooseView.setBackgroundResource(R.drawable.rb_gander_big_p);
      else
        localChatItemHolder2.chooseView.setBackgroundResource(R.drawable.rb_gander_big_d);
    }
    else {
      localChatItemHolder2.chooseView.setVisibility(8);
    }
    localChatItemHolder2.timeView.setText(DateUtils.formatTime(localTChat.updateTime));
    return paramView;
  }
}
