/*
 * Checks three parts of startup, each on a fresh Robolectric app. The first test follows the first
 * launch through the guide into MainActivity, then checks that a later launch goes straight to
 * MainActivity. The second opens every tab of a logged-in MainActivity, and the third checks that
 * the drawer shows the member stored through SPUtil. Whatever these tests need must be stored in
 * SPUtil before MainActivity is built.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;
import android.widget.TextView;

import com.evlefen.activity.GuideViewActivity;
import com.evlefen.activity.SplashActivity;
import com.evlefen.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app starts as Android starts it: Myapp, then the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void firstRunShowsGuideWhoseStartButtonOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GuideViewActivity guide = next(splash, GuideViewActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        // Moves the pager to index 2, its third page, before the start button is clicked.
        pager.setCurrentItem(2);
        click(guide, R.id.guide_ib_start);
        next(guide, MainActivity.class);
        // The guide finishes itself when it opens MainActivity, so pressing back cannot return to
        // it.
        assertTrue(guide.isFinishing());

        // A second launch in the same test, after the guide was completed, must skip the guide.
        // The route therefore depends on what the first run stored.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(later, MainActivity.class);
    }

    @Test
    public void everyTabOpensAndOpensAgain() {
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // "book" is chosen twice: the last step goes back to a tab that was already created and
        // left. Idling after each switch lets the fragment transaction run before isVisible is
        // checked.
        for (String tag : new String[]{"book", "course", "org", "shop", "mine", "circle", "book"}) {
            tabs.setCurrentTabByTag(tag);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(tag, main.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        }
    }

    @Test
    public void drawerShowsStoredMember() {
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "1");
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_NICK, "小明妈妈");
        SPUtil.put(Myapp.sContext, SPUtil.parent_role_name, "妈妈");
        // The values are stored before the activity is built, and they are checked right after
        // setup with no idle. The drawer must therefore be filled from stored values while the
        // activity starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("小明妈妈", ((TextView) main.findViewById(R.id.member_nick)).getText().toString());
        assertEquals("妈妈", ((TextView) main.findViewById(R.id.juese)).getText().toString());
    }
}
