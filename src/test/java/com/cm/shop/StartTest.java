/*
 * Drives a cold start through the app's screens under Robolectric with a paused main looper, so
 * every step leans on the Screens helpers to start activities and run pending work. The launcher
 * intent leads to the splash screen, the consent dialog leads to the guide, and the guide's start
 * button leads to MainActivity. After that, each bottom tab is clicked in turn and its fragment is
 * looked up by tag. Each intent the app fires is read back with nextStarted and started by hand,
 * so every transition is asserted before the next screen runs.
 */
package com.cm.shop;

import static com.cm.shop.Screens.click;
import static com.cm.shop.Screens.clickInDialog;
import static com.cm.shop.Screens.nextStarted;
import static com.cm.shop.Screens.settle;
import static com.cm.shop.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cm.shop.utils.UserInforSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.ShopServer;

/**
 * The start job: launcher, privacy consent, guide, MainActivity and its five tabs.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class)
public class StartTest {

    @Test
    public void consentLeadsThroughGuideToMainWithItsFiveTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.cm.shop.index.activity.SplashActivity", launch.getComponent().getClassName());
        start(launch);

        // The splash screen moves on only after the dialog button labelled 同意 is clicked, and the
        // guide must be the next activity started.
        clickInDialog("同意");
        Intent guide = nextStarted();
        assertEquals("com.cm.shop.index.activity.GuideActivity", guide.getComponent().getClassName());
        Activity guideActivity = start(guide);

        ((ConvenientBanner<?>) guideActivity.findViewById(R.id.guide_convenientBanner)).setFirstItemPos(2);
        // The banner was moved to item 2 just above. settle runs the queued work so that page is
        // laid out before shown() looks for a visible start button; every page holds its own
        // button with the same id.
        settle();
        click(shown(guideActivity.getWindow().getDecorView(), R.id.guide_start_main));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        FragmentActivity mainActivity = start(main);
        // MainActivity opens on the fragment tagged index_fragment.
        assertShown(mainActivity, "index_fragment");

        // While logged out, the mine tab starts LoginTransitActivity instead of switching
        // fragments, and the next line checks that.
        click(mainActivity.findViewById(R.id.rb_mine));
        assertEquals("com.cm.shop.oneLogin.LoginTransitActivity", nextStarted().getComponent().getClassName());

        // Once logged in, mine switches fragments like the other tabs. The rows pair a view id
        // name with the fragment tag it should show, and the list ends on rb_index so the loop
        // also checks going back to the first tab.
        UserInforSPUtils.putUserLogin(true);
        String[][] tabs = {{"rb_classfy", "classfy_fragment"}, {"rb_community", "shoppingbags_fragment"},
                {"rb_mine", "mine_fragment"}, {"rb_vip", "vipcenter_fragment"}, {"rb_index", "index_fragment"}};
        for (String[] tab : tabs) {
            // Tab ids are looked up by resource name through getIdentifier, using the first entry
            // of each row.
            click(mainActivity.findViewById(app.getResources().getIdentifier(tab[0], "id", app.getPackageName())));
            assertShown(mainActivity, tab[1]);
        }
    }

    private static void assertShown(FragmentActivity activity, String tag) {
        // Fails with the tag as the message when no fragment carries the tag, or when one does but
        // is not visible.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        assertTrue(tag, fragment.isVisible());
    }

    /** The shown view with this id (the guide's pages each hold one start button). */
    private static View shown(View view, int id) {
        // Depth-first search that returns the first match in child order. A view with the id that
        // is not shown is skipped, but its children are still searched. The result is null when
        // nothing matches.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
