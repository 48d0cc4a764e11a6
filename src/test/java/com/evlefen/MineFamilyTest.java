/*
 * Adds and removes a family member of child 7 from the invite screen, checking the toasts, the
 * list and the children table. add() types a mobile number, submits it and returns the toast that
 * follows, so each call reports only its own outcome.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.evlefen.mine.activity.AddNewMemberActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Family members of the chosen child: the invitation code, the list, adding and removing a member.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFamilyTest extends MineTestBase {

    private String add(AddNewMemberActivity family, String mobile) {
        ((EditText) family.findViewById(R.id.member_mobile)).setText(mobile);
        // Without this reset, waitForToast could return the toast left by the previous call.
        ShadowToast.reset();
        click(family, R.id.btn_add);
        return waitForToast();
    }

    @Test
    public void inviteAddAndRemoveAFamilyMember() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main, 2);
        click(main, R.id.ll_yaoqing);
        AddNewMemberActivity family = next(main, AddNewMemberActivity.class);

        waitForText(family, "小明妈妈");
        // The server generates the invitation code, so the expected text is read from the store
        // row for child 7.
        JsonObject code = server.store().find("family_invitations", "child_id", "7");
        waitForText(family, code.get("invitation_code").getAsString());
        Spinner role = family.findViewById(R.id.parent_role_name);
        // The role spinner fills asynchronously, so the selection is set only once its three roles
        // are in.
        waitFor(() -> role.getAdapter() != null && role.getAdapter().getCount() == 3);
        role.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        // Three cases: a ten-digit number gets the nophone11 message, a well-formed unregistered
        // number is refused, and only the registered number is added.
        assertEquals(family.getString(R.string.nophone11), add(family, "1390013900"));
        assertEquals("该手机号还没有注册", add(family, "13500135000"));
        assertEquals("添加成功", add(family, "13900139000"));
        View dad = waitForText(family, "小明爸爸");
        // Member 2 is the added member. His children row must link him to child 7 with the chosen
        // role.
        JsonObject row = server.store().findAll("children", "member_id", "2").get(0);
        assertEquals("7", row.get("child_id").getAsString());
        assertEquals("爸爸", row.get("parent_role_name").getAsString());

        // Climbs from the name to the row that holds the delete button.
        while (dad.findViewById(R.id.btn_delete) == null) {
            dad = (View) dad.getParent();
        }
        dad.findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog("确定");
        waitForToast("删除成功");
        waitFor(() -> withText(family.getWindow().getDecorView(), "小明爸爸") == null);
        assertTrue(server.store().findAll("children", "member_id", "2").isEmpty());
        // After the removal, no children row may exist for member 3 either.
        assertNull(server.store().find("children", "member_id", "3"));
    }
}
