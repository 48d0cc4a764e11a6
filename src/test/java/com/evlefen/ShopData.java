/*
 * Holds JSON fragments that the shop tests splice into the server's data, plus helpers that log a
 * member in, open the main screen on a chosen tab, and find and tap views by their text. Each
 * fragment is a set of object members rather than a whole object, so callers join them with commas
 * ahead of another member. The view lookups walk the window's tree depth-first and skip any
 * subtree that is not visible. The tap helpers first wait for the text to appear, then tap, then
 * idle the main looper so posted work finishes before the test checks its results.
 */
package com.evlefen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;


import com.evlefen.utils.SPUtil;
import com.evlefen.widget.FragmentTabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;


/**
 * The shop's and membership's test data (collections of the stand-in server, as JSON members) and a
 * few lookups through the screens.
 */
final class ShopData {

    /**
     * Two top-level types (parent 0), each with one subtype: 11 under 1 and 21 under 2. Goods 101
     * and 102 belong to type 11 and goods 201 to type 21. All three are recommended, and their
     * point costs (399, 199, 880) give the order that a points sort is expected to produce.
     */
    static final String GOODS = "\"goods_types\":["
            + "{\"goods_type_id\":1,\"goods_parent_type_id\":0,\"goods_type_name\":\"图书\",\"goods_type_head\":\"\"},"
            + "{\"goods_type_id\":2,\"goods_parent_type_id\":0,\"goods_type_name\":\"玩具\",\"goods_type_head\":\"\"},"
            + "{\"goods_type_id\":11,\"goods_parent_type_id\":1,\"goods_type_name\":\"绘本\",\"goods_type_head\":\"\"},"
            + "{\"goods_type_id\":21,\"goods_parent_type_id\":2,\"goods_type_name\":\"积木\",\"goods_type_head\":\"\"}],"
            + "\"goods\":["
            + "{\"goods_id\":101,\"goods_type_id\":11,\"shop_id\":1,\"shop_name\":\"童伴书店\",\"shop_phone\":\"4000000001\","
            + "\"goods_name\":\"儿童绘本套装\",\"goods_head\":\"\",\"goods_info\":\"十本经典绘本\",\"goods_price\":39.5,"
            + "\"goods_needpoint\":399,\"shipped_price\":5,\"goods_size\":\"十册\",\"goods_stock\":20,\"number\":120,"
            + "\"goods_imgs\":[],\"goods_details\":[],\"recommend\":true},"
            + "{\"goods_id\":102,\"goods_type_id\":11,\"shop_id\":1,\"shop_name\":\"童伴书店\",\"goods_name\":\"恐龙百科\","
            + "\"goods_head\":\"\",\"goods_info\":\"认识恐龙\",\"goods_price\":59,\"goods_needpoint\":199,\"shipped_price\":0,"
            + "\"goods_size\":\"精装\",\"goods_stock\":3,\"number\":30,\"goods_imgs\":[],\"goods_details\":[],\"recommend\":true},"
            + "{\"goods_id\":201,\"goods_type_id\":21,\"shop_id\":2,\"shop_name\":\"童伴玩具店\",\"goods_name\":\"木质积木\","
            + "\"goods_head\":\"\",\"goods_info\":\"一百块积木\",\"goods_price\":88,\"goods_needpoint\":880,\"shipped_price\":8,"
            + "\"goods_size\":\"100块\",\"goods_stock\":50,\"number\":300,\"goods_imgs\":[],\"goods_details\":[],\"recommend\":true}]";

    /** Member 1's two addresses (the first is the default), and the places the city picker's codes name. */
    static final String ADDRESSES = "\"regions\":[{\"id\":\"440000\",\"name\":\"广东省\"},{\"id\":\"440100\",\"name\":\"广州市\"},"
            + "{\"id\":\"440106\",\"name\":\"天河区\"},{\"id\":\"440104\",\"name\":\"越秀区\"}],"
            + "\"addresses\":["
            + "{\"member_address_id\":1,\"member_id\":\"1\",\"member_address_name\":\"张三\",\"member_address_phone\":\"13900139000\","
            + "\"member_address_province\":\"广东省\",\"member_address_city\":\"广州市\",\"member_address_area\":\"天河区\","
            + "\"member_address_province_id\":\"440000\",\"member_address_city_id\":\"440100\",\"member_address_area_id\":\"440106\","
            + "\"member_address_detail\":\"体育西路1号\",\"member_address_default\":true},"
            + "{\"member_address_id\":2,\"member_id\":\"1\",\"member_address_name\":\"李四\",\"member_address_phone\":\"13700137001\","
            + "\"member_address_province\":\"广东省\",\"member_address_city\":\"广州市\",\"member_address_area\":\"越秀区\","
            + "\"member_address_province_id\":\"440000\",\"member_address_city_id\":\"440100\",\"member_address_area_id\":\"440104\","
            + "\"member_address_detail\":\"北京路2号\",\"member_address_default\":false}]";

