/*
 * Drives the mine tab of MainActivity under Robolectric with the fixture from MineTestBase. One
 * test counts local "change_kid" broadcasts while reading the stored child, class and header text,
 * first for the default child and then after selecting the second tab, and then opens the drawer's
 * baby list. Another walks menu items to their screens. The last, with nobody logged in, checks
 * that a menu tap lands on login. Each test builds MainActivity itself, after login() where a
 * member is wanted.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.MyTaskActivity;
import com.evlefen.adapter.CourseListActivity;
import com.evlefen.mine.activity.AddNewBabyActivity;
import com.evlefen.mine.activity.BabyListActivity;
import com.evlefen.mine.activity.IntegrallistActivity;
import com.evlefen.mine.activity.MyDingYueActivity;
import com.evlefen.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The mine tab: one tab per child with its class and VIP badge; choosing a child tells the app;
 * the menu opens its screens behind the login gate.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineTestBase {

    @Test
    public void oneTabPerChildChoosingOneTellsTheApp() {
        login();
        // Registered before MainActivity is built, so broadcasts sent while the tab first loads
        // are counted too; the receiver only counts and never reads the intent.
        AtomicInteger changes = new AtomicInteger();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changes.incrementAndGet();
            }
        }, new IntentFilter("change_kid"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup header = (ViewGroup) ((ViewGroup) mineTab(main, 2).getView().findViewById(R.id.ll_container)).getChildAt(0);

        // The first child is chosen by default. Its children row holds class_id 0, so the class id
        // 3 and the class name here come only from the class_children link to class 3.
        assertEquals("7", SPUtil.getChildId(main));
        assertEquals("3", SPUtil.getClassId(main));
        assertEquals("向日葵班", SPUtil.getClassName(main));
        assertEquals("阳光幼儿园 | 向日葵班", ownText(header, R.id.class_name));
        assertTrue(changes.get() > 0);
        // 小明's VIP runs to 2099 and shows the badge; 小红's ended in 2020 and shows none
        waitFor(() -> page(header, "小明").findViewById(R.id.vip).isShown());
        // A hidden badge gives nothing to wait for, so the looper runs a fixed 300 ms to let the
        // second page bind before checking that its badge stays GONE.
        idleFor(300);
        assertEquals(View.GONE, page(header, "小红").findViewById(R.id.vip).getVisibility());

        int before = changes.get();
        ((TabLayout) header.findViewById(R.id.tab)).getTabAt(1).select();
        // Runs the work the tab selection posted, so the stored child and header text are updated
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8", SPUtil.getChildId(main));
        assertEquals("小红", SPUtil.getChildName(main));
        // The second child has no class_children link, so the header falls back to placeholder
        // institution and class text.
        assertEquals("无机构 | 无班级", ownText(header, R.id.class_name));
        assertTrue(changes.get() > before);

        // the setting opens the drawer, whose baby list opens the children
        header.findViewById(R.id.rl_setting).performClick();
        // nothing draws here, so the drawer's slide is stepped by hand
        for (int i = 0; i < 40 && !main.mDrawerlayout.isDrawerOpen(Gravity.LEFT); i++) {
            // At most 40 steps of 50 ms, about two seconds of looper time; computeScroll then
            // advances the drawer's scroller, which drawing frames would otherwise do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.mDrawerlayout.computeScroll();
        }
        assertTrue(main.mDrawerlayout.isDrawerOpen(Gravity.LEFT));
        click(main, R.id.ll_baby_list);
        next(main, BabyListActivity.class);
    }

    /** The text of the header's own view with that id (the child pages hold the same ids). */
    private static String ownText(ViewGroup header, int id) {
        // Only direct children are checked. A match that is not a TextView fails the cast, and no
        // match raises AssertionError.
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i).getId() == id) return ((TextView) header.getChildAt(i)).getText().toString();
        }
        throw new AssertionError("no own view");
    }

    /** The child page (KidFragment) showing that name. */
    private static View page(ViewGroup header, String name) {
        ViewPager pager = header.findViewById(R.id.viewpager);
        // Only pages the ViewPager has attached are searched, so a child whose page was not
        // created yet is reported missing.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (name.equals(text(page, R.id.name))) return page;
        }
        throw new AssertionError("no page for " + name);
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main, 2);
        // the items that no other test follows from this tab open their screens, which load
        int[] items = {R.id.ll_mycourse, R.id.ll_task_center, R.id.ll_wodejifen, R.id.ll_dingyue, R.id.rl_add_kid};
        List<Class<? extends Activity>> screens = List.of(CourseListActivity.class, MyTaskActivity.class,
                IntegrallistActivity.class, MyDingYueActivity.class, AddNewBabyActivity.class);
        String[] loaded = {"暂无相关课程", "暂无任务", "暂无积分记录", "暂无相关数据", "爸爸"};
        for (int i = 0; i < items.length; i++) {
            click(main, items[i]);
            waitForText(next(main, screens.get(i)), loaded[i]);
        }
    }

    @Test
    public void guestMenuTapOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(1000);
        main.fragmentTabHost.setCurrentTabByTag("mine");
        shadowOf(Looper.getMainLooper()).idle();
        // The empty body drains every queued start, so the start read after the click is the one
        // that click caused.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the circle's location question, not the mine area's
        }
        click(main, R.id.ll_message);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
