/*
 * Lists photo album folders in a grid. onCreate initializes the AlbumManager singleton, reads its
 * folders and hands them to ImageFolderAdapter. When an activity started from here returns
 * RESULT_OK, this screen passes RESULT_OK on to its own caller and closes, so a completed choice
 * further down ends this screen too.
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.album.AlbumFolder;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ImageFolderAdapter;

import java.util.List;

/**
 * 图片专辑列表
 */
public class ImageFolderActivity extends BaseActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, leaves the folder list open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlbumManager manager = AlbumManager.getInstance();
        // init must run before getAlbumFolders and is given the application context, not the
        // activity.
        manager.init(getApplicationContext());
        List<AlbumFolder> list = manager.getAlbumFolders();
        setContentView(R.layout.activity_image_folder);
        updateSubTitleBar(getString(R.string.photo), -1, null);
        GridView gridView = (GridView) findViewById(R.id.fileGridView);
        gridView.setAdapter(new ImageFolderAdapter(this, list));
    }
}
