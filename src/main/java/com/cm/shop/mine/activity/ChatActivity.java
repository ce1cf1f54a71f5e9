/*
 * A customer-service chat screen that loads in three steps. It first fetches the service agent's
 * user id, then loads the stored message history page by page, and once the first page arrives it
 * opens a WebSocket for live messages. The list is drawn reversed, so adapter index 0 is the
 * newest message at the bottom: history pages are appended to the end of the data, and new
 * outgoing or incoming messages are inserted at index 0. Socket callbacks hand raw text to a
 * main-thread Handler, which also runs a five-second heartbeat, and every outgoing payload goes
 * through socketSendMessage, which wraps it in an encrypted envelope. onDestroy closes the socket
 * and nulls both the client and the Handler.
 */
package com.cm.shop.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.api.DesUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.adapter.ChatListAdapter;
import com.cm.shop.mine.bean.ChatInfo;
import com.cm.shop.mine.bean.ChatSendSocketData;
import com.cm.shop.mine.bean.CustomerBean;
import com.cm.shop.mine.bean.MessagesBean;
import com.cm.shop.mine.chatsocket.ChatResponseBean;
import com.cm.shop.mine.chatsocket.ChatSendMsgBean;
import com.cm.shop.qiniu.QiniuUtils;
import com.cm.shop.utils.PictureSelectorUtils;
import com.cm.shop.utils.UserInforSPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.URI;
import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 客服页面
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView       mRv;
    @BindView(R.id.et)
    EditText           mEt;
    private ChatListAdapter mChatListAdapter;
    /**
     * History page number, starting at 1. It is reset to 1 after the customer info loads, and each
     * pull-to-refresh increments it to fetch the next older page.
     */
    private int mCurrentPage;

    private int screenHeight;//屏幕高度
    /**
     * A layout shrink larger than this is treated as the soft keyboard opening. For example, a
     * 1920 px screen gives a 640 px threshold.
     */
    private int keyHeight;//软件盘弹起后所占高度阀值

    /**
     * Agent id from getCustomerInfo. It is the history query key and the receiver id of every
     * outgoing message and heartbeat, and it stays 0 until that call succeeds.
     */
    private int mAdminUserId;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViewAndListener() {
    }


    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("客服");

        mChatListAdapter = new ChatListAdapter(null, mRv, mEt);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Stack-from-end with reverse layout puts item 0 at the bottom, so "show newest" is
        // scrollToPosition(0) everywhere and new messages are inserted at index 0.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        mRv.setLayoutManager(layoutManager);

        // Any touch on the list clears the adapter's needScrollLast flag, which the image paths
        // set, and hides the keyboard. Returning false lets the RecyclerView still scroll on the
        // same touch.
        mRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mChatListAdapter.needScrollLast = false;
                hideInput();
                return false;
            }
        });

        // Pulling the refresh header loads the next older page. In the reversed list that page
        // shows up above the oldest message already on screen.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurrentPage++;
                getHistoricalMessages();
            }
        });

        mRv.setAdapter(mChatListAdapter);
        // When the root view's bottom rises by more than keyHeight, the keyboard has opened, so
        // the list jumps to the newest message to keep it visible. For example, bottom 1920 → 1100
        // is a difference of 820, which is over 640, so it scrolls.
        baseView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
                    mRv.scrollToPosition(0);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {

                }
            }
        });
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;//阀值设置为屏幕高度的1/3
        // Starts the chain: customer info, then history page 1, then the socket.
        getCustomerInfo();

    }

    @Override
    protected void initData() {
    }

    /**
     * Only the success path continues. The socket therefore opens only after both this call and
     * the first history page succeed.
     */
    private void getCustomerInfo() {
        ApiUtils.getApiUtils().getCustomerInfo(this, new CallBack<CustomerBean>() {
            @Override
            public void onSuccess(CustomerBean data) {
                super.onSuccess(data);
                mAdminUserId = data.getUser_id();
                mCurrentPage = 1;
                getHistoricalMessages();
            }
        });
    }

    /**
     * 获取历史聊天消息
     */
    private void getHistoricalMessages() {
        // Each reply stops the refresh spinner. When last_page is at or below the current page,
        // further pulls are disabled; for example, with last_page 3, loading page 3 turns refresh
        // off.
        ApiUtils.getApiUtils().historicalMessages(this, mAdminUserId, mCurrentPage, new CallBack<MessagesBean>() {
            @Override
            public void onSuccess(MessagesBean data) {
                super.onSuccess(data);
                mSmartRefreshLayout.finishRefresh();
                if (data.getMeta().getPagination().getLast_page() <= mCurrentPage) {
                    mSmartRefreshLayout.setEnableRefresh(false);
                }
                // Results are appended after the existing items, so in the reversed layout the
                // first result of a page sits lowest on screen among that page.
                for (int i = 0; i < data.getResult().size(); i++) {
                    MessagesBean.ResultBean resultBean = data.getResult().get(i);
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setText(resultBean.getContent());
                    // History entries pass true as the last argument, while live and locally sent
                    // messages pass false. The current list is handed over with each call.
                    chatInfo.setSendTime(resultBean.getSend_time_stamp(), mChatListAdapter.getData(), true);
                    // send_user_type 1 is the current user (right side, user's avatar) and 2 is
                    // the agent (left side, agent's image). Content type 1 is text and 3 is an
                    // image. Entries with other values are still added, but their chat type or
                    // avatar stays unset.
                    if (resultBean.getSend_user_type() == 1) {
                        //自己
                        chatInfo.setHead_image(resultBean.getUser().getHead_pic());
                        switch (resultBean.getType()) {
                            case 1:
                                chatInfo.setChatType(ChatInfo.ChatType.TYPE_RIGHT_TEXT);
                                break;
                            case 3:
                                // Image messages on the first page set needScrollLast, the same
                                // flag set for new incoming images.
                                if (mCurrentPage == 1) {
                                    mChatListAdapter.needScrollLast = true;
                                }
                                chatInfo.setChatType(ChatInfo.ChatType.TYPE_RIGHT_IMG);
                                break;
                            default:
                                break;
                        }
                    } else if (resultBean.getSend_user_type() == 2) {
                        //客服
                        chatInfo.setHead_image(resultBean.getAdmin_user().getUser_img());
                        switch (resultBean.getType()) {
                            case 1:
                                chatInfo.setChatType(ChatInfo.ChatType.TYPE_LEFT_TEXT);
                                break;
                            case 3:
                                if (mCurrentPage == 1) {
                                    mChatListAdapter.needScrollLast = true;
                                }
                                chatInfo.setChatType(ChatInfo.ChatType.TYPE_LEFT_IMG);
                                break;
                            default:
                                break;
                        }
                    }
                    mChatListAdapter.getData().add(chatInfo);
                }
                // The whole batch is added first, then the list is refreshed once.
                mChatListAdapter.notifyDataSetChanged();
                // Only the first page scrolls to the newest message and opens the socket. Older
                // pages leave the scroll position alone.
                if (mCurrentPage == 1) {
                    mRv.scrollToPosition(0);
                    initSocket();
                }
            }
        });
    }

    private WebSocketClient mWebSocketClient;

    /**
     * 初始化socket
     */
    private void initSocket() {
        // Guard so repeated first-page loads never create a second client.
        if (mWebSocketClient != null) {
            return;
        }
        // The socket token is read from shared preferences and sent as a query parameter together
        // with type=user.
        String autho = SPUtils.getInstance("cdfs").getString("Authorization_Wbsocket");
        URI uri = URI.create(UCS.SOCKET_URL + "?token=" + autho + "&type=user");
        mWebSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                //连接成功
                Log.d(TAG, "开始建立长连接");
                // On each open, any pending Handler messages are cleared before one heartbeat is
                // scheduled 5 s later. This keeps a reconnect from stacking a second heartbeat
                // loop.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(CHAT_HANDLERTYPE_HEART, 5000);
                }
            }

            @Override
            public void onMessage(String s) {
                //这里是解密之前的数据 客户端和服务端都是加密过后的
                //接收服务器消息
                Message message = Message.obtain();
                // onMessage runs on the socket thread, so the raw text is passed to the Handler to
                // touch the adapter on the main thread.
                message.what = CHAT_HANDLERTYPE_MESSAGE;
                message.obj = s;
                mHandler.sendMessage(message);
            }

            // Close and error only log. The socket is reconnected only when socketSendMessage
            // finds it closed.
            @Override
            public void onClose(int i, String s, boolean b) {
                //链接关闭
                Log.d(TAG, "关闭长连接会话");
            }

            @Override
            public void onError(Exception e) {
                //出现错误
                Log.d(TAG, "长连接会话异常" + e.getMessage());
            }
        };
        // Connects on the client's own thread; onOpen starts the heartbeat once it is open.
        mWebSocketClient.connect();
    }

    private static final String TAG                   = "ChatActivity";
    private static final int    CHAT_HANDLERTYPE_MESSAGE   = 0;//聊天消息
    private static final int    CHAT_HANDLERTYPE_HEART     = 1;//心跳发送

    /**
     * Created while the activity is constructed, so it is bound to the main looper. It handles two
     * message kinds: incoming chat text and heartbeat ticks.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case CHAT_HANDLERTYPE_MESSAGE:
                    //聊天消息
                    ChatSendSocketData chatSendSocketData = GsonUtils.fromJson((String) msg.obj, ChatSendSocketData.class);
                    if (chatSendSocketData != null) {
                        // Any failure while decrypting or parsing is swallowed, and that message
                        // is simply dropped.
                        try {
                            if (chatSendSocketData.getCode() == 200) {
                                String mData = chatSendSocketData.getData();
                                mData = DesUtils.decrypt(mData);
                                ChatResponseBean chatResponseBean = GsonUtils.fromJson(mData, ChatResponseBean.class);
                                Log.d(TAG, "接收到数据：" + mData);
                                if (chatResponseBean != null) {
                                    // Only agent messages are shown. The user's own sends are
                                    // already added locally in delayOnclick and onActivityResult.
                                    if (chatResponseBean.getSend_user_type() == 2) {
                                        //客服
                                        ChatInfo chatInfo = new ChatInfo();
                                        switch (chatResponseBean.getType()) {
                                            case 1:
                                                chatInfo.setChatType(ChatInfo.ChatType.TYPE_LEFT_TEXT);
                                                break;
                                            case 3:
                                                mChatListAdapter.needScrollLast = true;
                                                chatInfo.setChatType(ChatInfo.ChatType.TYPE_LEFT_IMG);
                                                break;
                                            default:
                                                break;
                                        }
                                        chatInfo.setText(chatResponseBean.getContent());
                                        chatInfo.setSendTime(chatResponseBean.getSend_time_stamp(), mChatListAdapter.getData(), false);
                                        chatInfo.setHead_image(chatResponseBean.getAdmin_user().getUser_img());
                                        // Inserted at index 0, which is the bottom of the reversed
                                        // list, then scrolled into view.
                                        mChatListAdapter.addData(0, chatInfo);
                                        mRv.scrollToPosition(0);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    break;
                // Each heartbeat sends a heart_beat "ping" addressed to the agent and reschedules
                // itself 5 s later. The loop stops only when pending messages are removed, in
                // onOpen or closeConnect.
                case CHAT_HANDLERTYPE_HEART:
                    //心跳检测
                    ChatSendMsgBean chatSendMsgBean = new ChatSendMsgBean();
                    chatSendMsgBean.event = "heart_beat";
                    ChatSendMsgBean.ChatBody chatBody = new ChatSendMsgBean.ChatBody();
                    chatBody.content = "ping";
                    chatBody.type = "text";
                    chatSendMsgBean.body = chatBody;
                    ChatSendMsgBean.Receiver receiver = new ChatSendMsgBean.Receiver();
                    receiver.type = "admin";
                    receiver.id = mAdminUserId;
                    chatSendMsgBean.receiver = receiver;
                    String json = GsonUtils.toJson(chatSendMsgBean);
                    Log.d(TAG, "发送心跳检测：" + json);
                    socketSendMessage(json);
                    mHandler.sendEmptyMessageDelayed(CHAT_HANDLERTYPE_HEART, 5000);
                    break;
            }
            return true;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the socket and stops the heartbeat when the screen goes away.
        closeConnect();
    }

    /**
     * 释放socket
     */
    private void closeConnect() {
        // Both fields are nulled in finally even if close throws. After that, socketSendMessage
        // does nothing because it finds no client.
        try {
            if (mWebSocketClient != null) {
                mWebSocketClient.close();
            }
            if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mWebSocketClient = null;
            mHandler = null;
        }
    }

    @OnClick({R.id.send_iv, R.id.image_iv})
    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.send_iv:
                //发送
                if (TextUtils.isEmpty(mEt.getText().toString().trim())) {
                    return;
                }
                //本地
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setChatType(ChatInfo.ChatType.TYPE_RIGHT_TEXT);
                chatInfo.setText(mEt.getText().toString());
                chatInfo.setSendTime(System.currentTimeMillis() / 1000, mChatListAdapter.getData(), false);
                chatInfo.setHead_image(UserInforSPUtils.getHeaPic());
                mChatListAdapter.addData(0, chatInfo);
                mRv.scrollToPosition(0);
                mEt.setText("");
                //发送
                ChatSendMsgBean chatSendMsgBean = new ChatSendMsgBean();
                chatSendMsgBean.event = "user_admin_point_to_point_send_msg";
                ChatSendMsgBean.ChatBody chatBody = new ChatSendMsgBean.ChatBody();
                chatBody.content = chatInfo.getText();
                chatBody.type = "text";
                chatSendMsgBean.body = chatBody;
                ChatSendMsgBean.Receiver receiver = new ChatSendMsgBean.Receiver();
                receiver.type = "admin";
                receiver.id = mAdminUserId;
                chatSendMsgBean.receiver = receiver;
                String json = GsonUtils.toJson(chatSendMsgBean);
                Log.d(TAG, "发送消息：" + json);
                socketSendMessage(json);
                break;
            case R.id.image_iv:
                //图片
                getCameraPermission();
                break;
        }
    }


    @Override
    protected void onCameraPermission() {
        super.onCameraPermission();
        PictureSelectorUtils.openPictureSelectorChatSend(ChatActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image is shown right away as a local right-side image whose text holds the
        // file path. Android Q and later use getAndroidQToPath; older versions use getPath.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            final List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result.size() > 0) {
                mChatListAdapter.needScrollLast = true;
                //界面展示图片
                for (int i = 0; i < result.size(); i++) {
                    String path = null;
                    if (SdkVersionUtils.checkedAndroid_Q()) {
                        path = result.get(i).getAndroidQToPath();
                    } else {
                        path = result.get(i).getPath();
                    }
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setChatType(ChatInfo.ChatType.TYPE_RIGHT_IMG);
                    chatInfo.setLocaImgae(true);
                    chatInfo.setText(path);
                    chatInfo.setSendTime(System.currentTimeMillis() / 1000, mChatListAdapter.getData(), false);
                    chatInfo.setHead_image(UserInforSPUtils.getHeaPic());
                    mChatListAdapter.addData(0, chatInfo);
                }
                mRv.scrollToPosition(0);
                //上传七牛
                if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
                    return;
                }
                QiniuUtils qiniuUtils = new QiniuUtils(this);
                qiniuUtils.upLoadImage(result, "chat", QiniuUtils.TYPE_IMAGE, new QiniuUtils.OnUploadListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The upload result is a comma-separated string. Each piece is sent as its
                        // own img message, in order.
                        String[] split = result.split(",");
                        for (int i = 0; i < split.length; i++) {
                            //发送数据
                            ChatSendMsgBean chatSendMsgBean = new ChatSendMsgBean();
                            chatSendMsgBean.event = "user_admin_point_to_point_send_msg";
                            ChatSendMsgBean.ChatBody chatBody = new ChatSendMsgBean.ChatBody();
                            chatBody.content = split[i];
                            chatBody.type = "img";
                            chatSendMsgBean.body = chatBody;
                            ChatSendMsgBean.Receiver receiver = new ChatSendMsgBean.Receiver();
                            receiver.type = "admin";
                            receiver.id = mAdminUserId;
                            chatSendMsgBean.receiver = receiver;
                            String json = GsonUtils.toJson(chatSendMsgBean);
                            Log.d(TAG, "发送图片："+json);
                            socketSendMessage(json);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        Tos.showShortToastSafe(msg);
                    }
                });
            }
        }
    }

    /**
     * Outgoing JSON is encrypted, stripped of newlines, placed in the envelope's data field and
     * sent as JSON. If the socket is not open, the message is dropped and a reconnect is requested
     * on an existing client.
     */
    private void socketSendMessage(String json) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            try {
                ChatSendSocketData dateBean = new ChatSendSocketData();
                // Newlines are removed from the encrypted text before it goes into the JSON
                // envelope.
                dateBean.setData(DesUtils.encrypt(json).replaceAll("\n",""));
                mWebSocketClient.send(GsonUtils.toJson(dateBean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mWebSocketClient!=null) {
                mWebSocketClient.reconnect();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView can return null before the window's decor exists, in which case there is
        // nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
