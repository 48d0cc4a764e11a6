/*
 * Tests the child's weekly meal screen opened from the mine tab. BREAKFAST and WEEK are indexed by
 * Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday, and each entry matches the seeded meal for
 * that weekday. meals() opens the screen with the given number of children.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.evlefen.mine.activity.ChangeBabyActivity;
import com.evlefen.mine.activity.EveryDayEatActivity;
import com.evlefen.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Daily meals of the chosen child: a tab per weekday with today's chosen, the day's meals.
 */
@RunWith(RobolectricTestRunner.class)
public class MineMealTest extends MineTestBase {

    private static final String[] BREAKFAST = {"馄饨", "小米粥、鸡蛋", "牛奶、面包", "豆浆、包子", "南瓜粥、花卷", "鸡蛋羹、馒头", "燕麦粥"};
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private EveryDayEatActivity meals(int children) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main, children);
        click(main, R.id.ll_shipu);
        return next(main, EveryDayEatActivity.class);
    }

    @Test
    public void todaysTabShowsTodaysMealsAndMondayItsOwn() {
        login();
        EveryDayEatActivity meals = meals(2);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. On a Wednesday it is 4, so the
        // index is 3 and the test expects 豆浆、包子 under 周三.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        waitForText(meals, BREAKFAST[today]);
        TabLayout tabs = meals.findViewById(R.id.tab);
        assertEquals(7, tabs.getTabCount());
        assertEquals(WEEK[today], tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + WEEK[today], text(meals, R.id.time));
        assertEquals("阳光幼儿园 | 向日葵班", text(meals, R.id.child_class));

        // Tab 0 is Monday, not Sunday: the tabs start the week on Monday, unlike index 0 of the
        // arrays.
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        waitForText(meals, "番茄炒蛋、米饭");
        assertTrue(text(meals, R.id.time).endsWith(" 周一"));

        // right_text leads to the child switcher.
        click(meals, R.id.right_text);
        next(meals, ChangeBabyActivity.class);
    }

    @Test
    public void aMemberWithoutAChildSeesTheErrorView() {
        // Member 2 is stored without logging in and the tab is opened with no children, so the
        // screen must show its error view.
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "2");
        EveryDayEatActivity meals = meals(0);
        assertEquals("暂无相关数据", text(meals, R.id.base_error_text));
        assertEquals(View.VISIBLE, meals.findViewById(R.id.base_error).getVisibility());
    }
}
