/*
 * Result callback for the main tab screen that acts on the type of the result object. A
 * ResultEntity logs the user out through AppNavigator, passing its message along. A
 * SchoolTypeEntity has its type stored in PreferenceStore. Any other object, including null, is
 * ignored.
 */
package com.belsatra.weixiao6351.view.activity;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SchoolTypeEntity;

final class MainTabResultCallback implements ResultCallback {
	final MainTabActivity activity;

	MainTabResultCallback(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result instanceof ResultEntity) {
			ResultEntity re = (ResultEntity) result;
			AppNavigator.logout(re.getMessage());
		} else if (result instanceof SchoolTypeEntity) {
			SchoolTypeEntity entity = (SchoolTypeEntity) result;
			PreferenceStore.getInstance().setSchoolType(entity.type);
		}
	}

}
