/*
 * Lets the user pick a type for one class from a list loaded through
 * ClassController.loadClassRemark, with a callback that holds this activity. showClassTypes builds
 * one radio button per type in classTypes, preselects the type passed in the intent and shows its
 * description. Separate listener classes handle check changes and the save button.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.jentity.ClassTypeEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.util.List;

public class SetClassTypeActivity extends BaseActivity {

	RadioGroup typeGroup;
	
	List<ClassTypeEntity> classTypes;
	
	long classId;
	
	int classType;
	
	RelativeLayout loadingLayout;
	
	private TextView typeInfoView;
	
	private View.OnClickListener saveClickListener = new SetClassTypeClickListener(this);
	
	private RadioGroup.OnCheckedChangeListener checkListener = new SetClassTypeCheckListener(this);
	
	/**
	 * Types 0, 2 and 1 each get a fixed description, and any other value leaves the previous text
	 * in place.
	 */
	final void showTypeInfo() {
		if (classType == 0) {
			typeInfoView.setText("正常在校就读的班级。");
		} else if (classType == 2) {
			typeInfoView.setText("已从学校毕业的班级。");
		} else if (classType == 1) {
			typeInfoView.setText("为学校管理层或单位部门创建的特殊班级类型。");
		}
	}
	
	/**
	 * Adds a radio button for each loaded class type, with divider lines between them.
	 */
	void showClassTypes() {
		for (int index = 0; index < classTypes.size(); index++) {
			ClassTypeEntity typeEntity = classTypes.get(index);
			RadioButton button = (RadioButton) LinearLayout.inflate(this, R.layout.radiobutton_class_type, null);
			// The type key becomes the button id, so check(classType) below selects the button
			// whose key equals classType.
			button.setId(typeEntity.key);
			// The row height below converts 60dp to pixels: densityDpi 480 gives 480 / 160 × 60 =
			// 180 px. A width of -1 is MATCH_PARENT.
			button.setText(typeEntity.value);
			// 60dp row height
			typeGroup.addView(button,
					new LinearLayout.LayoutParams(-1,
					Math.round(getResources().getDisplayMetrics().densityDpi / 160.0F * 60.0F)));
			// Dividers go only between buttons, so three types get two 1px lines.
			if (index < classTypes.size() - 1) {
				ImageView line = new ImageView(this);
				line.setBackgroundResource(R.drawable.img_main_line);
				typeGroup.addView(line, new LinearLayout.LayoutParams(-1, 1));
			}
		}
		// The check listener is already attached in onCreate, so this selection also notifies it.
		typeGroup.check(classType);
		loadingLayout.setVisibility(View.GONE);
		showTypeInfo();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_class_type);
		
		String title = getIntent().getStringExtra("title");
		
		updateSubTitleTextBar(title, getString(R.string.save), saveClickListener);

		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		
		typeGroup = (RadioGroup) findViewById(R.id.rg_class_type);
		typeInfoView = (TextView) findViewById(R.id.tv_type_info);
		typeGroup.setOnCheckedChangeListener(checkListener);
		
		classId = getIntent().getLongExtra("cid", 0);
		classType = getIntent().getIntExtra("type", 0);
		
		ClassController.getInstance().loadClassRemark(classId, new SetClassTypeCallback(this));
	}

}
