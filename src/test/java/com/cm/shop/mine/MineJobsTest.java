/*
 * Exercises the mine tab and the screens it leads to as a logged-in user: profile edit, real-name
 * certification, accounts, settings, about, shipping addresses with the three-level region picker,
 * and tabbed lists after recreation. setUp resets the screens and then stores a login token with
 * UserInforSPUtils, so every test begins logged in. Tests read requests with paths and field, read
 * what is shown with texts and text, and read started activities from Robolectric's shadow of the
 * Application. ShopServer.running.fail makes one path answer with an error code and message, which
 * drives the error branches.
 */
package com.cm.shop.mine;

import static com.cm.shop.Screens.paths;
import static com.cm.shop.Screens.picker;
import static com.cm.shop.Screens.field;
import static com.cm.shop.Screens.start;
import static com.cm.shop.Screens.click;
import static com.cm.shop.Screens.text;
import static com.cm.shop.Screens.texts;
import static com.cm.shop.Screens.toast;
import static com.cm.shop.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cm.shop.Screens;
import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.mine.activity.AboutActivity;
import com.cm.shop.mine.activity.AccountsActivity;
import com.cm.shop.mine.activity.AddAddressActivity;
import com.cm.shop.mine.activity.CertificationActivity;
import com.cm.shop.mine.activity.EditUserInfoActivity;
import com.cm.shop.mine.activity.MyCouponActivity;
import com.cm.shop.mine.activity.MyIntegralActivity;
import com.cm.shop.mine.activity.MyPackageActivity;
import com.cm.shop.mine.activity.OrderCenterActivity;
import com.cm.shop.mine.activity.SettingActivity;
import com.cm.shop.mine.activity.ShippingAddressActivity;
import com.cm.shop.mine.activity.WebUrlactivity;
import com.cm.shop.mine.bean.ShippingAddressBean;
import com.cm.shop.oneLogin.LoginTransitActivity;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

