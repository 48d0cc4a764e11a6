/*
 * Tests the shop tab, the category screen, goods lists and search against the server's data. The
 * data adds the goods, member 1's cart and the search records. Each test opens the main screen on
 * the shop tab, optionally after logging in, and then follows taps to the next activity, checking
 * both the views and the records the server stores.
 */
package com.evlefen;

import static com.evlefen.ShopData.clickItem;
import static com.evlefen.ShopData.confirm;
import static com.evlefen.ShopData.find;
import static com.evlefen.ShopData.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlefen.activity.LoginActivity;
import com.evlefen.shoppingcart.activity.GoodsCategroyActivity;
import com.evlefen.shoppingcart.activity.GoodsListActivity;
import com.evlefen.shoppingcart.activity.ShopSearchActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop tab, categories, goods lists and search, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTestBase {


    @Override
    protected String data() {
        // Relies on the base data containing exactly the member "versions":[], and inserts the
        // fragments just before it.
        return super.data().replace("\"versions\":[]",
                ShopData.GOODS + "," + ShopData.CART + "," + ShopData.SEARCHES + ",\"versions\":[]");
    }

    @Test
    public void shopTabShowsTypesRecommendedGoodsAndTheCartDot() {
        ShopData.logIn();
        MainActivity main = ShopData.tab("shop");
        waitForText(main, "全部分类");
        assertNotNull(find(main, "图书"));
        assertNotNull(find(main, "玩具"));
        // 购物车不空时亮红点
        waitFor(() -> main.findViewById(R.id.yuandian).getVisibility() == View.VISIBLE);
        // 推荐商品在轮播和类别下面
        ShopData.scrollToRecommended(main, "儿童绘本套装");
        assertNotNull(find(main, "木质积木"));
    }

    @Test
    public void recommendedGoodsLoadTheNextPageAtTheEnd() {
        JsonObject book = server.store().find("goods", "goods_id", "101");
        // Three recommended goods plus eight copies of goods 101, which are recommended too, make
        // 11. The first page shows 10 of them, and reaching the end of the list loads the 11th.
        for (int i = 1; i <= 8; i++) {
            JsonObject more = book.deepCopy();
            more.addProperty("goods_name", "绘本" + i);
            server.store().insert("goods", "goods_id", more);
        }
        MainActivity main = ShopData.tab("shop");
        RecyclerView recommended = ShopData.scrollToRecommended(main, "儿童绘本套装").getRootView().findViewById(R.id.xrv_recommend);
        waitFor(() -> recommended.getAdapter().getItemCount() == 10);
        OrgsDetailTest.scrollToEnd(main.findViewById(R.id.recycler_view));
        waitFor(() -> recommended.getAdapter().getItemCount() == 11);
    }

    @Test
    public void guestTappingTheCartOpensLogin() {
        // No logIn call is made, so the member is a guest.
        MainActivity main = ShopData.tab("shop");
        waitForText(main, "全部分类");
        click(main, R.id.rl_shopcart);
        next(main, LoginActivity.class);
    }

    @Test
    public void allCategoriesListTheSubTypesWhoseGoodsOpenByName() {
        MainActivity main = ShopData.tab("shop");
        clickItem(main, "全部分类");
        GoodsCategroyActivity categories = next(main, GoodsCategroyActivity.class);
        waitForText(categories, "积木");
        assertNotNull(find(categories, "玩具"));
        // "绘本" is subtype 11, so its list holds goods 101 and 102 but not goods 201, which has
        // type 21.
        ShopData.row(find(categories, "绘本")).performClick();

        GoodsListActivity list = next(categories, GoodsListActivity.class);
        assertEquals("搜索商品列表", ShopData.text(list, R.id.showpping_title));
        waitForText(list, "儿童绘本套装");
        assertNotNull(find(list, "恐龙百科"));
        assertNull(find(list, "木质积木"));
    }

    @Test
    public void typeListIsSortedByItsTabs() {
        MainActivity main = ShopData.tab("shop");
        clickItem(main, "图书");
        GoodsListActivity list = next(main, GoodsListActivity.class);
        waitForText(list, "恐龙百科");
        assertEquals("[儿童绘本套装, 恐龙百科]", titles(list).toString());
        // “好评”一栏按积分从低到高
        ((TabLayout) list.findViewById(R.id.tab)).getTabAt(1).select();
        // The goods named "恐龙百科" costs 199 points and the picture book set costs 399, so ascending
        // points puts the former first.
        waitFor(() -> titles(list).toString().equals("[恐龙百科, 儿童绘本套装]"));
    }

    @Test
    public void searchShowsHistoryAndHotWordsClearsHistoryAndOpensTheList() {
        ShopData.logIn();
        MainActivity main = ShopData.tab("shop");
        click(main, R.id.ll_search);
        ShopSearchActivity search = next(main, ShopSearchActivity.class);
        // Hot words and history are separate tag boxes. "积木" must appear once among the hot words,
        // and "绘本" must appear in member 1's history.
        waitFor(() -> ShopData.count(search.findViewById(R.id.fl_hot_records), "积木") == 1);
        waitFor(() -> ShopData.count(search.findViewById(R.id.fl_search_records), "绘本") == 1);

        click(search, R.id.clear_all_records);
        confirm();
        waitForToast("删除成功");
        assertEquals(View.GONE, search.findViewById(R.id.ll_historyContent).getVisibility());
        // Both records of member 1 are removed, while member 2's record is unaffected.
        assertTrue(server.store().findAll("shop_searches", "member_id", "1").isEmpty());

        ((EditText) search.findViewById(R.id.et_query)).setText("积木");
        click(search, R.id.ll_search);
        GoodsListActivity list = next(search, GoodsListActivity.class);
        waitForText(list, "木质积木");
        // Searching from the box stores the new keyword, which leaves exactly one record for
        // member 1.
        assertEquals(1, server.store().findAll("shop_searches", "member_id", "1").size());
    }

    /** The goods names of the list, top to bottom. */
    private static List<String> titles(GoodsListActivity list) {
        List<String> out = new ArrayList<>();
        RecyclerView recycler = list.findViewById(R.id.goods_list_recycler);
        // Only rows that are attached as children are read, in layout order, and children without
        // a title view are skipped.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView title = recycler.getChildAt(i).findViewById(R.id.goods_title);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }
}
