/*
 * Queries the media store's external images on each init call, newest first, and groups the rows
 * into AlbumFolder objects by bucket name, keeping each folder's photos in query order. The one
 * instance holds the folder list that getAlbumFolders hands out. init clears and refills that same
 * list, so a caller holding the reference sees the new contents. Each row's orientation in degrees
 * becomes an EXIF constant, which AlbumPhoto.getBitmap turns back into a rotation.
 */
package com.belsatra.weixiao6351.controller.utils.album;

import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures from the media store, grouped by folder, newest first.
 */
public class AlbumManager {

    private static final AlbumManager instance = new AlbumManager();

    private final List<AlbumFolder> folders = new ArrayList<AlbumFolder>();

    private AlbumManager() {
    }

    public static AlbumManager getInstance() {
        return instance;
    }

    /**
     * Reads the folders again.
     */
    public void init(Context context) {
        // Cleared first, so a null cursor below leaves the list empty rather than stale.
        folders.clear();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.ORIENTATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        // Insertion order is kept, so with rows sorted newest first, folders come out ordered by
        // their newest photo. A null bucket name is a valid key and gathers such rows into one
        // folder named null.
        LinkedHashMap<String, AlbumFolder> byName = new LinkedHashMap<String, AlbumFolder>();
        try {
            while (cursor.moveToNext()) {
                // Indexes follow the columns array: 0 id, 1 file path, 2 bucket, 3 date added, 4
                // orientation.
                String name = cursor.getString(2);
                AlbumFolder folder = byName.get(name);
                if (folder == null) {
                    folder = new AlbumFolder();
                    folder.name = name;
                    byName.put(name, folder);
                }
                // DATE_ADDED counts seconds and Date takes milliseconds, hence the factor of 1000.
                folder.photoList.add(new AlbumPhoto(cursor.getString(0), cursor.getString(1),
                        new Date(cursor.getLong(3) * 1000L), exifOrientation(cursor.getInt(4))));
                folder.count++;
            }
        } finally {
            // Closed in finally so a failing row read still releases the cursor.
            cursor.close();
        }
        folders.addAll(byName.values());
    }

    // The media store gives degrees; AlbumPhoto keeps the EXIF orientation as the camera does.
    private static int exifOrientation(int degrees) {
        // Any value other than 90, 180 or 270, 0 included, maps to ORIENTATION_NORMAL, which
        // getBitmap leaves unrotated.
        switch (degrees) {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /**
     * Returns the live list, not a copy; the next init empties and refills it in place.
     */
    public List<AlbumFolder> getAlbumFolders() {
        return folders;
    }
}
