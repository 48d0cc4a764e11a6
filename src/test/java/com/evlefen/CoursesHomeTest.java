/*
 * Opens the main screen on the course tab and waits until the category grid and the recommended
 * and suitable lists are all filled. It then checks their texts against the course data and
 * follows each tap to the screen it starts. The collect test signs out through SPUtil.clear and
 * taps a row on the same tab, which is still shown.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.evlefen.activity.KechengListActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.OnLineKeChengSearchActivity;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.activity.circleandforum.OnLineMoreKechengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The course tab with its categories, three recommended and two suitable courses, and the
 * ways out of it.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesHomeTest extends CoursesBase {

    @Test
    public void courseTabShowsCategoriesRecommendedAndSuitableCoursesAndOpensThem() {
        signIn();
        MainActivity main = openCourseTab();
        // The three lists can fill at different times, so the check waits on all three counts.
        waitFor(() -> {
            show(main);
            LinearLayout suitable = main.findViewById(R.id.list_shihe);
            GridView grid = main.findViewById(R.id.gridView);
            LinearLayout recommended = main.findViewById(R.id.list_tuijian);
            return suitable.getChildCount() == 2 && grid.getChildCount() == 3 && recommended.getChildCount() == 3;
        });
        GridView grid = main.findViewById(R.id.gridView);
        // The categories come in dict key order 1, 2, 3.
        assertEquals(List.of("绘本", "英语", "数学"), texts(grid, R.id.categroy_name));
        LinearLayout recommended = main.findViewById(R.id.list_tuijian);
        // Three of the four courses with high 1 are expected: courses 1, 2 and 3.
        assertEquals(List.of("绘本启蒙", "少儿英语", "趣味数学"), texts(recommended, R.id.course_name));
        LinearLayout suitable = main.findViewById(R.id.list_shihe);
        // Courses 1 and 2 are expected, though course 4 also has suit 1.
        assertEquals(List.of("绘本启蒙", "少儿英语"), texts(suitable, R.id.course_name));

        // Position 1 is the second category, and its name becomes the list's title.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        KechengListActivity list = next(main, KechengListActivity.class);
        assertEquals("英语", ((android.widget.TextView) list.findViewById(R.id.base_title)).getText().toString());

        row(suitable, R.id.course_name, "少儿英语").performClick();
        OnLineKechengDetailActivity detail = next(main, OnLineKechengDetailActivity.class);
        assertEquals("2", detail.getIntent().getStringExtra("online_course_muster_id"));

        // The more and search buttons are checked only for the screen each one starts.
        click(main, R.id.ll_more);
        next(main, OnLineMoreKechengActivity.class);
        click(main, R.id.ll_search);
        next(main, OnLineKeChengSearchActivity.class);
    }

    @Test
    public void suitableStarCollectsForAMemberAndAGuestIsSentToLogin() {
        signIn();
        MainActivity main = openCourseTab();
        waitFor(() -> {
            show(main);
            LinearLayout suitable = main.findViewById(R.id.list_shihe);
            return suitable != null && suitable.getChildCount() == 2;
        });
        LinearLayout suitable = main.findViewById(R.id.list_shihe);
        row(suitable, R.id.course_name, "少儿英语").findViewById(R.id.iv_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(row(suitable, R.id.course_name, "少儿英语").findViewById(R.id.iv_collect).isSelected());
        // The collection id is course 2's id.
        assertEquals(1, server.store().findAll("collections", "id", "2").size());

        // The screen is not rebuilt, so the same rows now act for a guest.
        com.evlefen.utils.SPUtil.clear(main);
        row(suitable, R.id.course_name, "绘本启蒙").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }
}
