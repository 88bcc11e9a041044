/*
 * Edits a province and city pair. The province spinner is filled from AddressData.provinces and
 * set to the intent's province when AddressData.findIndex finds it. The city spinner, the city
 * listener and the province and city fields are package-private, so the same-package selection
 * listeners can use them. saveAddress shows the loading layer and sends province and city through
 * submitRecord. The type field decides whether the pair goes into the first or the second pair of
 * address arguments, each with its own callback.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.wiki.AddressData;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.CityAdapter;

public class EditPersonalInfoAddressActivity extends BaseActivity {

	Spinner citySpinner;

	/**
	 * Attached to the province spinner in onCreate. The city listener is not attached here.
	 */
	private AdapterView.OnItemSelectedListener provinceSelectedListener = new AddressProvinceSelectedListener(this);

	private View.OnClickListener saveClickListener = new EditAddressClickListener(this);

	AdapterView.OnItemSelectedListener citySelectedListener = new AddressCitySelectedListener(this);

	String[] options;
	String province;
	String city;

	// 决定省市写入哪一组地址字段：0 为第一组，1 为第二组
	int type;

	// 按 type 提交所选省市
	static void saveAddress(EditPersonalInfoAddressActivity activity) {
		RelativeLayout loadingLayout = (RelativeLayout) activity.findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		// Only types 0 and 1 lead to a submitRecord call.
		if (activity.type == 0) {
			// The pair goes into the 4th and 5th arguments, with nulls in the 6th and 7th; type 1
			// below swaps these. The first three arguments are -1 in both calls.
			AccountController.getInstance().submitRecord(-1, -1, -1, activity.province, activity.city, null, null,
					new BirthAddressSaveCallback(activity, loadingLayout));
		} else if (activity.type == 1) {
			AccountController.getInstance().submitRecord(-1, -1, -1, null, null, activity.province, activity.city,
					new ResideAddressSaveCallback(activity, loadingLayout));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_personal_info_address);
		Spinner provinceSpinner = (Spinner) findViewById(R.id.sp_sheng);
		citySpinner = (Spinner) findViewById(R.id.sp_shi);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		// -1 when the extra is missing.
		type = intent.getIntExtra("type", -1);
		province = intent.getStringExtra("province");
		city = intent.getStringExtra("city");
		updateSubTitleTextBar(title, getString(R.string.save), saveClickListener);

		// The province spinner is filled from AddressData.provinces.
		provinceSpinner.setAdapter(new CityAdapter(AddressData.provinces, this));
		provinceSpinner.setOnItemSelectedListener(provinceSelectedListener);
		// A negative index means the province was not found, and the spinner keeps its default
		// selection.
		int provinceindex = AddressData.findIndex(province);
		if (provinceindex >= 0) {
			provinceSpinner.setSelection(provinceindex);
		}
	}
}
