/*
 * Backs a letter-sorted contact ListView and answers its section lookups, where a section is the
 * char code of a contact's first sort letter. getView reuses rows through ViewHolder. For each row
 * it sets a divider, a header on the first row of each letter except "@", the name with
 * filterKeyword highlighted, an avatar, and an add-friend control driven by the contact's friend
 * and authority values. setContacts swaps the list and refreshes. A non-null addClickListener
 * turns on the add-friend controls and titles.
 */
package com.belsatra.weixiao6351.view.customview.sortlistview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

import java.util.List;

public final class ContactAdapter extends BaseAdapter implements SectionIndexer {
    Context context = null;
    private List<ContactPersonEntity> contacts = null;
    /**
     * When non-null, getView colors the first case-insensitive match of it in each name; null
     * shows plain names.
     */
    public String filterKeyword;// 过滤搜索的关键字

    /**
     * Fallback avatar images indexed by row position, used only for leading rows below
     * ContactsController's profile version that have no avatar URL.
     */
    private int[] avatarIcons = new int[] {
            R.drawable.icon_contacts_xdpy, R.drawable.icon_contacts_wdtx, R.drawable.icon_contacts_ls,
            R.drawable.icon_contacts_jz
    };

    /**
     * Null hides the add-friend control and title on every row; non-null shows them and receives
     * taps on contacts that can still be added.
     */
    private View.OnClickListener addClickListener;

    public final void setAddClickListener(View.OnClickListener listener2) {
        this.addClickListener = listener2;
    }

    public ContactAdapter(Context mContext, List<ContactPersonEntity> list) {
        this.context = mContext;
        this.contacts = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public final void setContacts(List<ContactPersonEntity> list) {
        this.contacts = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.contacts.size();
    }

    @Override
    public final Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getPositionForSection(int section) {
        // Linear scan for the first row whose upper-cased first sort letter has the given char
        // code; for section 66 ("B") over rows @, A, B, B it returns 2, and -1 when no row
        // matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = contacts.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final int getSectionForPosition(int position) {
        // The section is the raw char code of the first sort letter, e.g. 65 for "A"; an empty
        // sortLetters would throw here.
        return contacts.get(position).sortLetters.charAt(0);
    }

    @Override
    public final Object[] getSections() {
        return null;
    }

    @Override
    public final View getView(final int position, View view, ViewGroup parent) {

        ViewHolder viewHolder = null;
        final ContactPersonEntity mContent = contacts.get(position);

        // Child views are looked up only for freshly inflated rows; recycled rows reuse the holder
        // stored as the tag, so each branch below must reset every view it touches.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_contact_list_item, null);
            viewHolder.avatarView = (NetworkImageView)view.findViewById(R.id.contact_icon);
            viewHolder.addIcon = (ImageView)view.findViewById(R.id.iv_add);
            viewHolder.noticeIcon = (ImageView)view.findViewById(R.id.iv_notice);
            viewHolder.lineView = (ImageView)view.findViewById(R.id.iv_line);
            viewHolder.nameView = (TextView)view.findViewById(R.id.contact_name);
            viewHolder.addTextView = (TextView)view.findViewById(R.id.tv_add);
            viewHolder.catalogView = (TextView)view.findViewById(R.id.catalog);
            viewHolder.addFriendLayout = (LinearLayout)view.findViewById(R.id.ll_add_friend);
            viewHolder.titleView = (TextView)view.findViewById(R.id.tv_title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        // 根据position获取分类的首字母的Char ascii值
        int sectionFlag = getSectionForPosition(position);
        // 下一项与当前项属于同一分类时显示分割线
        if ((position != getCount() - 1) && (sectionFlag == getSectionForPosition(position + 1))) {
            // Rows A, A, B: row 0 shows the divider, rows 1 and 2 hide it; the last-row check
            // comes first so position + 1 is never read past the end.
            viewHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineView.setVisibility(View.GONE);
        }
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(sectionFlag) && !"@".equals(mContent.sortLetters)) {
            // Rows A, A, B get headers at positions 0 and 2 only; the "@" group never gets one.
            viewHolder.catalogView.setVisibility(View.VISIBLE);
            viewHolder.catalogView.setText(mContent.sortLetters);
        } else {
            viewHolder.catalogView.setVisibility(View.GONE);
        }

        //姓名
        ContactPersonEntity person = contacts.get(position);
        // With a keyword, the colored span starts at the case-insensitive match and covers the
        // keyword's length: name "Zhang" with keyword "an" colors characters 2 and 3.
        if (filterKeyword == null) {
            viewHolder.nameView.setText(person.getName());
        } else {
            SpannableString sp = new SpannableString(person.getName());
            int start = person.getName().toUpperCase().indexOf(filterKeyword.toUpperCase());
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sel_color_contact_add)), start, start + filterKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.nameView.setText(sp);
        }

