/*
 * Drives the message center, the message lists, the CM notices and the customer-service chat as a
 * logged-in user, including the chat's WebSocket. The chat tests use real sockets: a
 * WebSocketClient joins as the service side, or a plain ServerSocket accepts connections and never
 * answers them. Socket work runs on other threads, so waitUntil polls with real sleeps while
 * settle runs the paused main looper. Chat frames are JSON holding a "data" string that DesUtils
 * encrypts and decrypts.
 */
package com.cm.shop.mine.activity;

import static com.cm.shop.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.cm.shop.R;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.api.DesUtils;
import com.google.gson.*;
import java.io.IOException;
import java.net.*;
import java.util.List;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import server.ShopServer;

/** Messages, CM messages and the customer-service chat against the stand-in server. */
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
    // messageCenter is sent with no body, which the log records as the text "null".
    assertEquals("null", lastSent("api/user/messageCenter"));
    assertEquals("您的订单已发货", screen.cmContent.getText().toString());
    assertEquals(asList("3", "1", "2"), asList(screen.mPraiseCount.getText().toString(),
        screen.mFansCount.getText().toString(), screen.mCommentCount.getText().toString()));

    // Each head opens MyMessageListActivity with its own type constant in the int extra "type".
    int[][] heads = {{R.id.message_head_praise, MyMessageListActivity.PRAISE},
        {R.id.message_head_fans, MyMessageListActivity.FANS}, {R.id.message_head_comment, MyMessageListActivity.COMMENT}};
    for (int[] head : heads) {
      click(screen.findViewById(head[0]));
      assertEquals(head[1], nextStarted().getIntExtra("type", -1));
    }
    assertEquals("read counts hide", View.GONE, screen.mCommentCount.getVisibility());
    click(screen.cmRl);
    assertEquals(CmMessageActivity.class.getName(), nextScreen());
    // The permission is granted first, so the dialog's 呼叫 button leads straight to an ACTION_CALL
    // intent.
    shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    click(screen.kfRl);
    clickInDialog("呼叫");
    assertEquals(Intent.ACTION_CALL, nextStarted().getAction());
  }

  @Test
  public void messageListsAskForTheirTypeAndOpenThePost() throws Exception {
    Intent intent = new Intent(app, MyMessageListActivity.class).putExtra("type", MyMessageListActivity.COMMENT);
    MyMessageListActivity comments = open(MyMessageListActivity.class, intent).get();
    // The comment list sends msg_type "3" as a string, together with page "1".
    assertSent("api/user/messageList", "{\"msg_type\":\"3\",\"page\":\"1\"}");
    assertTrue(texts(comments).containsAll(asList("评论", "三步曲真的够用了，同款洁面！")));
    clickRow(comments.rv, "晴天的猫");
    assertEquals("126", nextStarted().getStringExtra("dy_id"));
    // A follow row has no post to open, so it gets no click listener.
    assertFalse("a follow has no post", row(comments.rv, "Momo").hasOnClickListeners());

    intent.putExtra("type", MyMessageListActivity.MY_FANS);
    // The same intent is reused with type MY_FANS, which asks api/dynamic/myFans instead of
    // messageList.
    MyMessageListActivity fans = open(MyMessageListActivity.class, intent).get();
    assertSent("api/dynamic/myFans", "{\"page\":\"1\"}");
    assertTrue(texts(fans).containsAll(asList("互相关注", "关注")));
  }

  @Test
  public void cmMessagesListNoticesAndOpenTheirLinks() throws Exception {
    CmMessageActivity screen = open(CmMessageActivity.class, null).get();
    assertSent("api/user/noticeMessage", "{\"page\":\"1\"}");
    assertTrue(texts(screen).containsAll(asList("您的订单已发货", "2021-03-11 18:20", "会员专享券已到账")));
    clickRow(screen.rv, "您的订单已发货");
    Intent order = nextStarted();
    assertEquals("com.cm.shop.order.activitys.OrderDetailActivity", order.getComponent().getClassName());
    assertEquals("1377", order.getStringExtra("id"));
  }

  @Test
  public void chatSendsToTheServiceSideAndShowsItsReply() throws Exception {
    BlockingQueue<String> received = new LinkedBlockingQueue<>();
    // The query ?type=admin joins as the service side; its messages are queued so the test thread
    // can poll them with a timeout.
    WebSocketClient service = new WebSocketClient(URI.create(ShopServer.running.socketUrl() + "?type=admin")) {
      public void onOpen(ServerHandshake handshake) {
      }

      public void onMessage(String message) {
        received.add(message);
      }

      public void onClose(int code, String reason, boolean remote) {
      }

      public void onError(Exception ex) {
      }
    };
    // Waits up to five seconds for the handshake, so that the chat's first send has a receiver.
    assertTrue(service.connectBlocking(5, TimeUnit.SECONDS));
    ActivityController<ChatActivity> controller = open(ChatActivity.class, null);
    ChatActivity chat = controller.get();
    try {
      assertEquals("null", lastSent("customer_service/get_customer_info"));
      // History is requested for the admin id taken from the customer-info reply.
      assertTrue(lastSent("customer_service/chats/history_messages").contains("\"admin_user_id\":\"9\""));
      assertTrue(texts(chat).contains("好的，订单已为您加急，今天内发出。"));
      // Sending needs an open connection, which the screen makes off the main thread.
      waitUntil(() -> client(chat).isOpen());

      EditText input = chat.findViewById(R.id.et);
      click(chat.findViewById(R.id.send_iv));
      // Nothing arriving within 300 ms shows that an empty input sends no frame.
      assertNull("an empty message is not sent", received.poll(300, TimeUnit.MILLISECONDS));
      input.setText("请问有赠品吗？");
      click(chat.findViewById(R.id.send_iv));
      assertEquals("", input.getText().toString());
      assertTrue(texts(chat).contains("请问有赠品吗？"));
      // The frame's "data" string is decrypted and parsed again to reach the message's content.
      JsonObject message = JsonParser.parseString(DesUtils.decrypt(JsonParser.parseString(
          received.poll(5, TimeUnit.SECONDS)).getAsJsonObject().get("data").getAsString())).getAsJsonObject();
      assertEquals("请问有赠品吗？", message.get("content").getAsString());

      String reply = "{\"event\":\"user_admin_point_to_point_send_msg\",\"body\":{\"type\":\"text\",\"content\":\"有的，下单即送小样\"},"
          + "\"receiver\":{\"type\":\"user\",\"id\":782}}";
      JsonObject frame = new JsonObject();
      // Line breaks are removed from the encrypted text so that the frame carries it as one
      // string.
      frame.addProperty("data", DesUtils.encrypt(reply).replaceAll("\n", ""));
      service.send(frame.toString());
      // The reply reaches the screen through the main looper, so it is settled up to 20 times
      // until the text shows.
      for (int i = 0; i < 20 && !texts(chat).contains("有的，下单即送小样"); i++) {
        settle();
      }
      assertTrue(texts(chat).toString(), texts(chat).contains("有的，下单即送小样"));
    } finally {
      // The screen is destroyed before the service socket closes.
      controller.pause().stop().destroy();
      service.closeBlocking();
    }
  }

  /**
   * A chat server that takes connections but answers no handshake holds up neither the opening
   * of the screen nor, once it has closed that connection, a send that connects again.
   */
  @Test
  public void chatWaitsForNoHandshakeOnOpeningOrWhenSendingOnAClosedConnection() throws Exception {
    // Port 0 takes any free loopback port; each accepted socket is kept open and never answered,
    // so no handshake completes.
    ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    List<Socket> held = new CopyOnWriteArrayList<>();
    AtomicBoolean heldTenSeconds = new AtomicBoolean();
    // The accept loop ends with the IOException thrown when silent is closed in the finally block.
    new Thread(() -> {
      try {
        while (true) {
          held.add(silent.accept());
        }
      } catch (IOException closed) {
        // the test is over
      }
    }).start();
    ScheduledExecutorService release = Executors.newSingleThreadScheduledExecutor();
    // After ten seconds the flag is set and the held sockets are closed, so a step that blocked on
    // the handshake would finish only with the flag already true.
    release.schedule(() -> {
      heldTenSeconds.set(true);
      closeAll(held);
    }, 10, TimeUnit.SECONDS);
    String chatUrl = UCS.SOCKET_URL;
    // SOCKET_URL is a static field; it points at the silent server here and is restored in finally
    // for the other tests.
    UCS.SOCKET_URL = "ws://127.0.0.1:" + silent.getLocalPort() + "/ws";
    ActivityController<ChatActivity> controller = open(ChatActivity.class, null);
    ChatActivity chat = controller.get();
    try {
      assertTrue(texts(chat).contains("好的，订单已为您加急，今天内发出。"));
      assertFalse("opening waited for the handshake", heldTenSeconds.get());
      waitUntil(() -> !held.isEmpty());
      // Closing the first connection from the server side leaves the client closed, so the next
      // send has to connect again, making the second socket.
      closeAll(held);
      waitUntil(() -> client(chat).isClosed());
      type(chat, R.id.et, "在吗？");
      click(chat.findViewById(R.id.send_iv));
      assertFalse("sending waited for a new handshake", heldTenSeconds.get());
      waitUntil(() -> held.size() >= 2);
      assertEquals("the send connects again", 2, held.size());
    } finally {
      UCS.SOCKET_URL = chatUrl;
      release.shutdownNow();
      silent.close();
      closeAll(held);
      controller.pause().stop().destroy();
    }
  }

  private static void closeAll(List<Socket> sockets) {
    sockets.forEach(socket -> {
      try {
        socket.close();
      } catch (IOException ignored) {
        // already closed
      }
    });
  }

  /** The screen's chat connection. */
  private static WebSocketClient client(ChatActivity chat) throws ReflectiveOperationException {
    // The connection is a private field, read by reflection.
    java.lang.reflect.Field client = ChatActivity.class.getDeclaredField("mWebSocketClient");
    client.setAccessible(true);
    return (WebSocketClient) client.get(chat);
  }

  /** Waits up to five seconds for done to hold. */
  private static void waitUntil(Callable<Boolean> done) throws Exception {
    // 250 tries of 20 ms come to five seconds; on timeout it returns quietly and the assertion
    // that follows fails.
    for (int i = 0; i < 250 && !done.call(); i++) {
      Thread.sleep(20);
    }
  }
}
