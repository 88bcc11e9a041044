/*
 * Finishes a role request. It dismisses the adapter's loading dialog, and on a successful
 * ResultEntity it sets the member's grade from the role type sent, marks the adapter as changed
 * and redraws the list. It then shows the server's message either way.
 */
package com.belsatra.weixiao6351.view.adapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ClassMasterEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class MasterRoleCallback implements ResultCallback {

	final ClassMasterEntity entity;
	final ClassMasterAdapter adapter;
	final int role;
	
	MasterRoleCallback(ClassMasterAdapter adapter, int role, ClassMasterEntity entity) {
		this.adapter = adapter;
		this.role = role;
		this.entity = entity;
	}

	@Override
	public void onResult(Object result) {
		adapter.dialog.dismiss();
		if (result != null) {
			if (result instanceof ResultEntity) {
				final ResultEntity resultEntity = (ResultEntity) result;

				if (resultEntity.isResult()) {
					// Role 1 raises the grade to 9 and any other role sets it to 0, each with its
					// own usage report code.
					if (role == 1) {
						entity.grade = 9;
						UsageReporter.getInstance().report(8011);
					} else {
						entity.grade = 0;
						UsageReporter.getInstance().report(8012);
					}
					adapter.roleChanged = true;
					adapter.notifyDataSetChanged();
				}

				ToastUtils.showToast(resultEntity.getMessage());
			}
		} else {
			// A null result shows a network or server error, while a non-null result of another
			// type shows nothing.
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}

}
