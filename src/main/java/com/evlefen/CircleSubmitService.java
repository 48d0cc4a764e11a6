/*
 * Background service that publishes a circle post with attached files. It fetches an upload token,
 * uploads every local path from the "sfiles" extra, and collects each returned hash and size. When
 * the number of finished uploads equals the number of paths, it posts the content plus member data
 * read through SPUtil to the save endpoint. The outcome is sent as a local broadcast,
 * "circle_submit" or "circle_fail", and the service stops itself on every upload or save result.
 * All fields are shared by the nested callbacks and are reassigned on each start command.
 */
package com.evlefen;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.evlefen.bean.CircleSubmitBean;
import com.evlefen.bean.QiniuTokenBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.LogUtil;
import com.evlefen.utils.SPUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleSubmitService extends Service {
    private String qiToken;//七牛token
    /**
     * Copied from the intent and put into the request map straight away.
     */
    private String circle_type;
    /**
     * The "" default is replaced by the intent extra on every start, even when that extra is
     * missing.
     */
    private String address = "";
    /**
     * Filled in the order uploads complete, not in path order. Its size also serves as the
     * completion counter.
     */
    private List<Circle_files> list_files;
    /**
     * Local file paths to upload. Its size is the number of completions needed before the post is
     * saved.
     */
    private List<String> list_sfiles;
    private List<LocalMedia> list;
    /**
     * Request body built up across the token, upload and save callbacks.
     */
    private Map<String, Object> map;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start with no intent has nothing to submit, so only this start is stopped and no
        // restart is requested.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Fresh collections on each start, so results from an earlier command are not mixed in.
        // The next lines then replace two of them with the lists from the extras.
        list_files = new ArrayList<>();
        list_sfiles = new ArrayList<>();
        list = new ArrayList<>();
        map = new HashMap<>();
        list = (List<LocalMedia>) intent.getSerializableExtra("files");
        list_sfiles = (List<String>) intent.getSerializableExtra("sfiles");
        this.address = intent.getStringExtra("address");
        this.circle_type = intent.getStringExtra("circle_type");
        map.put("circle_type", circle_type);//圈子类型
        map.put("circle_content", intent.getStringExtra("circle_content"));
        // Fetches the upload token first. Uploads start only when the token response reports
        // status 200.
        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/common/qiniuToken?", QiniuTokenBean.class, new RequestCallBack<QiniuTokenBean>() {
            @Override
            public void requestSuccess(QiniuTokenBean result) {
                if (result.getStatus() == 200) {
                    qiToken = result.getData().getToken();
                    // Upload setup: 10 s connect timeout, 60 s response timeout, uploads over
                    // https.
                    Configuration config = new Configuration.Builder()
                            .connectTimeout(10)           // 链接超时
                            .useHttps(true)               // 是否使用https上传域名
                            .responseTimeout(60)          // 服务器响应超时
                            .build();
                    // All uploads start at once and run concurrently, each through its own
                    // manager, so completions can arrive in any order.
                    for (int i = 0; i < list_sfiles.size(); i++) {
                        UploadManager uploadManager = new UploadManager(config, 3);
                        // A null key lets the storage server choose the object name. The same
                        // token is used for every file.
                        uploadManager.put(list_sfiles.get(i), null, qiToken,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        if (info.isOK()) {
                                            Circle_files circle_files = new Circle_files();
                                            try {
                                                // The stored URL is a fixed host followed by the
                                                // returned hash. The extension keeps its "jpg"
                                                // default.
                                                circle_files.file_path = "http://oss.files.example/" + res.getString("hash");
                                                circle_files.file_size = res.getString("fsize");
                                                list_files.add(circle_files);
                                                // Saving happens only once every upload has
                                                // succeeded. For example, with 3 paths the third
                                                // successful completion sends the post. A failed
                                                // upload or a JSON error leaves the count short, so
                                                // no post is sent.
                                                if (list_files.size() == list_sfiles.size()) {
                                                    // Member fields come from saved preferences and
                                                    // default to "". member_id is cast to String.
                                                    map.put("member_id", (String) SPUtil.get(CircleSubmitService.this, "member_id", ""));
                                                    map.put("member_type", SPUtil.get(CircleSubmitService.this, "member_type", ""));
                                                    map.put("institution_id", SPUtil.get(CircleSubmitService.this, "institution_id", ""));
                                                    map.put("grade_id", SPUtil.get(CircleSubmitService.this, "grade_id", ""));
                                                    map.put("class_id", SPUtil.get(CircleSubmitService.this, "class_id", ""));
                                                    // Posts are always sent as open.
                                                    map.put("circle_open", "true");
                                                    map.put("circle_address", address);//圈子地址
                                                    map.put("circle_longitude", SPUtil.get(CircleSubmitService.this, "longitude", ""));
                                                    map.put("circle_latitude", SPUtil.get(CircleSubmitService.this, "latitude", ""));
                                                    // The collected file entries are stored as one list
                                                    // under a single key of the body.
                                                    map.put("circle_files", list_files);
                                                    HttpUtils.postHttpMessageJson2("https://rest.service.example/tongban-api-2/circle/saveDynamic", map, CircleSubmitBean.class, new RequestCallBack<CircleSubmitBean>() {
                                                        @Override
                                                        public void requestSuccess(CircleSubmitBean result) {
                                                            // Both server outcomes clear the saved draft
                                                            // ("prew_bean") and reset "have_prew". Success
                                                            // broadcasts "circle_submit". Failure broadcasts
                                                            // "circle_fail" with the server message.
                                                            if (result.getStatus() == 200) {
                                                                SPUtil.remove(getApplicationContext(), "prew_bean");
                                                                SPUtil.put(getApplicationContext(), "have_prew", false);
                                                                Intent intent = new Intent("circle_submit");
                                                                LocalBroadcastManager.getInstance(CircleSubmitService.this).sendBroadcast(intent);
                                                                stopSelf();
                                                            } else {
                                                                Toast.makeText(CircleSubmitService.this, "童圈发送失败", 0).show();
                                                                SPUtil.remove(getApplicationContext(), "prew_bean");
                                                                SPUtil.put(getApplicationContext(), "have_prew", false);
                                                                Intent intent = new Intent("circle_fail");
                                                                intent.putExtra("msg",result.getMessage());
                                                                LocalBroadcastManager.getInstance(CircleSubmitService.this).sendBroadcast(intent);
                                                                stopSelf();
                                                            }
                                                        }

                                                        @Override
                                                        public void requestError(String errorMsg, int errorCode) {
                                                            Toast.makeText(CircleSubmitService.this, "童圈发送失败" + errorMsg, 0).show();
                                                            LogUtil.e("devtag", errorMsg);
                                                            Intent intent = new Intent("circle_fail");
                                                            intent.putExtra("msg", errorMsg);
                                                            LocalBroadcastManager.getInstance(CircleSubmitService.this).sendBroadcast(intent);
                                                            stopSelf();
                                                        }
                                                    });
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            Log.e("devtag", info.path + "json:" + res);
                                            Log.i("qiniu", "Upload Success");
                                        } else {
                                            // 预览留着，下次打开童圈时重新上传
                                            Toast.makeText(CircleSubmitService.this, "童圈发送失败", 0).show();
                                            // One failed upload broadcasts the error and stops the
                                            // service while the other uploads may still be
                                            // running.
                                            Log.i("qiniu", "Upload Fail");
                                            Intent intent = new Intent("circle_fail");
                                            intent.putExtra("msg", info.error);
                                            LocalBroadcastManager.getInstance(CircleSubmitService.this).sendBroadcast(intent);
                                            stopSelf();
                                        }
                                    }
                                }, null);
                    }
                } else {
                    // The token request failed, so nothing is broadcast and the service is not
                    // stopped.
                    Toast.makeText(CircleSubmitService.this, "网络请求错误", 0).show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                // A network error on the token request only shows a message. No broadcast is sent
                // and the service keeps running.
                Log.e("devtag", "sdf" + errorMsg);
                Toast.makeText(CircleSubmitService.this, "网络请求错误", 0).show();
            }
        });
        // The default return value sets the restart mode; a restart with no intent is handled by
        // the null check above.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One uploaded file entry sent inside the circle_files list. The path and size are overwritten
     * after upload; the size default "100" and the extension "jpg" are otherwise left as they are.
     */
    class Circle_files {
        String file_path = "";
        String file_size = "100";
        String file_extension_name = "jpg";
    }
}
