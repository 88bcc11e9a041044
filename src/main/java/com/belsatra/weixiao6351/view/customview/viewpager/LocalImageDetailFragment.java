/*
 * Shows one album photo, chosen by its position in AlbumManager2's photo list. Local photos are
 * shown directly from the photo's bitmap. Others load through NetworkImageView and the local
 * request queue, using the network URL when the photo has one and one placeholder drawable for
 * both loading and error. Both image views start hidden and only the matching one is shown;
 * LocalImageLoadCallback refreshes the zoom attacher when a network load finishes.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.view.customview.photoview.PhotoViewAttacher;

/**
 * 图片详情页面
 *
 */
public final class LocalImageDetailFragment extends Fragment {

	private NetworkImageView networkImage;
	private ImageView localImage;
	PhotoViewAttacher photoViewAttacher;
	/**
	 * Index into AlbumManager2.getPhotos(), read from the arguments in onCreate.
	 */
	private int position;

	public static LocalImageDetailFragment newInstance(int position) {
		final LocalImageDetailFragment f = new LocalImageDetailFragment();
		final Bundle args = new Bundle();
		args.putInt("position", position);
		f.setArguments(args);

		return f;
	}

	/**
	 * Empty constructor as per the Fragment documentation
	 */
	public LocalImageDetailFragment() {
	}

	/**
	 * Read the photo position from the arguments, use the convenience factory
	 * method {@link LocalImageDetailFragment#newInstance(int)} to create this fragment.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing arguments fall back to position 0, the first photo.
		position = getArguments() != null ? getArguments().getInt("position") : 0;
	}

	/**
	 * Inflate the fragment layout for this fragment
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.local_image_detail_fragment, container, false);
		localImage = (ImageView) view.findViewById(R.id.image);
		networkImage = (NetworkImageView) view.findViewById(R.id.iv_network);
		new PhotoViewAttacher(localImage).setOnPhotoTapListener(new LocalImageTapListener(this));
		// Only the network view's attacher is kept, because LocalImageLoadCallback updates it
		// after loading.
		photoViewAttacher = new PhotoViewAttacher(networkImage);
		photoViewAttacher.setOnPhotoTapListener(new LocalImageScaleListener(this));

		return view;
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The list is read at display time, so the position must still be valid for its current
		// contents.
		AlbumPhoto photo = (AlbumPhoto) AlbumManager2.getPhotos().get(position);
		// Both views are hidden first, so the branch below alone decides which one shows.
		localImage.setVisibility(View.GONE);
		networkImage.setVisibility(View.GONE);
		if(photo.isLocal){
			Bitmap bitmap = photo.getBitmap();
			localImage.setImageBitmap(bitmap);
			localImage.setVisibility(View.VISIBLE);
		}else {
			String url = photo.url;
			// hasNetwork selects the photo's network URL; otherwise the plain url field is loaded.
			String uploadUrl = photo.hasNetwork ? photo.getNetworkUrl() : url;
			// One drawable covers both the loading and the failed state, so a failed load shows
			// the placeholder and no dialog.
			networkImage.setDefaultImageResId(R.drawable.img_school_news);
			networkImage.setErrorImageResId(R.drawable.img_school_news);
			networkImage.setImageUrl(uploadUrl, MainApplication.getLocalRequestQueue(), new LocalImageLoadCallback(this));
			networkImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