    /** Member 1's cart: two of the picture books (shop 1) and one set of blocks (shop 2). */
    static final String CART = "\"cart\":[{\"shoppincar_id\":1,\"member_id\":\"1\",\"goods_id\":101,\"goods_number\":2},"
            + "{\"shoppincar_id\":2,\"member_id\":\"1\",\"goods_id\":201,\"goods_number\":1}]";

    /**
     * Member 1 has two keywords and member 2 has one, and "积木" is searched by both members, so one
     * word is shared across members while the history of member 1 stays separate from theirs.
     */
    static final String SEARCHES = "\"shop_searches\":[{\"member_id\":\"1\",\"keywords\":\"绘本\"},"
            + "{\"member_id\":\"2\",\"keywords\":\"积木\"},{\"member_id\":\"1\",\"keywords\":\"积木\"}]";

    /** Member 1's orders: 1 waits for payment, 2 for receipt, 3 is done (two goods). */
    static final String ORDERS = "\"orders\":["
            + order(1, "1", "5", "{\"goods_id\":101,\"goods_name\":\"儿童绘本套装\",\"goods_head\":\"\",\"goods_num\":1,"
            + "\"goods_total_price\":\"39.5\",\"goods_total_point\":\"399\",\"shipped_price\":5}") + ","
            + order(2, "4", "8", "{\"goods_id\":201,\"goods_name\":\"木质积木\",\"goods_head\":\"\",\"goods_num\":1,"
            + "\"goods_total_price\":\"88\",\"goods_total_point\":\"880\",\"shipped_price\":8}") + ","
            + order(3, "5", "0", "{\"goods_id\":102,\"goods_name\":\"恐龙百科\",\"goods_head\":\"\",\"goods_num\":1,"
            + "\"goods_total_price\":\"59\",\"goods_total_point\":\"199\",\"shipped_price\":0},"
            + "{\"goods_id\":201,\"goods_name\":\"木质积木\",\"goods_head\":\"\",\"goods_num\":1,"
            + "\"goods_total_price\":\"88\",\"goods_total_point\":\"880\",\"shipped_price\":8}") + "]";

    /** Memberships for every course (a month, a year) and one of the institution 5. */
    static final String PRODUCTS = "\"course_products\":["
            + "{\"online_course_product_id\":1,\"online_course_product_name\":\"月度\",\"online_course_product_desc\":\"一个月畅看全部精品课程\","
            + "\"month_count\":1,\"file_path\":\"\",\"money\":\"30\",\"online_course_product_welfare\":["
            + "{\"file_path\":\"\",\"online_course_product_welfare_name\":\"全部课程\",\"online_course_product_welfare_info\":\"精品课程随便看\"}]},"
            + "{\"online_course_product_id\":2,\"online_course_product_name\":\"年度\",\"online_course_product_desc\":\"一年畅看全部精品课程\","
            + "\"month_count\":12,\"file_path\":\"\",\"money\":\"298\",\"online_course_product_welfare\":["
            + "{\"file_path\":\"\",\"online_course_product_welfare_name\":\"离线下载\",\"online_course_product_welfare_info\":\"课程可下载到手机\"},"
            + "{\"file_path\":\"\",\"online_course_product_welfare_name\":\"全部课程\",\"online_course_product_welfare_info\":\"精品课程随便看\"}]},"
            + "{\"online_course_product_id\":3,\"institution_id\":5,\"online_course_product_name\":\"阳光幼儿园\","
            + "\"online_course_product_desc\":\"本园在线课程\",\"month_count\":6,\"file_path\":\"\",\"money\":\"120\","
            + "\"online_course_product_welfare\":[]}]";

    /**
     * Only static members exist, so the class is never instantiated.
     */
    private ShopData() {
    }

    /**
     * Builds one order object for member 1, with the id embedded in both the order number and the
     * creation time. The id should stay a single digit so these strings keep their pattern; with
     * id 1 the number is the one the payment test looks up in "prepays". A logistics id is filled
     * in only for status "4". The lines text is pasted raw into the array, so several goods must
     * already be comma-joined.
     */
    private static String order(int id, String status, String shipped, String lines) {
        return "{\"goods_order_id\":" + id + ",\"goods_order_no\":\"SP2026010" + id + "00000" + id + "\",\"member_id\":\"1\","
                + "\"order_status\":\"" + status + "\",\"create_time\":\"2026-01-0" + id + " 10:00:00\","
                + "\"member_address_name\":\"张三\",\"member_address_phone\":\"13900139000\","
                + "\"member_address_detail\":\"广东省广州市天河区体育西路1号\",\"shipped_price\":\"" + shipped + "\","
                + "\"logistics_id\":\"" + (status.equals("4") ? "YT1234567890" : "") + "\",\"lines\":[" + lines + "]}";
    }


