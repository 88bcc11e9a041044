/*
 * Lets the user pick a district and hands the choice back as provinceId and cityId. Without a
 * parentDistrict extra, it loads the top-level districts through SiftSchoolsResultCallback. With
 * one, it shows that district's list straight away, with no loading step. returnResult sets
 * RESULT_OK only when the choice differs from the ids the screen was opened with, then finishes. A
 * nested pick started with request code 1 comes back through onActivityResult and is forwarded
 * with the stored provinceId.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.OverturnController;
import com.belsatra.weixiao6351.model.jentity.InvertedDistrictEntity;
import com.belsatra.weixiao6351.view.adapter.SiftDistrictAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.List;

public class SiftSchoolsActivity extends BaseActivity {

    RelativeLayout loadingLayout;

    List<InvertedDistrictEntity> districts;
    SiftDistrictAdapter adapter;
    ListView listView;

    int provinceId = 0;
    int cityId = 0;

    int type = 0;

    // 地区点击事件
    private AdapterView.OnItemClickListener itemClickListener = new SiftDistrictItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sift_inverted_school_list);

        updateSubTitleBar(getString(R.string.sift_schools), -1, null);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(itemClickListener);

        Intent intent = getIntent();
        // -1 marks no province or city chosen, the same value JoinInvertedSchoolListActivity
        // checks for.
        provinceId = intent.getIntExtra("provinceId", -1);
        cityId = intent.getIntExtra("cityId", -1);
        type = intent.getIntExtra("type", 0);
        InvertedDistrictEntity parentDistrict = (InvertedDistrictEntity) intent.getSerializableExtra("parentDistrict");
        if (parentDistrict == null) {
            // 从网络加载地区数据
            OverturnController.getInstance().loadSchoolList(new SiftSchoolsResultCallback(this));
        } else {
            // 显示上级地区下的地区
            districts = parentDistrict.list;
            // The adapter is given cityId, the city that was chosen when this screen was opened.
            adapter = new SiftDistrictAdapter(districts, cityId, this);
            listView.setAdapter(adapter);
            loadingLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Suppose the screen opened with provinceId 3 and cityId -1. returnResult(3, 17) sets
     * RESULT_OK, while returnResult(3, -1) finishes with no result set, so the caller gets
     * RESULT_CANCELED and keeps its filter.
     */
    final void returnResult(int province, int city) {
        Intent intent = new Intent();
        intent.putExtra("provinceId", province);
        intent.putExtra("cityId", city);
        // 地区有变化时才返回结果
        if (provinceId != province || cityId != city) {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. If the nested screen returns no data, the old cityId is
        // reused, and returnResult then sets nothing because neither id changed.
        if (requestCode == 1) {
            int ct;
            if (data != null) {
                ct = data.getIntExtra("cityId", -1);
            } else {
                ct = cityId;
            }
            returnResult(provinceId, ct);
        }
    }

}
