/*
 * Shows one album folder's photos in a grid and tracks a selection against MAX_SELECT_COUNT, or a
 * single pick in single-choice mode. onCreate picks the folder from AlbumManager by its list
 * position, seeds selectedPhotos from AlbumManager2 and hands both lists to PhotoChooseAdapter.
 * refreshSelection keeps the title counter and the right button in step with the selection. A
 * local ACTION_PHOTOS_CHANGED receiver is registered in onCreate and removed in onDestroy.
 * confirmSelection writes the picks back to AlbumManager2 before closing.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.GridView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.album.AlbumFolder;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.PhotoChooseAdapter;

import java.util.ArrayList;

public class ChoosePhotosActivity extends BaseActivity {

    /**
     * Shown as the denominator of the title counter, as in Camera(3/9); it is not final, so other
     * code can change it.
     */
    public static int MAX_SELECT_COUNT = 9;

    ArrayList<AlbumPhoto> allPhotos = new ArrayList<>();
    ArrayList<AlbumPhoto> selectedPhotos = new ArrayList<>();
    BroadcastReceiver photosChangedReceiver = new ChoosePhotosReceiver(this);
    private View.OnClickListener finishClickListener = new ChoosePhotosClickListener(this);
    PhotoChooseAdapter adapter;
    boolean singleChoice;
    String folderName;

    static void disableRightButton(ChoosePhotosActivity activity) {
        activity.updateRightTextBtn(false);
    }

    // Stores the current selection and closes with RESULT_OK
    static void confirmSelection(ChoosePhotosActivity activity) {
        // Stored before finishing because AlbumManager2 is the only carrier of the picks; the
        // result itself holds no data.
        AlbumManager2.setSelectedPhotos(activity.selectedPhotos);
        activity.setResult(-1);
        activity.finish();
    }

    /**
     * In multi-choice mode it rewrites the title counter, so a folder Camera with 2 picks reads
     * Camera(2/9). Any pick enables the right button in white; no picks disable it in the
     * albumback color.
     */
    public final void refreshSelection() {
        if (!singleChoice) {
            updateTitleText(folderName + "(" + selectedPhotos.size() + "/" +
                    MAX_SELECT_COUNT + ")");
        }
        if (selectedPhotos.size() > 0) {
            updateRightTextBtn(true);
            updateRightTextColor(R.color.white);
        } else {
            updateRightTextBtn(false);
            updateRightTextColor(R.color.albumback);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_photos);
        Intent intent = getIntent();
        folderName = intent.getStringExtra("folderName");
        int position = intent.getIntExtra("position", 0);
        AlbumManager albumManager = AlbumManager.getInstance();
        albumManager.init(this.getApplicationContext());
        allPhotos = ((AlbumFolder) albumManager.getAlbumFolders().get(position)).photoList;
        singleChoice = AlbumManager2.isSingleChoice();
        // Names of 9 or more characters keep their first 9 and gain "...": a 12-character name is
        // cut to 9, while a 9-character name stays whole and only gains the dots.
        if (folderName.length() > 8) {
            folderName = folderName.substring(0, 9) + "...";
        }
        if (singleChoice) {
            updateSubTitleBar(folderName, -1, null);
        } else {
            updateSubTitleTextBar(folderName, getString(R.string.finish), finishClickListener);
        }
        IntentFilter filter = new IntentFilter("ACTION_PHOTOS_CHANGED");
        LocalBroadcastManager.getInstance(this).registerReceiver(photosChangedReceiver, filter);

        GridView mGridView = (GridView) findViewById(R.id.showallphoto_myGrid);
        // Preselects photos AlbumManager2 already holds, so earlier picks appear checked when the
        // grid opens.
        if (!AlbumManager2.isEmpty()) {
            selectedPhotos.addAll(AlbumManager2.getPhotos());
        }
        adapter = new PhotoChooseAdapter(this, allPhotos, selectedPhotos);
        mGridView.setAdapter(adapter);
        adapter.setCallback(new ChoosePhotosItemListener(this));
        refreshSelection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(photosChangedReceiver);
    }

    @Override
    protected void onRestart() {
        // Recomputes the title and button state each time the activity comes back to the
        // foreground.
        refreshSelection();
        super.onRestart();
    }
}
