/*
 * Logs in member 1, grants the call permission and walks from the mine tab through the class
 * screen to the teacher list. It then taps a teacher's call control, confirms the dialog and
 * checks the ACTION_CALL intent that dials the teacher's stored phone.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evlefen.mine.activity.BabyClassActivity;
import com.evlefen.mine.activity.TeacherListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chosen child's teachers, from the child's class: calling one after the permission and a
 * confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTeacherTest extends MineTestBase {

    @Test
    public void callATeacherAfterConfirming() {
        login();
        // Granted up front so the confirmed call can start at once instead of waiting on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main, 2);
        click(main, R.id.ll_baby_class);
        BabyClassActivity babyClass = next(main, BabyClassActivity.class);
        waitForText(babyClass, "阳光幼儿园");
        waitForText(babyClass, "中班 向日葵班");
        click(babyClass, R.id.base_right_text);
        TeacherListActivity teachers = next(babyClass, TeacherListActivity.class);
        // The list is opened for the default first child, id 7.
        assertEquals("7", teachers.getIntent().getStringExtra("child_id"));

        View teacher = waitForText(teachers, "李老师");
        // Climbs from the name's view to the first ancestor that holds a call control, which is
        // that teacher's row.
        while (teacher.findViewById(R.id.ll_call) == null) {
            teacher = (View) teacher.getParent();
        }
        teacher.findViewById(R.id.ll_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog("确定");
        Intent call = shadowOf(teachers).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13600136000", call.getDataString());
    }
}
