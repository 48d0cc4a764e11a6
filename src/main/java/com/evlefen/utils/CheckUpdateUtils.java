/*
 * Asks the server whether the installed version name needs an update and, on a 200 status, shows a
 * dialog with the version notes. The dialog's button requests external-storage write permission,
 * then downloads and installs the package through DownloadInstaller, showing progress in the same
 * dialog. A forced update makes the dialog impossible to dismiss by back press or outside touch.
 * The download step casts the Context to MainActivity, so checkUpdate must be given that activity
 * for the download to start.
 */
package com.evlefen.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlefen.MainActivity;
import com.evlefen.R;
import com.evlefen.mine.bean.CheckGengxinBean;
import com.evlefen.net.RequestCallBack;
import com.pedaily.yc.ycdialoglib.loading.ViewLoading;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zenglb.downloadinstaller.DownloadInstaller;
import com.zenglb.downloadinstaller.DownloadProgressCallBack;

import java.util.List;

/**注释:检查更新*/

public class CheckUpdateUtils {
    /**
     * The installed version name comes from PackageUtils and is sent with constant app_type and
     * model_type values. The loading indicator is dismissed only in the success callback, not on a
     * network error.
     */
    public static void checkUpdate(final Context mContext) {


        HttpUtils.getHttpMessageNoHeaders("https://rest.service.example/app-api-2/version/versionJudge?version_no=" + PackageUtils.getVersionName(mContext) + "&app_type=2&model_type=1", CheckGengxinBean.class, new RequestCallBack<CheckGengxinBean>() {
            @Override
            public void requestSuccess(CheckGengxinBean bean) {
                CheckGengxinBean.DataBean data = bean.getData();
                ViewLoading.dismiss(mContext);
                // Every 200 response opens the dialog with the returned content, force flag and
                // download URL. Other statuses only toast the server message.
                if (bean.getStatus() == 200) {
                    showUpdateDialo(mContext, data.getVersion_content(), data.isVersion_force(), data.getAndroid_url());
                } else {
                    MyToast.show(mContext, bean.getMessage());
                }
            }

            @Override
            public void requestError(String error, int code) {
                MyToast.show(mContext, "检查更新失败");
            }
        });
    }


    /**
     * Builds the dialog with the progress row hidden; the row appears only after permission is
     * granted.
     */
    private static void showUpdateDialo(final Context context, final String content, final boolean version_force, final String android_url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View inflate = LayoutInflater.from(context).inflate(R.layout.new_update_layout, null);
        final TextView contentText = inflate.findViewById(R.id.tv_content);
        final LinearLayout gengxinBtn = inflate.findViewById(R.id.btn_gengxin);
        final ProgressBar progressBa = inflate.findViewById(R.id.progressBar);
        final TextView jindu = inflate.findViewById(R.id.tv_jindu);
        final RelativeLayout rlProgress = inflate.findViewById(R.id.rl_progress);
        rlProgress.setVisibility(View.GONE);

        contentText.setText(content);
        builder.setView(inflate);


        final AlertDialog downloadDialog = builder.create();
        Window window = downloadDialog.getWindow();
        window.getAttributes();
        window.setGravity(Gravity.CENTER);

        // When version_force is true the dialog ignores back and outside touches. It then closes
        // only when progress reaches 100 or installation starts.
        downloadDialog.setCanceledOnTouchOutside(!version_force);
        downloadDialog.setCancelable(!version_force);
        downloadDialog.show();
        gengxinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AndPermission.with(context)
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
//点击点击确定下载按钮后，显示进度条，同时按钮消失
                                gengxinBtn.setVisibility(View.GONE);
                                // Swaps the button for the progress row and resets the bar to 0%,
                                // so a retry after a failed download starts from zero.
                                rlProgress.setVisibility(View.VISIBLE);
                                progressBa.setProgress(0);
                                jindu.setText("0%");

                                // The cast throws ClassCastException for any Context other than
                                // MainActivity.
                                new DownloadInstaller((MainActivity) context, android_url,true ,new DownloadProgressCallBack() {
                                    @Override
                                    public void downloadProgress(final int currentPosition) {
                                        ((MainActivity) context).runOnUiThread(() -> {
                                            // Progress is posted back to the UI thread and used
                                            // directly as a percentage. A value of exactly 100
                                            // closes the dialog.
                                            progressBa.setProgress(currentPosition);
                                            jindu.setText(currentPosition + "%");
                                            if (currentPosition == 100) {
                                                downloadDialog.dismiss();
                                            }
                                        });

                                    }

                                    @Override
                                    public void downloadException(Exception ex) {
                                        //下载异常
                                        ((MainActivity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {



                                                // On failure the button returns and the progress row
                                                // hides, so tapping again retries the whole
                                                // permission-and-download sequence.
                                                gengxinBtn.setVisibility(View.VISIBLE);
                                                rlProgress.setVisibility(View.GONE);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onInstallStart() {
                                        //安装的时候
                                        downloadDialog.dismiss();
                                    }
                                }).start();
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Denial only shows a toast. The dialog stays open with its
                                // button, so the permission request can be repeated.
                                Toast.makeText(context, "没有权限无法使用呦", Toast.LENGTH_LONG).show();
                            }
                        })
                        .start();

            }
        });


    }
}
