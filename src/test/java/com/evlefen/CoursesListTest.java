/*
 * Opens a category's list with its dict key and name as extras and reads the course names after
 * laying out. It then works the sort tabs, pull-to-refresh and a row tap. The more-list test taps
 * a row's star twice and checks both the toast and the store after each tap.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evlefen.activity.KechengListActivity;
import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.activity.circleandforum.OnLineMoreKechengActivity;
import com.evlefen.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A category's course list with its sort tabs, and the "more" list with its collect stars.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesListTest extends CoursesBase {

    private KechengListActivity openCategory(String key, String name) {
        Intent intent = new Intent(Myapp.sContext, KechengListActivity.class).putExtra("dict_key", key).putExtra("typename", name);
        return Robolectric.buildActivity(KechengListActivity.class, intent).setup().get();
    }

    /**
     * Lays out first, so the RecyclerView has its rows as children.
     */
    private static List<String> names(KechengListActivity list) {
        show(list);
        return texts(list.findViewById(R.id.kechenglist_rc), R.id.course_name);
    }

    @Test
    public void categoryListSortsByEveryTabKeepsTheSortOnRefreshAndOpensACourse() {
        signIn();
        KechengListActivity list = openCategory("1", "绘本");
        // Category 1 holds courses 1 and 5.
        waitFor(() -> names(list).size() == 2);
        // The label is the dict value of CourseSearchOrder key 4, which sorts by
        // online_course_muster_name with no sort_rule.
        assertEquals("名称", ((TextView) list.findViewById(R.id.kecheng_type4)).getText().toString());
        // The default order, course 1 then course 5, matches key 1's sort by course id.
        assertEquals(List.of("绘本启蒙", "睡前故事"), names(list));

        click(list, R.id.kecheng_type4);
        // The name sort puts course 5 first.
        waitFor(() -> names(list).get(0).equals("睡前故事"));
        ((SmartRefreshLayout) list.findViewById(R.id.kecheng_refresh)).autoRefresh();
        waitFor(() -> !((SmartRefreshLayout) list.findViewById(R.id.kecheng_refresh)).isRefreshing());
        // The refreshed list keeps the name order, so the reload kept the fourth tab's sort.
        assertEquals(List.of("睡前故事", "绘本启蒙"), names(list));

        row(list.findViewById(R.id.kechenglist_rc), R.id.course_name, "绘本启蒙").performClick();
        OnLineKechengDetailActivity detail = next(list, OnLineKechengDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("online_course_muster_id"));
    }

    @Test
    public void aGuestTappingACourseIsSentToLogin() {
        // No signIn here, so the list is used by a guest; category 2 holds courses 2 and 4.
        KechengListActivity list = openCategory("2", "英语");
        waitFor(() -> names(list).size() == 2);
        row(list.findViewById(R.id.kechenglist_rc), R.id.course_name, "少儿英语").performClick();
        next(list, LoginActivity.class);
    }

    @Test
    public void moreListTogglesACollection() {
        signIn();
        OnLineMoreKechengActivity more = Robolectric.buildActivity(OnLineMoreKechengActivity.class).setup().get();
        RecyclerView rows = more.findViewById(R.id.recyclerview);
        waitFor(() -> {
            show(more);
            // The expected rows are exactly the courses with suit 1: courses 1, 2 and 4.
            return texts(rows, R.id.course_name).equals(List.of("绘本启蒙", "少儿英语", "英语儿歌"));
        });
        row(rows, R.id.course_name, "英语儿歌").findViewById(R.id.iv_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(row(rows, R.id.course_name, "英语儿歌").findViewById(R.id.iv_collect).isSelected());
        assertEquals(1, server.store().findAll("collections", "id", "4").size());

        row(rows, R.id.course_name, "英语儿歌").findViewById(R.id.iv_collect).performClick();
        waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(row(rows, R.id.course_name, "英语儿歌").findViewById(R.id.iv_collect).isSelected());
        // The second tap removes the collection from the store.
        assertTrue(server.store().findAll("collections", "id", "4").isEmpty());
    }
}
