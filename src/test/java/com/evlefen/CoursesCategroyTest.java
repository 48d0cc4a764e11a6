/*
 * Opens the two category pages directly, with an intent or with a hand-built fragment host, and
 * waits until their rows are laid out. It then taps one row and checks the course id passed on.
 * The player test checks only the URL and the state the player takes from its intent.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.evlefen.activity.VideoPlay2Activity;
import com.evlefen.activity.circleandforum.OnLineKeChengCategroyBySearchActivity;
import com.evlefen.activity.circleandforum.OnLineKechengDetailActivity;
import com.evlefen.bean.OnlineCategroyBean;
import com.evlefen.fragment.circleandforum.OnLineKeChengCategroyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jzvd.JzvdStd;

import java.util.List;

/**
 * The category pages by keyword and by type (nothing starts them yet) open the course they
 * list, and the video player plays the video its caller names.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesCategroyTest extends CoursesBase {

    @Test
    public void keywordPageListsMatchingCoursesAndOpensOne() {
        signIn();
        // For this keyword the expected rows are courses 2 and 4, the two whose names contain it.
        Intent intent = new Intent(Myapp.sContext, OnLineKeChengCategroyBySearchActivity.class).putExtra("search_name", "英语");
        OnLineKeChengCategroyBySearchActivity page = Robolectric.buildActivity(OnLineKeChengCategroyBySearchActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // show runs inside the check, so each try lays out whatever rows have arrived since the
        // last one.
        waitFor(() -> {
            show(page);
            return texts(list, R.id.course_name).equals(List.of("少儿英语", "英语儿歌"));
        });
        row(list, R.id.course_name, "英语儿歌").performClick();
        assertEquals("4", next(page, OnLineKechengDetailActivity.class).getIntent().getStringExtra("online_course_muster_id"));
    }

    @Test
    public void typePageListsTheTypesCoursesInItsOrderAndOpensOne() {
        signIn();
        // Only the dict key is set, and key 1 matches courses 1 and 5.
        OnlineCategroyBean.DataBean type = new OnlineCategroyBean.DataBean();
        type.setDict_key("1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its list exists for the next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, OnLineKeChengCategroyFragment.newInstance("2", type)).commitNow();
        RecyclerView list = host.findViewById(R.id.x_recycler_view);
        waitFor(() -> {
            show(host);
            // The argument "2" matches the CourseSearchOrder key that sorts by create_time
            // descending. Course 5's later create_time puts it before course 1.
            return texts(list, R.id.course_name).equals(List.of("睡前故事", "绘本启蒙"));
        });
        row(list, R.id.course_name, "睡前故事").performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(OnLineKechengDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("online_course_muster_id"));
    }

    @Test
    public void videoPlayerPlaysTheCourseVideo() {
        // No member is signed in here; only the "course_video" extra is given.
        Intent intent = new Intent(Myapp.sContext, VideoPlay2Activity.class).putExtra("course_video", "http://static.example/v101.mp4");
        VideoPlay2Activity player = Robolectric.buildActivity(VideoPlay2Activity.class, intent).setup().get();
        JzvdStd video = player.findViewById(R.id.jz_video);
        assertEquals("http://static.example/v101.mp4", video.jzDataSource.getCurrentUrl().toString());
        // STATE_PREPARING shows that playback was started on that URL.
        assertEquals(JzvdStd.STATE_PREPARING, video.state);
    }
}
