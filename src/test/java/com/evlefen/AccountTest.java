/*
 * Robolectric tests that drive the account screens and the update check end to end, against a
 * local server filled from the JSON that data() returns. They check toasts, saved preferences,
 * started activities and the records the server stores. Helpers fill in and submit the login,
 * register and new-password forms. The tests wait with waitFor and waitForToast because request
 * results arrive after the click returns.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlefen.activity.BaseLoginActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.PwdPasswordActivity;
import com.evlefen.activity.RegistActivity;
import com.evlefen.base.Basebean;
import com.evlefen.mine.activity.AboutTongBan1Activity;
import com.evlefen.mine.activity.GengxinHistoryActivity;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.HttpUtils;
import com.evlefen.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import server.StandInServer;

/**
 * Log in, register, new password, logout and the about screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    @Override
    protected String data() {
        // Edits the inherited data by text replacement, so it relies on the base JSON containing
        // an opening members array and an empty versions array; otherwise the replacements
        // silently do nothing. It adds a member with an empty member_id and three app versions
        // listed out of order, where 1.10.0 is newest only when compared numerically. It also adds
        // a file whose key matches that version's android_url path.
        return super.data().replace("\"members\":[", "\"members\":[{\"member_id\":\"\",\"member_mobile\":\"13700137000\",\"member_pass\":\"123456\"},")
                .replace("\"versions\":[]", "\"versions\":["
                + "{\"app_type\":\"2\",\"version_no\":\"1.0.0\",\"version_content\":\"首个版本\",\"version_time\":\"2026-01-01\"},"
                + "{\"app_type\":\"2\",\"version_no\":\"1.10.0\",\"version_content\":\"新增课程\",\"version_time\":\"2026-06-01\","
                + "\"android_url\":\"http://static.example/apk/tongban-1.10.0.apk\"},"
                + "{\"app_type\":\"2\",\"version_no\":\"1.9.0\",\"version_content\":\"修复问题\",\"version_time\":\"2026-03-01\"}],"
                + "\"files\":[{\"key\":\"apk/tongban-1.10.0.apk\",\"content\":\"QVBLIDEuMTAuMA==\"}]");
    }

    /**
     * Only fills in and submits the form; callers wait for the result themselves.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userName)).setText(phone);
        ((EditText) login.findViewById(R.id.passWord)).setText(password);
        click(login, R.id.login_btn);
        return login;
    }

    @Test
    public void loginStoresMemberChildAndClassAndDrawerShowsIt() {
        // Main is created first so the test can see its drawer update after the login completes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = login("13800138000", "123456");
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", SPUtil.getMemberId(login));
        assertEquals("7", SPUtil.getChildId(login));
        assertEquals("向日葵班", SPUtil.getClassName(login));
        assertEquals("小明妈妈", ((TextView) main.findViewById(R.id.member_nick)).getText().toString());
        assertEquals("妈妈", ((TextView) main.findViewById(R.id.juese)).getText().toString());
        // the push id is saved with the member
        assertEquals(SPUtil.get(login, SPUtil.REGISTRATIONID, ""), member("13800138000").get("registration_id").getAsString());
    }

    @Test
    public void theSampleMemberWithAChildWithoutAClassLogsIn() throws Exception {
        // Swaps in a server loaded from sample.json and points HttpUtils at it through the system
        // property before any request is made.
        server.stop();
        server = StandInServer.start(Paths.get("stubs/server/sample.json"));
        System.setProperty(HttpUtils.SERVER, server.url());
        LoginActivity login = login("13800138000", "123456");
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", SPUtil.getChildId(login));
        assertEquals("小一班", SPUtil.getClassName(login));
    }

    @Test
    public void loginFromTheEntryScreenClosesEverythingAndOpensMain() {
        BaseLoginActivity entry = Robolectric.buildActivity(BaseLoginActivity.class).setup().get();
        click(entry, R.id.baselogin_login);
        LoginActivity login = next(entry, LoginActivity.class);
        ((EditText) login.findViewById(R.id.userName)).setText("13800138000");
        ((EditText) login.findViewById(R.id.passWord)).setText("123456");
        click(login, R.id.login_btn);
        // Waiting for the entry screen to finish checks that a login started from it also closes
        // it, not just the login screen.
        waitFor(entry::isFinishing);
        next(login, MainActivity.class);
    }

    @Test
    public void loginRefusals() {
        LoginActivity login = login("13800138000", "000000");
        // A server-side refusal keeps the screen open and saves no member id.
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", SPUtil.getMemberId(login));

        // Resetting toasts before each case keeps waitForToast from matching the previous message.
        ShadowToast.reset();
        login("13700137000", "123456");
        waitForToast("未获取memberid，请注意检查");

        ShadowToast.reset();
        // These inputs fail the local checks before any request is sent, so the toast is read
        // right away without waiting.
        login("", "123456");
        assertEquals(login.getString(R.string.nophone), ShadowToast.getTextOfLatestToast());
        login("1380013800", "123456");
        assertEquals(login.getString(R.string.nophone11), ShadowToast.getTextOfLatestToast());
        login("13800138000", "12345");
        assertEquals(login.getString(R.string.nopassword6), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Also used for PwdPasswordActivity, which is accepted here as a RegistActivity.
     */
    private void getCode(RegistActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.regist_phone)).setText(phone);
        ShadowToast.reset();
        click(activity, R.id.regist_get_code);
        waitForToast("验证码已发送");
    }

    private String submit(RegistActivity activity, String code, String password) {
        ((EditText) activity.findViewById(R.id.regist_code)).setText(code);
        ((EditText) activity.findViewById(R.id.regist_password)).setText(password);
        ShadowToast.reset();
        click(activity, R.id.regist_btn);
        return waitForToast();
    }

    private String issuedCode(String phone) {
        // Reads the code the server stored for this number in its codes collection, so the test
        // never has to guess it.
        return server.store().find("codes", "member_mobile", phone).get("code").getAsString();
    }

    @Test
    public void registerWithTheIssuedCodeOnly() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        getCode(regist, "13900139000");
        String code = issuedCode("13900139000");
        // The wrong code is chosen to differ from the issued one, even when the issued one happens
        // to be 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", submit(regist, wrong, "abcdef"));
        assertFalse(regist.isFinishing());

        assertEquals("注册成功", submit(regist, code, "abcdef"));
        assertTrue(regist.isFinishing());
        // The server record shows the new password was stored exactly as typed.
        assertEquals("abcdef", member("13900139000").get("member_pass").getAsString());

        // the new member logs in
        waitFor(login("13900139000", "abcdef")::isFinishing);
    }

    @Test
    public void newPasswordWithModifyCode() {
        PwdPasswordActivity pwd = Robolectric.buildActivity(PwdPasswordActivity.class).setup().get();
        getCode(pwd, "13800138000");
        assertEquals("密码修改成功", submit(pwd, issuedCode("13800138000"), "654321"));
        assertTrue(pwd.isFinishing());
        assertEquals("654321", member("13800138000").get("member_pass").getAsString());
    }

    @Test
    public void drawerLogoutAndSettings() {
        // The member id and nickname are stored before Main is built, so its drawer starts in the
        // logged-in state.
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "1");
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_NICK, "小明妈妈");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(main, R.id.cb_erweima);
        // Each checkbox click is read back from SPUtil right away.
        assertEquals(1, SPUtil.getShowQRCode(main));
        click(main, R.id.cb_tong_zhi);
        assertEquals(2, SPUtil.getTongZhi(main));

        click(main, R.id.ll_zhang_hao_safe);
        next(main, PwdPasswordActivity.class);

        click(main, R.id.ll_logout);
        assertEquals("", SPUtil.getMemberId(main));
        assertEquals("未登录", ((TextView) main.findViewById(R.id.member_nick)).getText().toString());

        // The member id is set again so that change-account also has a logged-in state to clear
        // before it opens the login screen.
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "1");
        click(main, R.id.ll_change_zhanghao);
        assertEquals("", SPUtil.getMemberId(main));
        next(main, LoginActivity.class);
    }

    @Test
    public void updateCheckAtStartDownloadsTheNewVersionAndInstallsIt() throws Exception {
        // Storage permission is granted up front so the download can write the APK without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text belongs to 1.10.0, so the newest version was chosen over 1.9.0, which a
        // plain string comparison would rank higher.
        assertEquals("新增课程", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.btn_gengxin).performClick();
        // A one-element array lets the lambda below keep the intent it found.
        Intent[] install = new Intent[1];
        // the circle tab asks for the location permission first; the installer comes after it
        waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer must receive the downloaded file itself, so its bytes are compared with
        // the expected content.
        assertEquals("APK 1.10.0", new String(Files.readAllBytes(Paths.get(install[0].getData().getPath()))));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutFindsTheNewestVersionAndHistoryListsAll() {
        AboutTongBan1Activity about = Robolectric.buildActivity(AboutTongBan1Activity.class).setup().get();
        // The installed version name is shown before any check is made.
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        click(about, R.id.btn_gengxin);
        View update = about.findViewById(R.id.ll_yougengxin);
        // The update block appears only after the check request answers, hence the wait.
        waitFor(() -> update.getVisibility() == View.VISIBLE);
        assertEquals("1.10.0", ((TextView) about.findViewById(R.id.version_1)).getText().toString());
        assertEquals("新增课程", ((TextView) about.findViewById(R.id.gengxin_info)).getText().toString());

        click(about, R.id.right_text);
        GengxinHistoryActivity history = next(about, GengxinHistoryActivity.class);
        ListView list = history.findViewById(R.id.listview);
        // The history lists all three versions from the data, not just the newest.
        waitFor(() -> list.getAdapter().getCount() == 3);
    }

    @Test
    public void transportFailureReachesRequestError() {
        // With the server stopped, the request cannot be answered, so only requestError should
        // run; requestSuccess throws to fail the test.
        server.stop();
        // AtomicReference carries the message out of the callback, which may run on another
        // thread.
        AtomicReference<String> error = new AtomicReference<>();
        HttpUtils.getHttpMessage("https://api.example/tongban-api-2/child/getChildList?member_id=1", Basebean.class,
                new RequestCallBack<Basebean>() {
                    @Override
                    public void requestSuccess(Basebean result) {
                        throw new AssertionError("no answer expected");
                    }

                    @Override
                    public void requestError(String err, int type) {
                        error.set(err);
                    }
                });
        waitFor(() -> error.get() != null);
        assertEquals("网络连接失败，请检查网络", error.get());
    }
}
