/*
 * Filters the contacts already held in MsgContactsFragment.contacts as the user types. onCreate
 * copies part of that list into filteredContacts, shows it through ContactPersonAdapter, and
 * attaches SearchFriendTextWatcher and SearchFriendItemClickListener, both built around this
 * activity.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.view.adapter.ContactPersonAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.fragment.msg.MsgContactsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索好友
 */
public class SearchFriendActivity extends BaseActivity {

    private EditText editText;
    private ListView listView;
    /**
     * filteredContacts is the list the adapter shows; contacts is a second list for the helper
     * classes to use.
     */
    List<ContactPersonEntity> filteredContacts = new ArrayList<>();
    List<ContactPersonEntity> contacts = new ArrayList<>();
    public ContactPersonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsageReporter.getInstance().report(9012);
        View headerView = LayoutInflater.from(this).
                inflate(R.layout.activity_search_friend, null);
        setContentView(headerView);
        editText = (EditText) findViewById(R.id.edit_text);
        listView = (ListView) findViewById(R.id.list_view);
        updateSubTitleBar(getIntent().getStringExtra("title"), -1, null);
        // Entries are copied from the index returned by getProfileVersion up to the end of the
        // shared list; when that index is at or past the size, the list starts empty.
        int size = MsgContactsFragment.contacts.size();
        int version = ContactsController.getInstance().getProfileVersion();
        for(int i=version; i<size; i++) {
            filteredContacts.add(MsgContactsFragment.contacts.get(i));
        }
        // The adapter wraps filteredContacts itself, so changes to that list show after the
        // adapter is told the data changed.
        adapter = new ContactPersonAdapter(this, filteredContacts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SearchFriendItemClickListener(this));
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * Created at construction, so it exists when onCreate attaches it to the edit field.
     */
    private TextWatcher textWatcher = new SearchFriendTextWatcher(this);

}
