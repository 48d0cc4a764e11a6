/*
 * Tests the membership screen reached from the book tab, the pay screen that ordering a year's
 * membership opens, and MyVipActivity. The JSON data and the screens come from ShopData. data()
 * adds ShopData.PRODUCTS to the base data. The server's store is read to check orders and prepay
 * records. Every payment path shown leaves the order unpaid. A membership end date appears only
 * after the test writes vip_end on the server itself.
 */
package com.evlefen;

import static com.evlefen.ShopData.find;
import static com.evlefen.ShopData.text;
import static com.evlefen.ShopData.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evlefen.activity.BookVipActivity;
import com.evlefen.mine.activity.AddNewMemberActivity;
import com.evlefen.mine.activity.ChangeBabyActivity;
import com.evlefen.mine.activity.MyVipActivity;
import com.evlefen.shoppingcart.activity.DingdanPayActivity;
import com.google.gson.JsonObject;
import com.melnodex.tongban.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opening a membership, the pay screen and its payment stand-ins, and my membership, against the
 * stand-in server: nothing here gets paid.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest extends AppTestBase {


    @Override
    protected String data() {
        // Relies on the base data containing "\"versions\":[]" exactly. If it does not, replace
        // changes nothing and no products are served.
        return super.data().replace("\"versions\":[]", ShopData.PRODUCTS + ",\"versions\":[]");
    }

    /** From the book home's membership entry to the membership screen. */
    private BookVipActivity membership() {
        ShopData.logIn();
        MainActivity main = ShopData.tab("book");
        click(main, R.id.book_vip);
        BookVipActivity vip = next(main, BookVipActivity.class);
        waitForText(vip, "年度会员");
        return vip;
    }

    private static void chooseTheYear(BookVipActivity vip) {
        // The row holding the product's name is clicked. Waiting for vip_info to change from the
        // month's text to the year's confirms the choice took effect.
        ShopData.row(find(vip, "年度会员")).performClick();
        waitFor(() -> text(vip, R.id.vip_info).equals("一年畅看全部精品课程"));
    }

    /** Opens the year's membership: the order is made and the pay screen opens. */
    private DingdanPayActivity payScreen(BookVipActivity vip) {
        chooseTheYear(vip);
        click(vip, R.id.kaitong_vip2);
        // The order is made on the server before the pay screen starts, so this waits until an
        // activity has actually been started.
        waitFor(() -> shadowOf(vip).peekNextStartedActivity() != null);
        return next(vip, DingdanPayActivity.class);
    }

    private static String started(MyVipActivity vip) {
        // Takes the intent off the queue, so each call checks only what the latest click started.
        // It throws NullPointerException if nothing was started.
        return shadowOf(vip).getNextStartedActivity().getComponent().getClassName();
    }

    private JsonObject order() {
        // Gives one course_orders row for member 1. Each test orders at most once, so this is the
        // order just made.
        return server.store().find("course_orders", "member_id", "1");
    }

    @Test
    public void membershipShowsTheChildProductsAndBenefitsAndOpensThePayScreen() {
        BookVipActivity vip = membership();
        assertEquals("小明", text(vip, R.id.bookvip_title));
        assertNotNull(find(vip, "月度会员"));
        assertEquals("一个月畅看全部精品课程", text(vip, R.id.vip_info));
        assertNotNull(find(vip, "全部课程"));

        chooseTheYear(vip);
        waitForText(vip, "离线下载");
        DingdanPayActivity pay = payScreen(vip);
        // The year's product, with product id 2, costs ￥298 for 12 months. The order stays unpaid
        // once the pay screen shows.
        assertEquals("￥298", text(pay, R.id.tv_money));
        assertEquals("开通时长：12个月", text(pay, R.id.tv_pay_time));
        assertEquals("订单号：" + order().get("order_no").getAsString(), text(pay, R.id.tv_order_no));
        assertEquals("2", order().get("online_course_product_id").getAsString());
        assertEquals("false", order().get("paid").getAsString());
    }

    @Test
    public void payingByAlipayLeavesTheMembershipUnpaidAndSaysSo() {
        DingdanPayActivity pay = payScreen(membership());
        // ll_zhifubao chooses Alipay before ll_pay. The WeChat test clicks ll_pay alone and gets a
        // wxpay prepay, so WeChat is chosen when nothing else is.
        click(pay, R.id.ll_zhifubao);
        click(pay, R.id.ll_pay);
        waitForToast("订单支付失败");
        assertEquals("false", order().get("paid").getAsString());
        // The prepay row is keyed by out_trade_no, which is the order's order_no.
        assertEquals("alipay", server.store().find("prepays", "out_trade_no", order().get("order_no").getAsString())
                .get("channel").getAsString());

        // 没有会员的还是没有会员
        MainActivity main = ShopData.tab("mine");
        // Waiting for the child's name makes sure the mine tab has loaded before ll_vip is
        // clicked.
        waitForText(main, "小明");
        click(main, R.id.ll_vip);
        MyVipActivity mine = next(main, MyVipActivity.class);
        waitFor(() -> text(mine, R.id.vip_end).equals("暂未开通会员"));
        assertEquals("您还不是会员", text(mine, R.id.kaitong_vip));
    }

    @Test
    public void weChatPayWithoutWeChatAndWeChatsResultLeaveTheMembershipUnpaid() {
        DingdanPayActivity pay = payScreen(membership());
        // With WeChat Pay chosen, paying fails with 支付失败 in this test, yet a prepay with channel
        // wxpay is still recorded on the server.
        click(pay, R.id.ll_pay);
        waitForToast("支付失败");
        assertNotNull(server.store().find("prepays", "channel", "wxpay"));

        // 微信的结果由 WXPayEntryActivity 以粘性事件交给支付页
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The activity is built with no intent, and its onResp is called directly with the
        // user-cancel code. The pay screen then shows 取消支付, and the entry activity finishes.
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        waitForToast("取消支付");
        assertTrue(entry.isFinishing());
        assertEquals("false", order().get("paid").getAsString());
    }

    @Test
    public void myMembershipShowsTheChildAndItsEndDateOnceSetAndItsButtons() {
        ShopData.logIn();
        MainActivity main = ShopData.tab("mine");
        waitForText(main, "小明");
        click(main, R.id.ll_vip);
        MyVipActivity mine = next(main, MyVipActivity.class);
        waitFor(() -> text(mine, R.id.vip_end).equals("暂未开通会员"));
        assertEquals("小明", text(mine, R.id.name));

        // 会员只由测试自己在服务器上开通
        server.store().update("children", "child_id", "7", c -> c.addProperty("vip_end", "2099-12-31"));
        // A second MyVipActivity is opened after the server change, so it loads the new vip_end
        // from the server.
        click(main, R.id.ll_vip);
        MyVipActivity member = next(main, MyVipActivity.class);
        waitFor(() -> text(member, R.id.vip_end).equals("会员到期时间：2099-12-31"));
        assertEquals("您已是会员", text(member, R.id.kaitong_vip));
        assertEquals("立即续费", text(member, R.id.kaitong_vip2));

        // Each click is checked right away because started() takes the intent off the queue.
        click(member, R.id.rl_transfer);
        assertEquals(ChangeBabyActivity.class.getName(), started(member));
        click(member, R.id.ll_add_member);
        assertEquals(AddNewMemberActivity.class.getName(), started(member));
        click(member, R.id.btn_commit);
        assertEquals(BookVipActivity.class.getName(), started(member));
    }
}
