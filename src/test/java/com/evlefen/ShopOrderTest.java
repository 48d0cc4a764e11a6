/*
 * Tests the shop order list end to end. A logged-in member opens it from the mine tab, the tests
 * switch the ViewPager's pages, tap row buttons and confirm dialogs, then check the toast and the
 * order_status stored on the server. The data adds the goods and three orders for member 1: order
 * 1 with status "1", order 2 with "4" and order 3 with "5".
 */
package com.evlefen;

import static com.evlefen.ShopData.clickInRow;
import static com.evlefen.ShopData.confirm;
import static com.evlefen.ShopData.find;
import static com.evlefen.ShopData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.evlefen.shoppingcart.activity.MyBookOrderActivity;
import com.evlefen.shoppingcart.activity.MyJiGouOrderActivity;
import com.evlefen.shoppingcart.activity.OrderDetailActivity;
import com.evlefen.shoppingcart.activity.ShoppingOrderActivity;
import com.evlefen.shoppingcart.activity.TianXieDingDanActivity;
import com.evlefen.shoppingcart.bean.GoodsDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shop orders and their states, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest extends AppTestBase {


    @Override
    protected String data() {
        // Relies on the base data containing exactly the member "versions":[], and inserts the
        // fragments just before it.
        return super.data().replace("\"versions\":[]", ShopData.GOODS + "," + ShopData.ORDERS + ",\"versions\":[]");
    }

    /** From the mine tab to my shop orders. */
    private ShoppingOrderActivity orders() {
        ShopData.logIn();
        MainActivity main = ShopData.tab("mine");
        click(main, R.id.ll_shop_order);
        return next(main, ShoppingOrderActivity.class);
    }

    /** The view of the order tab on show. */
    private static View page(ShoppingOrderActivity orders) {
        // Waiting is needed because the current page's fragment may not have its view yet right
        // after a page switch.
        waitFor(() -> visiblePage(orders) != null);
        return visiblePage(orders);
    }

    private static View visiblePage(ShoppingOrderActivity orders) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            // The ViewPager marks only its current page as user-visible, and a fragment whose view
            // was destroyed is skipped.
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    private String status(String orderId) {
        // The server store matches fields by string value, so the numeric id is passed as a
        // string.
        return server.store().find("orders", "goods_order_id", orderId).get("order_status").getAsString();
    }

    @Test
    public void ordersAreCancelledConfirmedAndDeletedFromTheirTabs() {
        // Page 1 holds order 1, page 2 order 2 and page 3 order 3. Each action moves the stored
        // status forward: cancelling goes from "1" to "2", confirming receipt from "4" to "5", and
        // deleting from "5" to "6".
        ShoppingOrderActivity orders = orders();
        ViewPager tabs = orders.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1);
        clickInRow(page(orders), "儿童绘本套装", R.id.quxiaodingdan);
        confirm();
        waitForToast("取消成功");
        assertEquals("2", status("1"));

        tabs.setCurrentItem(2);
        clickInRow(page(orders), "木质积木", R.id.querenshouhuo);
        confirm();
        waitForToast("确认成功");
        assertEquals("5", status("2"));

        tabs.setCurrentItem(3);
        View done = page(orders);
        waitFor(() -> multiGoodsRow(done) != null);
        multiGoodsRow(done).findViewById(R.id.rl_delete).performClick();
        confirm();
        waitForToast("删除成功");
        assertEquals("6", status("3"));

        // back to a tab whose view was dropped on the way
        tabs.setCurrentItem(1);
        // page() must find a visible fragment view again after switching back.
        assertNotNull(page(orders));
    }

    @Test
    public void payingFromTheListLeavesTheOrderToPay() {
        ShoppingOrderActivity orders = orders();
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1);
        View toPay = page(orders);
        // The payment dialog is the latest dialog, and choosing the Alipay entry starts payment.
        // Payment fails here, so the status stays "1", yet a prepay record with channel "alipay"
        // is stored under order 1's number.
        clickInRow(toPay, "儿童绘本套装", R.id.quzhifu);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_zhifubao).performClick();
        waitForToast("订单支付失败");
        assertEquals("1", status("1"));
        assertEquals("alipay", server.store().find("prepays", "out_trade_no", "SP20260101000001").get("channel").getAsString());
    }

    @Test
    public void orderDetailShowsTheDoneOrderAndBuysAgain() {
        ShoppingOrderActivity orders = orders();
        View all = page(orders);
        waitFor(() -> multiGoodsRow(all) != null);
        // The first page lists all orders. Order 3 is the only order with two goods, so it is the
        // only row that shows the several-goods view.
        multiGoodsRow(all).findViewById(R.id.duo_ge_shang_pin).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.ll_finish).getVisibility() == View.VISIBLE);
        assertEquals("张三 13900139000", text(detail, R.id.name_and_phone));
        assertNotNull(find(detail, "恐龙百科"));
        assertNotNull(find(detail, "木质积木"));
        // Order 3's goods cost 59 + 88 = 147. Its shipping is "0", so the shop total is also 147.
        assertEquals("147", text(detail, R.id.goods_total_price));
        assertEquals("147", text(detail, R.id.shop_total_price));

        click(detail, R.id.btn_buy_again2);
        // The started intent is peeked before next() takes it. Goods 102 is the first line of
        // order 3.
        GoodsDetailBean.DataBean goods = (GoodsDetailBean.DataBean) shadowOf(detail).peekNextStartedActivity().getSerializableExtra("goods");
        assertEquals(102, goods.getGoods_id());
        TianXieDingDanActivity again = next(detail, TianXieDingDanActivity.class);
        assertEquals("恐龙百科", text(again, R.id.tv_name));
    }

    @Test
    public void mineTabCountsTheOrdersAndOpensTheOrderScreens() {
        ShopData.logIn();
        MainActivity main = ShopData.tab("mine");
        // Member 1 owns three orders, so the counter reads "3".
        waitFor(() -> text(main, R.id.tv_shop_order).equals("3"));
        click(main, R.id.ll_book_order);
        assertEquals("我的听书订单", next(main, MyBookOrderActivity.class).getTitleText());
        click(main, R.id.ll_jigou_order);
        assertEquals("我的机构订单", next(main, MyJiGouOrderActivity.class).getTitleText());
    }

    /** The row of an order with several goods (it shows their pictures, not a name). */
    private static View multiGoodsRow(View page) {
        ViewGroup list = page.findViewById(R.id.x_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows currently laid out as children are checked, and rows without the view
            // return null.
            View several = list.getChildAt(i).findViewById(R.id.duo_ge_shang_pin);
            if (several != null && several.getVisibility() == View.VISIBLE) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
