/*
 * Shows web content picked by the launching Intent: a bundled asset page, a remote url, or
 * supplied HTML. For url pages it adds a title-bar menu to share, copy or open the current
 * address. Chrome-client callbacks post titles and progress to handler, which redraws the title
 * bar and progress bar. Downloads run on a worker thread that reports to myHandler through a
 * dialog, then open the saved file. Back first steps through WebView history to the nearest entry
 * that has a title.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.WebViewUtils;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleUpdateStatusActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 内嵌Web页面
 */
public class WebViewActivity extends BaseActivity{

	/**
	 * Values of the "type" extra. TYPE_LOADING is never a page type; it is the message code for
	 * progress messages in handler.
	 */
	public static final int TYPE_SERVER			= 1; //启动页
	public static final int TYPE_ALL_TIPS		= 2; //常用电话
	public static final int TYPE_HELP			= 3; //帮助
	public static final int TYPE_INTRODUCTION	= 4; //简介
	public static final int TYPE_SERVICE		= 5; //服务条款
	public static final int TYPE_LOADING		= 6; //加载中的进度条
	public static final int TYPE_SCHEDULE_HELP	= 7; //作息时间表帮助页面
	public static final int TYPE_LEAVE			= 8; //假条说明页面

	ProgressBar progressBar;
	WebView web_view;	
	/**
	 * Latest page title, taken from handler messages or from checkAndGoBack; it is the fallback
	 * share text.
	 */
	String urlTitle;
	int type;
	private ValueCallback<Uri> uploadMsg;
	/**
	 * True while the page shows a custom full-screen view; onConfigurationChanged reads it.
	 */
	boolean isFull;
	/**
	 * Address of the last link followed in the page or the history entry returned to. When it is
	 * not empty, share, copy and open use it instead of url.
	 */
	String urlNew;
	/**
	 * 只加载网址Url
	 */
	String url;
	String title;
	String shareSnapshot;
	String shareContent;
	boolean hideRightButton;

	PopupWindow popup;
	TextView tv_share;

