/*
 * Compresses images from given paths into temporary files and returns the new paths. Compression
 * errors are caught here, so callers get back original or partly filled paths instead of
 * exceptions. A lazily created single instance offers async methods, and each call starts a new
 * thread running a task built from this manager, the arguments and a ResultCallback.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ImageCompressUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;

import java.util.List;

/**
 * 图片相关底层工具。
 */
public final class ImageUploadManager extends BaseController {
	private static ImageUploadManager instance;

	/**
	 * The first call creates the instance, and later calls return that same object.
	 */
	public static ImageUploadManager getInstance() {
		if (instance == null) {
			instance = new ImageUploadManager();
		}
		return instance;
	}

	/**
	 * Returns null for null input. After compression succeeds it returns the temp path. If
	 * creating the path or compressing throws, it returns the unchanged uri.
	 */
	public static String saveStringToTempFile(String uri) {
		if ( uri == null ) {
			return null;
		}
		try {
			String tempPath = StorageFileUtils.createTempPath();
			ImageCompressUtils.compress(uri, tempPath);
			uri = tempPath;
		} catch (Exception e) {
			// on failure the original path is returned
		}
		
		return uri;
	}
	
	public static String saveStringToTempFileCopy(String uri) {
		if ( uri == null ) {
			return null;
		}
		try {
			String tempPath = StorageFileUtils.createTempPath();
			ImageCompressUtils.compress(uri, tempPath);
			uri = tempPath;
		} catch (Exception e) {
			// on failure the original path is returned
		}
		
		return uri;
	}
	
	public static String[] saveImagesToTempFiles(List<AlbumPhoto> newImages) {
		if ( newImages == null ) {
			return null;
		}

		int newImagesCount = newImages.size();
		// The array has one slot per photo. Example: with three photos and compress failing at
		// index 1, tmpPaths[0] and tmpPaths[1] already hold paths, because each slot is filled
		// before compress runs, while tmpPaths[2] stays null.
		String[] tmpPaths = new String[newImagesCount];
		try {
			for (int i = 0; i < newImagesCount; i++) {
				// 创建临时文件位置
				tmpPaths[i] = StorageFileUtils.createIndexedTempPath(i);
				// 保存到临时文件中
				ImageCompressUtils.compress(newImages.get(i).getPath(), tmpPaths[i]);
			}

			return tmpPaths;
		} catch (Exception e) {
			// the paths prepared so far are returned
		}

		return tmpPaths;
	}

	/**
	 * Returns at once, and the task's result reaches the callback from the new thread.
	 */
	public void loadAsync(final String uri, final ResultCallback newsTextCallback) {
		Thread thread = new Thread(new NewsTextRunnable(this, uri, newsTextCallback));
		thread.start();
	}

	public void uploadAlbumAsync(List<AlbumPhoto> newImages, ResultCallback callback) {
		Thread thread = new Thread(new ListToArrayTask(this, newImages, callback));
		thread.start();
	}

	public void deleteAsync(final  String uri, final ResultCallback callback) {
		Thread thread = new Thread(new DeleteTask(this, uri, callback));
		thread.start();
	}
}
