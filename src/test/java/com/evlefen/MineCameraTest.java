/*
 * Follows a member from the circle tab's tile to the class camera list, through a refused view, a
 * membership order and its payment in the store, to the live view. The list screen is driven
 * through pause, stop, restart, start and resume so that it asks the server again. The store is
 * read and written directly to check the unpaid order, mark it paid and count the viewing logs.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.evlefen.mine.activity.JiankongListActivity;
import com.evlefen.mine.activity.LiveVideoActivity;
import com.evlefen.shoppingcart.activity.DingdanPayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Class cameras of the chosen child's class: watching needs the camera membership, bought through
 * an order that stays unpaid until paid; the live view steps through the cameras and logs the time.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCameraTest extends MineTestBase {

    @Override
    protected String data() {
        // Adds the tile entries after the empty versions array, so the circle tab offers the
        // camera tile.
        return super.data().replace("\"versions\":[]", "\"versions\":[]," + TILES);
    }

    @Test
    public void membershipOrderThenWatchingAndSwitchingCameras() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main, 2);
        // with the child chosen, back to the circle tab, whose tile opens the class cameras
        main.fragmentTabHost.setCurrentTabByTag("circle");
        tapTile(main, "班级监控");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(JiankongListActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<JiankongListActivity> controller = Robolectric.buildActivity(JiankongListActivity.class, open).setup();
        JiankongListActivity cameras = controller.get();
        waitForText(cameras, "操场");
        waitForText(cameras, "未开通监控会员");

        ListView list = cameras.findViewById(R.id.listview);
        // Without membership, tapping a camera shows a toast and then a product dialog instead of
        // opening the live view.
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitForToast("开通监控会员后才能观看");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView products = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("一个月  ¥30", products.getAdapter().getItem(0));
        products.performItemClick(null, 0, 0);
        // A one-slot array lets the polling lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(cameras).getNextStartedActivity()) != null && started[0].getComponent() != null
                && DingdanPayActivity.class.getName().equals(started[0].getComponent().getClassName()));
        Intent pay = started[0];
        // The order number in the payment intent is the key for reading and later paying the order
        // in the store.
        assertEquals("5", pay.getStringExtra("pay_type"));
        JsonObject order = server.store().find("camera_orders", "order_no", pay.getStringExtra("order_no"));
        assertEquals(false, order.get("paid").getAsBoolean());

        // still unpaid: no membership (the answer awaited, not the text shown before); the test then
        // pays the order on the server
        ((TextView) cameras.findViewById(R.id.tv_vip_end)).setText("");
        controller.pause().stop().restart().start().resume();
        waitForText(cameras, "未开通监控会员");
        // The pay time uses the store's date-time format; its date part is later matched against
        // the closing log.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        server.store().update("camera_orders", "order_no", pay.getStringExtra("order_no"), o -> {
            o.addProperty("paid", true);
            o.addProperty("pay_time", now);
        });
        controller.pause().stop().restart().start().resume();
        // One month from now; only this date prefix of the shown text is compared.
        String end = LocalDateTime.now().plusMonths(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        waitFor(() -> text(cameras, R.id.tv_vip_end).startsWith("监控会员到期时间：" + end));

        list.performItemClick(list.getChildAt(0), 0, 0);
        LiveVideoActivity live = next(cameras, LiveVideoActivity.class);
        // Opening the live view writes one log for camera 31.
        waitFor(() -> server.store().findAll("camera_logs", "camera_id", "31").size() == 1);
        click(live, R.id.video_xia1);
        waitFor(() -> server.store().findAll("camera_logs", "camera_id", "32").size() == 1);
        List<JsonObject> classroom = server.store().findAll("camera_logs", "camera_id", "31");
        // Switching to the next camera leaves two rows for camera 31, the second with today's date
        // as its end, and one for camera 32.
        assertEquals(2, classroom.size());
        assertTrue(classroom.get(1).get("end").getAsString().startsWith(now.substring(0, 10)));
        assertEquals("1", classroom.get(0).get("member_id").getAsString());
        click(live, R.id.video_xia1);
        // A second switch from camera 32 is refused with a toast, since it is the last camera.
        waitForToast("已经是最后一个");
    }
}
