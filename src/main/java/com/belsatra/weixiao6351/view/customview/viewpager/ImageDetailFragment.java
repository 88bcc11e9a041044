/*
 * Shows one pager image, chosen by a URL read from the fragment arguments. A value starting with
 * "http" is loaded through NetworkImageView and the local request queue, with
 * ImageDetailLoadCallback reporting back; any other value is treated as a file path and decoded at
 * once. Both routes end in the fragment's ImageDetailHandler, which hides the progress bar or
 * shows an error dialog. The static cacheListener is shared by all instances and receives each
 * network bitmap, and handler is cleared in onDestroyView so late callbacks post nothing.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.view.customview.photoview.PhotoViewAttacher;

import java.io.IOException;

/**
 * 图片详情页面
 * 
 */
public final class ImageDetailFragment extends Fragment {
	String url;
	private NetworkImageView networkImage;
	private ImageView localImage;
	PhotoViewAttacher photoViewAttacher;
	/**
	 * Static, so one listener serves every page; ImageDetailLoadCallback forwards each network
	 * result to it when it is set.
	 */
	static ImageCacheListener cacheListener;
	/**
	 * Stores the URL under the "url" argument key, so it survives fragment recreation and is read
	 * back in onCreate.
	 */
	public static ImageDetailFragment newInstance(String url) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", url);
		f.setArguments(args);

		return f;
	}

	public static void setCacheListener(ImageCacheListener listener) {
		cacheListener = listener;
	}

	/**
	 * Empty constructor as per the Fragment documentation
	 */
	public ImageDetailFragment() {
	}

	/**
	 * Populate image using a url from extras, use the convenience factory
	 * method {@link ImageDetailFragment#newInstance(String)} to create this fragment.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An existing handler is kept, so a repeated onCreate reuses it.
		if (handler == null) {
			handler = new ImageDetailHandler(this);
		}
		// url is null only when no arguments were set; newInstance always sets them.
		url = getArguments() != null ? getArguments().getString("url") : null;
	}

	/**
	 * Inflate the fragment layout for this fragment
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.image_detail_fragment, container, false);
		networkImage = (NetworkImageView) view.findViewById(R.id.image);
		localImage = (ImageView)view.findViewById(R.id.iv_local);
		// Only the network image's attacher is kept in a field, because ImageDetailHandler calls
		// update() on it once loading ends.
		photoViewAttacher = new PhotoViewAttacher(networkImage);
		
	
		photoViewAttacher.setOnPhotoTapListener(new ImageDetailViewListener(this));
		 new PhotoViewAttacher(localImage).setOnPhotoTapListener(new ImageDetailImageListener(this));
		progressBar = (ProgressBar) view.findViewById(R.id.loading);

		return view;
	}

	ProgressBar progressBar;
	Handler handler;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		progressBar.setVisibility(View.VISIBLE);

		// Prefix test only, so "https" also matches; anything else is read as a local file path.
		if(url.startsWith("http")){
		networkImage.setImageUrl(url, MainApplication.getLocalRequestQueue(), new ImageDetailLoadCallback(this));
		localImage.setVisibility(View.GONE);
			networkImage.setVisibility(View.VISIBLE);
		}else {
			try {
				// Decodes synchronously during onActivityCreated; on IOException the trace is
				// printed and the view keeps no bitmap, yet the progress bar is still hidden
				// below.
				localImage.setImageBitmap(AlbumManager2.loadBitmapFromPath(url));
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(handler != null){
				// Message 1 tells ImageDetailHandler to hide the progress bar and refresh the zoom
				// attacher.
				handler.sendEmptyMessage(1);
			}
			localImage.setVisibility(View.VISIBLE);
			networkImage.setVisibility(View.GONE);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// ImageDetailLoadCallback checks handler for null, so clearing it stops results from being
		// posted to views that are gone.
		handler = null;
		super.onDestroyView();
	}
}
