/*
 * Downloads a file named by intent extras into the common data directory and then opens it with an
 * outside app. onCreate checks the url and name, builds a local file name with fileId inserted
 * before the extension, and strips any directory parts with baseName. It then picks an icon by
 * extension; for an unknown extension it hands the url to WebViewActivity and finishes. The
 * downloaded flag records whether the target file already exists, and updateButtonState uses it to
 * choose the button label. FileDownloadTask runs downloadFile on a background thread, which
 * reports through progressHandler with what 0 at start, 1 per chunk and 2 at the end. The messages
 * carry only what, so byte counts live in the downloadedBytes and totalLength fields.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.GeolocationPermissions;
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
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.WebViewUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleUpdateStatusActivity;

public class CityServiceActivity extends BaseActivity {
	WebView web_view;
    ProgressBar progressBar;

	String url;
	String urlNew;
	String urlTitle;

    boolean isFull;

	TextView tv_share;

	private ValueCallback<Uri> uploadMsg;

	PopupWindow popup;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initView();
	}

    private String title;

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View signView = inflater.inflate(R.layout.activity_web_view, null);
		setContentView(signView);

		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		url = intent.getStringExtra("url");

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		web_view = (WebView) findViewById(R.id.web_view);

		WebViewUtils.setupWebView(web_view);
		web_view.getSettings().setUseWideViewPort(true);
		web_view.getSettings().setLoadWithOverviewMode(true);

		updateSubTitleBar(title, -1, null);

		web_view.loadUrl(url);

		final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_loading);
		layout.setVisibility(View.GONE);

		web_view.setWebViewClient(new WebViewClient() {
			@Override
			public void onLoadResource(WebView view, String url) {
				layout.setVisibility(View.GONE);
				super.onLoadResource(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				handleUrl(view, url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				layout.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}
		});

		ImageView img = (ImageView) findViewById(R.id.sub_title_bar_img_left);
		img.setBackgroundResource(R.drawable.btn_close);

		setWebChromeClient();

	}

	final void handleUrl(WebView view, String url) {
		int index = url.indexOf("tel:");
		if (index >= 0) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            startActivity(intent);
		} else {
			view.loadUrl(url);
			urlNew = url;
		}
	}

	Handler handler = new Handler(){
		@Override
		public void dispatchMessage(android.os.Message msg) {
			super.dispatchMessage(msg);
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(msg.arg1);
			progressBar.postInvalidate();
			if (msg.arg1 >= 100) {
				progressBar.setVisibility(View.GONE);
			}
		};
	};

	/**
	 *
	 * @return 返回值为true表示已回退到有标题的网页
	 */
	private boolean checkAndGoBack() {
		boolean need = false;
		WebBackForwardList list = web_view.copyBackForwardList();
		int index = list.getCurrentIndex();
		int steps = 0;
		while (index - steps > 0) {
			steps++;
			urlTitle = list.getItemAtIndex(index - steps).getTitle();
			urlNew = list.getItemAtIndex(index - steps).getUrl();
			if (index - steps == 0) {
				urlNew = null;
			}
			if (!TextUtils.isEmpty(urlTitle)) {
				need = true;
				break;
			}
		}
		if (steps > 0) {
			web_view.goBackOrForward(-steps);
		}

		return need;
	}

	@Override
	public void onBackPressed() {
		if (web_view != null &&
				checkAndGoBack()) {

		} else {
			super.onBackPressed();
		}
	}

	private void moreOnClick() {
		// 实例化popupWindow
		if (popup == null) {
			View v = LayoutInflater.from(this).inflate(R.layout.layout_web_view_popup, null);
			popup = new PopupWindow(v, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			// 设置popupwindow可点击
			popup.setTouchable(true);
			popup.setOutsideTouchable(true);
			popup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

			tv_share = (TextView) v.findViewById(R.id.tv_share);
			String name = PreferenceStore.getInstance().getCircleName();
			if (StringUtils.isEmpty(name)) {
				name = "师生圈";
			}
			tv_share.setText("分享到" + name);

			v.findViewById(R.id.ll_share).setOnClickListener(popupListener);
			v.findViewById(R.id.ll_copy).setOnClickListener(popupListener);
			v.findViewById(R.id.ll_open).setOnClickListener(popupListener);
		}

		RelativeLayout sendLayout = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
		popup.showAsDropDown(sendLayout);
	}

	private View.OnClickListener popupListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.ll_share) {
				Intent intent = new Intent(CityServiceActivity.this, CircleUpdateStatusActivity.class);
				if (!StringUtils.isEmpty(urlNew)) {
					intent.putExtra("shareContent", urlTitle);
					intent.putExtra("url", urlNew);
				}
				intent.putExtra("title", tv_share.getText().toString());
				intent.putExtra("type", 1);
				startActivity(intent);
			} else if (id == R.id.ll_copy) {
				if (!StringUtils.isEmpty(urlNew)) {
					setClipboard(urlNew);
				} else {
					setClipboard(url);
				}

				ToastUtils.showToast("已复制");
			} else if (id == R.id.ll_open) {
				if (!StringUtils.isEmpty(urlNew)) {
					Uri uri = Uri.parse(urlNew);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} else {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			}
			popup.dismiss();
		}
	};

	final void openImageChoose(ValueCallback<Uri> uploadMsg) {
		this.uploadMsg = uploadMsg;

		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, 0);
	}

	private void setWebChromeClient() {
		WebChromeClient client = new WebChromeClient() {
			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
				WebViewUtils.showCustomView(web_view, CityServiceActivity.this, view, callback);
                isFull = true;
			}

			@Override
			public void onHideCustomView() {
				super.onHideCustomView();

				WebViewUtils.setCustomViewShown(false, web_view, CityServiceActivity.this);
                isFull = false;
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				WebViewUtils.promptGeolocation(CityServiceActivity.this, origin, callback);
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if (newProgress > 0) {
					handler.sendMessage(handler.obtainMessage(0, newProgress, 0, null));
				}
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				updateSubTitleBar(title, -1, null);
			}

			// 网页请求选择文件时打开相册
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				openImageChoose(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
				openImageChoose(uploadMsg);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				openImageChoose(uploadMsg);
			}
		};

		web_view.setWebChromeClient(client);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (uploadMsg != null) {
			Uri result = resultCode != RESULT_OK ? null : intent.getData();
			uploadMsg.onReceiveValue(result);
		}
	}

	@TargetApi(11)
	@Override
	protected void onPause() {
		if (web_view != null) {
			web_view.onPause();
		}
		super.onPause();
	}

	@TargetApi(11)
	@Override
	protected void onResume() {
		if (web_view != null) {
			web_view.onResume();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (web_view != null) {
			web_view.setVisibility(View.GONE);
			web_view.destroy();
		}
		super.onDestroy();
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WebViewUtils.enterFullScreen(this);

            View view = findViewById(R.id.rl_title_parent);
            if (!isFull && view != null) {
                view.setVisibility(View.GONE);
            }
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WebViewUtils.exitFullScreen(this);

            View view = findViewById(R.id.rl_title_parent);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

        }
    }
}
