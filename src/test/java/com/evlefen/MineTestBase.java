/*
 * Shared fixture and helpers for the mine-area tests. data() supplies the JSON rows, login()
 * writes the signed-in member into SPUtil, and mineTab() brings MainActivity to the mine tab and
 * waits for its child tabs. The other helpers find views by their exact text, poll through waitFor
 * until a view is shown, and click inside the newest dialog. pick() plays both sides of the photo
 * picker so the caller gets a result as if a file had been chosen, and photo() makes that file.
 */
package com.evlefen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlefen.fragment.MyFragment;
import com.evlefen.utils.SPUtil;
import com.luck.picture.lib.PictureSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The mine area's data: member 1 (小明妈妈) with 小明 (child 7, in 向日葵班, VIP) and 小红 (child 8, no
 * class, VIP expired), member 2 (小明爸爸) with no child, and the rows the mine screens read.
 */
public abstract class MineTestBase extends AppTestBase {

    /**
     * Returns its own complete JSON without calling super.data(), so tables left out here are
     * absent for every subclass.
     */
    @Override
    protected String data() {
        // Both children rows carry class_id 0 and empty institution fields; only class_children
        // ties child 7 to class 3, and child 8 is tied to no class. The first child's vip_end lies
        // far ahead and the second's lies in the past; members have empty vip_end. In the text
        // block \\" becomes \", an escaped quote inside the JSON string of the help answer.
        return """
            {"members":[
              {"member_id":"1","member_mobile":"13800138000","member_pass":"123456","member_nick":"小明妈妈",
               "member_type":"2","member_head":"","vip_end":"","birthday":"1988-05-12","sex":"女"},
              {"member_id":"2","member_mobile":"13900139000","member_pass":"123456","member_nick":"小明爸爸",
               "member_type":"2","member_head":"","vip_end":""}],
             "children":[
              {"member_id":"1","child_id":"7","child_name":"小明","child_infantname":"","child_head":"",
               "child_birthday":"2021-03-02","sex":"男","nation":"汉族","parent_role":"2","parent_role_name":"妈妈",
               "firscontacts":"13800138000","firscontacts_name":"王丽","family_id":"7","guid":"guid-xiaoming",
               "class_id":0,"class_name":"","grade_id":"","institution_id":"","institution_name":"","circle_time":0,
               "vip_end":"2099-12-31"},
              {"member_id":"1","child_id":"8","child_name":"小红","child_infantname":"","child_head":"",
               "child_birthday":"2022-07-01","sex":"女","nation":"汉族","parent_role":"2","parent_role_name":"妈妈",
               "firscontacts":"13800138000","firscontacts_name":"王丽","family_id":"8","guid":"guid-xiaohong",
               "class_id":0,"class_name":"","grade_id":"","institution_id":"","institution_name":"","circle_time":0,
               "vip_end":"2020-01-01"}],
             "classes":[{"class_id":3,"grade_id":2,"grade_name":"中班","class_name":"向日葵班","class_codename":"XRK",
               "institution_id":5,"institution_name":"阳光幼儿园","circle_time":0}],
             "class_children":[{"child_id":7,"class_id":3,"join_time":"2025-09-01"}],
             "teachers":[{"class_id":3,"teacher_name":"李老师","teacher_phone":"13600136000"}],
             "dicts":[
              {"dict_type":"ParentRole","dict_key":"1","dict_value":"爸爸"},
              {"dict_type":"ParentRole","dict_key":"2","dict_value":"妈妈"},
              {"dict_type":"ParentRole","dict_key":"3","dict_value":"爷爷"},
              {"dict_type":"LeaveType","dict_key":"1","dict_value":"病假"},
              {"dict_type":"LeaveType","dict_key":"2","dict_value":"事假"},
              {"dict_type":"FeedbackType","dict_key":"1","dict_value":"功能建议"},
              {"dict_type":"FeedbackType","dict_key":"2","dict_value":"内容问题"},
              {"dict_type":"MessageType","dict_key":"notice","dict_value":"通知"},
              {"dict_type":"MessageType","dict_key":"homework","dict_value":"作业"},
              {"dict_type":"WeekType","dict_key":"1","dict_value":"周一"},
              {"dict_type":"WeekType","dict_key":"2","dict_value":"周二"},
              {"dict_type":"WeekType","dict_key":"3","dict_value":"周三"},
              {"dict_type":"WeekType","dict_key":"4","dict_value":"周四"},
              {"dict_type":"WeekType","dict_key":"5","dict_value":"周五"},
              {"dict_type":"WeekType","dict_key":"6","dict_value":"周六"},
              {"dict_type":"WeekType","dict_key":"7","dict_value":"周日"}],
             "attendance":[
              {"child_id":"7","date":"2026-05-11","on_time":"2026-05-11 08:01","off_time":"2026-05-11 17:02",
               "on_parent_role_name":"妈妈","off_parent_role_name":"爸爸","sign_on_photo":"","sign_off_photo":""},
              {"child_id":"7","date":"2026-05-12","on_time":"","off_time":""}],
             "messages":[
              {"message_record_id":"1","child_id":"7","message_type":"notice","message_title":"开学通知",
               "message_content":"9月1日开学","message_head":"","create_time":"2026-05-10 09:00","read":"0"},
              {"message_record_id":"2","child_id":"7","message_type":"homework","message_title":"今日作业",
               "message_content":"读一本绘本","message_head":"","create_time":"2026-05-11 16:00","read":"0"},
              {"message_record_id":"3","child_id":"8","message_type":"notice","message_title":"小红的通知",
               "message_content":"明天带水杯","message_head":"","create_time":"2026-05-11 10:00","read":"0"}],
             "diets":[
              {"class_id":"3","week_type":"1","diet_name":"早餐","diet_content":"小米粥、鸡蛋"},
              {"class_id":"3","week_type":"2","diet_name":"早餐","diet_content":"牛奶、面包"},
              {"class_id":"3","week_type":"3","diet_name":"早餐","diet_content":"豆浆、包子"},
              {"class_id":"3","week_type":"4","diet_name":"早餐","diet_content":"南瓜粥、花卷"},
              {"class_id":"3","week_type":"5","diet_name":"早餐","diet_content":"鸡蛋羹、馒头"},
              {"class_id":"3","week_type":"6","diet_name":"早餐","diet_content":"燕麦粥"},
              {"class_id":"3","week_type":"7","diet_name":"早餐","diet_content":"馄饨"},
              {"class_id":"3","week_type":"1","diet_name":"午餐","diet_content":"番茄炒蛋、米饭"}],
             "helps":[{"id":"1","content":"如何添加宝宝？","answer":"<p>在“我的”里点“添加宝宝”。</p><p><img src=\\"a.png\\"></p>",
               "create_time":"2026-01-05"}],
             "posts":[{"circle_id":11,"member_id":1,"member_nick":"小明妈妈","member_head":"","circle_type":"text",
               "circle_content":"今天去公园了","create_time":"2026-05-01 10:00:00","collection_count":1}],
             "collections":[{"member_id":"1","collection_type":"circle","circle_id":"11"}],
             "institutions":[{"institution_id":"5","institution_name":"阳光幼儿园","institution_img":"","score":"4.5",
               "institution_address":"长春路1号","institution_mark":"双语,午托","institution_latitude":"46.56","institution_longitude":"125.14"}],
             "footprints":[{"member_id":"1","type":"2","id":"5","create_time":"2026-05-03 10:00:00"}],
             "cameras":[
              {"camera_id":"31","class_id":"3","camera_name":"教室","camera_img":"","camera_http":"rtmp://live.example/31"},
              {"camera_id":"32","class_id":"3","camera_name":"操场","camera_img":"","camera_http":"rtmp://live.example/32"}],
             "camera_products":[{"camera_product_id":"1","institution_id":"5","product_name":"一个月","month_count":"1","money":"30"}],
             "versions":[],"codes":[]}
            """;
    }