	/**
	 * dispatchMessage is overridden and calls super first, so this runs for every message. A
	 * message with what TYPE_LOADING carries progress in arg1; any other what carries a page title
	 * in obj.
	 */
	Handler handler = new Handler(){
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			if (msg.what == TYPE_LOADING) {
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(msg.arg1);
				progressBar.postInvalidate();
				// At 100 the bar, shown just above, is hidden again within the same message.
				if (msg.arg1 >= 100) {
					progressBar.setVisibility(View.GONE);
				}
			}else {
				// Help pages keep the title from the Intent and ignore page titles.
				if (type == TYPE_HELP || type == TYPE_SCHEDULE_HELP) {
					updateSubTitleBar(title, -1, null);
				}else {
					urlTitle = (String) msg.obj;
					if (hideRightButton) {
						updateSubTitleBar(urlTitle, -1, null);
					}else {
						updateSubTitleBar(urlTitle, R.drawable.icon_more, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								moreOnClick();
							}
						});
					}
				}
			}
		};
	};

	/**
	 * @description 优先判断上一页是否有title，如有返回上一页的title
	 */
	private boolean checkAndGoBack() {
		// Walks back from the current entry until a titled one is found, then jumps there in one
		// goBackOrForward call. Example: current index 3, entries 2 and 1 untitled, entry 0 titled
		// gives steps 3, urlNew null, result true. If no entry is titled it still goes back to
		// index 0 and returns false, and onBackPressed then finishes the activity.
		boolean successFlag = false;
		WebBackForwardList backForwardList = web_view.copyBackForwardList();
		// getCurrentIndex is the count of entries behind the current one; 0 means nothing to go
		// back to, so the loop is skipped.
		int historySize = backForwardList.getCurrentIndex();
		int steps = 0;
		while (historySize - steps > 0) {
			steps++;
			urlTitle = backForwardList.getItemAtIndex(historySize - steps).getTitle();
			urlNew = backForwardList.getItemAtIndex(historySize - steps).getUrl();
			// At the first entry urlNew is cleared, so menu actions fall back to the url extra.
			if (historySize - steps == 0) {
				urlNew = null;
			}
			if (!TextUtils.isEmpty(urlTitle)) {
				successFlag = true;
				break;
			}
		}
		if (steps > 0) {
			web_view.goBackOrForward(-steps);
		}
		return successFlag;
	}

	private void initView() {
		View contentView = LayoutInflater.from(this).inflate(R.layout.activity_web_view, null);
		setContentView(contentView);
		// Extras are read before any loading, since the branches below depend on them.
		hideRightButton = getIntent().getBooleanExtra("hiderightbutton", false);
		title = getIntent().getStringExtra("title");
		updateSubTitleBar(title, -1, null);
		// The default 0 matches no TYPE_ constant, so an Intent without a type takes the url or
		// html path.
		type = getIntent().getIntExtra("type", 0);
		// The "http" extra holds an HTML string, loaded as data in the last fallback.
		String extraHtml = getIntent().getStringExtra("http");
		String html = getIntent().getStringExtra("html");
		url = getIntent().getStringExtra("url");
		shareSnapshot = getIntent().getStringExtra("shareSnapshot");
		shareContent = getIntent().getStringExtra("shareContent");

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		web_view = (WebView) findViewById(R.id.web_view);
		WebViewUtils.setupWebView(web_view);

		// Precedence: the two asset types first, then a non-empty url, then the "html" extra, then
		// the "http" string.
		if (type == TYPE_SERVER) {//启动页server.html
			web_view.loadUrl("file:///android_asset/html/server.html");
			UsageReporter.getInstance().report(11021);
		} else if (type == TYPE_ALL_TIPS) {//calltips.html
			web_view.loadUrl("file:///android_asset/html/calltips.html");
			UsageReporter.getInstance().report(11020);
		}else if (!StringUtils.isEmpty(url)) {
			// The title starts empty here; handler fills it in once the page reports its title.
			if (hideRightButton) {
				updateSubTitleBar("", -1, null);
			}else {
				updateSubTitleBar("", R.drawable.icon_more, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						moreOnClick();
					}
				});
			}
			web_view.loadUrl(url);
			final RelativeLayout rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
			// The loading overlay is hidden right away and again on every resource and page
			// finish.
			rl_loading.setVisibility(View.GONE);
			web_view.setWebViewClient(new WebViewClient(){

				@Override
				public void onLoadResource(WebView view, String url) {
					rl_loading.setVisibility(View.GONE);
					super.onLoadResource(view, url);
				}

				public void onPageFinished(WebView view, String url) {
					rl_loading.setVisibility(View.GONE);
					super.onPageFinished(view, url);
				}

				// Every link opens inside this WebView. Returning true stops the default handling,
				// and the address is recorded in urlNew for the menu.
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					urlNew = url;
					return true; //跳转网页
				}
			});
			ImageView imageView = (ImageView) findViewById(R.id.sub_title_bar_img_left);
			imageView.setBackgroundResource(R.drawable.btn_close);
			// Only url pages get this chrome client, so handler receives title and progress
			// messages only for them.
			setWebChromeClient();
			web_view.setDownloadListener(new DownloadListener() {
				@Override
				public void onDownloadStart(String url, String userAgent,String contentDisposition, String mimetype,
											long contentLength) {
					showDownloadProgress(url, contentDisposition);
				}
			});
		} else {//服务条款，使用帮助，应用介绍。
			// The html and title extras are read from the Intent again rather than from the locals
			// above.
			if (!StringUtils.isEmpty(html)) {
				WebViewUtils.loadContent(this, web_view, getIntent().getStringExtra("html"), getIntent().getStringExtra("title"), null);
			}else {
				try {
					web_view.loadDataWithBaseURL("", extraHtml, "text/html", "utf-8", "");
				}catch (Exception e){
					LogUtils.d("Exception", e.toString());
				}
			}
		}
		// Runs after loading. Setting hideRightButton to true makes later title messages draw no
		// menu button.
		if (type == TYPE_LEAVE) {//假条说明页面
			updateSubTitleBar(title, -1, null);
			hideRightButton = true;
			long cid = getIntent().getLongExtra("cid", 0);
			long messageId = getIntent().getLongExtra("mid", 0);
			long tid = getIntent().getLongExtra("tid", 0);
			// RedDotManager is updated only when the mid extra equals 30; the notification cancel
			// runs for every leave page.
			if (messageId == 30L) {
				RedDotManager.getInstance().updateClass(messageId, cid, tid);
			}
			RadioNotificationManager.getInstance().cancelNotifications(7);
		} else if (type != TYPE_HELP && type != TYPE_INTRODUCTION && type != TYPE_SERVICE && type != TYPE_SCHEDULE_HELP) {

		} else {
			// Reached only for help, introduction, service and schedule-help types. Other types
			// keep the title bar set above.
			updateSubTitleBar(title, -1, null);
		}
	}

	/**
	 * The popup is built once on first use and reused. Its share label uses the stored circle
	 * name, or a fixed fallback when that is empty.
	 */
	final void moreOnClick() {
		if (popup == null) {
			View v = LayoutInflater.from(this).inflate(R.layout.layout_web_view_popup, null);
			popup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popup.setTouchable(true);
			popup.setOutsideTouchable(true);
			// An empty bitmap drawable gives the popup a background, which PopupWindow needs for
			// outside touches to dismiss it.
			popup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
			tv_share = (TextView) v.findViewById(R.id.tv_share);
			String circleName = PreferenceStore.getInstance().getCircleName();
			if (StringUtils.isEmpty(circleName)) {
				circleName = "师生圈";
			}
			tv_share.setText("分享到" + circleName );
			v.findViewById(R.id.ll_share).setOnClickListener(popupListener);
			v.findViewById(R.id.ll_copy).setOnClickListener(popupListener);
			v.findViewById(R.id.ll_open).setOnClickListener(popupListener);
		}
		RelativeLayout rl_sub_title_bar_ll_right = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
		popup.showAsDropDown(rl_sub_title_bar_ll_right);
	}

	private View.OnClickListener popupListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Share prefers urlNew with the page title. Otherwise it sends the url extra, with the
			// shareContent extra as text when given, else the page title.
			if (id == R.id.ll_share) {
				Intent intent_share = new Intent(WebViewActivity.this, CircleUpdateStatusActivity.class);
				if (!StringUtils.isEmpty(urlNew)) {
					intent_share.putExtra("shareContent", urlTitle);
					intent_share.putExtra("url", urlNew);
				}else {
					if ((StringUtils.isEmpty(shareContent))) {
						intent_share.putExtra("shareContent", urlTitle);
						intent_share.putExtra("url", url);
					}else{
						intent_share.putExtra("shareContent", shareContent);
						intent_share.putExtra("url", url);

					}
				}
				// The title sent is the popup's own share label text.
				intent_share.putExtra("title", tv_share.getText().toString());
				intent_share.putExtra("shareSnapshot", shareSnapshot);
				intent_share.putExtra("type", 1);
				/*
				 * type:1,分享url;
				 * */
				startActivity(intent_share);
			} else if (id == R.id.ll_copy) {
				// Copy and open both prefer urlNew over the url extra.
				if (!StringUtils.isEmpty(urlNew)) {
					setClipboard(urlNew);
				}else {
					setClipboard(url);
				}
				ToastUtils.showToast("已复制");
			} else if (id == R.id.ll_open) {
				if (!StringUtils.isEmpty(urlNew)) {
					Uri uri = Uri.parse(urlNew);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}else {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			}
			// The popup closes after any of the three actions.
			popup.dismiss();
		}
	};

	/**
	 * The callback is kept until onActivityResult, which hands it the picked image Uri.
	 */
	final void openImageChoose(ValueCallback<Uri> uploadMsg) {
		this.uploadMsg = uploadMsg;
		Intent imageStoreIntent = new Intent(Intent.ACTION_PICK,
				null);
		imageStoreIntent.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(imageStoreIntent, 0);
	}

	private void setWebChromeClient() {
		web_view.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				WebViewUtils.promptGeolocation(WebViewActivity.this, origin, callback);
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// What 0 is not TYPE_LOADING, so handler treats obj as a title.
				handler.sendMessage(handler.obtainMessage(0, title));
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// Progress 0 is not posted, so the bar is not shown before loading has begun.
				if (newProgress > 0) {
					handler.sendMessage(handler.obtainMessage(TYPE_LOADING, newProgress, 0, null));
				}
			}

			// These three overloads carry no @Override. Each forwards the callback to
			// openImageChoose and ignores acceptType and capture.
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				openImageChoose(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType) {
				openImageChoose(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType, String capture) {
				openImageChoose(uploadMsg);
			}

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
				WebViewUtils.showCustomView(web_view, WebViewActivity.this, view, callback);
				// isFull keeps onConfigurationChanged from touching the title bar while the custom
				// view is shown.
				isFull = true;
			}

			@Override
			public void onHideCustomView() {
				super.onHideCustomView();
				WebViewUtils.setCustomViewShown(false, web_view, WebViewActivity.this);
				isFull = false;
			}
		});
	}

	String path;
	Dialog downloadProgress;
	TextView tv_progressvalue;
	ProgressBar progress;

	final void showDownloadProgress(final String url, String contentDisposition) {
		// Takes the filename parameter from Content-Disposition, with or without quotes, ending at
		// a quote or semicolon. For example, attachment; filename="a.pdf" gives a.pdf.
		Matcher nameMatcher = Pattern.compile("filename\\s*=\\s*\"?([^\";]*)", Pattern.CASE_INSENSITIVE)
				.matcher(contentDisposition == null ? "" : contentDisposition);
		String downloadName = nameMatcher.find() ? nameMatcher.group(1).trim() : "";
		if (StringUtils.isEmpty(downloadName)) {
			// With no usable header name, the name is guessed from the url.
			downloadName = URLUtil.guessFileName(url, null, null);
		}
		// Keeps only the text after the last slash or backslash, e.g. "x/y\z.txt" gives "z.txt";
		// with neither, index -1 plus 1 keeps the whole name.
		downloadName = downloadName.substring(Math.max(downloadName.lastIndexOf('/'), downloadName.lastIndexOf('\\')) + 1);
		// An empty name, "." or "..", or an empty url starts no download, and the user gets no
		// message.
		if (!StringUtils.isEmpty(downloadName) && !".".equals(downloadName) && !"..".equals(downloadName)
				&& !StringUtils.isEmpty(url)) {
			downloadProgress = new Dialog(this, R.style.defined_dialog);
			downloadProgress.setContentView(R.layout.download_apk);
			tv_progressvalue = (TextView) downloadProgress.findViewById(R.id.tv_progressvalue);
			progress = (ProgressBar) downloadProgress.findViewById(R.id.progress);
			// The dialog cannot be cancelled; only myHandler dismisses it, on finish or error.
			downloadProgress.setCancelable(false);
			downloadProgress.show();
			// The file is written to the root of external storage under the derived name.
			path = Environment.getExternalStorageDirectory() + "/" + downloadName;
			// Network and file work run off the main thread. All dialog updates go through
			// myHandler messages.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						//下载（加载文件）
						URL mUrl = new URL(url);
						HttpURLConnection connection = (HttpURLConnection) mUrl.openConnection();
						connection.connect();
						//读取文件的内容
						int length = connection.getContentLength();
						InputStream is = connection.getInputStream();
						FileOutputStream fileOutputStream = null;
						try {
							fileOutputStream = new FileOutputStream(path);
						} catch (Exception e) {
							LogUtils.d("Exception", e.toString());
							// An arg1 of -100 is the error signal that myHandler checks for.
							Message msg = Message.obtain(myHandler, FLG_MAIN_DOWNLOAD_PROCESS, -100, -1);//error
							msg.sendToTarget();
							return;
						}
						byte[] bytes = new byte[1024];
						int sum = 0;
						int len = 0;
						while (true) {
							len = is.read(bytes);
							sum += len;
							// Percent of the declared length so far, e.g. 512 of 2048 bytes gives
							// 25.
							int progress = (int) ((float) sum / length * 100);
							Message msg = Message.obtain(myHandler, FLG_MAIN_DOWNLOAD_PROCESS, progress, -1);
							msg.sendToTarget();
							// A read of zero or fewer bytes ends the loop: the finish message
							// carries path, and both streams are closed.
							if (len <= 0) {
								Message finishedMsg = Message.obtain(myHandler, FLG_MAIN_DOWNLOAD_FINISHED, path);
								finishedMsg.sendToTarget();//finished
								fileOutputStream.close();
								is.close();
								return;
							}
							fileOutputStream.write(bytes, 0, len);
						}
					} catch (Exception e) {
						LogUtils.d("Exception", e.toString());
						Message msg = Message.obtain(myHandler, FLG_MAIN_DOWNLOAD_PROCESS, -100, -1);//error
						msg.sendToTarget();

					}
				}
			}).start();
		}
	}

	/**
	 * Message codes between the download thread and myHandler.
	 */
	public static final int FLG_MAIN_DOWNLOAD_PROCESS = 108;
	public static final int FLG_MAIN_DOWNLOAD_FINISHED = 109;

	Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case FLG_MAIN_DOWNLOAD_PROCESS:
					// On error, a toast is shown and the dialog closed, and nothing is opened.
					if (msg.arg1 == -100) {
						ToastUtils.showToast("下载失败，请检查网络。");
						downloadProgress.dismiss();
					} else {
						int value = msg.arg1;
						// Values above 100 are capped so the text and bar never pass 100%.
						value = value > 100 ? 100 : value;
						tv_progressvalue.setText(getString(R.string.download_size) + value + "%");
						progress.setProgress(value);
					}
					break;
				case FLG_MAIN_DOWNLOAD_FINISHED:
					downloadProgress.dismiss();
					// The saved file is opened with the Intent from StorageFileUtils for its path.
					Intent intentForOpenFile = StorageFileUtils.getOpenFileIntent(path);
					startActivityForResult(intentForOpenFile, 0);
					break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a pending upload callback is served. A cancelled pick passes null, so the page's
		// file input is told nothing was chosen.
		if (uploadMsg != null) {
			if (resultCode == Activity.RESULT_OK) {
				Uri result = intent.getData();
				uploadMsg.onReceiveValue(result);
			} else {
				uploadMsg.onReceiveValue(null);
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (web_view != null) {
			// The activity closes only when checkAndGoBack finds no titled entry to return to.
			boolean successFlag = checkAndGoBack();
			if (successFlag) {
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape enters full screen and hides the title bar unless a custom view is shown;
		// portrait exits full screen and shows it again.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			WebViewUtils.enterFullScreen(this);
			View titleView = this.findViewById(R.id.rl_title_parent);
			if (!isFull && titleView != null) {
				titleView.setVisibility(View.GONE);
			}
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			WebViewUtils.exitFullScreen(this);
			View titleView = this.findViewById(R.id.rl_title_parent);
			if (titleView != null) {
				titleView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected void onDestroy() {
		if(web_view != null) {
			// The WebView is hidden, then destroyed, before the base class tears down.
			web_view.setVisibility(View.GONE);
			web_view.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Activity接收到onPause事件，部分管理WebView声明周期的方法会被调用
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onPause() {
		if(web_view != null) {
			// The WebView is paused along with the activity and resumed in onResume.
			web_view.onPause();
		}
		super.onPause();
	}

	/**
	 * Activity接收到onResume事件，部分管理WebView声明周期的方法会被调用
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onResume() {
		if(web_view != null) {
			web_view.onResume();
		}
		super.onResume();
	}
}
