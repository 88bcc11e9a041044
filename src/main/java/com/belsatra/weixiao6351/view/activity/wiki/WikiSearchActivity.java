/*
 * Shows a wiki search screen with a keyword box, a search icon and a results list. Pressing the
 * keyboard's search action or tapping the icon both run performSearch. That method hides the
 * keyboard, rejects a blank keyword, clears earlier results, shows the loading overlay and hides
 * the tips view. The results list has both pull gestures turned off.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.WikiSearchEntity;
import com.belsatra.weixiao6351.view.adapter.WikiSearchAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.util.List;

public class WikiSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnClickListener {
    private WikiSearchAdapter adapter;
    private List<WikiSearchEntity> searchResults;
    private WikiController wikiController;
    private RelativeLayout loadingView;
    private EditText searchEdit;

    /**
     * Returns true only for a non-blank keyword. The keyboard is hidden even when the keyword
     * turns out to be blank.
     */
    private boolean performSearch() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

        // The keyword is trimmed, so text made only of spaces counts as empty and returns false.
        String kwd = searchEdit.getText().toString().trim();
        if (! TextUtils.isEmpty(kwd)) {
            // searchResults may still be null before any results exist, so it is cleared only when
            // present.
            if (searchResults != null) {
                searchResults.clear();
            }
            // The overlay is set visible only if it is not already, so repeated searches leave it
            // showing.
            if (loadingView.getVisibility() != View.VISIBLE) {
                loadingView.setVisibility(View.VISIBLE);
            }
            hideTipsView();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View result = inflater.inflate(R.layout.activity_wiki_search, null);
        setContentView(result);

        updateSubTitleBar(getString(R.string.title_wiki_home), -1, null);
        adapter = new WikiSearchAdapter(this);
        wikiController = WikiController.getInstance();
        XListView searchList = (XListView) result.findViewById(R.id.lv_wiki_search);
        // Neither pull-to-refresh nor load-more is available on the results list.
        searchList.setPullLoadEnable(false);
        searchList.setPullRefreshEnable(false);
        searchList.setAdapter(adapter);

        searchEdit = (EditText) findViewById(R.id.ed_wiki_search);
        searchEdit.setOnEditorActionListener(this);

        findViewById(R.id.iv_wiki_search_btn).setOnClickListener(this);

        loadingView = (RelativeLayout) result.findViewById(R.id.rl_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the IME search action is handled. Returning false for other actions leaves them to
        // the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            handled = performSearch();
        }
        return handled;
    }

    @Override
    public void onClick(View v) {
        // Only the search icon is registered with this listener, in onCreate.
        switch (v.getId()) {
            case R.id.iv_wiki_search_btn:
                performSearch();
                break;
        }
    }
}
