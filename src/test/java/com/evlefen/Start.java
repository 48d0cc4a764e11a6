/*
 * Runs the app headlessly from SplashActivity against a server started from
 * stubs/server/sample.json, and prints the visible text of each screen it reaches. Each pass of
 * the loop lets the current screen settle, opens MainActivity's drawer, and prints the screen's
 * texts and any showing dialog or new toast. It then gets past the guide if the screen has one and
 * builds whatever activity the screen started. The walk stops at the first screen that starts
 * nothing, printing MainActivity's tabs if that is where it stopped. HttpUtils.SERVER must be set
 * before the first activity is built, so that the app's requests reach this server.
 */
package com.evlefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.evlefen.activity.SplashActivity;
import com.evlefen.utils.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The start command (README): the stand-in server with stubs/server/sample.json, then the app from
 * its launcher under Robolectric, printing what each screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(Paths.get("stubs/server/sample.json"));
        // Set before SplashActivity is built, so every request the app makes from the first screen
        // on goes to this server's url.
        System.setProperty(HttpUtils.SERVER, server.url());
        System.out.println("stand-in server: " + server.url());
        // setup() drives the activity through create, start and resume, so the screen is already
        // running when the loop first looks at it.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each pass handles one screen. The loop ends only when a screen starts no activity, so a
        // run that keeps starting new screens never ends.
        while (true) {
            // The first idle runs work already posted to the main thread. The sleep gives work on
            // other threads time to finish, and the second idle delivers its results before
            // anything is printed.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(500);
            // The drawer opens without animation, so the print below shows MainActivity with its
            // drawer open.
            if (screen instanceof MainActivity) {
                ((MainActivity) screen).mDrawerlayout.openDrawer(Gravity.LEFT, false);
            }
            shadowOf(Looper.getMainLooper()).idle();
            print(screen);
            // getLatestDialog is the last dialog created anywhere in the run, so a dialog from an
            // earlier screen is printed again for as long as it still shows.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                List<String> texts = new ArrayList<>();
                collect(dialog.getWindow().getDecorView(), texts);
                System.out.println("   dialog: " + String.join(" | ", texts));
            }
            // The toast is cleared after printing so the next pass does not print it again.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
            // Only the guide screen has guide_vp. The pager is moved to its last page (count - 1)
            // before the start button is clicked, as a user finishing the guide would do.
            ViewPager guide = screen.findViewById(R.id.guide_vp);
            if (guide != null) {
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                screen.findViewById(R.id.guide_ib_start).performClick();
            }
            // getNextStartedActivity takes the intent off Robolectric's queue, so only the first
            // activity started since the last pass is followed. An intent without a component ends
            // the walk the same way as no intent.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                if (screen instanceof MainActivity) {
                    printTabs((MainActivity) screen);
                }
                break;
            }
            // The class named in the intent is built with the intent itself, so its extras arrive
            // as Android would pass them. A class that is not an Activity throws
            // ClassCastException in asSubclass.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    /** The other tabs, one by one (Robolectric draws no tab labels). */
    private static void printTabs(MainActivity main) throws InterruptedException {
        // The tags are switched in this fixed order. Ten rounds of idle plus a 100 ms sleep give
        // each tab's fragment about a second to load before its text is read.
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        for (String tag : new String[]{"book", "course", "org", "shop", "mine"}) {
            tabs.setCurrentTabByTag(tag);
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            List<String> texts = new ArrayList<>();
            // The fragment is looked up by the same tag as the tab, so a tag with no fragment
            // throws NullPointerException here.
            collect(main.getSupportFragmentManager().findFragmentByTag(tag).getView(), texts);
            System.out.println("   tab " + tag + ": " + String.join(" | ", texts));
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    /**
     * Walks the tree depth first and adds non-empty TextView texts in tree order. Buttons and
     * EditTexts count too, since they extend TextView. A view that is not VISIBLE is skipped
     * together with its whole subtree, so text inside gone or invisible containers never appears.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
