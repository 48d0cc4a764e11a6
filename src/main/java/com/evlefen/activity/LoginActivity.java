/*
 * Signs a member in with a phone number and password, then runs a chain of requests: login, the
 * member's child list, then that child's class list. Each step writes fields from its response
 * into SPUtil storage before the next request starts. Once login returns data, every later outcome
 * ends in loginErrorText, which broadcasts and, when a member_id is stored, hands over to
 * initJpush. Every branch of initJpush ends in closeLogin, which posts sticky events and closes
 * the screen. Separately, the activity listens to layout changes of both text fields and scrolls
 * the form when part of the window is covered.
 */
package com.evlefen.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.evlefen.MainActivity;
import com.evlefen.Myapp;
import com.evlefen.R;
import com.evlefen.base.BaseActivity;
import com.evlefen.base.Basebean;
import com.evlefen.bean.ChildClassListBean;
import com.evlefen.bean.ChildListBean;
import com.evlefen.bean.EventBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.net.bean.LoginBean;
import com.evlefen.net.bean.MyEvent;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.PublicStatic;
import com.evlefen.utils.SPUtil;
import com.lzy.okgo.db.CacheManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.userName)
    TextInputEditText userName;
    @BindView(R.id.passWord)
    TextInputEditText passWord;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_wangji)
    TextView loginWangji;
    @BindView(R.id.login_regist)
    TextView loginRegist;
    @BindView(R.id.login_shejiao)
    TextView loginShejiao;
    @BindView(R.id.login_yuan)
    ImageView loginYuan;
    @BindView(R.id.login_sv)
    ScrollView loginSv;

    private int logintype;
    /**
     * Read from the launching intent's "way" extra in createView; closeLogin compares it with "1"
     * to pick between finishing and restarting into MainActivity.
     */
    private String way;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void createView() {
        Intent intent = getIntent();
        way = intent.getStringExtra("way");
        // Both fields register this activity, so onGlobalLayout can run for changes in either one;
        // it recomputes from the whole window each time, so repeated calls set the same scroll.
        userName.getViewTreeObserver().addOnGlobalLayoutListener(this);
        passWord.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * The generated binding forwards clicks from these six views here; the icon, login_shejiao and
     * login_yuan cases do nothing.
     */
    @OnClick({R.id.login_icon, R.id.login_btn, R.id.login_wangji, R.id.login_regist, R.id.login_shejiao, R.id.login_yuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_icon:
                break;
            case R.id.login_btn://登录
                initLogin();
                break;
            case R.id.login_wangji://忘记密码
                newActivity(PwdPasswordActivity.class);
                break;
            case R.id.login_regist://注册
                newActivity(RegistActivity.class);
                break;
            case R.id.login_shejiao:
                break;
            case R.id.login_yuan:
                break;
        }
    }

    /**
     * Checks run in order (empty phone, phone format, empty password, trimmed length under 6), and
     * the first failure shows its toast and returns before any request or progress view. The empty
     * check uses the raw text while the length check trims it, so a password of "   " passes the
     * first and fails the second (length 0).
     */
    private void initLogin() {
        if (TextUtils.isEmpty(userName.getText())) {
            showToast(getString(R.string.nophone));
            return;
        }
        if (!PublicStatic.isMobile(userName.getText().toString().trim())) {
            showToast(getString(R.string.nophone11));
            return;
        }
        if (TextUtils.isEmpty(passWord.getText())) {
            showToast(getString(R.string.nopassword));
            return;
        }
        if (passWord.getText().toString().trim().length() < 6) {
            showToast(getString(R.string.nopassword6));
            return;
        }
        // Shown only once all checks pass; it is dismissed on a login failure or error, on
        // destroy, or in closeLogin.
        progressView.show();
        Map<String, String> postParams = new HashMap<>();
        postParams.put("app_type", "android");
        // Both values are trimmed before sending, and the same trimmed phone is stored as
        // member_mobile once the login succeeds.
        postParams.put("member_mobile", userName.getText().toString().trim());
        postParams.put("member_pass", passWord.getText().toString().trim());
        postParams.put("member_type", "2");
        postParams.put("os_type", "android");
        HttpUtils.postHttpMessageJsonNoHeaders("https://rest.service.example/tongban-api-2/login/byAccount", postParams, LoginBean.class, new RequestCallBack<LoginBean>() {
            @Override
            public void requestSuccess(LoginBean loginBean) {
                // Success needs both status 200 and a non-null data object; anything else ends the
                // chain here, leaving the activity open for another try.
                if (200 == loginBean.getStatus() && loginBean.getData() != null) {
                    LoginBean.DataBean loginData = loginBean.getData();
                    String member_id = loginData.getMember_id();
                    //保存member_id
                    SPUtil.put(mContext, "vip_end", loginData.getVip_end());
                    SPUtil.put(mContext, "member_id", member_id);
                    SPUtil.put(mContext, "member_nick", loginData.getMember_nick());
                    SPUtil.put(mContext, "member_type", loginData.getMember_type());
                    SPUtil.put(mContext, "memberToken", loginData.getMemberToken());//token
                    SPUtil.put(mContext, "birthday", loginData.getBirthday());
                    SPUtil.put(mContext, "educational", loginData.getEducational());
                    SPUtil.put(mContext, "idcard", loginData.getIdcard());
                    SPUtil.put(mContext, "info", loginData.getInfo());
                    SPUtil.put(mContext, "phone", loginData.getPhone());
                    SPUtil.put(mContext, "speciality", loginData.getSpeciality());
                    SPUtil.put(mContext, "startime", loginData.getStartime());
                    SPUtil.put(mContext, "workunit", loginData.getWorkunit());
                    SPUtil.put(mContext, "member_head", loginData.getMember_head());
                    SPUtil.put(mContext, "name", loginData.getName());
                    SPUtil.put(mContext, "sex", loginData.getSex());
                    SPUtil.put(mContext, "birthday", loginData.getBirthday());
                    SPUtil.put(mContext, "member_mobile", userName.getText().toString().trim());

                    // The chain only goes on to the child list with a non-empty member_id;
                    // otherwise loginErrorText shows the given message.
                    if (!TextUtils.isEmpty(member_id)) {
                        postChildlist(member_id);
                    } else {
                        loginErrorText("未获取memberid，请注意检查");
                    }
                } else {
                    progressView.dismissImmediately();
                    // String concatenation turns a null message into the text "null", so the toast
                    // always gets a string.
                    showToast(loginBean.getMessage() + "");
                }
            }

            @Override
            public void requestError(String errorCode, int errorType) {
                // A transport error stops the chain without storing anything further, and the
                // screen stays open.
                LogUtils.d(errorCode);
                showToast(errorCode);
                progressView.dismissImmediately();
            }
        });

    }

    /**
     * 获取 child_id
     * 在member_id账号下时所有的宝宝，当前为其第一个宝宝（第一个宝宝即用户登录时，默认操作的宝宝）
     */
    private void postChildlist(final String member_id) {
        // Only the first child in the returned list is used, so whichever child the server lists
        // first becomes the one stored.
        HttpUtils.getHttpMessage("https://rest.service.example/tongban-api-2/child/getChildList?member_id=" + member_id, ChildListBean.class, new RequestCallBack<ChildListBean>() {
            @Override
            public void requestSuccess(ChildListBean childListBean) {
                if (200 == childListBean.getStatus()) {
                    List<ChildListBean.DataBean> dataBeans = childListBean.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        ChildListBean.DataBean childData = dataBeans.get(0);
                        // The int id is stored as text, e.g. 57 becomes "57", and that same text
                        // is passed on to the class request.
                        int child_id = childData.getChild_id();
                        SPUtil.put(mContext, "child_id", child_id + "");
                        SPUtil.put(mContext, "", childData.getParent_role_name());
                        SPUtil.put(mContext, "child_head", childData.getChild_head());
                        SPUtil.put(mContext, "child_name", childData.getChild_name());
                        //请求班级信息，班级ID，年级id，加入时间，机构id
                        postChildClassList(child_id + "");
                    } else {
                        // An empty list and a non-200 status both pass an empty text, which
                        // loginErrorText shows as "登录成功", so a member without a child still
                        // completes login.
                        loginErrorText("");
                    }
                } else {
                    loginErrorText("");
                }
            }

            @Override
            public void requestError(String errorCode, int errorType) {
                loginErrorText(errorCode);
            }
        });
    }

    /**
     * 获取宝宝所在班级信息
     * 宝宝所在的班级id，年级id，机构id，角色
     */
    private void postChildClassList(String child_id) {
        // Only the first class entry is used, and it must itself be non-null, unlike the child
        // list check.
        String URL = "https://rest.service.example/tongban-api-2/class/getChildClassList?child_id=" + child_id;
        HttpUtils.getHttpMessage(URL, ChildClassListBean.class, new RequestCallBack<ChildClassListBean>() {
            @Override
            public void requestSuccess(ChildClassListBean childClassListBean) {
                if (200 == childClassListBean.getStatus()) {
                    List<ChildClassListBean.DataBean> dataBeans = childClassListBean.getData();
                    if (dataBeans != null && dataBeans.size() > 0 && dataBeans.get(0) != null) {
                        ChildClassListBean.DataBean bean = dataBeans.get(0);
                        // Each value is joined with an empty string, so a null field is stored as
                        // "null"; circle_time alone is stored as returned.
                        SPUtil.put(mContext, "class_id", bean.getClass_id() + "");
                        SPUtil.put(mContext, "grade_id", bean.getGrade_id() + "");
                        SPUtil.put(mContext, "join_time", bean.getJoin_time() + "");
                        SPUtil.put(mContext, "institution_id", bean.getInstitution_id() + "");
                        SPUtil.put(mContext, "institution_name", bean.getInstitution_name() + "");
                        SPUtil.put(mContext, "grade_name", bean.getGrade_name() + "");
                         SPUtil.put(mContext, "class_name", bean.getClass_name() + "");
                        SPUtil.put(mContext, "class_codename", bean.getClass_codename() + "");
                        SPUtil.put(mContext, "circle_time", bean.getCircle_time() );
                        Log.i("zsj_circle_time", "onTabSelected: " + bean.getCircle_time());
                        // The class data counts as complete here, so the success text is passed
                        // directly.
                        loginErrorText("登录成功");
                    } else {
                        // With no class entry, the eight class keys are overwritten with empty
                        // strings, so values stored earlier under these keys do not remain.
                        loginErrorText("");
                        SPUtil.put(mContext, "class_id", "");
                        SPUtil.put(mContext, "grade_id", "");
                        SPUtil.put(mContext, "join_time", "");
                        SPUtil.put(mContext, "institution_id", "");
                        SPUtil.put(mContext, "institution_name", "");
                        SPUtil.put(mContext, "grade_name", "");
                        SPUtil.put(mContext, "class_name", "");
                        SPUtil.put(mContext, "class_codename", "");
                    }
                } else {
                    loginErrorText("");
                }
            }

            @Override
            public void requestError(String errorCode, int errorType) {
                loginErrorText(errorCode);
            }
        });
    }

    /**
     * Final step for every branch of the chain. It shows the given text, or "登录成功" when the text
     * is empty (the member has no child or class yet). It broadcasts "login_zsj", then registers
     * the push id only if a member_id is stored.
     */
    private void loginErrorText(final String text) {
        showToast(TextUtils.isEmpty(text) ? "登录成功" : text);
        //发送广播 刷新信息
        Intent intent = new Intent("login_zsj");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        String member_id = SPUtil.getMemberId(this);
        if (!TextUtils.isEmpty(member_id)) {
            initJpush(member_id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the case where the activity is destroyed while a request is still pending and the
        // progress view is showing.
        progressView.dismissImmediately();
    }

    /**
     * 存储极光推送ID到服务器
     */
    private void initJpush(String member_id) {
        // An empty registration id skips the server save but still calls closeLogin, so login
        // completes without push registration.
        String registrationID = JPushInterface.getRegistrationID(this);
        if (TextUtils.isEmpty(registrationID)) {
            Log.e("未获取极光ID", "registrationID 为空");
            closeLogin();
            return;
        }
        // Stored locally before the request, so it is kept even when the server call fails.
        SPUtil.put(this, "registrationid", registrationID);
        Log.e("获取极光ID", "" + registrationID);
        // The id, a fixed phone_type and the member_id are all sent as query parameters.
        String url = "https://rest.service.example/tongban-api-2/notice/saveMessageMark?mark=" + registrationID
                + "&phone_type=1&member_id=" + member_id;

        HttpUtils.getHttpMessage(url, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean basebean) {
                Log.e("极光存储返回结果", "" + basebean.getMessage());
                // A saved id also clears the OkGo cache and resumes push. Either way the login
                // is done: sticky events reach screens that subscribe after this activity closes.
                if (basebean.getStatus() == 200) {
                    CacheManager.getInstance().clear();
                    JPushInterface.resumePush(mContext);
                }
                closeLogin();
            }

            @Override
            public void requestError(String errorCode, int errorType) {
                closeLogin();
            }
        });
    }

    /**
     * Posts the login events and sends the "login" broadcast, then closes. "1" means the caller
     * wants a fresh task: every activity is finished first, then MainActivity is started.
     */
    private void closeLogin() {
        // Dismissed first so the progress view is gone before the activity finishes or is
        // replaced.
        progressView.dismissImmediately();
        EventBus.getDefault().postSticky(new MyEvent("login", "1"));//登录成功刷新界面
        Intent intent = new Intent("login");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        EventBus.getDefault().postSticky(new EventBean(3, "1"));
        if ("1".equals(way)) {
            Myapp.finishAllActivity();
            LoginActivity.this.newActivity(MainActivity.class);
        } else {
            finish();
        }
    }

    /**
     * Uses the gap between the root view's height and the bottom of the visible frame to tell
     * whether the keyboard or another view covers the window.
     */
    @Override
    public void onGlobalLayout() {
        // 1、获取main在窗体的可视区域
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // 2、获取main在窗体的不可视区域高度（被其他View遮挡的区域高度）
        int h = getWindow().getDecorView().getRootView()
                .getHeight()
                - r.bottom;
        // With no covered height the form scrolls back to the top; otherwise it scrolls by half
        // the covered height, e.g. root height 1920 and r.bottom 1200 give h 720 and a scroll to y
        // 360.
        if (h == 0) {
            loginSv.scrollTo(0, 0);
        } else {
            loginSv.scrollTo(0, h / 2);
        }
    }
}
