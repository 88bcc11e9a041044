/*
 * Fragment that shows one chat message image. The TMsg travels in the arguments under "msg" and is
 * read back in onCreate. onCreateView inflates two image views, each with its own zoom attacher,
 * and onActivityCreated picks which one is shown. The local-file path hands loading to
 * LoadBitmapThread, which calls setLoadedBitmap off the main thread; the network path passes the
 * url and this fragment to ImageLoadCallback. bitmapListener is static and set through
 * setCacheListener.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.TMsg;
import com.belsatra.weixiao6351.view.customview.photoview.PhotoViewAttacher;

import java.io.File;

/**
 * One chat image in MsgImagePagerActivity, with zoom. A copy already on disk (attPath) is
 * read on a worker thread; otherwise the url is loaded over the network. Each loaded bitmap goes
 * to bitmapListener under the key the save task looks for.
 */
public final class MsgImageDetailFragment extends Fragment {

	/**
	 * One listener shared by every instance; whichever was set last receives all loads.
	 */
	static MsgBitmapListener bitmapListener;

	/**
	 * Null when there are no arguments; onActivityCreated then shows the spinner and loads
	 * nothing.
	 */
	private TMsg msg;
	private NetworkImageView networkImage;
	private ImageView localImage;
	PhotoViewAttacher photoViewAttacher;
	private PhotoViewAttacher localAttacher;
	ProgressBar progressBar;

	public static MsgImageDetailFragment newInstance(TMsg msg) {
		final MsgImageDetailFragment f = new MsgImageDetailFragment();
		final Bundle args = new Bundle();
		args.putSerializable("msg", msg);
		f.setArguments(args);
		return f;
	}

	public static void setCacheListener(MsgBitmapListener listener) {
		bitmapListener = listener;
	}

	/**
	 * The framework needs a public no-argument constructor to recreate the fragment; its state
	 * comes only from the arguments set by newInstance.
	 */
	public MsgImageDetailFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		msg = getArguments() != null ? (TMsg) getArguments().getSerializable("msg") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.image_detail_fragment, container, false);
		networkImage = (NetworkImageView) view.findViewById(R.id.image);
		localImage = (ImageView) view.findViewById(R.id.iv_local);
		photoViewAttacher = new PhotoViewAttacher(networkImage);
		localAttacher = new PhotoViewAttacher(localImage);
		progressBar = (ProgressBar) view.findViewById(R.id.loading);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		progressBar.setVisibility(View.VISIBLE);
		if (msg == null) {
			return;
		}
		// The local file is used only if attPath is non-empty and the file exists; otherwise the
		// network view loads msg.url.
		if (!StringUtils.isEmpty(msg.attPath) && new File(msg.attPath).exists()) {
			localImage.setVisibility(View.VISIBLE);
			networkImage.setVisibility(View.GONE);
			new LoadBitmapThread(this, msg.attPath).start();
		} else {
			localImage.setVisibility(View.GONE);
			networkImage.setVisibility(View.VISIBLE);
			networkImage.setImageUrl(msg.url, MainApplication.getLocalRequestQueue(), new ImageLoadCallback(this, msg.url));
		}
	}

	/** Called on the loading thread; the bitmap is shown on the main thread. */
	final void setLoadedBitmap(final Bitmap bitmap) {
		// The path is captured here and passed to the listener as this bitmap's key.
		final String path = msg.attPath;
		// A detached fragment has no activity, and the result is dropped.
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// progressBar is assigned only in onCreateView, so it is null if that has not run.
				if (progressBar == null) {
					return;
				}
				progressBar.setVisibility(View.GONE);
				if (bitmap != null) {
					localImage.setImageBitmap(bitmap);
					// update() refits the new drawable, because the attacher fitted the empty view
					// when it was attached.
					localAttacher.update();
					if (bitmapListener != null) {
						// A null bitmap only hides the spinner and is never reported to the
						// listener.
						bitmapListener.onBitmapLoaded(bitmap, path);
					}
				}
			}
		});
	}
}
