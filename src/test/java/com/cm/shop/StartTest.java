package com.cm.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cm.shop.utils.UserInforSPUtils;

import org.junit.Test;
import server.ShopServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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

        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        Intent guide = nextStarted(app);
        assertEquals("com.cm.shop.index.activity.GuideActivity", guide.getComponent().getClassName());
        Activity guideActivity = start(guide);

        ((ConvenientBanner<?>) guideActivity.findViewById(R.id.guide_convenientBanner)).setFirstItemPos(2);
        settle();
        click(shown(guideActivity.getWindow().getDecorView(), R.id.guide_start_main));
        Intent main = nextStarted(app);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        FragmentActivity mainActivity = (FragmentActivity) start(main);
        assertShown(mainActivity, "index_fragment");

        click(mainActivity.findViewById(R.id.rb_mine));
        assertEquals("com.cm.shop.oneLogin.LoginTransitActivity", nextStarted(app).getComponent().getClassName());

        UserInforSPUtils.putUserLogin(true);
        String[][] tabs = {{"rb_classfy", "classfy_fragment"}, {"rb_community", "shoppingbags_fragment"},
                {"rb_mine", "mine_fragment"}, {"rb_vip", "vipcenter_fragment"}, {"rb_index", "index_fragment"}};
        for (String[] tab : tabs) {
            click(mainActivity.findViewById(app.getResources().getIdentifier(tab[0], "id", app.getPackageName())));
            assertShown(mainActivity, tab[1]);
        }
    }

    /** The next screen the app starts, waiting while the server answers. */
    private static Intent nextStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return null;
    }

    private static void assertShown(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        assertTrue(tag, fragment.isVisible());
    }

    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle();
        return activity;
    }

    private static void click(View view) throws InterruptedException {
        Thread.sleep(250);
        assertTrue(view.performClick());
        settle();
    }

    /** Lets the app's server calls finish and the main thread handle their answers. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static View shown(View view, int id) {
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

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
