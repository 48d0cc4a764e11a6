/*
 * Shows the installed app version and lets the user check for, read about and start an app update.
 * Tapping the check button sends the current version name to a version endpoint. A status-200
 * reply swaps the check panel for an update panel that shows the new version number and its notes.
 * The update-now button hands off to Bugly's Beta upgrade prompt, and the history text opens
 * GengxinHistoryActivity. Two private dialog builders show update notes and start a
 * DownloadInstaller, either with a progress callback that updates the dialog or, in the unforced
 * case of the first builder, without one.
 */
package com.evlefen.mine.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.mine.bean.CheckGengxinBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.PackageUtils;
import com.evlefen.utils.StatusBarUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.pedaily.yc.ycdialoglib.loading.ViewLoading;
import com.tencent.bugly.beta.Beta;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zenglb.downloadinstaller.DownloadInstaller;
import com.zenglb.downloadinstaller.DownloadProgressCallBack;

import java.util.List;

public class AboutTongBan1Activity extends BaseActivity {

    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.btn_gengxin)
    Button btnGengxin;
    @BindView(R.id.gengxin_info)
    TextView gengxinInfo;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.ll_yougengxin)
    LinearLayout llYougengxin;
    @BindView(R.id.check_gengxin)
    LinearLayout checkGengxin;
    @BindView(R.id.version_1)
    TextView version1;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.btn_lijigengxin)
    Button btnLijigengxin;

    /**
     * Holds the data part of the most recent version-check reply. It is assigned before the status
     * is checked, so it is overwritten even by a reply that is not 200.
     */
    private CheckGengxinBean.DataBean appData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_1;
    }

    @Override
    protected void createView() {
        // The screen starts with the check panel visible and the update panel hidden; only a
        // successful check reverses this.
        llYougengxin.setVisibility(View.GONE);
        checkGengxin.setVisibility(View.VISIBLE);
        String versionName = PackageUtils.getVersionName(mContext);
        // Appending "" turns a null version name into the text "null" instead of passing null to
        // setText.
        version.setText(versionName + "");
        //状体栏
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
        // The cast assumes the filler view sits in a LinearLayout; full width plus status-bar
        // height lets it cover exactly the strip behind the status bar.
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        //获取通知栏的高度 创造一个和通知栏一样高的view去覆盖住它
        layoutParams.height = StatusBarUtils.getStatusBar(this);
        fillStatusBarView.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.btn_gengxin, R.id.right_text, R.id.btn_lijigengxin, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            //点击查看版本号
            case R.id.btn_gengxin:

                // The loading overlay is dismissed in both callbacks, so it never outlives a reply
                // or an error.
                ViewLoading.show(AboutTongBan1Activity.this, "正在检查更新...");
                // The query carries the current version name plus fixed app_type and model_type
                // values, and the server decides whether a newer version exists; the JSON reply is
                // parsed into CheckGengxinBean.
                HttpUtils.getHttpMessageNoHeaders("https://api.example/tongban-api-2/version/versionJudge?version_no=" + PackageUtils.getVersionName(mContext) + "&app_type=2&model_type=1", CheckGengxinBean.class, new RequestCallBack<CheckGengxinBean>() {
                    @Override
                    public void requestSuccess(CheckGengxinBean object) {
                        appData = object.getData();
                        ViewLoading.dismiss(mContext);
                        // Only status 200 counts as an available update; for any other status the
                        // server's message is shown as a toast and the panels stay as they were.
                        if (object.getStatus() == 200) {
                            llYougengxin.setVisibility(View.VISIBLE);
                            checkGengxin.setVisibility(View.GONE);
                            // For example, a reply with version_no "2.1.0" puts "2.1.0" in
                            // version1 and the reply's version_content in gengxinInfo.
                            version1.setText(object.getData().getVersion_no());
                            gengxinInfo.setText(object.getData().getVersion_content());
                        } else {
                            showToast(object.getMessage());
                        }
                    }

                    @Override
                    public void requestError(String msg, int code) {
                        // The error code is ignored; only the message reaches the user.
                        ViewLoading.dismiss(mContext);
                        showToast(msg);
                    }
                });
                break;
            //历史更新
            case R.id.right_text:
                newActivity(GengxinHistoryActivity.class);
                break;
            //立即更新
            case R.id.btn_lijigengxin:
                //弹出更新提示
                Beta.checkUpgrade(true, false);
                break;
        }
    }

    /**
     * Builds an update dialog from update_layout. Both buttons are registered with null listeners
     * and then rebound after show(), because getButton only returns the buttons once the dialog
     * has been shown, and these custom listeners keep a click from closing the dialog
     * automatically.
     */
    private void showUpdateDialog(String versionContent, boolean forceUpdate, final String downloadUrl) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.update_layout, null);
        final NumberProgressBar progressBar = (NumberProgressBar) view.findViewById(R.id.tips_progress);
        TextView tvContent = (TextView) view.findViewById(R.id.update_mess_txt);
        tvContent.setText(versionContent);
        // Despite its name, this is the label for the negative button; it is replaced by an exit
        // label when the update is forced.
        String positiveText = "以后再说";
        dialog.setTitle("发现新版本");
        if (forceUpdate) {//强制升级,标题与取消按钮名称不同
            dialog.setTitle("强制升级");
            positiveText = "退出应用";
        }
        dialog.setView(view);
        dialog.setNegativeButton(positiveText, null);
        dialog.setPositiveButton(R.string.apk_update_yes, null);
        final AlertDialog downloadDialog = dialog.create();
        // The dialog cannot be dismissed by touching outside or pressing back, so the user can
        // only leave it through one of its two buttons.
        downloadDialog.setCanceledOnTouchOutside(false);//点击外部不关闭Dialog
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        downloadDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // A forced update keeps the dialog open and shows the progress bar. The dialog closes
            // when progress reaches 100 or when installation starts, whichever comes first.
            if (forceUpdate) {//强制升级 执行下载任务并不关闭dialog 更新UI
                progressBar.setVisibility(View.VISIBLE);
                new DownloadInstaller(AboutTongBan1Activity.this, downloadUrl, true, new DownloadProgressCallBack() {
                    @Override
                    public void downloadProgress(final int progress) {
                        // setProgress is posted to the UI thread, but the dismiss at 100 is called
                        // directly from the callback.
                        AboutTongBan1Activity.this.runOnUiThread(() -> progressBar.setProgress(progress));
                        if (progress == 100) {
                            downloadDialog.dismiss();
                        }
                    }

                    @Override
                    public void onInstallStart() {
                        downloadDialog.dismiss();
                    }

                    @Override
                    public void downloadException(Exception e) {

                    }
                }).start();
                // Greying the button text signals that a download is running; the button itself is
                // not disabled.
                downloadDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
            } else {
                // An optional update uses the two-argument DownloadInstaller with no progress
                // callback and closes the dialog right away.
                new DownloadInstaller(AboutTongBan1Activity.this, downloadUrl).start();
                downloadDialog.dismiss();
            }
        });
        downloadDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            // Refusing a forced update finishes this activity; refusing an optional one just
            // closes the dialog.
            if (forceUpdate) {
                finish();
            } else {
                downloadDialog.dismiss();
            }
        });
    }


    /**
     * Variant built on new_update_layout, which has its own update button and progress area in
     * place of AlertDialog buttons. The progress area stays hidden until a download starts, and
     * each tap on the button first asks for external-storage write permission.
     */
    private void showUpdateDialo(Context context, String versionContent, boolean forceUpdate, final String downloadUrl){

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.new_update_layout, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        LinearLayout gengxinBtn = (LinearLayout) view.findViewById(R.id.btn_gengxin);
        ProgressBar progressBa = (ProgressBar) view.findViewById(R.id.progressBar);
        TextView jindu = (TextView) view.findViewById(R.id.tv_jindu);
        RelativeLayout rlProgress = (RelativeLayout) view.findViewById(R.id.rl_progress);
        rlProgress.setVisibility(View.GONE);
        tvContent.setText(versionContent);

        dialog.setView(view);

        final AlertDialog downloadDialog = dialog.create();
        Window window = downloadDialog.getWindow();
        window.getAttributes();
        // Centers the dialog window on screen.
        window.setGravity(Gravity.CENTER);//中间显示


        downloadDialog.setCanceledOnTouchOutside(forceUpdate);

        downloadDialog.setCancelable(forceUpdate);
        downloadDialog.show();

        gengxinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download starts only if permission is granted; a denial shows a long toast
                // and leaves the dialog open so the user can try again.
                AndPermission.with(context)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Hides the button and resets progress to 0 and "0%", so a retry
                                // after a failed download starts from zero.
                                gengxinBtn.setVisibility(View.GONE);
                                rlProgress.setVisibility(View.VISIBLE);
                                progressBa.setProgress(0);
                                jindu.setText("0%");
                                new DownloadInstaller(context, downloadUrl, true, new DownloadProgressCallBack() {
                                    @Override
                                    public void downloadProgress(final int progress) {
                                        runOnUiThread(() -> progressBa.setProgress(progress));
                                        // For example, a progress value of 42 shows "42%", and a
                                        // value of 100 closes the dialog.
                                        jindu.setText(progress + "%");
                                        if (progress == 100) {
                                            downloadDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void downloadException(Exception e) {
                                        // On failure, the update button is brought back and the
                                        // progress area hidden on the UI thread, so the user can
                                        // tap again to retry.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                gengxinBtn.setVisibility(View.VISIBLE);
                                                rlProgress.setVisibility(View.GONE);
                                            }
                                        });

                                    }

                                    @Override
                                    public void onInstallStart() {
                                        // The dialog is closed as soon as installation begins,
                                        // even if progress never reported 100.
                                        downloadDialog.dismiss();
                                    }
                                }).start();

                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Toast.makeText(context, "没有权限无法使用呦", Toast.LENGTH_LONG).show();
                            }
                        })
                        .start();
            }
        });
    }

}
