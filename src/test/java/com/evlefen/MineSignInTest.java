/*
 * Exercises the sign-in section reached from the mine tab: a pager with a QR code for each child,
 * enlarging the code, the records with their sign-in and sign-out halves and a record's detail,
 * and asking for leave. signIn() logs in and walks from MainActivity to the sign-in screen, and
 * records() opens the record list and waits for a known time so the rows exist before any lookup.
 * half() climbs from a text view to the row half with the given id. pickTime() confirms a date
 * dialog, first moving its year wheel if asked. The leave test checks two validation messages
 * before a valid request is stored and later appears in the records.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.evlefen.mine.activity.QianDaoActivity;
import com.evlefen.mine.activity.QianDaoDetailActivity;
import com.evlefen.mine.activity.QianDaoRecordActivity;
import com.evlefen.mine.activity.QingJiaActivity;
import com.evlefen.mine.view.DaTu_chu;
import com.evlefen.mine.view.Global;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.Store;

/**
 * Sign-in: a QR code per child, enlarged on a tap; the records (all / signed / not signed) and a
 * record's detail; asking for leave, which then shows in the records.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSignInTest extends MineTestBase {

    /**
     * Logs in and walks from a fresh MainActivity through the mine tab to the sign-in screen.
     */
    private QianDaoActivity signIn() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main, 2);
        click(main, R.id.ll_qiandao);
        return next(main, QianDaoActivity.class);
    }

    private static QianDaoRecordActivity records(QianDaoActivity signIn) {
        click(signIn, R.id.right_text);
        QianDaoRecordActivity records = next(signIn, QianDaoRecordActivity.class);
        // Waiting for a known sign-in time makes sure the rows are bound before callers search
        // them.
        waitForText(records, "2026-05-11 08:01");
        return records;
    }

    /** The halves (ll_on / ll_off) of a record row around the view showing that text. */
    private static View half(QianDaoRecordActivity records, String text, int id) {
        // Climbs the parents until the id matches, so the text must sit inside a view with that
        // id.
        View view = waitForText(records, text);
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void qrCodePerChildRecordsAndDetail() {
        // Adds a day with a sign-in time but an empty sign-out time, the case checked later in the
        // records.
        server.store().insert("attendance", null, Store.row("child_id", "7", "date", "2026-05-13",
                "on_time", "2026-05-13 08:15", "off_time", "", "on_parent_role_name", "妈妈"));
        QianDaoActivity signIn = signIn();
        ViewPager pager = signIn.findViewById(R.id.viewpager);
        // One pager page per child; the fixture gives two.
        assertEquals(2, pager.getAdapter().getCount());
        waitForText(signIn, "阳光幼儿园 | 向日葵班");
        ImageView qr = signIn.findViewById(R.id.qr_code);
        assertNotNull(qr.getDrawable());
        qr.performClick();
        DaTu_chu big = next(signIn, DaTu_chu.class);
        // The enlarged screen shows the very bitmap held in Global.bitmap, compared by identity.
        assertEquals(Global.bitmap, ((BitmapDrawable) ((ImageView) big.findViewById(R.id.iv_datu)).getDrawable()).getBitmap());

        QianDaoRecordActivity records = records(signIn);
        // the sign-out half shows the sign-out time and who signed out
        View off = half(records, "2026-05-11 17:02", R.id.ll_off);
        assertEquals("爸爸", text(off, R.id.off_parent_role_name));
        // A day with no sign-in shows the day itself in the sign-in half instead of a time.
        assertEquals("5月12日", text(half(records, "5月12日", R.id.ll_on), R.id.on_time_0));
        // a day signed in but not out: the sign-out half shows the day
        assertEquals("5月13日", text(half(records, "5月13日", R.id.ll_off), R.id.off_time_0));

        // Tapping a filled sign-in half opens that record's detail, with its state, the parent who
        // signed in and the child.
        half(records, "2026-05-11 08:01", R.id.ll_on).performClick();
        QianDaoDetailActivity detail = next(records, QianDaoDetailActivity.class);
        assertEquals("已签到", text(detail, R.id.on_off));
        assertEquals("妈妈", text(detail, R.id.qiandao_name));
        assertEquals("小明", text(detail, R.id.name));

        // the "signed" page leaves the unsigned halves out
        ((ViewPager) records.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the pager's second child view as the signed page once the looper has run the page
        // switch.
        View signedPage = ((ViewPager) records.findViewById(R.id.viewpager)).getChildAt(1);
        waitFor(() -> withText(signedPage, "2026-05-11 08:01") != null);
        View unsigned = withText(signedPage, "5月12日");
        while (unsigned.getId() != R.id.ll_on) {
            unsigned = (View) unsigned.getParent();
        }
        // On the signed page the half without a time is hidden rather than removed.
        assertEquals(View.GONE, unsigned.getVisibility());
    }

    @Test
    public void theQrCodeStaysWhenTheSystemBuildsThePageAgain() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main, 2);
        click(main, R.id.ll_qiandao);
        // A controller is used so recreate() can imitate the system building the page again.
        ActivityController<QianDaoActivity> signIn = Robolectric.buildActivity(QianDaoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitForText(signIn.get(), "阳光幼儿园 | 向日葵班");
        signIn.recreate();
        // The wait passes once the new instance's image view has a bitmap again.
        waitFor(() -> ((BitmapDrawable) ((ImageView) signIn.get().findViewById(R.id.qr_code)).getDrawable()).getBitmap() != null);
    }

    /** Confirms the latest time picker, with the year moved on by that many. */
    private static void pickTime(int years) {
        // Collects every NumberPicker in the dialog in depth-first order and takes the first as
        // the year wheel.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        NumberPicker year = wheels.get(0);
        // The change listener is called directly because setting the value alone does not notify
        // it.
        if (years != 0) {
            shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + years);
        }
        clickInDialog("确认");
    }

    /**
     * Walks the view tree recursively, adding pickers in the order they are reached.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void askForLeaveShowsInTheRecords() {
        QianDaoRecordActivity records = records(signIn());
        click(records, R.id.base_right_text);
        QingJiaActivity leave = next(records, QingJiaActivity.class);
        assertEquals("小明", text(leave, R.id.change_baby));
        Spinner type = leave.findViewById(R.id.spinner);
        // The spinner's two leave types arrive by request, so it is used only once its adapter
        // holds both.
        waitFor(() -> type.getAdapter() != null && type.getAdapter().getCount() == 2);
        type.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        click(leave, R.id.begin_time);
        // The start is moved a year ahead and the end left as it is, so the end comes first and
        // the request is refused.
        pickTime(1);
        click(leave, R.id.end_time);
        pickTime(0);
        click(leave, R.id.btn_commit);
        assertEquals("结束时间要晚于开始时间", ShadowToast.getTextOfLatestToast());

        click(leave, R.id.begin_time);
        pickTime(0);
        click(leave, R.id.end_time);
        pickTime(1);
        click(leave, R.id.btn_commit);
        // With the times in order, the next check is the missing reason.
        assertEquals("请填写请假事由", ShadowToast.getTextOfLatestToast());
        ((EditText) leave.findViewById(R.id.shiyou)).setText("去医院复查");
        click(leave, R.id.btn_commit);
        waitForToast("请假已提交");
        assertTrue(leave.isFinishing());
        JsonObject saved = server.store().find("leaves", "child_id", "7");
        // Here spinner position 1 is saved as leave_type 2.
        assertEquals("2", saved.get("leave_type").getAsString());
        assertEquals("去医院复查", saved.get("leave_reason").getAsString());
        // The end year is one past the current year, as picked on the wheel.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1), saved.get("end_time").getAsString().substring(0, 4));

        // the records, opened again: the newest days are leave days
        QianDaoRecordActivity again = Robolectric.buildActivity(QianDaoRecordActivity.class, records.getIntent()).setup().get();
        // The records are built anew from the earlier intent, so they load again and show the
        // leave days.
        waitForText(again, "当天请假   ");
    }
}
