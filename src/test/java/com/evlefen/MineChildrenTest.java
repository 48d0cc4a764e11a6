/*
 * Covers the children screens of member 1: the list, adding a child with a photo, editing,
 * deleting, and the mine tab afterwards. babyList signs in and opens the list from the main
 * screen, keeping that screen in a field for the later mine tab. The helpers find a row by its
 * name, wait for spinner entries, submit a form and return its toast, and read the member's rows
 * from the store.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.evlefen.mine.activity.AddNewBabyActivity;
import com.evlefen.mine.activity.BabyListActivity;
import com.evlefen.mine.activity.EditBabyActivity;
import com.evlefen.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The children: the list with their classes, add (with a photo uploaded first), edit, delete, and
 * the mine tab opened after a change.
 */
@RunWith(RobolectricTestRunner.class)
public class MineChildrenTest extends MineTestBase {

    /**
     * Set by babyList and used again once the children changed, so babyList must run first.
     */
    private MainActivity main;

    private BabyListActivity babyList() {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_baby_list);
        BabyListActivity list = next(main, BabyListActivity.class);
        // Waits for a child with a class and one without, so both kinds of row are bound.
        waitForText(list, "阳光幼儿园 | 向日葵班");
        waitForText(list, "未绑定机构和班级");
        return list;
    }

    /** The list row showing that child's name. */
    private static View row(BabyListActivity list, String name) {
        View view = waitForText(list, name);
        // Climbs from the text view through its parents to the first one holding an edit button,
        // which is the row.
        while (view.findViewById(R.id.btn_edit) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void waitForSpinner(Spinner spinner, int entries) {
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == entries);
    }

    private static String commit(android.app.Activity activity) {
        // Clearing toasts first makes the returned text belong to this submit.
        ShadowToast.reset();
        click(activity, R.id.btn_commit);
        return waitForToast();
    }

    private List<JsonObject> rowsOf(String memberId) {
        return server.store().findAll("children", "member_id", memberId);
    }

    @Test
    public void addChildWithPhotoAfterTheFormChecks() throws Exception {
        BabyListActivity list = babyList();
        click(list, R.id.add_child);
        AddNewBabyActivity add = next(list, AddNewBabyActivity.class);
        Spinner role = add.findViewById(R.id.parent_role_name);
        waitForSpinner(role, 3);

        // Checks run in order: name, then phone, then photo, each stopping the submit with a
        // toast.
        assertEquals("请输入宝宝姓名", commit(add));
        ((EditText) add.findViewById(R.id.child_name)).setText("小刚");
        role.setSelection(0);
        click(add, R.id.child_birthday);
        // Confirming the date dialog without changing it keeps its preset day.
        clickInDialog("确定");
        assertEquals("2019-12-12", text(add, R.id.child_birthday));
        ((EditText) add.findViewById(R.id.nation)).setText("汉族");
        ((EditText) add.findViewById(R.id.firscontacts_name)).setText("张伟");
        ((EditText) add.findViewById(R.id.firscontacts)).setText("1380013800");
        // Ten digits are refused with the app's own string resource.
        assertEquals(add.getString(R.string.nophone11), commit(add));
        ((EditText) add.findViewById(R.id.firscontacts)).setText("13800138001");
        ((RadioButton) add.findViewById(R.id.rb1)).setChecked(true);
        assertEquals("请添加孩子照片", commit(add));

        GridView photos = add.findViewById(R.id.gridView);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        // The first grid cell opens the picker, and pick hands a photo file back to the form.
        pick(add, photo("xiaogang.png"));
        assertEquals("添加宝宝成功", commit(add));
        assertTrue(add.isFinishing());

        // The member had two children, so the new one is the third row.
        JsonObject child = rowsOf("1").get(2);
        assertEquals("小刚", child.get("child_name").getAsString());
        assertEquals("男", child.get("sex").getAsString());
        assertEquals("爸爸", child.get("parent_role_name").getAsString());
        assertEquals("2019-12-12", child.get("child_birthday").getAsString());
        assertTrue(child.get("child_head").getAsString().startsWith("http://oss.files.example/"));
        // the uploaded photo is kept by the server under its hash
        String hash = child.get("child_head").getAsString().substring("http://oss.files.example/".length());
        assertEquals(1, server.store().findAll("files", "hash", hash).size());

        // back on the list, which reloads
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 0, null);
        waitForText(list, "小刚");
    }

    @Test
    public void editSendsTheChosenRoleAndDeleteRemovesTheChild() {
        BabyListActivity list = babyList();
        row(list, "小明").findViewById(R.id.btn_edit).performClick();
        EditBabyActivity edit = next(list, EditBabyActivity.class);
        assertEquals("小明", text(edit, R.id.child_name));
        Spinner role = edit.findViewById(R.id.parent_role_name);
        waitForSpinner(role, 3);
        // The spinner starts on the child's stored role; entry 0 is then chosen.
        assertEquals("妈妈", role.getSelectedItem());
        role.setSelection(0);
        // Idling lets the spinner's selection callback run before the form is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) edit.findViewById(R.id.child_name)).setText("小明明");
        assertEquals("孩子信息已提交", commit(edit));
        assertTrue(edit.isFinishing());
        JsonObject child = rowsOf("1").get(0);
        assertEquals("小明明", child.get("child_name").getAsString());
        // Entry 0 is saved as role 1 together with its name.
        assertEquals("1", child.get("parent_role").getAsString());
        assertEquals("爸爸", child.get("parent_role_name").getAsString());

        // The list is handed result code 111 from the edit screen and reloads with the new name.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 111, null);
        row(list, "小明明").findViewById(R.id.btn_delete).performClick();
        // Idling shows the confirm dialog before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog("确定");
        waitForToast("删除成功");
        assertEquals(1, rowsOf("1").size());
        assertEquals("小红", rowsOf("1").get(0).get("child_name").getAsString());

        // 我的, opened for the first time after the change, shows the children left
        TabLayout tabs = mineTab(main, 1).getView().findViewById(R.id.tab);
        // Waiting lets the mine tab load the children before its tabs are counted.
        idleFor(500);
        assertEquals(1, tabs.getTabCount());
        // One tab for the one child left, and that child's id becomes the stored chosen child.
        assertEquals("8", SPUtil.getChildId(main));
    }
}