    /**
     * Writes the member and child into SPUtil's preferences. It must run before a screen is built
     * so that the screen reads a logged-in member. Member id "1" matches the member that owns the
     * cart, addresses, searches and orders above.
     */
    static void logIn() {
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "1");
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_NICK, "小明妈妈");
        SPUtil.put(Myapp.sContext, SPUtil.CHILD_ID, "7");
        SPUtil.put(Myapp.sContext, SPUtil.CHILD_NAME, "小明");
    }

    /** The app from its start, on one of its tabs (chosen before the first tab's page loads). */
    static MainActivity tab(String tag) {
        // Only create() runs here, so the tab host exists while start and resume, which load the
        // current tab's page, have not yet run. Setting the tab in between makes the chosen tab
        // the first page that loads.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        ((FragmentTabHost) controller.get().findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
        return controller.start().postCreate(null).resume().visible().get();
    }

    /**
     * Scrolls the shop home down to the recommended goods (the row below the banners and types) until
     * the goods shows, and returns its view.
     */
    static TextView scrollToRecommended(Activity main, String name) {
        // The scroll is repeated on every poll because the list may not yet have row 2 while its
        // data is loading, and scrolling to a row that does not exist has no effect.
        RecyclerView list = main.findViewById(R.id.recycler_view);
        AppTestBase.waitFor(() -> {
            list.scrollToPosition(2);
            return find(main, name) != null;
        });
        // waitFor gives back no view, so the match is looked up again.
        return find(main, name);
    }

    /** The first visible view in the window showing exactly this text, or null. */
    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * This is a pre-order search that returns the first match in child order. A hidden group hides
     * all of its descendants. Text is compared exactly, character by character, through toString.
     */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the text shows, and returns its view. */
    static TextView waitForText(Activity activity, String text) {
        // Waiting and then searching again uses the same visibility rule, so a view that becomes
        // hidden in between yields null.
        AppTestBase.waitFor(() -> find(activity, text) != null);
        return find(activity, text);
    }

    /** How many visible views show exactly this text. */
    static int count(View root, String text) {
        // The view adds 1 only when it is visible, is a TextView and matches the text. Visible
        // groups then add their children's counts, so a hidden container counts 0 even when its
        // children match. For example, a visible tag box holding one "积木" counts 1.
        int n = root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.equals(((TextView) root).getText().toString()) ? 1 : 0;
        if (root.getVisibility() == View.VISIBLE && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += count(((ViewGroup) root).getChildAt(i), text);
            }
        }
        return n;
    }

    /** The list row (of a RecyclerView or a list of the app's own) holding the view. */
    static View row(View view) {
        // Climbs parents until it reaches the direct child of a RecyclerView, an AdapterView or
        // the app's LinearLayoutForListView. The starting view must sit inside one of these lists.
        View v = view;
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)
                && !(v.getParent() instanceof com.evlefen.shoppingcart.view.LinearLayoutForListView)) {
            v = (View) v.getParent();
            assertNotNull(v);
        }
        return v;
    }

    /** Taps the view with this id inside the row that shows the text. */
    static void clickInRow(Activity activity, String text, int id) {
        clickInRow(activity.getWindow().getDecorView(), text, id);
    }

    static void clickInRow(View root, String text, int id) {
        AppTestBase.waitFor(() -> find(root, text) != null);
        // The id is looked up only inside the row, so a button id that every row repeats resolves
        // to the button of the row holding this text.
        row(find(root, text)).findViewById(id).performClick();
        // Idling runs the click handler's posted tasks, such as dialogs and requests, before the
        // caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of an AdapterView (a grid or list) by its text. */
    static void clickItem(Activity activity, String text) {
        clickItem(activity.getWindow().getDecorView(), text);
    }

    static void clickItem(View root, String text) {
        AppTestBase.waitFor(() -> find(root, text) != null);
        View item = row(find(root, text));
        // The row must be a direct child of an AdapterView, otherwise this cast throws.
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        // performItemClick goes through the list's item listener with a real position and id, so
        // the app handles it the same way as a user tap.
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the first ListView in the tree by its text, wherever the list has scrolled. */
    static void pick(View root, String text) {
        // Throws a NullPointerException if the tree holds no ListView.
        ListView list = listIn(root);
        // Matching is done on adapter items through String.valueOf, not on views, so items
        // scrolled off the screen can still be picked. The listener receives a null view and must
        // rely only on the position and id. If nothing matches, an AssertionError is thrown.
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(null, i, list.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /**
     * Returns the first ListView in depth-first order and ignores visibility, unlike find.
     */
    private static ListView listIn(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses 确定 on the confirmation dialog. */
    static void confirm() {
        AppTestBase.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The record is cleared before the click, so the next confirm waits for a new dialog
        // instead of tapping this one again, while any dialog that the click itself opens stays
        // recorded.
        ShadowAlertDialog.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
