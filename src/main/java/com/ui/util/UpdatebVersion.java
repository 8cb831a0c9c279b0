/*
 * Offers an app update: a notice dialog shows the update text, and accepting it opens a progress
 * dialog and starts a background thread that streams the APK from apkUrl into a file under
 * external storage. The download thread only writes the shared progress value and posts messages.
 * The Handler applies those messages on its own looper, moving the progress bar and, at end of
 * stream, closing the dialog and launching the package installer. A shared flag lets the cancel
 * button stop the loop. Construct this object and call checkUpdate on the main thread, since both
 * the Handler and the dialogs depend on it.
 */
package com.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quaneza.assetapp.R;
import com.ui.module.home.StevenButtonTabActivity;
import com.ui.view.NumberProgressBar;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 需传入apkUrl，apk下载链接，Msg更新详细内容，apknam 程序名称
 */


@SuppressWarnings("ALL")
public class UpdatebVersion {

    /**
     * SD卡保存路径
     */
    private final String savePath = Environment.getExternalStorageDirectory() + "/lsqsales/";

    /**
     * Found in showDownloadDialog and written by the handler, so progress messages rely on the
     * download dialog already being shown.
     */
    private NumberProgressBar mProgressBar;
    /**
     * Holds the notice dialog first and is then reassigned to the download dialog, so every later
     * cancel through this field closes whichever dialog was shown last.
     */
    private AlertDialog dlg;
    private Activity mContext;
    /**
     * Percentage from 0 to 100, written by the download thread and read by the handler on each
     * progress message.
     */
    private int progress = 0;
    /**
     * Message code for a progress update; DOWNLOAD_OVER is the code for end of stream.
     */
    private final int DOWNLOAD_ING = 1;
    private final int DOWNLOAD_OVER = 2;
    /**
     * Set by the cancel button and by the handler once the download ends; the loop checks it after
     * each written chunk and stops without sending DOWNLOAD_OVER, so a cancel never leads to an
     * install.
     */
    private Boolean interceptFlag = false;
    private final String TAG = "版本更新";
    private String saveFileName;
    private String apkUrl;
    private String apkname;
    String version;
    String Msg;
    String UpdateType;

    /**
     * 下载安装包线程
     */
    private Thread downloadApkThread = null;

    /**
     * Only stores the arguments and derives the target path, e.g. apkname "app" gives savePath +
     * "app.apk"; nothing is shown or downloaded until checkUpdate.
     */
    public UpdatebVersion(Activity context, String apkUrl, String Msg, String apkname, String UpdateType) {
        mContext = context;
        this.Msg = Msg;
        this.apkUrl = apkUrl;
        this.apkname = apkname;
        this.UpdateType = UpdateType;
        saveFileName = savePath + apkname + ".apk";

    }

    /**
     * 显示软件版本更新提示
     */
    public void checkUpdate() {
        showNoticeDialog();
    }

