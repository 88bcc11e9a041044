package com.belsatra.weixiao6351.classes;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;

/** Class-area steps: the class tab of the main screen and a class page's modules. */
public abstract class ClassesTestCase extends AppTestCase {

	static final String ONE_CLASS = "{\"module\":\"我的班级\",\"list\":[{\"tagid\":5,\"tagname\":\"一班\",\"membernum\":30}]}";

	/** The answer of Class/profile for class 5 with these modules ("{type, id, name}" objects). */
	protected void answerClassPage(int admin, String modules) {
		server.answer("Class", "profile", "{\"result\":true,\"message\":{\"admin\":" + admin
				+ ",\"quit\":false,\"profile\":{\"tagname\":\"一班\",\"intro\":\"好好学习\",\"number\":1,\"space\":false},\"modules\":["
				+ modules + "]}}");
	}

	/** Signs in, answers the class list, launches and turns to the class tab. */
	protected Activity openClassTab(long uid, int type, String name, String classList) {
		signIn(uid, type, name, 5, "一班");
		server.answer("Class", "getMyClass", "{\"result\":true,\"message\":" + classList + "}");
		Activity main = next(launch());
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		awaitRequest("Class", "getMyClass");
		return main;
	}

	/** Clicks the row (header rows counted) of a list as the user taps it. */
	protected static void clickRow(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}

	/** Opens the class module of this type from a class page (its list view). */
	protected static void openModule(ListView list, int type) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof com.belsatra.weixiao6351.model.jentity.MyClassDetailItemEntity
					&& ((com.belsatra.weixiao6351.model.jentity.MyClassDetailItemEntity) item).type == type) {
				clickRow(list, i);
				return;
			}
		}
		throw new AssertionError("no module of type " + type);
	}
}
