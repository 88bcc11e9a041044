/*
 * Checks the campus video module. The camera list filled from the Monitor/select answer shows each
 * camera's description, and picking a row opens the video screen with that row's stream set on its
 * VideoView.
 */
package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.VideoView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.monitor.MonitorListActivity;
import com.belsatra.weixiao6351.view.activity.monitor.VideoMonitorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

public class MonitorJobsTest extends SchoolJobsCase {

	@Test
	public void camerasAndStream() {
		signInAs(6, "张家长");
		server.answer("Monitor", "select", "{\"result\":true,\"message\":{\"list\":["
				+ "{\"description\":\"操场\",\"url\":\"rtsp://cam.example/1\"},{\"description\":\"食堂\",\"url\":\"rtsp://cam.example/2\"}]}}");
		MainTabActivity main = schoolTab("[" + module(10, "校园视频", 25, "") + "]");

		MonitorListActivity cameras = openModule(main, "校园视频");
		awaitRequest("Monitor", "select");
		ListView list = (ListView) cameras.findViewById(R.id.lv_monitor);
		assertTrue(rowTexts(list).toString(), rowTexts(list).containsAll(java.util.Arrays.asList("操场", "食堂")));

		// Row 1 is picked rather than row 0, so a match on the second url proves the clicked row's
		// own url is passed on and not simply the first one.
		clickRow(list, 1);
		VideoMonitorActivity video = next(cameras);
		ShadowVideoView shadow = shadowOf((VideoView) video.findViewById(R.id.video_view));
		// ShadowVideoView records the URI given to the VideoView without playing anything, so the
		// stream can be compared as a string.
		assertEquals("rtsp://cam.example/2", shadow.getVideoURIString());
	}
}
