/*
 * Shows a list of parenthood choices. onCreate makes the loading overlay visible and asks
 * ClassController.loadParenthoods for the list, with ChooseParenthoodLoadCallback receiving the
 * reply; ChooseParenthoodItemClick handles row taps.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.jentity.ParenthoodListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ParenthoodAdapter;

import java.util.ArrayList;

public class ChooseParenthoodActivity extends BaseActivity {
	RelativeLayout loadingLayout;
	ListView listView;
	ParenthoodAdapter adapter;
	ArrayList<ParenthoodListEntity> parenthoods;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_parenthood);

		updateSubTitleBar("选择亲子关系", -1, null);
		
		listView = (ListView) findViewById(R.id.lv_choose);
		// itemClickListener is declared further down, but as a field initializer it is set at
		// construction, so it is not null here.
		listView.setOnItemClickListener(itemClickListener);

		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		ClassController.getInstance().loadParenthoods(
				new ChooseParenthoodLoadCallback(this));
	}

	private AdapterView.OnItemClickListener itemClickListener = new ChooseParenthoodItemClick(this);

}
