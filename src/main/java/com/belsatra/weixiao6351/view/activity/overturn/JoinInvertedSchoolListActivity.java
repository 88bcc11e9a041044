/*
 * Lists the schools returned by loadOverturnSchools and lets the user narrow them by district.
 * onCreate shows the loading layout, hides the right title-bar button and loads schools for
 * selectedDistrictId, which starts at 0. A RESULT_OK result carrying provinceId and cityId, as
 * SiftSchoolsActivity.returnResult produces, makes onActivityResult derive a new district id and
 * reload. Each load hands SchoolListCallback this activity.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.OverturnController;
import com.belsatra.weixiao6351.model.jentity.OverturnSchoolEntity;
import com.belsatra.weixiao6351.view.adapter.InvertedSchoolAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.List;

public class JoinInvertedSchoolListActivity extends BaseActivity {

    Context context;

    List<OverturnSchoolEntity> schools;

    ListView schoolListView;

    RelativeLayout loadingLayout;

    int provinceId = 0;
    int cityId = 0;
    /**
     * 0 means no district filter. Otherwise it holds the chosen city id, or the province id when
     * no city was chosen.
     */
    private int selectedDistrictId = 0;

    InvertedSchoolAdapter adapter;

    // 学校点击事件
    private AdapterView.OnItemClickListener itemClickListener = new SchoolItemClickListener(this);

    private View.OnClickListener rightClickListener = new SiftSchoolsClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_join_inverted_school_list, null);
        setContentView(contentView);

        updateSubTitleTextBar(getString(R.string.join_inverted_schools), getString(R.string.sift), rightClickListener);

        schoolListView = (ListView) findViewById(R.id.lv_schools);
        schoolListView.setOnItemClickListener(itemClickListener);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        // The right button is hidden whenever a load starts, both here and again in
        // onActivityResult.
        setRightTitleBarBtnVisable(View.GONE);
        loadSchools();
    }

    private void loadSchools() {
        OverturnController.getInstance().loadOverturnSchools(selectedDistrictId, new SchoolListCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 按筛选按钮
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK triggers a reload, whatever the requestCode.
        if (resultCode == RESULT_OK) {
            loadingLayout.setVisibility(View.VISIBLE);
            setRightTitleBarBtnVisable(View.GONE);
            // With null data, the previous provinceId and cityId are kept, so the reload repeats
            // the last filter.
            if (data != null) {
                provinceId = data.getIntExtra("provinceId", -1);
                cityId = data.getIntExtra("cityId", -1);
            }
            // The most specific level wins. For example, provinceId 3 with cityId 17 gives
            // district 17; provinceId 3 with cityId -1 gives 3; both -1 gives 0.
            if (cityId != -1) {
                selectedDistrictId = cityId;
            } else if (provinceId != -1) {
                selectedDistrictId = provinceId;
            } else {
                selectedDistrictId = 0; // 全部
            }
            loadSchools();
        }
    }

    @Override
    protected void onResume() {
        // adapter is not assigned in this class. While it is null the refresh is skipped; once
        // set, returning to the screen redraws the rows from the current data.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
