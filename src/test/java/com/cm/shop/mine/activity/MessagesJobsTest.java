package com.cm.shop.mine.activity;

import static com.cm.shop.mine.UiSteps.assertFields;
import static com.cm.shop.mine.UiSteps.click;
import static com.cm.shop.mine.UiSteps.clickRow;
import static com.cm.shop.mine.UiSteps.find;
import static com.cm.shop.mine.UiSteps.login;
import static com.cm.shop.mine.UiSteps.open;
import static com.cm.shop.mine.UiSteps.request;
import static com.cm.shop.mine.UiSteps.row;
import static com.cm.shop.mine.UiSteps.settle;
import static com.cm.shop.mine.UiSteps.texts;
import static com.cm.shop.mine.UiSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cm.shop.R;
import com.cm.shop.framwork.api.DesUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/**
 * Messages, CM messages and the customer-service chat against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h1400dp")
public class MessagesJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        login();
    }

    @Test
    public void messageCenterShowsCountsAndOpensEachList() throws Exception {
        MessageActivity screen = open(MessageActivity.class, null).get();

        assertEquals("null", request("api/user/messageCenter"));
        assertEquals("您的订单已发货", screen.cmContent.getText().toString());
        assertEquals("3", screen.mPraiseCount.getText().toString());
        assertEquals(View.VISIBLE, screen.mPraiseCount.getVisibility());
        assertEquals("1", screen.mFansCount.getText().toString());
        assertEquals("2", screen.mCommentCount.getText().toString());

        int[][] heads = {{R.id.message_head_praise, MyMessageListActivity.PRAISE},
                {R.id.message_head_fans, MyMessageListActivity.FANS},
                {R.id.message_head_comment, MyMessageListActivity.COMMENT}};
        for (int[] head : heads) {
            click(screen.findViewById(head[0]));
            Intent list = shadowOf(app).getNextStartedActivity();
            assertEquals(MyMessageListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(head[1], list.getIntExtra("type", -1));
        }
        assertEquals(View.GONE, screen.mPraiseCount.getVisibility());
        assertEquals(View.GONE, screen.mFansCount.getVisibility());
        assertEquals(View.GONE, screen.mCommentCount.getVisibility());

        click(screen.cmRl);
        assertEquals(CmMessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The service line: a confirmed call asks for the phone permission, then dials.
        click(screen.kfRl);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫"));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(screen.kfRl);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫"));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
    }

    @Test
    public void messageListsAskForTheirTypeAndOpenThePost() throws Exception {
        Intent intent = new Intent(app, MyMessageListActivity.class).putExtra("type", MyMessageListActivity.COMMENT);
        MyMessageListActivity comments = open(MyMessageListActivity.class, intent).get();
        assertFields("{\"msg_type\":\"3\",\"page\":\"1\"}", "api/user/messageList");
        assertTrue(texts(comments).contains("评论"));
        assertTrue(texts(comments).contains("三步曲真的够用了，同款洁面！"));

        clickRow(comments.rv, "晴天的猫");
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals("com.cm.shop.community.activity.CommunityDetailsActivity", post.getComponent().getClassName());
        assertEquals("126", post.getStringExtra("dy_id"));
        // A follow message has no post to open.
        assertFalse(row(comments.rv, "Momo").hasOnClickListeners());

        intent = new Intent(app, MyMessageListActivity.class).putExtra("type", MyMessageListActivity.MY_FANS);
        MyMessageListActivity fans = open(MyMessageListActivity.class, intent).get();
        assertFields("{\"page\":\"1\"}", "api/dynamic/myFans");
        assertTrue(texts(fans).toString(), texts(fans).containsAll(java.util.Arrays.asList("我的粉丝", "晴天的猫", "互相关注", "关注")));
    }

    @Test
    public void cmMessagesListNoticesAndOpenTheirLinks() throws Exception {
        CmMessageActivity screen = open(CmMessageActivity.class, null).get();

        assertFields("{\"page\":\"1\"}", "api/user/noticeMessage");
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("CM先生", "您的订单已发货",
                "订单 202103101208001377 已由顺丰速运发出，请留意查收。", "2021-03-11 18:20")));

        clickRow(screen.rv, "您的订单已发货");
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals("com.cm.shop.order.activitys.OrderDetailActivity", order.getComponent().getClassName());
        assertEquals("1377", order.getStringExtra("id"));
    }

    @Test
    public void chatSendsToTheServiceSideAndShowsItsReply() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocketClient service = new WebSocketClient(URI.create(ShopServer.running.socketUrl() + "?type=admin")) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                received.add(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        assertTrue(service.connectBlocking(5, TimeUnit.SECONDS));
        ActivityController<ChatActivity> controller = open(ChatActivity.class, null);
        ChatActivity chat = controller.get();
        try {
            assertEquals("null", request("customer_service/get_customer_info"));
            assertTrue(request("customer_service/chats/history_messages").contains("\"admin_user_id\":\"9\""));
            assertTrue(texts(chat).contains("好的，订单已为您加急，今天内发出。"));

            EditText input = chat.findViewById(R.id.et);
            click(chat.findViewById(R.id.send_iv));
            assertNull("an empty message is not sent", received.poll(300, TimeUnit.MILLISECONDS));

            input.setText("请问有赠品吗？");
            click(chat.findViewById(R.id.send_iv));
            assertEquals("", input.getText().toString());
            assertTrue(texts(chat).contains("请问有赠品吗？"));
            String frame = received.poll(5, TimeUnit.SECONDS);
            JsonObject message = JsonParser.parseString(DesUtils.decrypt(
                    JsonParser.parseString(frame).getAsJsonObject().get("data").getAsString())).getAsJsonObject();
            assertEquals("请问有赠品吗？", message.get("content").getAsString());
            assertEquals(1, message.get("send_user_type").getAsInt());

            JsonObject reply = JsonParser.parseString("{\"event\":\"user_admin_point_to_point_send_msg\","
                    + "\"body\":{\"type\":\"text\",\"content\":\"有的，下单即送小样\"},\"receiver\":{\"type\":\"user\",\"id\":782}}").getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("data", DesUtils.encrypt(reply.toString()).replaceAll("\n", ""));
            service.send(out.toString());
            for (int i = 0; i < 20 && !texts(chat).contains("有的，下单即送小样"); i++) {
                settle();
            }
            assertTrue(texts(chat).toString(), texts(chat).contains("有的，下单即送小样"));
        } finally {
            controller.pause().stop().destroy();
            service.closeBlocking();
        }
    }

    @Test
    public void chatWithoutSocketOpenKeepsTheMessageLocal() throws Exception {
        // The service screen with no chat server answering still shows what the user typed.
        com.cm.shop.constants.UCS.SOCKET_URL = "ws://127.0.0.1:9/ws";
        ActivityController<ChatActivity> controller = open(ChatActivity.class, null);
        try {
            ChatActivity chat = controller.get();
            ((EditText) chat.findViewById(R.id.et)).setText("在吗");
            click(chat.findViewById(R.id.send_iv));
            assertTrue(texts(chat).contains("在吗"));
            assertFalse(chat.isFinishing());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
