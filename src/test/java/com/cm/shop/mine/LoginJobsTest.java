package com.cm.shop.mine;

import static com.cm.shop.Screens.paths;
import static com.cm.shop.Screens.field;
import static com.cm.shop.Screens.start;
import static com.cm.shop.Screens.click;
import static com.cm.shop.Screens.text;
import static com.cm.shop.Screens.toast;
import static com.cm.shop.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cm.shop.Screens;
import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.mine.activity.AccountsActivity;
import com.cm.shop.mine.activity.BindMobileActivity;
import com.cm.shop.mine.activity.LoginActivity;
import com.cm.shop.mine.activity.SettingActivity;
import com.cm.shop.oneLogin.LoginTransitActivity;
import com.cm.shop.utils.UserInforSPUtils;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.ShopServer;

/**
 * Login jobs against the stand-in server: SMS code login, WeChat login, one-tap login, binding a
 * mobile number, logout.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class)
public class LoginJobsTest {
    private static final String TOKEN = "eyJ0eXAiOiJKV1QiLCJhbGciOiJIUzI1NiJ9.eyJzdWIiOjc4Mn0.c3RhbmQtaW4tdG9rZW4tNzgy";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Screens.freshStart();
    }

    /** Where LoginUtils.onLogin sends a user with no one-tap login: LoginActivity with the route. */
    private LoginActivity loginScreen() throws InterruptedException {
        Intent intent = new Intent(app, LoginActivity.class).putExtra("type", -1);
        return start(LoginActivity.class, intent);
    }

    @Test
    public void smsCodeLoginSendsTheCodeThenLogsInAndStoresTheUser() throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.login_phone, "13800138000");
        click(login, R.id.login_select);
        click(login, R.id.login_right_tv);

        assertEquals("13800138000", field("auth/verify_code/send_sms", "mobile"));
        assertFalse(login.findViewById(R.id.login_right_tv).isClickable());
        assertTrue(text(login, R.id.login_right_tv), text(login, R.id.login_right_tv).matches("\\d+s"));

        type(login, R.id.login_validate_code, "246810");
        click(login, R.id.login_login);

        assertEquals("246810", field("auth/user/verification_code_login", "captcha_code"));
        assertEquals("mk_13800138000_5f3a", field("auth/user/verification_code_login", "mobile_key"));
        assertEquals(Arrays.asList("auth/verify_code/send_sms", "auth/user/verification_code_login", "auth/user/me"), paths());
        assertTrue(UserInforSPUtils.getUserLogin());
        assertEquals("Bearer " + TOKEN, UserInforSPUtils.getAuthorization());
        assertEquals(2145916800L, UserInforSPUtils.getAuthorizationExp());
        assertEquals(782, UserInforSPUtils.getUserId());
        assertEquals("小鹿同学", UserInforSPUtils.getUserName());
        assertEquals(1, UserInforSPUtils.getUserVip());
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusesMissingAgreementPhoneOrCodeAndShowsServerRefusals() throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_validate_code, "246810");
        click(login, R.id.login_login);
        assertEquals("未勾选用户协议", toast());

        click(login, R.id.login_select);
        click(login, R.id.login_login);
        assertEquals("请填写正确的验证码!", toast());
        type(login, R.id.login_phone, "");
        click(login, R.id.login_right_tv);
        assertEquals("请填写手机号", toast());
        type(login, R.id.login_phone, "1380013");
        click(login, R.id.login_right_tv);
        assertEquals("请填写正确的手机号码", toast());
        assertEquals(Collections.emptyList(), paths());

        ShopServer.running.fail("auth/verify_code/send_sms", 1001, "发送太频繁，请稍后再试");
        type(login, R.id.login_phone, "13800138000");
        click(login, R.id.login_right_tv);
        assertEquals("发送太频繁，请稍后再试", toast());
        assertTrue(login.findViewById(R.id.login_right_tv).isClickable());
        assertFalse(UserInforSPUtils.getUserLogin());
    }

    @Test
    public void weChatLoginWithoutTheWeChatAppSaysSoAndSendsNothing() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.login_wx);
        assertEquals("未勾选用户协议", toast());

        click(login, R.id.login_select);
        click(login, R.id.login_wx);
        assertEquals("未安装微信客户端", toast());
        assertEquals(Collections.emptyList(), paths());
        assertFalse(login.isFinishing());
    }

    @Test
    public void oneTapLoginFailingFallsBackToSmsLoginWithTheRoute() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(app, LoginTransitActivity.class).putExtra("type", 3).putExtra("url", "cm://goods?id=7");
        LoginTransitActivity transit = start(LoginTransitActivity.class, intent);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", -1));
        assertEquals("cm://goods?id=7", next.getStringExtra("url"));
        assertTrue(transit.isFinishing());
        assertEquals(Collections.emptyList(), paths());

        // Permission to read the phone state refused: straight to SMS login.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginTransitActivity refused = start(LoginTransitActivity.class, new Intent(app, LoginTransitActivity.class));
        String permission = shadowOf(refused).getLastRequestedPermission().requestedPermissions[0];
        assertEquals(Manifest.permission.READ_PHONE_STATE, permission);
        refused.onRequestPermissionsResult(5, new String[]{permission}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindMobileAfterWeChatSendsTheWeChatUserWithTheCodeAndLogsIn() throws Exception {
        // The extras LoginApi gives when the server asks a WeChat user to bind a number.
        Intent intent = new Intent(app, BindMobileActivity.class).putExtra("unionid", "oUnion42")
                .putExtra("nick_name", "微信小鹿").putExtra("head_pic", "http://img/wx.jpg").putExtra("type", -1);
        BindMobileActivity bind = start(BindMobileActivity.class, intent);
        type(bind, R.id.bind_phone, "13800138000");
        type(bind, R.id.bind_validate_code, "135790");
        click(bind, R.id.bind_mobile);
        assertEquals("还未发送验证码!", toast());

        click(bind, R.id.bind_right_tv);
        assertEquals("13800138000", field("auth/verify_code/send_sms", "mobile"));
        click(bind, R.id.bind_mobile);

        assertEquals("oUnion42", field("auth/user/social_bound_phone", "unionid"));
        assertEquals("微信小鹿", field("auth/user/social_bound_phone", "nick_name"));
        assertEquals("http://img/wx.jpg", field("auth/user/social_bound_phone", "head_pic"));
        assertEquals("mk_13800138000_5f3a", field("auth/user/social_bound_phone", "mobile_key"));
        assertEquals("135790", field("auth/user/social_bound_phone", "captcha_code"));
        assertEquals("auth/user/me", paths().get(paths().size() - 1));
        assertTrue(UserInforSPUtils.getUserLogin());
        assertEquals("小鹿同学", UserInforSPUtils.getUserName());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void changingTheMobileFromAccountsSendsTheNewNumberAndShowsIt() throws Exception {
        loggedIn();
        AccountsActivity accounts = start(AccountsActivity.class);
        click(accounts, R.id.mobile_state);
        Intent change = shadowOf(accounts).getNextStartedActivityForResult().intent;
        assertEquals(BindMobileActivity.class.getName(), change.getComponent().getClassName());

        BindMobileActivity bind = start(BindMobileActivity.class, change);
        type(bind, R.id.bind_phone, "13900139000");
        click(bind, R.id.bind_right_tv);
        type(bind, R.id.bind_validate_code, "112233");
        click(bind, R.id.bind_mobile);

        assertEquals("mk_13800138000_5f3a", field("auth/user/change_mobile", "mobile_key"));
        assertEquals("112233", field("auth/user/change_mobile", "captcha_code"));
        assertTrue(bind.isFinishing());
        assertEquals(BindMobileActivity.RESULT_CODE, shadowOf(bind).getResultCode());
        shadowOf(accounts).receiveResult(change, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals("已绑定:13900139000", text(accounts, R.id.mobile_tv));
    }

    @Test
    public void logoutFromSettingsClearsTheLoginStateEvenWhenTheServerRefuses() throws Exception {
        loggedIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_mine);
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.logout_tv);
        Screens.clickInDialog("确定");

        assertTrue(paths().contains("auth/user/logout"));
        assertFalse(UserInforSPUtils.getUserLogin());
        assertFalse(UserInforSPUtils.getAuthorization().contains(TOKEN));
        assertEquals(0, UserInforSPUtils.getUserId());
        assertTrue(settings.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("index_fragment").isVisible());

        loggedIn();
        ShopServer.running.fail("auth/user/logout", 500, "服务器繁忙");
        SettingActivity again = start(SettingActivity.class);
        click(again, R.id.logout_tv);
        Screens.clickInDialog("确定");
        assertFalse(UserInforSPUtils.getUserLogin());
        assertTrue(again.isFinishing());
    }

    private static void loggedIn() {
        UserInforSPUtils.putUserLogin(true);
        UserInforSPUtils.putAuthorization(TOKEN);
        UserInforSPUtils.putAuthorizationExp(2145916800L);
        UserInforSPUtils.putUserId(782);
    }
}
