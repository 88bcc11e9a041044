/*
 * Builds pipe-delimited usage records, saves them through ReportStore, and later posts saved
 * records to a log endpoint as form fields named "d". reportWithDetail writes entries, and
 * uploadPending loads pending ones, sends at most 40 in batches of 10, then deletes those that
 * were sent. postBatch keeps a static cookie store, so each new client starts with the cookies
 * from the previous response. reportAppStart schedules the repeating "REPORT_ACTION" alarm and, on
 * first start only, records event 1001 and starts an upload thread.
 */
package com.belsatra.weixiao6351.analytics;

import android.os.Build;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.AppInfo;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.wiki.AlarmScheduler;
import com.belsatra.weixiao6351.controller.wiki.BaseController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;

/**
 * 获取上报使用日志的管理类
 * 
 */
public class UsageReporter extends BaseController {

	// 单例
	private static UsageReporter instance;
	// CookieStore
	private static CookieStore cookieStore;
	// 设置是否上报日志
	public static final boolean reportEnabled = MainApplication.getAppContext().getResources().getBoolean(R.bool.is_report);

	/**
	 * Creates the singleton lazily; the second null check inside the lock stops two threads that
	 * both passed the first check from each building one.
	 */
	public static UsageReporter getInstance() {
		if (instance == null) {
			synchronized (UsageReporter.class) {
				if (instance == null) {
					instance = new UsageReporter();
				}
			}
		}
		return instance;
	}

	/**
	 * Null entries are skipped, so the result can be shorter than the input; an empty input gives
	 * an empty list.
	 */
	private static ArrayList<NameValuePair> toNameValuePairs(ArrayList<ReportEntry> reports) {
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		for (ReportEntry entry : reports) {
			if (entry != null) {
				nameValuePairs.add(new BasicNameValuePair("d", entry.content));
			}
		}
		return nameValuePairs;
	}

	/**
	 * 上报没有附加内容的统计数据
	 */
	public static void report(int eventType) {
		reportWithDetail(eventType, "");
	}

	/**
	 * 要上报的日志, 存储到数据库中
	 * 
	 */
	public static void reportWithDetail(int eventType, String detail) {
		// When the resource flag is false, nothing is built or stored.
		if (reportEnabled) {
			ReportEntry entry = new ReportEntry();
			StringBuffer sb = new StringBuffer();

			// Seconds since the epoch: 1700000000123 ms becomes "1700000000".
			String eventTime = (System.currentTimeMillis() / 1000) + "";
			long uid = PreferenceStore.getInstance().getUidLong();
			String deviceId = AppInfo.getDeviceId();
			int appType = 3;
			long versionCode = AppInfo.getVersionCode();
			String versionName = AppInfo.getVersionName();
			String longitude = PreferenceStore.getInstance().getLongitude();
			String latitude = PreferenceStore.getInstance().getLatitude();

			// Field order is event type, time, app code, uid, device id, app type 3, version code,
			// version name, longitude, latitude, detail.
			sb.append(eventType).append('|').append(eventTime).append('|').append(AppConfig.appCode).append('|').append(uid).append('|').append(deviceId).append('|').append(appType).append('|').append(versionCode).append('|').append(versionName).append('|').append(longitude).append('|').append(latitude).append('|').append(detail);

			// Only event 1001 gets brand, model and OS release appended after the detail.
			if (eventType == 1001) {
				sb.append(Build.BRAND).append('|').append(Build.MODEL).append('|').append(Build.VERSION.RELEASE);
			}

			entry.content = sb.toString();

			// Saving only; nothing is sent until uploadPending runs.
			new ReportStore().save(entry);
			LogUtils.info("UsageReportManager", entry.content);
		}
	}

