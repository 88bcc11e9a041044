/*
 * Lists model entries and opens the tapped one in EduinModelActivity. Entries already cached by
 * EduinManager are shown at once; otherwise a request is made and EduinMoreModelCallback receives
 * the response. A tap reads the entry from the adapter rather than the local list, so it matches
 * the row the list view shows, and passes its message, title and pics on as extras.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.eduin.EduinManager;
import com.belsatra.weixiao6351.model.jentity.EduinWebViewEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.EduinMoreModelAdapter;

import java.util.List;

public class EduinMoreModelActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;

    EduinMoreModelAdapter adapter;

    private List<EduinWebViewEntity> entities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eduin_more_model);

        updateSubTitleBar(getString(R.string.teach_title_bar), -1, null);
        listView = (ListView) findViewById(R.id.lv_eduin);
        listView.setOnItemClickListener(this);
        adapter = new EduinMoreModelAdapter(this);
        listView.setAdapter(adapter);
        entities = EduinManager.getInstance().getWebViewEntities();
        // A null cache and an empty cache both lead to a fresh request.
        if (entities!=null && !entities.isEmpty()) {
            adapter.setDatas(entities);
        } else {
            EduinManager.getInstance().requestInformation(new EduinMoreModelCallback(this));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The row position is used directly as the adapter index; the cast assumes the adapter
        // holds only EduinWebViewEntity items.
        EduinWebViewEntity model = (EduinWebViewEntity) adapter.getItem(arg2);

        Intent intent = new Intent(this, EduinModelActivity.class);
        intent.putExtra("extra_model_data", model.getMessage());
        intent.putExtra("extra_model_title", model.getTitle());
        intent.putExtra("extra_model_pics", model.pics);
        startActivity(intent);
    }

}
