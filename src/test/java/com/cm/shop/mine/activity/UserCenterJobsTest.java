/*
 * Checks the user centre for another user and for oneself, the fans and follows list screen, and
 * the photo post path from the centre into tagging. Each test logs in as user 900, so the centre
 * can tell another user's page (801) from its own. Follow changes are verified by reading single
 * fields of the recorded addCancelFocus request with field(). After every test the session is
 * logged out, so the next test's login starts from nothing stored.
 */
package com.cm.shop.mine.activity;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.cm.shop.R;
import com.cm.shop.community.activity.TagImageActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/** User centre with fans, likes and follow, and the my-fans / my-follows screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class)
public class UserCenterJobsTest {

    /**
     * Runs after each test, so the login made inside one test cannot leak into the next.
     */
    @After
    public void loggedOut() {
        logout();
    }

    @Test
    public void otherUsersCentreShowsCountsAndUnfollowsThroughTheServer() throws Exception {
        login(900);
        // user_id is passed as an int here but as a String in the next test, and either form must
        // reach userDynamicList as text.
        UserCenterActivity centre = start(UserCenterActivity.class,
                new Intent().putExtra("user_id", 801).putExtra("position", 3));
        assertEquals("801", field("api/dynamic/userDynamicList", "user_id"));
        assertTrue(texts(centre).toString(), texts(centre).containsAll(Arrays.asList("晴天的猫", "128", "36", "940", "已关注")));
        // On another user's centre the edit entry is hidden, and the follow button shows the
        // followed state.
        assertEquals(View.GONE, centre.findViewById(R.id.user_center_edit_user_info).getVisibility());

        // Clicking the followed button sends handle 'cancel' for user 801 and confirms with a
        // toast.
        click(find(centre, "已关注"));
        assertEquals("cancel", field("api/dynamic/addCancelFocus", "handle"));
        assertEquals("801", field("api/dynamic/addCancelFocus", "user_id"));
        assertTrue(toast(), toast().contains("取消关注"));

        // Going back returns RESULT_CODE with focus_status 0 after the unfollow. The -1 default
        // catches a missing extra.
        centre.onBackPressed();
        assertEquals(UserCenterActivity.RESULT_CODE, shadowOf(centre).getResultCode());
        assertEquals(0, shadowOf(centre).getResultIntent().getIntExtra("focus_status", -1));
    }

    @Test
    public void ownCentreOpensFansListWhereAFanIsFollowedBack() throws Exception {
        login(900);
        UserCenterActivity centre = start(UserCenterActivity.class, new Intent().putExtra("user_id", "900"));
        assertEquals("900", field("api/dynamic/userDynamicList", "user_id"));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.user_center_edit_user_info).getVisibility());
        // find returns null when no view shows that text, so the own centre has no follow button
        // at all.
        assertNull(find(centre, "已关注"));

        click(centre.findViewById(R.id.user_center_fans_ll));
        // The fans intent is taken from the application shadow and then started by hand, carrying
        // the MY_FANS type.
        Intent fans = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyMessageListActivity.MY_FANS, fans.getIntExtra("type", -1));
        MyMessageListActivity list = start(MyMessageListActivity.class, fans);
        assertTrue(sent("api/dynamic/myFans").size() == 1);
        // After following Momo (user 5102), the row is looked up afresh and must show the
        // mutual-follow label.
        View momo = row(list.getWindow().getDecorView(), "Momo");
        click(find(momo, "关注"));
        assertEquals("add", field("api/dynamic/addCancelFocus", "handle"));
        assertEquals("5102", field("api/dynamic/addCancelFocus", "user_id"));
        assertTrue(find(row(list.getWindow().getDecorView(), "Momo"), "互相关注") != null);
    }

    @Test
    public void myFollowsListDropsAnUnfollowedUser() throws Exception {
        login(900);
        MyMessageListActivity list = start(MyMessageListActivity.class,
                new Intent().putExtra("type", MyMessageListActivity.MY_ATTENTION));
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("我的关注", "护肤研究所")));
        // Unfollowing user 804 in the follows list must remove that row from the shown texts.
        click(find(row(list.getWindow().getDecorView(), "护肤研究所"), "已关注"));
        assertEquals("cancel", field("api/dynamic/addCancelFocus", "handle"));
        assertEquals("804", field("api/dynamic/addCancelFocus", "user_id"));
        assertTrue(texts(list).toString(), !texts(list).contains("护肤研究所"));
    }

    @Test
    public void ownCentreAddsAPhotoPostThroughTagging() throws Exception {
        login(900);
        Application app = RuntimeEnvironment.getApplication();
        // Camera permission is granted up front, so the add button can reach the photo selector.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        UserCenterActivity centre = start(UserCenterActivity.class, new Intent().putExtra("user_id", 900));

        click(centre.findViewById(R.id.user_center_add));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Intent selector = shadowOf(app).getNextStartedActivity();
        LocalMedia photo = new LocalMedia();
        photo.setPath("/sdcard/DCIM/rose.jpg");
        photo.setMimeType("image/jpeg");
        // A one-photo selection is handed back under PictureConfig.EXTRA_RESULT_SELECTION. The
        // centre must forward it as dynamic_img to TagImageActivity with the path unchanged.
        shadowOf(centre).receiveResult(selector, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(photo))));
        Intent tagging = shadowOf(app).getNextStartedActivity();
        assertEquals(TagImageActivity.class.getName(), tagging.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/rose.jpg", ((LocalMedia) tagging.getParcelableArrayListExtra("dynamic_img").get(0)).getPath());
    }
}