        viewHolder.noticeIcon.setVisibility(View.GONE);

        // 头像
        ContactsController mContactsController = ContactsController.getInstance();
        // The first getProfileVersion() rows without an avatar URL show a fixed icon from
        // avatarIcons, set as both default and error image with a null URL; all other rows load
        // the avatar by URL.
        if (position < mContactsController.getProfileVersion() && TextUtils.isEmpty(person.getAvatar())) {
            viewHolder.avatarView.setDefaultImageResId(avatarIcons[position]);
            viewHolder.avatarView.setErrorImageResId(avatarIcons[position]);
            viewHolder.avatarView.setImageUrl(null, MainApplication.getRequestQueue(), null);
        } else {
            AppNavigator.loadAvatar(viewHolder.avatarView, person.getAvatar());
        }
        long uid = person.getUid();
        // A fresh listener is attached on every bind so a recycled view opens the current row's
        // uid, not an earlier one.
        viewHolder.avatarView.setOnClickListener(new AvatarClickListener(this, uid));

        //添加样式
        viewHolder.addFriendLayout.setTag(person);
        if (addClickListener != null) {
            viewHolder.addFriendLayout.setVisibility(View.VISIBLE);
            // Friend 0 means not added: addable unless authority is 3, which shows a refusal; 1
            // means already added; any other value leaves the control disabled and unclickable.
            int isFriend = person.getFriend();
            if (isFriend == 0) {// 未添加
                viewHolder.addFriendLayout.setOnClickListener(addClickListener);
                if (person.getAuthority() == 3) {// 不能添加好友
                    viewHolder.addIcon.setVisibility(View.GONE);
                    viewHolder.addTextView.setText("拒绝添加");
                    viewHolder.addTextView.setEnabled(false);
                    viewHolder.addFriendLayout.setEnabled(false);
                    viewHolder.addFriendLayout.setOnClickListener(null);
                } else {
                    viewHolder.addIcon.setVisibility(View.VISIBLE);
                    viewHolder.addTextView.setText("加好友");
                    viewHolder.addTextView.setEnabled(true);
                    viewHolder.addFriendLayout.setEnabled(true);
                }
            } else if (isFriend == 1) {// 已经添加
                viewHolder.addIcon.setVisibility(View.GONE);
                viewHolder.addTextView.setText("已添加");
                viewHolder.addTextView.setEnabled(false);
                viewHolder.addFriendLayout.setEnabled(false);
                viewHolder.addFriendLayout.setOnClickListener(null);
            } else {
                viewHolder.addIcon.setVisibility(View.GONE);
                viewHolder.addTextView.setSelected(false);
                viewHolder.addTextView.setEnabled(false);
                viewHolder.addFriendLayout.setEnabled(false);
                viewHolder.addFriendLayout.setOnClickListener(null);
            }
        } else {
            viewHolder.addFriendLayout.setVisibility(View.GONE);
            viewHolder.addFriendLayout.setOnClickListener(null);
        }

        // Reset first because rows are recycled; a title shows only when add controls are on,
        // isBureau() is true and the title is non-empty, and getTitle() must not be null here.
        viewHolder.titleView.setVisibility(View.GONE);
        if (addClickListener != null) {
            AccountController mAccountController = AccountController.getInstance();
            if (mAccountController.isBureau() && !person.getTitle().equals("")) {
                viewHolder.titleView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText("| " + person.getTitle());
            }
        }

        return view;
    }
}
