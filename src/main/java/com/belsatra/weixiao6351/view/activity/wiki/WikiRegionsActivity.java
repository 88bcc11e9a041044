/*
 * Lets the user pick a region, either from a city list passed in the intent or from provinces
 * loaded over the network. The type extra decides which loader is used and is forwarded to the
 * school chooser. A tapped region opens WikiChooseSchoolActivity for a result. A RESULT_OK from it
 * is passed straight back to this activity's caller, and this screen finishes. updateAdapter
 * rebuilds the list from whichever of cities or provinces applies.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.NewsActionController;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiCitiesEntity;
import com.belsatra.weixiao6351.model.jentity.WikiProvinceEntity;
import com.belsatra.weixiao6351.view.adapter.RegionAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.ArrayList;

public class WikiRegionsActivity extends BaseActivity {
    /**
     * When non-empty, this list takes priority over provinces in updateAdapter.
     */
    public ArrayList<WikiCitiesEntity> cities;
    RelativeLayout loadingView;

    private ListView listView;
    private RegionAdapter adapter;
    ArrayList<WikiProvinceEntity> provinces;
    /**
     * Read from the type extra, defaulting to 0. It selects the loader in onCreate and is sent on
     * as the type extra when choosing a school.
     */
    int regionType;
    private NewsActionController dataLoader;

    private AdapterView.OnItemClickListener itemClickListener = new RegionsItemClickListener(this);

    final void updateAdapter() {
        // Cities win whenever the list is non-empty. Otherwise provinces are shown, and they must
        // be non-null on that path because the loop iterates over them.
        if (cities != null && cities.size() > 0) {
            ArrayList<String> cityNames = new ArrayList<>();
            for (WikiCitiesEntity entity : cities) {
                cityNames.add(entity.name);
            }
            // The adapter receives only the names, in the same order as the entities they came
            // from.
            adapter = new RegionAdapter(this, cityNames);
        } else {
            ArrayList<String> provinceNames = new ArrayList<>();
            for (WikiProvinceEntity entity : provinces) {
                provinceNames.add(entity.province);
            }
            adapter = new RegionAdapter(this, provinceNames);
        }
        listView.setAdapter(adapter);
    }

    static void openChooseSchool(WikiRegionsActivity activity, int regionId) {
        Intent intent = new Intent(activity, WikiChooseSchoolActivity.class);
        intent.putExtra("type", activity.regionType);
        intent.putExtra("rid", regionId);
        // Request code 0 is used; onActivityResult looks only at the result code.
        activity.startActivityForResult(intent, 0);
    }

    // Shows the loaded provinces, or the error message of the result.
    static void onProvincesLoaded(WikiRegionsActivity activity, Object result) {
        // A ResultEntity carries a server message. Any other value is cast unchecked to the
        // province list, and a null value is reported as a network or server error.
        if (result instanceof ResultEntity) {
            activity.showTipsView(false, true, ((ResultEntity) result).getMessage());
        } else {
            activity.provinces = (ArrayList<WikiProvinceEntity>) result;
            if (activity.provinces != null) {
                activity.updateAdapter();
                activity.hideTipsView();
            } else {
                activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
            }
        }
        // The loading overlay is hidden whichever branch ran.
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // The chosen school's data is handed unchanged to this activity's caller before
                // the region screen closes.
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_wiki_regions);

        dataLoader = new NewsActionController();
        // The type defaults to 0 when the extra is absent.
        regionType = getIntent().getIntExtra("type", 0);
        listView = (ListView) findViewById(R.id.lv_wiki);
        listView.setOnItemClickListener(itemClickListener);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

        // A non-empty cities extra is shown at once under the city-filter title, with no request,
        // so the overlay is hidden right away.
        cities = (ArrayList<WikiCitiesEntity>) getIntent().getSerializableExtra("cities");
        String title;
        if (cities != null && cities.size() > 0) {
            title = "城市筛选";
            updateAdapter();
            loadingView.setVisibility(View.GONE);
        } else if (regionType == 0) {
            WikiController.getInstance().getWikiTags(new RegionsLoadCallback(this));
            title = "地区筛选";
        } else {
            if (regionType == 1) {
                dataLoader.loadRecommendations(new RegionsResultCallback(this));
            }
            title = "地区筛选";
        }
        updateSubTitleBar(title, -1, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loader reference is dropped once the activity is destroyed.
        dataLoader = null;
    }
}
