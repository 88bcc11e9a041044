/*
 * Shows a class's settings, or a bureau's, as six titled rows in a list so they can be edited.
 * onCreate reads the class id from the "cid" extra and two account flags, then calls
 * loadClassDetail. loadClassDetail shows the loading layout and asks ClassController for the
 * settings of that class and the current user's uid, passing a callback that holds this activity.
 * showClassDetail turns a settings entity into rows. Row taps go to a listener built in the
 * constructor. When a screen started from here returns RESULT_OK, the rows reload.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ClassSettingEntity;
import com.belsatra.weixiao6351.model.jentity.EditClassDetailEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.EditClassDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditClassDetailActivity extends BaseActivity {

	Context context;
	long classId;
	ListView listView;
	RelativeLayout loadingLayout;
	boolean isBureau;
	boolean canEdit;
	ClassSettingEntity classSetting;
	EditClassDetailAdapter adapter;
	List<EditClassDetailEntity> items;
	/**
	 * Built in the constructor, before onCreate, so it already exists when onCreate attaches it to
	 * the list.
	 */
	private AdapterView.OnItemClickListener itemClickListener;

    public EditClassDetailActivity() {
		super();
		itemClickListener = new EditClassDetailItemClickListener(this);
	}

	private void loadClassDetail() {
    	loadingLayout.setVisibility(View.VISIBLE);
        ClassController.getInstance().loadClassSetting(classId, PreferenceStore.getInstance().getUidLong(), new EditClassDetailLoadCallback(this));
	}

	// Builds the editable rows from the loaded class settings and binds them to the list
	void showClassDetail(ClassSettingEntity entity) {
		// Both string arrays need at least six entries, or titles[5] below throws
		// ArrayIndexOutOfBoundsException.
		String[] titles;
		if (isBureau) {
			titles = context.getResources().getStringArray(R.array.edit_bureau_list);
		} else {
			titles = context.getResources().getStringArray(R.array.edit_class_list);
		}
		// The row order is fixed: picture, tag name, year, type, join permission, note. A list
		// position therefore always maps to the same setting.
		items = new ArrayList<>();
		items.add(0, new EditClassDetailEntity(titles[0], entity.pic));
		items.add(1, new EditClassDetailEntity(titles[1], entity.tagname));
		items.add(2, new EditClassDetailEntity(titles[2], entity.class_year));
		// class_type must be non-null here, or reading its value throws NullPointerException.
		items.add(3, new EditClassDetailEntity(titles[3], entity.class_type.value));
		// Concatenating with "" turns joinperm into text whatever its type, so a value of 1
		// becomes the row value "1".
		items.add(4, new EditClassDetailEntity(titles[4], "" + entity.joinperm));
		items.add(5, new EditClassDetailEntity(titles[5], entity.note));
		// The first load creates and binds the adapter. Later reloads, such as those after
		// onActivityResult, swap the entities into the same adapter, so the ListView keeps one
		// adapter.
		if (adapter == null) {
			adapter = new EditClassDetailAdapter(items, context);
			listView.setAdapter(adapter);
		} else {
			adapter.setEntities(items);
			adapter.notifyDataSetChanged();
		}
		// Runs on every load, after the data is set, so the extra column follows canEdit each
		// time.
		adapter.setShowExtra(canEdit);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// Every saved change is passed back to this screen's caller, and the rows reload.
			setResult(Activity.RESULT_OK);
			loadClassDetail();
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
		LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_edit_class_detail, null);
        setContentView(view);

        // Falls back to -1 when the extra is missing, and that value is still sent to
        // loadClassSetting.
        classId = getIntent().getLongExtra("cid", -1);

        updateSubTitleBar("编辑资料", -1, null);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        listView = (ListView) findViewById(R.id.lv_edit);
        listView.setOnItemClickListener(itemClickListener);

        // Both flags are read before loadClassDetail because showClassDetail uses isBureau to pick
        // titles and canEdit to set the adapter.
        isBureau = AccountController.getInstance().isBureau();
        canEdit = AccountController.getInstance().isSchoolType();
        loadClassDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// The adapter is null until the first settings result has been shown, so a resume before
		// that skips the refresh.
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

}
