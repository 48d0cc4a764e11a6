/*
 * Covers the child message screens reached from the mine tab. These are the type grid and message
 * list on MyMessageActivity, a type's own list, a message's detail, choosing another child through
 * an activity result, and paging. Extra messages are inserted straight into the store before the
 * screens load. Paging is driven by scrolling a RecyclerView to its end with
 * OrgsDetailTest.scrollToEnd or by pulling it with BooksTestBase.pull, and shown() counts the
 * adapter items of xrv_recommend.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.evlefen.mine.activity.ChangeBabyActivity;
import com.evlefen.mine.activity.MessageListActivity;
import com.evlefen.mine.activity.MessageNotifyDetailsActivity;
import com.evlefen.mine.activity.MyMessageActivity;
import com.evlefen.mine.bean.BabyListBean;
import com.evlefen.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.Store;

/**
 * Messages of the chosen child: the types and the messages, a type's list, a message's detail
 * (read from then on), changing the child, and the messages page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class MineMessageTest extends MineTestBase {

    private MyMessageActivity messages(int children) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main, children);
        click(main, R.id.ll_message);
        return next(main, MyMessageActivity.class);
    }

    @Test
    public void typesMessagesDetailAndChangingTheChild() {
        login();
        MyMessageActivity messages = messages(2);
        waitForText(messages, "今日作业");
        View opening = waitForText(messages, "开学通知");
        // Messages belonging to other children must not appear for child 7.
        assertNull(withText(messages.getWindow().getDecorView(), "小红的通知"));

        while (opening.getId() != R.id.ll_item_goods_recommend) {
            opening = (View) opening.getParent();
        }
        opening.performClick();
        MessageNotifyDetailsActivity detail = next(messages, MessageNotifyDetailsActivity.class);
        waitForText(detail, "9月1日开学");
        // Opening the detail marks message 1 as read on the server.
        assertEquals("1", server.store().find("messages", "message_record_id", "1").get("read").getAsString());

        GridView types = messages.findViewById(R.id.gridView);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        // Grid position 1 is the homework type, so its list must leave the notice out.
        types.performItemClick(types.getChildAt(1), 1, 1);
        MessageListActivity homework = next(messages, MessageListActivity.class);
        waitForText(homework, "今日作业");
        assertNull(withText(homework.getWindow().getDecorView(), "开学通知"));

        // a child without a class can't be chosen; 小明 can
        click(messages, R.id.right);
        // The child switcher is started for a result. The test builds it from the same intent and
        // feeds its result back by hand.
        ShadowActivity.IntentForResult toChange = shadowOf(messages).getNextStartedActivityForResult();
        ChangeBabyActivity change = Robolectric.buildActivity(ChangeBabyActivity.class, toChange.intent).setup().get();
        waitForText(change, "小红");
        ListView children = change.findViewById(R.id.list);
        children.performItemClick(children.getChildAt(1), 1, 1);
        waitForToast("当前选中的孩子没有绑定机构");
        children.performItemClick(children.getChildAt(0), 0, 0);
        // Choosing 小明 finishes the switcher with result code 100 and the child as baby_selected.
        // receiveResult delivers this to the messages screen, which then reloads.
        assertEquals(100, shadowOf(change).getResultCode());
        assertEquals("7", ((BabyListBean.DataBean) shadowOf(change).getResultIntent().getSerializableExtra("baby_selected")).getChild_id());
        shadowOf(messages).receiveResult(toChange.intent, 100, shadowOf(change).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        waitForText(messages, "开学通知");
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOnce() {
        // These ten notices for child 7 join the seeded messages. The first page shows 10, and one
        // scroll brings the total to 12.
        for (int i = 10; i <= 19; i++) {
            server.store().insert("messages", "message_record_id", Store.row("child_id", "7", "message_type", "notice",
                    "message_title", "通知" + i, "message_content", "", "create_time", "2026-04-" + i + " 09:00", "read", "0"));
        }
        login();
        MyMessageActivity messages = messages(2);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        waitFor(() -> shown(messages) == 10);
        OrgsDetailTest.scrollToEnd(list);
        waitFor(() -> shown(messages) == 12);
        // After idling, the count must still be 12, so reaching the end again does not load the
        // same page twice.
        idleFor(500);
        assertEquals(12, shown(messages));
    }

    @Test
    public void aRefreshAfterTheLastPageLetsTheListGrowAgain() {
        login();
        MyMessageActivity messages = messages(2);
        GridView types = messages.findViewById(R.id.gridView);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        types.performItemClick(types.getChildAt(0), 0, 0);
        MessageListActivity notices = next(messages, MessageListActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        waitForText(notices, "开学通知");
        OrgsDetailTest.scrollToEnd(list);
        // The first scroll reaches the last page, so the list is already at its end before the new
        // rows exist.
        idleFor(300);
        for (int i = 10; i <= 21; i++) {
            server.store().insert("messages", "message_record_id", Store.row("child_id", "7", "message_type", "notice",
                    "message_title", "通知" + i, "message_content", "", "create_time", "2026-04-" + i + " 09:00", "read", "0"));
        }
        BooksTestBase.pull(list, true);
        // The counts include one header and one footer. The 12 inserted notices plus the seeded
        // notice make 13, which load as 10 after the refresh and then the remaining 3 after the
        // scroll.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 10 + 1);
        OrgsDetailTest.scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 13 + 1);
    }

    /** How many messages the list holds. */
    private static int shown(MyMessageActivity messages) {
        return ((RecyclerView) messages.findViewById(R.id.xrv_recommend)).getAdapter().getItemCount();
    }

    @Test
    public void aMemberWithoutAChildSeesTheErrorView() {
        // Member 2 with no children gets the error view instead of a list.
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "2");
        MyMessageActivity messages = messages(0);
        assertEquals("暂无相关数据", text(messages, R.id.base_error_text));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.base_error).getVisibility());
    }
}