    /**
     * 显示软件版本更新提示
     */
    private void showNoticeDialog() {
        try {
            // Not cancelable, so back presses and outside taps cannot close it; the custom layout
            // is set on the window after show.
            dlg = new AlertDialog.Builder(mContext).create();// 创建对话框
            dlg.setCancelable(false);
            dlg.show();
            Window window = dlg.getWindow();
            window.setContentView(R.layout.update_diolog);
            TextView name = (TextView) window.findViewById(R.id.name);
            name.setText(Msg);
            View centerLine = window.findViewById(R.id.centerLine);
            TextView yes = (TextView) window.findViewById(R.id.positiveButton);
            TextView no = (TextView) window.findViewById(R.id.negativeButton);
            yes.setText("立即更新");
            no.setText("下次再说");
            // With UpdateType "1" the decline button and its divider are hidden, leaving update as
            // the only choice; a null UpdateType throws here and is caught below.
            if (UpdateType.equals("1")) {
                no.setVisibility(View.GONE);
                centerLine.setVisibility(View.GONE);
            }
            yes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dlg.cancel();
                    // Moves on to the download dialog, which reassigns dlg.
                    showDownloadDialog();
                }
            });

            no.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dlg.cancel();
                    // Type "1" only closes the current activity; any other type first starts the
                    // imported tab activity.
                    if (UpdateType.equals("1")) {
                        mContext.finish();
                    } else {
                        Intent intent = new Intent(mContext, StevenButtonTabActivity.class);
                        mContext.startActivity(intent);
                        mContext.finish();
                    }
                }
            });
        } catch (Exception o) {
            o.printStackTrace();
        }
    }

    /**
     * 显示软件下载进度
     */
    private void showDownloadDialog() {

        dlg = new AlertDialog.Builder(mContext).create();// 创建对话框
        dlg.setCancelable(false);
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.progress);
        mProgressBar = (NumberProgressBar) window.findViewById(R.id.updateProgress);
        Button Cancle = (Button) window.findViewById(R.id.cancleBn);
        Cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Raised before the dialog closes so the download thread stops at its next check;
                // the partly written file is left at saveFileName.
                interceptFlag = true;
                dlg.cancel();
                if (UpdateType.equals("1")) {
                    mContext.finish();
                } else {
                    Intent intent = new Intent(mContext, StevenButtonTabActivity.class);
                    mContext.startActivity(intent);
                    mContext.finish();
                }
            }
        });
        // Starts the download only after mProgressBar is assigned, because the handler updates it.
        downloadLatestVersionApk();
    }

    /**
     * 下载最新版本的apk
     */
    private void downloadLatestVersionApk() {
        // Runs the download off the main thread, where Android rejects network access.
        downloadApkThread = new Thread(downloadApkRunnable);
        downloadApkThread.start();
    }

    /**
     * 下载apk线程
     */
    private Runnable downloadApkRunnable = new Runnable() {

        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(apkUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // Can be -1 when the server sends no length; progress then keeps its last value, 0
                // for a new object.
                int length = conn.getContentLength();
                is = conn.getInputStream();

                // Creates the folder on first use; an existing file at saveFileName is
                // overwritten.
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File apkFile = new File(saveFileName);
                fos = new FileOutputStream(apkFile);
                int count = 0;
                byte[] buf = new byte[1024];
                // 循环读取并写入文件
                while (true) {
                    // read blocks until at least one byte arrives or returns -1 at end of stream;
                    // the -1 case ends the loop after one last progress message.
                    int numRead = is.read(buf);
                    if (numRead > 0) {
                        count += numRead;
                    }
                    if (length > 0) {
                        // The float cast prevents integer division from yielding 0: 512000 of
                        // 1024000 bytes gives 0.5 × 100 = 50.
                        progress = (int) (((float) count / length) * 100);
                    }
                    // 更新进度
                    mhandler.sendEmptyMessage(DOWNLOAD_ING);
                    // DOWNLOAD_OVER is queued after the last progress message, so the handler
                    // receives them in that order.
                    if (numRead <= 0) {
                        // 下载完成 发送通知安装
                        mhandler.sendEmptyMessage(DOWNLOAD_OVER);
                        break;
                    }
                    // Writes only the bytes actually read, so a short final chunk adds no stale
                    // buffer bytes.
                    fos.write(buf, 0, numRead);

                    // 中断下载
                    if (interceptFlag)
                        break;
                }

                // Closes on the success path; the finally block repeats this for error paths, and
                // closing a closed stream has no effect.
                is.close();
                fos.close();

            } catch (MalformedURLException e) {
                // Errors are only logged and no message is sent, so the progress dialog stays
                // open.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(is);
                closeQuietly(fos);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    };

    /**
     * Accepts null and logs instead of throwing, so one failing close in the finally block does
     * not skip the rest.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Handler built without arguments binds to the looper of the thread that constructs this
     * object, so messages posted from the download thread run there and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_ING:
                    mProgressBar.setProgress(progress);
                    break;
                case DOWNLOAD_OVER:
                    // Raises the flag too, then swaps the progress dialog for the installer.
                    interceptFlag = true;
                    dlg.cancel();
                    installApk();
                    break;
                default:
                    break;
            }
        }

        ;
    };


    /**
     * Returns without doing anything if the file is missing; otherwise it launches the installer
     * and finishes the activity.
     */
    private void installApk() {
        File apkFile = new File(saveFileName);
        if (!apkFile.exists()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = CustomFileProvider.getUriForFile(mContext, "com.ui.util.app.mly.fileprovider", apkFile);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            mContext.startActivity(install);
            mContext.finish();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            mContext.finish();
        }
    }
}
