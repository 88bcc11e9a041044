/*
 * Stores the result of a system-message check and refreshes SchoolFragment's new-message count.
 * Results that are not a SystemMessageNewEntity, null included, change nothing.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.SystemMessageNewEntity;

final class SystemMessageCallback implements ResultCallback {

	final SchoolFragment fragment;
	final long lastId;

	SystemMessageCallback(SchoolFragment paramSchoolFragment, long paramLong) {
		this.fragment = paramSchoolFragment;
		this.lastId = paramLong;
	}

	@Override
	public final void onResult(Object paramObject) {
		if ((paramObject instanceof SystemMessageNewEntity)) {
			SystemMessageNewEntity localSystemMessageNewEntity = (SystemMessageNewEntity) paramObject;
			// With a lastId of 0, the returned last id is saved and the count is set to 0, so
			// nothing shows as new. Otherwise only the returned count is stored.
			if (this.lastId == 0L) {
				SettingStore.getInstance().setSystemMessageNewId(localSystemMessageNewEntity.last);
				SettingStore.getInstance().setSystemMessageNewCount(0);
			} else {
				SettingStore.getInstance().setSystemMessageNewCount(localSystemMessageNewEntity.count);
			}
			this.fragment.updateNewCount();
			SchoolFragment.onDataChanged(this.fragment);
		}
	}
}