/**
 * Mine jobs against the stand-in server: the mine tab, profile edit, real-name certification,
 * accounts, settings, about, shipping addresses with the region picker.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class)
public class MineJobsTest {
    /**
     * Started activities are recorded on this application's shadow, which next() and the tests
     * read.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Screens.freshStart();
        // The login values are put after Screens.freshStart, so each test begins logged in with
        // this token and expiry.
        UserInforSPUtils.putUserLogin(true);
        UserInforSPUtils.putAuthorization("token-782");
        UserInforSPUtils.putAuthorizationExp(2145916800L);
    }

    private String next() {
        // getNextStartedActivity returns null when nothing was started, so this call then throws
        // and fails the test instead of passing silently.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheUserFromTheServerAndOpensProfileAndSettings() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_mine);

        // Selecting the tab loads the user from auth/user/me.
        assertTrue(paths().contains("auth/user/me"));
        List<String> shown = texts(main);
        // Each value must match a whole shown text, so a changed format, for example a missing "¥"
        // in front of the amount, fails the check.
        for (String expected : new String[]{"小鹿同学", "6", "23", "1280", "2022-03-15到期", "已为您节省", "¥386.50"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
        // Earlier starts are cleared so that the next started activity is the one opened by the
        // avatar click.
        shadowOf(app).clearNextStartedActivities();
        click(main, R.id.mine_user_icon);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditUserInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The user name shown on the tab is handed to the edit screen as the "username" extra.
        assertEquals("小鹿同学", edit.getStringExtra("username"));
        click(main, R.id.mine_setting);
        assertEquals(SettingActivity.class.getName(), next());
    }

    @Test
    public void anExpiredLoginOnTheMineTabLogsOutAndAsksToLogIn() throws Exception {
        ShopServer.running.fail("auth/user/me", 401, "登录已过期");
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        // Cleared after the main screen starts and before the tab is clicked, so the login screen
        // read below can only come from the 401 handling.
        shadowOf(app).clearNextStartedActivities();
        click(main, R.id.rb_mine);

        // A 401 from auth/user/me clears the stored login, opens LoginTransitActivity and shows
        // the server's message as a toast.
        assertFalse(UserInforSPUtils.getUserLogin());
        assertEquals(LoginTransitActivity.class.getName(), next());
        assertEquals("登录已过期", toast());
    }

    @Test
    public void profileEditSendsNameSexAndAvatarAndStoresThem() throws Exception {
        // Stored sex 2 shows as 女. picker(1) returns the offered options 保密/男/女 and picks index 1,
        // so the screen then shows 男 and sends sex "1".
        UserInforSPUtils.putUserSex(2);
        UserInforSPUtils.putHeadPic("http://img/782.jpg");
        EditUserInfoActivity edit = start(EditUserInfoActivity.class,
                new Intent(app, EditUserInfoActivity.class).putExtra("username", "小鹿同学"));
        assertEquals("小鹿同学", text(edit, R.id.edit_user_name));
        assertEquals("女", text(edit, R.id.edit_uesr_name_sex));

        click(edit, R.id.edit_uesr_name_sex);
        assertEquals(Arrays.asList("保密", "男", "女"), picker(1));
        assertEquals("男", text(edit, R.id.edit_uesr_name_sex));
        View confirm = edit.getmTitleBar().findViewById(R.id.right_text);
        assertEquals("确定", ((android.widget.TextView) confirm).getText().toString());
        // A name made only of spaces is refused with a toast and no update request, so the check
        // ignores surrounding blanks.
        type(edit, R.id.edit_user_name, "   ");
        click(confirm);
        assertEquals("请填写昵称!", toast());
        assertFalse(paths().contains("auth/user/update"));

        type(edit, R.id.edit_user_name, "鹿鹿");
        click(confirm);
        // The stored avatar is sent again as head_pic even though the edit did not change it.
        assertEquals("鹿鹿", field("auth/user/update", "username"));
        assertEquals("1", field("auth/user/update", "sex"));
        assertEquals("http://img/782.jpg", field("auth/user/update", "head_pic"));
        // After success the new name and sex are written to UserInforSPUtils, a toast is shown and
        // the screen finishes.
        assertEquals("鹿鹿", UserInforSPUtils.getUserName());
        assertEquals(1, UserInforSPUtils.getUserSex());
        assertEquals("信息修改成功", toast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void certificationWithoutARecordChecksTheInputAndSubmitsIt() throws Exception {
        // An error code from get_real_data means no record, so settings opens certification
        // without a "type" extra, which is entry mode.
        ShopServer.running.fail("auth/user/get_real_data", 1001, "未实名");
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.realname_rl);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertFalse(intent.hasExtra("type"));
        CertificationActivity add = start(CertificationActivity.class, intent);

        // The checks run in order (name, then ID number, then its format); each failure shows its
        // toast and sends nothing.
        click(add, R.id.certification_ok);
        assertEquals("请填写真实姓名", toast());
        type(add, R.id.certification_user_name, "张小鹿");
        click(add, R.id.certification_ok);
        assertEquals("请填写身份证号码", toast());
        type(add, R.id.certification_id_card, "330106199003071229");
        click(add, R.id.certification_ok);
        assertEquals("身份证号码填写错误", toast());
        assertFalse(paths().contains("auth/user/real_name_authentication"));

        // This number differs from the refused one only in its last character; it passes the
        // format check and is submitted.
        type(add, R.id.certification_id_card, "330106199003071228");
        click(add, R.id.certification_ok);
        assertEquals("张小鹿", field("auth/user/real_name_authentication", "real_name"));
        assertEquals("330106199003071228", field("auth/user/real_name_authentication", "self_num"));
        assertEquals("提交成功！", toast());
        // RESULT_CODE is set before finishing, so the opening screen can react to a successful
        // submit.
        assertEquals(CertificationActivity.RESULT_CODE, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
    }

    @Test
    public void settingsShowTheRecordedCertificationAndOpenEachScreen() throws Exception {
        SettingActivity settings = start(SettingActivity.class);
        assertTrue(paths().contains("auth/user/get_real_data"));
        click(settings, R.id.realname_rl);
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(CertificationActivity.CHECK, check.getIntExtra("type", -1));
        CertificationActivity certification = start(CertificationActivity.class, check);
        assertEquals("张小鹿", text(certification, R.id.certification_user_name));
        assertEquals("310101199001011234", text(certification, R.id.certification_id_card));
        assertFalse(certification.findViewById(R.id.certification_user_name).isFocusable());
        assertEquals(View.GONE, certification.findViewById(R.id.certification_ok).getVisibility());

        // Each settings row id is paired with the screen it opens; getNextStartedActivity consumes
        // one start per read, so each loop pass sees its own row's start.
        Object[][] rows = {{R.id.address_rl, ShippingAddressActivity.class}, {R.id.access_rl, AccountsActivity.class},
                {R.id.about_rl, AboutActivity.class}, {R.id.condition_rl, WebUrlactivity.class}};
        for (Object[] row : rows) {
            click(settings, (Integer) row[0]);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), opened.getComponent().getClassName());
        }
        click(settings, R.id.clear_rl);
        // The clear-cache result is toasted only after a delay, so the looper is idled 1600 ms
        // first; either outcome is accepted.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertTrue(toast(), toast().matches("清除(成功|失败)!"));
    }

    @Test
    public void accountsShowBindingsAndUnbindWeChat() throws Exception {
        AccountsActivity accounts = start(AccountsActivity.class);
        // The bound mobile number is shown with its middle four digits masked.
        assertEquals("已绑定:138****8000", text(accounts, R.id.mobile_tv));
        assertEquals("已绑定:小鹿同学", text(accounts, R.id.wx_tv));
        assertEquals("解绑", text(accounts, R.id.wx_state));

        click(accounts, R.id.wx_state);
        // Unbinding sends the binding's tu_id, and after the reply both WeChat texts switch to the
        // unbound state.
        assertEquals("3301", field("auth/user/social_unbind", "tu_id"));
        assertEquals("未绑定", text(accounts, R.id.wx_tv));
        assertEquals("绑定", text(accounts, R.id.wx_state));

        // The button now binds; with no WeChat client installed it shows a toast and sends no bind
        // request.
        click(accounts, R.id.wx_state);
        assertEquals("未安装微信客户端", toast());
        assertFalse(paths().contains("auth/user/social_bind"));
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        AboutActivity about = start(AboutActivity.class);
        List<String> shown = texts(about);
        assertTrue(shown.toString(), shown.contains("关于我们"));
        // The version is read from the package manager, so the expected "V" text follows whatever
        // versionName the build has.
        assertTrue(shown.toString(), shown.contains("V" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName));
    }

    @Test
    public void addingAnAddressPicksTheRegionLevelByLevelAndSendsTheFields() throws Exception {
        ShippingAddressActivity list = start(ShippingAddressActivity.class);
        // A row shows province, city, district and street joined with no separators; item scrolls
        // row 1 into view before its text is checked.
        assertTrue(texts(list).toString(), texts(list).contains("上海市上海市浦东新区世纪大道100号 8楼"));
        item(list, 1);
        assertTrue(texts(list).toString(), texts(list).contains("浙江省杭州市西湖区文三路478号 华星时代广场"));
        click(list, R.id.shipping_address_add);
        // The add screen is started for a result, so the list can reload when it returns.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        AddAddressActivity add = start(AddAddressActivity.class, intent);

        // Lower levels stay locked until the level above is chosen: city before province, district
        // before city.
        click(add, R.id.add_address_user_city);
        assertEquals("请先选择所在省份", toast());
        click(add, R.id.add_address_user_province);
        // Provinces are requested with level 1; picker(2) picks 浙江省, whose id 330000 becomes the
        // parent_id of the city request.
        assertEquals("1", field("setting/region/region_map", "level"));
        assertEquals(Arrays.asList("上海市", "北京市", "浙江省", "广东省"), picker(2));
        click(add, R.id.add_address_user_district);
        assertEquals("请先选择所在城市", toast());
        click(add, R.id.add_address_user_city);
        assertEquals("330000", field("setting/region/region_map", "parent_id"));
        // picker(0) picks 杭州市 (330100), the parent of the level-3 district request; picker(1) then
        // picks 滨江区, sent as district 330108.
        assertEquals(Arrays.asList("杭州市", "宁波市"), picker(0));
        click(add, R.id.add_address_user_district);
        assertEquals("3", field("setting/region/region_map", "level"));
        assertEquals("330100", field("setting/region/region_map", "parent_id"));
        assertEquals(Arrays.asList("西湖区", "滨江区"), picker(1));
        assertEquals(Arrays.asList("浙江省", "杭州市", "滨江区"), Arrays.asList(text(add, R.id.add_address_user_province),
                text(add, R.id.add_address_user_city), text(add, R.id.add_address_user_district)));

        type(add, R.id.add_address_user_name, "王小二");
        // A 7-digit phone is refused with a toast; the 11-digit number typed next is accepted.
        type(add, R.id.add_address_user_phone, "1390013");
        type(add, R.id.add_address_user_information, "江南大道588号");
        click(add, R.id.add_address_ok);
        assertEquals("请填写正确的手机号码", toast());
        type(add, R.id.add_address_user_phone, "13900139000");
        click(add, R.id.add_address_ok);

        String[][] fields = {{"consignee", "王小二"}, {"mobile", "13900139000"}, {"province", "330000"},
                {"city", "330100"}, {"district", "330108"}, {"address", "江南大道588号"}};
        for (String[] field : fields) {
            // The field name doubles as the assertion message, so a failure names the field that
            // differs.
            assertEquals(field[0], field[1], field("auth/user_address/store", field[0]));
        }
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        // The add screen was started on its own, so its result is handed to the list by hand; the
        // list then reloads, making two index requests in all.
        shadowOf(list).receiveResult(intent, shadowOf(add).getResultCode(), null);
        settle();
        assertEquals(2, paths().stream().filter("auth/user_address/index"::equals).count());
    }

    @Test
    public void editingAnAddressRepicksTheRegionAndSendsItsId() throws Exception {
        ShippingAddressActivity list = start(ShippingAddressActivity.class);
        // Row 1 holds address 602 in 浙江省杭州市西湖区; its edit button opens the form filled with that
        // record.
        click(item(list, 1).findViewById(R.id.shipping_address_user_edit));
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        AddAddressActivity edit = start(AddAddressActivity.class, intent);
        assertEquals("杭州市", text(edit, R.id.add_address_user_city));

        click(edit, R.id.add_address_user_province);
        picker(0);
        // Picking a new province empties the city and district, so no old city stays under the new
        // province.
        assertEquals(Arrays.asList("上海市", "", ""), Arrays.asList(text(edit, R.id.add_address_user_province),
                text(edit, R.id.add_address_user_city), text(edit, R.id.add_address_user_district)));
        click(edit, R.id.add_address_user_city);
        picker(0);
        click(edit, R.id.add_address_user_district);
        // 上海市 (310000), then 上海市 (310100), then picker(1) chooses 浦东新区, sent as 310115; the street
        // text keeps the record's value.
        assertEquals(Arrays.asList("黄浦区", "浦东新区"), picker(1));
        click(edit, R.id.add_address_ok);

        assertEquals("602", field("auth/user_address/update", "address_id"));
        assertEquals("310000", field("auth/user_address/update", "province"));
        assertEquals("310100", field("auth/user_address/update", "city"));
        assertEquals("310115", field("auth/user_address/update", "district"));
        assertEquals("文三路478号 华星时代广场", field("auth/user_address/update", "address"));
        assertEquals(AddAddressActivity.RESULT_CODE, shadowOf(edit).getResultCode());
    }

    @Test
    public void editingAnAddressSavesNoOldCityOrDistrictUnderANewlyPickedProvinceOrCity() throws Exception {
        ShippingAddressActivity list = start(ShippingAddressActivity.class);
        click(item(list, 1).findViewById(R.id.shipping_address_user_edit));
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;

        AddAddressActivity edit = start(AddAddressActivity.class, intent);
        click(edit, R.id.add_address_user_province);
        picker(0);
        click(edit, R.id.add_address_ok);
        assertEquals("310000", field("auth/user_address/update", "province"));
        assertEquals("0", field("auth/user_address/update", "city"));
        assertEquals("0", field("auth/user_address/update", "district"));

        edit = start(AddAddressActivity.class, intent);
        click(edit, R.id.add_address_user_city);
        assertEquals(Arrays.asList("杭州市", "宁波市"), picker(1));
        click(edit, R.id.add_address_ok);
        assertEquals("330000", field("auth/user_address/update", "province"));
        assertEquals("330200", field("auth/user_address/update", "city"));
        assertEquals("0", field("auth/user_address/update", "district"));
    }

    @Test
    public void deletingAnAddressRemovesItsRow() throws Exception {
        ShippingAddressActivity list = start(ShippingAddressActivity.class);
        click(item(list, 1).findViewById(R.id.shipping_address_user_edit));
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        AddAddressActivity edit = start(AddAddressActivity.class, intent);
        // On the edit screen the title bar's right text deletes the address.
        click(edit, R.id.right_text);

        assertEquals("602", field("auth/user_address/remove", "address_id"));
        assertEquals("删除成功", toast());
        assertTrue(edit.isFinishing());
        shadowOf(list).receiveResult(intent, shadowOf(edit).getResultCode(), null);
        settle();
        // After the result is handed back the list reloads without the deleted Hangzhou row, and
        // the Shanghai row remains.
        assertTrue(texts(list).toString(), texts(list).contains("上海市上海市浦东新区世纪大道100号 8楼"));
        assertFalse(texts(list).toString(), texts(list).contains("浙江省杭州市西湖区文三路478号 华星时代广场"));
    }

    @Test
    public void choosingAnAddressForAnOrderReturnsIt() throws Exception {
        // In is_select mode a row tap asks for confirmation; confirming finishes with RESULT_CODE
        // and the chosen address as the Serializable extra "data".
        Intent intent = new Intent(app, ShippingAddressActivity.class).putExtra("is_select", true);
        ShippingAddressActivity list = start(ShippingAddressActivity.class, intent);
        click(item(list, 1));
        Screens.clickInDialog("确定");

        assertTrue(list.isFinishing());
        assertEquals(ShippingAddressActivity.RESULT_CODE, shadowOf(list).getResultCode());
        ShippingAddressBean.ResultBean chosen = (ShippingAddressBean.ResultBean) shadowOf(list).getResultIntent().getSerializableExtra("data");
        assertEquals(602, chosen.getAddress_id());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tabbedListsComeBackWithEachPagesOwnFilterWhenTheSystemRecreatesThem() throws Exception {
        // screen, its "type" extra, the list request, its filter field and the filters that the
        // restored pages (the shown tab and its neighbours) ask for, sorted.
        Object[][] screens = {{MyCouponActivity.class, null, "goods/coupon_list/index", "status", "[0, 1]"},
                {MyPackageActivity.class, "1", "auth/user/my_card", "card_type", "[0, 1]"},
                {MyIntegralActivity.class, "2", "integral/integralGoods/integralGoodsList", "goods_type", "[1, 2, 3]"},
                {OrderCenterActivity.class, "WAITPAY", "order/order/orderList", "type", "[ALL, WAITPAY, WAITSEND]"}};
        for (Object[] screen : screens) {
            Class<? extends Activity> cls = (Class<? extends Activity>) screen[0];
            // MyCouponActivity is opened with a null "type" extra, the others with the tab to show
            // first.
            ActivityController<? extends Activity> controller = Screens.open(cls, new Intent().putExtra("type", (String) screen[1]));
            // The log is cleared after the first start, so only requests made by the recreated
            // screen are counted.
            ShopServer.running.log.clear();
            controller.recreate();
            settle();
            // A TreeSet sorts the filter values and merges repeats, so a page that asks twice
            // still counts once and the string matches the expected list.
            java.util.Set<String> asked = new java.util.TreeSet<>();
            Screens.sentFields((String) screen[2]).forEach(fields -> asked.add(fields.get((String) screen[3]).getAsString()));
            assertEquals(cls.getSimpleName(), screen[4], asked.toString());
        }
    }

    /** The row at position in the address list, scrolled into view. */
    private static View item(Activity activity, int position) {
        // BaseRecyclerView wraps the RecyclerView that holds the address rows.
        RecyclerView rv = ((BaseRecyclerView) activity.findViewById(R.id.shipping_address_rv)).getRecyclerView();
        rv.scrollToPosition(position);
        // The scroll's layout runs on the paused main looper; without idling,
        // findViewHolderForAdapterPosition would return null and itemView would throw.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    private static void settle() throws InterruptedException {
        Screens.settle();
    }
}
