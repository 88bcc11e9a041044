/*
 * Downloads a file whose URL, name and id arrive as intent extras, stores it under the app's
 * common data path, and opens it with an external viewer. onCreate validates the extras and builds
 * a local name with the id inserted before the extension. It picks an icon by extension and, for
 * unknown types, hands the URL to WebViewActivity instead. It then sets the button to download or
 * open depending on whether the file already exists. startDownload runs FileDownloadTask on a new
 * thread. downloadFile updates downloadedBytes and totalLength and reports progress to
 * progressHandler as codes 0 (started), 1 (chunk written) and 2 (finished).
 */
package com.belsatra.weixiao6351.view.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloadActivity extends BaseActivity {
    private ImageView topImage;
    private TextView tipText;
    private TextView nameText;
    TextView downloadAgainText;
    Button openButton;
    ProgressBar progressBar;

    String fileName;

    String filePath;
    String fileUrl;
    public String fileId = "";
    boolean downloaded;

    int downloadedBytes;
    int totalLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_download);

        tipText = (TextView)findViewById(R.id.tv_tip);
        nameText = (TextView)findViewById(R.id.tv_name);
        downloadAgainText = (TextView) findViewById(R.id.tv_download_again);
        topImage = (ImageView) findViewById(R.id.iv_top);
        progressBar = (ProgressBar) findViewById(R.id.pb_download);
        openButton = (Button) findViewById(R.id.btn_open);

        updateSubTitleBar(getString(R.string.title_file_download), -1, null);

        Intent intent = getIntent();

        fileUrl = intent.getStringExtra("fileUrl");
        // finish() does not stop this method, so the return is needed to skip the rest of setup.
        if (StringUtils.isEmpty(fileUrl)
                ) {
            finish();
            ToastUtils.showToast("没有下载地址");
            return;
        }

        fileName = intent.getStringExtra("fileName");
        fileId = intent.getStringExtra("fileId");

        nameText.setText(fileName);

        String fileNameTmp = fileName;
        if (!StringUtils.isEmpty(fileNameTmp)) {
            // Inserts the id before the last dot: "report.v2.pdf" with id "42" becomes
            // "report.v2_42.pdf"; a name without a dot is left unchanged.
            int index = fileNameTmp.lastIndexOf(".");
            if (index >= 0) {
                String preName = fileNameTmp.substring(0, index);
                String sufName = fileNameTmp.substring(index, fileNameTmp.length());
                fileNameTmp = preName + "_" + fileId + sufName;
            }
        }
        // Keeps only the last path segment, so "docs/a_1.pdf" becomes "a_1.pdf"; "." or ".."
        // yields an empty name and the finish below.
        fileName = baseName(fileNameTmp);

        if (StringUtils.isEmpty(fileName)) {
            finish();
            ToastUtils.showToast("没有文件名");
        } else {
            // Takes the text after the last dot; with no dot, lastIndexOf gives -1, so the whole
            // name is the suffix. Matching is case-sensitive, so "PDF" falls to the default
            // branch.
            String suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());

            if ("xls".equals(suffix) || "xlsx".equals(suffix)) {
                topImage.setImageResource(R.drawable.icon_xls);
            } else if ("doc".equals(suffix) || "docx".equals(suffix)) {
                topImage.setImageResource(R.drawable.icon_doc);
            } else if ("ppt".equals(suffix) || "pptx".equals(suffix)) {
                topImage.setImageResource(R.drawable.icon_ppt);
            } else if ("jpg".equals(suffix) || "gif".equals(suffix)
                    || "png".equals(suffix) || "jpeg".equals(suffix)
                    || "bmp".equals(suffix)) {
                topImage.setImageResource(R.drawable.icon_pic);
            } else if ("rar".equals(suffix) || "zip".equals(suffix)) {
                topImage.setImageResource(R.drawable.icon_zip);
            } else if ("pdf".equals(suffix)) {
                topImage.setImageResource(R.drawable.icon_pdf);
            } else if ("txt".equals(suffix)) {
                topImage.setImageResource(R.drawable.icon_txt);
            } else {
                // Unrecognised types are shown through the web view and this screen finishes,
                // though the rest of onCreate still runs.
                topImage.setImageResource(R.drawable.icon_other);
                Intent webIntent = new Intent(this, WebViewActivity.class);
                webIntent.putExtra("url", fileUrl);
                startActivity(webIntent);
                finish();
            }
        }

        filePath = StorageFileUtils.getCommonDataPath(fileName);

        tipText.setText(getString(R.string.tip_file_download, getString(R.string.app_name)));

        progressBar.setVisibility(View.INVISIBLE);

        // A file already present at the target path makes the button offer "open" and shows the
        // download-again link.
        downloaded = StorageFileUtils.fileExists(StorageFileUtils.getCommonDataPath(fileName));
        updateButtonState();

        openButton.setOnClickListener(new FileDownloadToggleListener(this));
        downloadAgainText.setOnClickListener(new FileDownloadResetListener(this));
    }

    private static String baseName(String name) {
        if (StringUtils.isEmpty(name)) {
            return name;
        }
        String base = new File(name).getName();
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    /**
     * Touches views, so it must run on the UI thread.
     */
    final void updateButtonState() {
        if (downloaded) {
            openButton.setText(R.string.btn_download_open);
            downloadAgainText.setVisibility(View.VISIBLE);
        } else {
            openButton.setText(R.string.btn_download);
            downloadAgainText.setVisibility(View.INVISIBLE);
        }
    }

    private Handler progressHandler = new DownloadProgressHandler(this);

    private void sendProgressMessage(int what) {
        Message msg = new Message();
        msg.what = what;
        progressHandler.sendMessage(msg);
    }

    /**
     * Both attempts use request code 0; any exception from the first intent, such as no matching
     * viewer, triggers the second.
     */
    final void openFile() {
        try {
            startActivityForResult(StorageFileUtils.getOpenFileIntent(filePath), 0);
        } catch (Exception e) {
            // 第一种方式打不开时换另一种方式
            try {
                startActivityForResult(StorageFileUtils.getAlternativeOpenFileIntent(filePath), 0);
            } catch (Exception e1) {
                ToastUtils.showToast("本手机不支持打开该类型的文件。");
            }
        }
    }

    final void startDownload() {
        new Thread(new FileDownloadTask(this)).start();
    }

    /**
     * Blocking network and file work; it must run off the main thread, where Android rejects
     * network access.
     */
    public final void downloadFile(String sourceFileUrl, String downFilePath) throws Exception {
        URL url = new URL(sourceFileUrl);
        URLConnection conn = url.openConnection();
        conn.connect();
        InputStream is = conn.getInputStream();
        // getContentLength returns -1 when the server sends no length, which is rejected here
        // before any local file is created.
        totalLength = conn.getContentLength();
        LogUtils.d("value", "length = " + totalLength);
        if (totalLength <= 0) {
            throw new Exception("无法获知文件大小");
        }
        if (is == null) {
            throw new Exception("文件不存在");
        }
        File file = new File(downFilePath);
        FileOutputStream fos = new FileOutputStream(file);
        // Each 1024-byte chunk sends one progress message, so a 1 MB file produces about 1024
        // code-1 messages.
        byte[] buf = new byte[1024];

        // Reset before code 0 so the handler sees a fresh count for this download.
        downloadedBytes = 0;

        sendProgressMessage(0);
        int ch = -1;
        try {
            while ((ch = is.read(buf)) != -1) {
                fos.write(buf, 0, ch);
                downloadedBytes += ch;
                sendProgressMessage(1);
            }
        } catch (Exception e) {
            try {
                fos.close();
            } catch (Exception ignored) {
            }
            file.delete();
            throw e;
        }

        // Code 2 is sent before the streams are closed.
        sendProgressMessage(2);

        try {
            fos.close();
            is.close();
        } catch (Exception ex) {
            LogUtils.error("FileDownloadActivity", "error: " + ex.getMessage());
        }

    }

}
