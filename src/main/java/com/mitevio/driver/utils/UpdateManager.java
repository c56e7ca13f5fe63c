/*
 * Checks the server for a newer build and, when one exists, drives its download and install.
 * isUpdate compares the installed versionCode with the server's app code; a higher server code
 * opens a non-cancelable UpdateDialog. Confirming clears stored user info and downloads the APK
 * into the app's external files directory, with progress shown in the dialog and the installer
 * started once progress reaches 1; cancelling aborts the download by its tag. The fetched version
 * and the dialog are kept in fields shared by these steps, and the context must be a
 * FragmentActivity.
 */
package com.mitevio.driver.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.bean.Version;
import com.mitevio.driver.dialog.TestingDialog;
import com.mitevio.driver.dialog.UpdateDialog;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.UpdateVersionNet;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 更新管理器
 */
public class UpdateManager {

    private Context mContext;

    //是否取消更新
    private boolean cancelUpdate = false;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * 检测软件更新
     */
    public void isUpdate() {
        int versionCode = getVersionCode(mContext);
        UpdateVersionNet.updateVersion(new CallBack<Version>() {
            @Override
            public void onSucces(Version data) {
                // Kept for showNoticeDialog and downloadApk, which read its description and path.
                version = data;
                // Installed 5 and server 6 shows the dialog; equal or lower does nothing.
                if (versionCode < version.getApp_code()) {
                    showNoticeDialog();
                }
            }

            @Override
            public void onErr(int code, String msg) {

            }
        });
    }

    private UpdateDialog ud;
    private Version version;

    /**
     * 显示软件更新对话框
     */
    private void showNoticeDialog() {
        ud = new UpdateDialog();
        ud.setListener(new TestingDialog.DialogListener() {
            @Override
            public void click() {
                // Stored user info is cleared before the download starts.
                UserInfo.remove(mContext);
                downloadApk();
            }
        });
        ud.setCancleListener(new TestingDialog.DialogListener() {
            @Override
            public void click() {
                // Matches the download_apk tag set on the request, which cancels that download.
                OkHttpUtils.getInstance().cancelTag("download_apk");
            }
        });
        // Back presses and outside touches don't dismiss the dialog.
        ud.setCancelable(false);
        // The app description is passed as the fragment tag.
        ud.show(((FragmentActivity) mContext).getSupportFragmentManager(), version.getApp_desc());
    }

    /**
     * 下载apk文件
     */
    private void downloadApk() {
        // Saved as spwl.apk under getExternalFilesDir(null), the same file installApk opens.
        OkHttpUtils
                .get()
                .url("http://driver.example/" + version.getApp_path())
                .tag("download_apk")
                .build()
                .execute(new FileCallBack(mContext.getExternalFilesDir(null).getPath(), "spwl.apk") {
                    @Override
                    public void onError(Call call, Exception e) {
                        T.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onResponse(File response) {

                    }

                    @Override
                    public void inProgress(float progress, long total) {
                        // progress is a fraction; 0.42 shows as 42.
                        ud.setPregress((int) (progress * 100));
                        // Install is started here rather than in onResponse, which is empty.
                        if (progress >= 1) {
                            installApk();
                        }
                    }
                });
    }

    /**
     * 安装apk文件
     */
    private void installApk() {
        SPUtils.remove(mContext, "is_first");
        //应用自己的外部存储目录,其他应用不能替换其中的安装包
        File apkfile = new File(mContext.getExternalFilesDir(null), "spwl.apk");
        // Nothing happens if the file is missing.
        if (apkfile.exists()) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
            mContext.startActivity(i);
        }
    }

    /**
     * 获取软件版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup fails, so any positive server code counts as newer.
        int versionCode = 0;
        try {
            //获取软件版本号,对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

}
