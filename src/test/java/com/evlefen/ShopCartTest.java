/*
 * Walks the shop from the goods detail through the cart, the order form and the pay screen, and
 * works the address list opened from the mine tab. Each test checks the texts shown and the rows
 * the test server's store holds afterwards. data() splices ShopData's goods, addresses and cart
 * fixtures into the base data. detail() and cart() log in and open the shop tab first. Each step
 * reaches the next screen with next(...), and an address chooser's result is handed back with
 * receiveResult.
 */
package com.evlefen;

import static com.evlefen.ShopData.clickInRow;
import static com.evlefen.ShopData.find;
import static com.evlefen.ShopData.text;
import static com.evlefen.ShopData.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evlefen.shoppingcart.activity.AddNewAddressActivity;
import com.evlefen.shoppingcart.activity.CartListActivity;
import com.evlefen.shoppingcart.activity.DingdanPayActivity;
import com.evlefen.shoppingcart.activity.EditAddressActivity;
import com.evlefen.shoppingcart.activity.GoodsDetailActivity;
import com.evlefen.shoppingcart.activity.ReceiveAddressActivity;
import com.evlefen.shoppingcart.activity.TianXieDingDanActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Goods detail, the cart, filling in an order and the addresses, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest extends AppTestBase {


    @Override
    protected String data() {
        // Inserts the fixtures just before the "versions":[] entry, so the base data must contain
        // exactly that text. Without it, replace changes nothing and the shop collections are
        // missing.
        return super.data().replace("\"versions\":[]", ShopData.GOODS + "," + ShopData.ADDRESSES + ","
                + ShopData.CART + ",\"versions\":[]");
    }

    /** From the shop tab's recommended goods to the goods detail. */
    private GoodsDetailActivity detail(String name) {
        ShopData.logIn();
        MainActivity main = ShopData.tab("shop");
        waitForText(main, "全部分类");
        ShopData.row(ShopData.scrollToRecommended(main, name)).performClick();
        return next(main, GoodsDetailActivity.class);
    }

    /** From the shop tab's cart icon to the cart. */
    private CartListActivity cart() {
        ShopData.logIn();
        MainActivity main = ShopData.tab("shop");
        click(main, R.id.rl_shopcart);
        return next(main, CartListActivity.class);
    }

    @Test
    public void goodsDetailShowsTheGoodsAndAddsItToTheCart() {
        GoodsDetailActivity detail = detail("恐龙百科");
        waitFor(() -> text(detail, R.id.tv_goods_name).equals("恐龙百科"));
        assertEquals("199积分", text(detail, R.id.tv_integral));
        assertEquals("￥59.0", text(detail, R.id.tv_old_price));
        assertEquals("运费：￥0.0", text(detail, R.id.tv_yunfei));
        assertEquals("库存3件", text(detail, R.id.tv_left_num));
        assertEquals("已售30件", text(detail, R.id.tv_soldout_num));

        // ll_add_sc must add one unit, leaving the store's cart line for goods 102 at goods_number
        // 1.
        click(detail, R.id.ll_add_sc);
        waitForToast("加入购物车成功");
        JsonObject line = server.store().findAll("cart", "goods_id", "102").get(0);
        assertEquals("1", line.get("goods_number").getAsString());

        click(detail, R.id.ll_shopcart);
        next(detail, CartListActivity.class);
    }

    @Test
    public void buyNowFillsInTheOrderWithAChosenAddressAndOpensThePayScreen() {
        GoodsDetailActivity detail = detail("儿童绘本套装");
        waitFor(() -> text(detail, R.id.tv_goods_name).equals("儿童绘本套装"));
        click(detail, R.id.ll_now_buy);
        TianXieDingDanActivity order = next(detail, TianXieDingDanActivity.class);
        // The default address, 张三, fills in once the order loads.
        waitFor(() -> text(order, R.id.tv_name_phone).equals("张三 13900139000"));
        click(order, R.id.item_jia);
        assertEquals("2", text(order, R.id.item_chlid_num));
        // ￥84.0 for two units is 5.0 more than 2 × 39.5. That is the same 5.0 gap the cart test
        // sees between the cart's 118.5 and the order's 123.5.
        assertEquals("￥84.0", text(order, R.id.dixia_zongqian));

        // 换一个收货地址
        click(order, R.id.ll_choose_address);
        // The request intent is peeked, not taken, before next(...) runs, so receiveResult below
        // can match the chooser's answer to it.
        Intent chooser = shadowOf(order).peekNextStartedActivityForResult().intent;
        ReceiveAddressActivity addresses = next(order, ReceiveAddressActivity.class);
        clickInRow(addresses, "李四", R.id.ll_address);
        assertTrue(addresses.isFinishing());
        // Hands the chooser's result code and intent back to the order screen, as Android does
        // once the chooser finishes.
        shadowOf(order).receiveResult(chooser, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("李四 13700137001", text(order, R.id.tv_name_phone));

        click(order, R.id.ll_tijiao);
        // The pay screen is expected only after submitting has answered, so the test waits for a
        // started activity.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        DingdanPayActivity pay = next(order, DingdanPayActivity.class);
        assertEquals("￥84.0", text(pay, R.id.tv_money));
        // The saved order must keep status 1, the chosen address name and a lines array with
        // quantity 2. The pay screen shows its generated order number.
        JsonObject saved = server.store().find("orders", "member_id", "1");
        assertEquals("1", saved.get("order_status").getAsString());
        assertEquals("李四", saved.get("member_address_name").getAsString());
        assertEquals("订单号：" + saved.get("goods_order_no").getAsString(), text(pay, R.id.tv_order_no));
        assertEquals("2", saved.getAsJsonArray("lines").get(0).getAsJsonObject().get("goods_num").getAsString());
    }

    @Test
    public void cartGroupsByShopAndChecksOutTheCheckedLines() {
        CartListActivity cart = cart();
        waitForText(cart, "童伴玩具店");
        // The shop name is counted across the whole window and must appear once, as a single group
        // header.
        assertEquals(1, ShopData.count(cart.getWindow().getDecorView(), "童伴书店"));

        clickInRow(cart, "儿童绘本套装", R.id.cb_child);
        // The cart already holds two units of 儿童绘本套装, so checking it shows 79.0, or 39.5 each.
        assertEquals("79.0", text(cart, R.id.tv_total_integral));
        assertEquals("1", text(cart, R.id.tv_selected_num));
        clickInRow(cart, "儿童绘本套装", R.id.tv_child_jia);
        waitFor(() -> text(cart, R.id.tv_total_integral).equals("118.5"));
        assertEquals("3", server.store().find("cart", "shoppincar_id", "1").get("goods_number").getAsString());

        click(cart, R.id.ll_jiesuan_btn);
        TianXieDingDanActivity order = next(cart, TianXieDingDanActivity.class);
        // The order total is 5.0 above the cart's 118.5, and the count is shown as a decimal, 3.0.
        waitFor(() -> text(order, R.id.dixia_zongqian).equals("￥123.5"));
        assertEquals("共3.0件", text(order, R.id.shuliang));
    }

    @Test
    public void theTotalIsAnAmountOfMoney() {
        // At a price of 19.9, three units in double arithmetic give 59.699999999999996. The check
        // expects 59.7, so the total must be rounded as money rather than printed raw.
        server.store().update("goods", "goods_id", "101", g -> g.addProperty("goods_price", 19.9));
        CartListActivity cart = cart();
        waitForText(cart, "童伴玩具店");
        clickInRow(cart, "儿童绘本套装", R.id.cb_child);
        clickInRow(cart, "儿童绘本套装", R.id.tv_child_jia);
        waitFor(() -> text(cart, R.id.tv_total_integral).equals("59.7"));
    }

    @Test
    public void submittingWithoutAnAddressIsRefused() {
        // With every address removed, the order has no default address, so submitting must be
        // refused and no order row written.
        server.store().removeIf("addresses", a -> true);
        CartListActivity cart = cart();
        clickInRow(cart, "木质积木", R.id.cb_child);
        click(cart, R.id.ll_jiesuan_btn);
        TianXieDingDanActivity order = next(cart, TianXieDingDanActivity.class);
        // Waiting for the total first makes sure the order screen has loaded before submitting.
        waitFor(() -> text(order, R.id.dixia_zongqian).equals("￥96.0"));
        click(order, R.id.ll_tijiao);
        waitForToast("请先选择收货地址");
        assertTrue(server.store().findAll("orders", o -> true).isEmpty());
    }

    @Test
    public void cartDeletesTheCheckedLines() {
        CartListActivity cart = cart();
        waitForText(cart, "木质积木");
        click(cart, R.id.rl_edit);
        // In edit mode, select-all followed by delete must remove every line for member 1, and the
        // emptied cart then shows error_view.
        click(cart, R.id.cb_shanchu_sellect_all);
        click(cart, R.id.ll_shanchu_btn);
        waitForToast("删除成功");
        assertTrue(server.store().findAll("cart", "member_id", "1").isEmpty());
        waitFor(() -> cart.findViewById(R.id.error_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void addressesFromTheMineTabAreDeletedEditedAndAdded() {
        ShopData.logIn();
        MainActivity main = ShopData.tab("mine");
        click(main, R.id.ll_shouhuodizhi);
        ReceiveAddressActivity addresses = next(main, ReceiveAddressActivity.class);
        // The row's menu view deletes without a dialog. 李四 is address id 2, and 张三 is id 1.
        clickInRow(addresses, "李四", R.id.menu);
        waitForToast("删除成功");
        assertNull(server.store().find("addresses", "member_address_id", "2"));

        clickInRow(addresses, "张三", R.id.ll_edit);
        EditAddressActivity edit = next(addresses, EditAddressActivity.class);
        ((EditText) edit.findViewById(R.id.et_name)).setText("张三丰");
        click(edit, R.id.ll_save);
        waitForToast("保存成功");
        assertEquals("张三丰", server.store().find("addresses", "member_address_id", "1").get("member_address_name").getAsString());

        click(addresses, R.id.ll_create_new_address);
        AddNewAddressActivity add = next(addresses, AddNewAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13600136000");
        ((EditText) add.findViewById(R.id.et_detail)).setText("天河路3号");
        click(add, R.id.tv_city);
        // The city picker is a dialog. pick is called for the province, city and district in turn,
        // and tv_city joins the three with spaces.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ShopData.pick(picker, "广东省");
        ShopData.pick(picker, "广州市");
        ShopData.pick(picker, "天河区");
        assertEquals("广东省 广州市 天河区", text(add, R.id.tv_city));
        click(add, R.id.ll_save);
        // The save is awaited through the store, since the test knows no id for the new address.
        waitFor(() -> !server.store().findAll("addresses", "member_address_name", "王五").isEmpty());
        List<JsonObject> saved = server.store().findAll("addresses", "member_address_name", "王五");
        assertEquals("天河区", saved.get(0).get("member_address_area").getAsString());
        assertEquals("天河路3号", saved.get(0).get("member_address_detail").getAsString());
    }
}
