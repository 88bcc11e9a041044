/*
 * Methods the page's JavaScript calls to leave the WebView. openFile starts FileDownloadActivity
 * with the link's URL and text and the fileId given at construction. openImage starts
 * ImagePagerActivity with either the full imageUrls gallery or just the tapped image.
 */
package com.belsatra.weixiao6351.controller.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.view.activity.other.FileDownloadActivity;
import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

import java.util.ArrayList;

/**
 * webView JavaScript接口实现类
 */
public final class WebViewJsBridge {

	private Context context;
	private String fileId;
	private ArrayList<String> imageUrls;

	public WebViewJsBridge(Context context, String fileId, ArrayList<String> imageUrls){
		this.context = context;
		this.fileId = fileId;
		this.imageUrls = imageUrls;
	}

	@JavascriptInterface
	public final void openFile(String fileUrl, String fileName) {
		Intent intent = new Intent(context, FileDownloadActivity.class);
		intent.putExtra("fileUrl", fileUrl);
		intent.putExtra("fileName", fileName);
		intent.putExtra("fileId", fileId);
		context.startActivity(intent);
	}

	@JavascriptInterface
	public final void openImage(String imageUrl) {

		// 微校内部头像和图标不允许点击放大
		boolean isPhotoInner = StringUtils.isEmpty(imageUrl) ? true : (imageUrl.indexOf("weixiao/face/") > 0 || imageUrl.indexOf("fileTypeImages") > 0);
		if(!isPhotoInner){
			Intent intent = new Intent(context, ImagePagerActivity.class);
			int currentIndex = -1;
			//若图片不多于一张，则只传当前图片
			if(imageUrls != null && imageUrls.size() > 1){
				// With imageUrls [a, b, c] and b tapped, the whole array goes out and currentIndex
				// becomes 1; if no entry equals imageUrl, it stays -1.
				String[] images = new String[imageUrls.size()];
				int index = -1;
				for(String url : imageUrls){
					index++;
					if(imageUrl.equals(url)){
						currentIndex = index;
					}
					images[index] = url;
				}
				intent.putExtra("image_urls", images);
				intent.putExtra("image_index", currentIndex);
			}else{
				// For a single image, index -1 is sent too, the same as when a tapped url is
				// missing from the list.
				intent.putExtra("image_urls", new String[]{imageUrl});
				intent.putExtra("image_index", -1);
			}

			context.startActivity(intent);
		}
	}
}
