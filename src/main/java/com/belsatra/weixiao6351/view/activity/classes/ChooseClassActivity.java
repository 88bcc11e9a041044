/*
 * Lets the user pick a class from a list that ClassController.loadClassRank loads for the stored
 * uid, with the reply going to ChooseClassCallback. The launching intent decides what a tap does:
 * a TMsg extra selects msgClassListener, the CONTACT action selects contactClassListener, and
 * anything else selects classSendListener. An OK result from any activity started from here is
 * passed back to the caller, and this screen closes.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.MyClassEntity;
import com.belsatra.weixiao6351.model.jentity.TMsg;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.MyClassAdapter2;

import java.util.List;

public class ChooseClassActivity extends BaseActivity {
	ListView classListView;
	Context context;
	MyClassAdapter2 classAdapter;
	int sendType;
	String contactTitle;
	int type;
	RelativeLayout loadingLayout;
	List<MyClassEntity> classes;
	TMsg msg;

	/**
	 * requestCode is not checked, so an OK result from any child finishes this screen with
	 * RESULT_OK; other result codes leave it open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// When these extras are missing, sendType defaults to 0 and msg is null; type, read below,
		// defaults to -1.
		sendType = intent.getIntExtra("extra_send_type", 0);
		msg = (TMsg) intent.getSerializableExtra("extra_msg");
		context = this;
		// getIntent() returns the same Intent again, so title, action, contactTitle and type all
		// come from the one used above.
		intent = getIntent();
		String title = intent.getStringExtra("title");
		View view = LayoutInflater.from(this).inflate(R.layout.activity_choose_class, null);
		setContentView(view);
		updateSubTitleBar(title, -1, null);
		TextView tvContactTip1 = (TextView) findViewById(R.id.tv_start_year);
		TextView tvContactTip2 = (TextView) findViewById(R.id.tv_tip);
		classListView = (ListView)findViewById(R.id.lv_classes);
		String action = intent.getAction();
		contactTitle = intent.getStringExtra("contactTitle");
		type = intent.getIntExtra("type", -1);
		// A message extra wins over the CONTACT action. Both of these modes replace the title
		// extra with the contact title and set both tip texts, while the default mode keeps the
		// caller's title and the tip texts from the layout.
		if(msg != null){
			tvContactTip1.setText(R.string.title_contact_choose_class_tip1);
			tvContactTip2.setText(R.string.title_contact_choose_class_tip2);
			classListView.setOnItemClickListener(msgClassListener);
			updateSubTitleBar(getString(R.string.title_contact_choose_class), -1, null);
		}else if("CONTACT".equals(action)){
			classListView.setOnItemClickListener(contactClassListener);
			updateSubTitleBar(getString(R.string.title_contact_choose_class), -1, null);
			tvContactTip1.setText(R.string.title_contact_choose_class_tip1);
			tvContactTip2.setText(R.string.title_contact_choose_class_tip2);
		}else{
			classListView.setOnItemClickListener(classSendListener);
		}
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		// The overlay is made visible before the request for the stored uid is sent.
		long uid = PreferenceStore.getInstance().getUidLong();
		ClassController.getInstance().loadClassRank(uid, new ChooseClassCallback(this));
	}
	
	/**
	 * Field initializers run at construction, before onCreate, so each listener already exists
	 * when onCreate attaches it to the list.
	 */
	private AdapterView.OnItemClickListener contactClassListener =new ChooseClassItemClickListener(this); 
	private AdapterView.OnItemClickListener classSendListener = new ChooseClassItemClickListener2(this);
	private AdapterView.OnItemClickListener msgClassListener = new ChooseClassItemClick(this);
}