    /** Member 1 is logged in, as LoginActivity leaves it. */
    protected static void login() {
        // Writes only the member id and nick. Tests here call it before building MainActivity.
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "1");
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_NICK, "小明妈妈");
    }

    /** MainActivity on the mine tab, once the child tabs are built. */
    protected static MyFragment mineTab(MainActivity main, int children) {
        // the user looks at the first tab (the circle) and leaves its location question unanswered
        // before tapping "我的"
        idleFor(1000);
        // Each call pops one queued start, and the empty body repeats until the queue is empty. So
        // the first start a test reads later comes from the mine tab.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // not the mine area's screens
        }
        // The idle below runs the work this switch posted, so the fragment tagged "mine" exists by
        // the time of the lookup.
        main.fragmentTabHost.setCurrentTabByTag("mine");
        shadowOf(Looper.getMainLooper()).idle();
        MyFragment mine = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("mine");
        assertNotNull(mine);
        // children is the number of child tabs expected. 0 waits for the empty-state text; any
        // other count waits until the TabLayout has exactly that many tabs, so a partly built tab
        // bar never passes early.
        if (children == 0) {
            waitForText(main, "尚未添加孩子信息");
        } else {
            waitFor(() -> ((TabLayout) mine.getView().findViewById(R.id.tab)).getTabCount() == children);
        }
        return mine;
    }

    /** Runs the main looper for about that long (for answers that change nothing to wait on). */
    protected static void idleFor(long millis) {
        // The deadline is wall-clock time, not the looper's clock, so the call lasts at least
        // millis of real time while waitFor's polling runs the looper.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    protected static String text(Activity activity, int id) {
        // Throws NullPointerException when the id is missing and ClassCastException when the view
        // is not a TextView; the View overload behaves the same.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view below root showing exactly this text, or null. */
    protected static View withText(View root, String text) {
        // Depth-first, a parent before its children and children in index order. The whole text
        // must match exactly, and hidden views match too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until a shown view of the activity has this text, and returns it. */
    protected static View waitForText(Activity activity, String text) {
        View[] found = new View[1];
        // The one-element array lets the lambda keep the latest match. Only the first match in
        // tree order is tested, so if an earlier hidden view has the same text the wait goes on,
        // even when a later one is shown.
        waitFor(() -> (found[0] = withText(activity.getWindow().getDecorView(), text)) != null && found[0].isShown());
        return found[0];
    }

    /** Clicks the view of the latest dialog that shows this text. */
    protected static void clickInDialog(String text) {
        // The newest dialog is used even if an older one is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", view);
        view.performClick();
        // Runs the work the click posted before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the picker the caller just opened with one file chosen in the system picker, as the
     * user does, and hands its result back to the caller.
     */
    protected static void pick(Activity caller, File file) {
        // The caller must have just started the picker for a result. That request's intent both
        // builds the picker and routes the answer back to the caller.
        ShadowActivity.IntentForResult toPicker = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("no picker opened", toPicker);
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, toPicker.intent).setup().get();
        // Once set up, the picker has itself asked the system picker for a result; answering that
        // request with the file's Uri is the user's choice.
        ShadowActivity.IntentForResult toSystem = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(toSystem.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Waiting for the picker to finish makes its result code and intent final before they are
        // forwarded to the caller.
        waitFor(picker::isFinishing);
        shadowOf(caller).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small PNG photo in the app's files. */
    protected static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // A fresh 40 by 40 RGB image has all-zero pixels, so the file is a plain black square,
        // saved under the given name in the app's files directory.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
