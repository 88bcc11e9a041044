/*
 * Provides the class-search entry screen: a keyword box, a search icon and a grid of tags received
 * from the caller. Both the editor action listener and the icon's click listener lead to the
 * static startSearch, which checks the keyword and opens WikiClassResultsActivity with the keyword
 * and the same tags. No network request is made here.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.WikiTagsEntity;
import com.belsatra.weixiao6351.view.adapter.TagAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class WikiSearchClassActivity extends BaseActivity {
    private GridView tagGrid;
    private RelativeLayout loadingView;
    private TagAdapter tagAdapter;
    /**
     * Received from the caller and passed on unchanged to the results screen.
     */
    WikiTagsEntity tags;

    EditText keywordEdit;

    private View.OnClickListener searchClickListener = new SearchClickListener(this);

    // Opens the results for the entered keyword, which needs at least 2 characters.
    static void startSearch(WikiSearchClassActivity activity) {
        // The text is used untrimmed, so the length check counts every character. For example, "a"
        // gets the at-least-2 toast, while "ab" opens the results.
        String keyword = activity.keywordEdit.getText().toString();
        // An empty box gets the enter-a-keyword toast before the length rule is checked.
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入关键字");
        } else if (keyword.length() < 2) {
            ToastUtils.showToast("请至少输入2个字");
        } else {
            Intent intent = new Intent(activity, WikiClassResultsActivity.class);
            intent.putExtra("keyword", keyword);
            // The caller's tags go with the keyword so the results screen receives the same tag
            // set.
            intent.putExtra("tags", activity.tags);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wiki_class_search);
        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to the default search title.
        title = StringUtils.isEmpty(title) ? "搜索" : title;
        updateSubTitleBar(title, -1, null);

        tagGrid = (GridView) findViewById(R.id.gv_tags);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

        keywordEdit = (EditText) findViewById(R.id.et_wiki_search);
        keywordEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

        findViewById(R.id.iv_wiki_search_btn).setOnClickListener(searchClickListener);
        tagGrid.setOnItemClickListener(new SearchSuggestItemClickListener(this));

        // The tags extra is required here: tags.list is read on the next line.
        tags = (WikiTagsEntity) getIntent().getSerializableExtra("tags");
        tagAdapter = new TagAdapter(this, tags.list);
        tagGrid.setAdapter(tagAdapter);
        // Nothing is loaded in the background, so the overlay is hidden at once.
        loadingView.setVisibility(View.GONE);
    }
}