	/**
	 * Returns true only on status 200. Any exception is swallowed and gives false. Null pairs send
	 * a post with no body. Connect and read timeouts are both 30 seconds.
	 */
	@SuppressWarnings("deprecation")
	private static boolean postBatch(ArrayList<NameValuePair> nameValuePairs, String reportUrl) {
		boolean reuslt = false;
		DefaultHttpClient httpclient = new DefaultHttpClient();
		try {
			if (cookieStore != null)
				httpclient.setCookieStore(cookieStore);
			HttpPost post = new HttpPost(reportUrl);
			UrlEncodedFormEntity entity = null;
			if (nameValuePairs != null)
				entity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
			post.setEntity(entity);

			httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
			httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
			HttpResponse response = httpclient.execute(post);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200) {
				reuslt = true;
			}

			// Kept in a static field so the next call's fresh client reuses these cookies.
			cookieStore = ((AbstractHttpClient) httpclient).getCookieStore();
		} catch (Exception e) {
		} finally {
			// Each call creates its own client, so its connections are released here.
			if (httpclient.getConnectionManager() != null)
				httpclient.getConnectionManager().shutdown();
		}
		return reuslt;
	}

	/**
	 * APPlication启动，上报启动日志
	 * 
	 */
	public static void reportAppStart() {
		AlarmScheduler.getInstance().cancelAlarm("REPORT_ACTION");
		AlarmScheduler.getInstance().scheduleRepeating("REPORT_ACTION", AlarmScheduler.getInstance().interval);
		// The flag is cleared before reporting, so later starts skip the 1001 record and the extra
		// upload thread.
		if (PreferenceStore.getInstance().isFirstStartApp()) {
			PreferenceStore.getInstance().markFirstStartAppDone();
			UsageReporter.getInstance().reportWithDetail(1001, "");
			// 启动上报日志的线程
			UsageReporter.getInstance().startUploadThread();
		}
	}

	/**
	 * Synchronized on the instance, so two uploads through the singleton never run at once.
	 */
	final synchronized void uploadPending() {

		if (!reportEnabled) {
			return;
		}

		// 批量上报的上限，每次批量上报的时候发送的记录数
		final int REPORT_UPPER_LIMIT = 40;
		final int BATCH_SIZE = 10;

		int count = 0;

		String reportUrl = null;

		if (AppConfig.localServer != null) {
			reportUrl = AppConfig.localServer + "/log/";
		} else if (AppConfig.testMode) {
			reportUrl = "http://203.0.113.28:8082/log/";
		} else {
			reportUrl = "https://203.0.113.28:8092/log/";
		}

		final ReportStore eventStore = new ReportStore();
		ArrayList<ReportEntry> reports = eventStore.loadPending();

		if (reports.isEmpty())
			return;

		if (!reports.isEmpty()) {

			// With 7 loaded, one post of 7 is sent. With 25, two posts of 10 are sent in the loop
			// and 5 after it. With 50, only 40 are sent.
			int total = Math.min(reports.size(), REPORT_UPPER_LIMIT);
			if (total < BATCH_SIZE) {
				if (postBatch(toNameValuePairs(reports), reportUrl))
					count = total;
			} else {
				int rest = 0;
				final ArrayList<ReportEntry> tmp = new ArrayList<ReportEntry>(BATCH_SIZE);

				boolean willContinue = true;
				int size;
				for (int i = 0; i < total; ++i) {
					++rest;
					tmp.add(reports.get(i));
					if (rest >= BATCH_SIZE) {
						if (postBatch(toNameValuePairs(tmp), reportUrl)) {
							tmp.clear();
							count += rest;
							rest = 0;
						} else {
							// Stops at the first failed batch. count then holds only the earlier
							// successful batches, so the failed records and later ones stay
							// stored.
							willContinue = false;
							break;
						}
					}
				}

				if (willContinue && (size = tmp.size()) > 0 && postBatch(toNameValuePairs(tmp), reportUrl))
					count += size;
			}

			// Deletes the first count loaded records, matching the list order in which batches
			// were sent.
			eventStore.delete(reports.subList(0, Math.min(count, reports.size())));
		}

		// Runs again only if every loaded record was sent and the store still reports records.
		// With 50 loaded, count reaches at most 40, so this does not recurse.
		if (count == reports.size() && eventStore.count2() > 0)
			uploadPending();

		// The report time is stamped only when something was sent and the store is then empty.
		if (count > 0 && eventStore.count2() == 0)
			PreferenceStore.getInstance().setDataReportTime(System.currentTimeMillis());
	}

	public void startUploadThread() {
		Thread thread = new Thread(new ReportUploadTask(this), "reportThread");
		thread.start();
	}

}
