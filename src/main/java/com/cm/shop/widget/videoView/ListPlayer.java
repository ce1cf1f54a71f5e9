/*
 * Keeps one lazily built view tree (a VideoView under a black FrameLayout with overlay bars) and
 * moves it between containers, tracking playback in its own mState field. Control flows from
 * play() through the VideoView callbacks: onPrepared moves INITIALIZED to STARTED and starts a
 * main-thread loop that refreshes the SeekBar every 500 ms while playing. Completion and errors
 * stop that loop. Views are created by the first call that supplies a Context (attachActivity,
 * setReceiverConfigState or attachContainer), and a play() made before then is held until that
 * call.
 */
package com.cm.shop.widget.videoView;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.kk.taurus.playerbase.entity.DataSource;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 可在不同容器间移动的视频播放器（列表内播放、全屏、拖动小窗共用一个）。
 * 播放画面和控制层（顶部返回+标题，底部播放/暂停、进度条、全屏切换）都放在同一个根布局里，
 * attachContainer 把整个根布局移到新的容器中，移动时保留播放进度和播放/暂停状态。
 * <p>
 * get() 返回当前的播放器（最近创建的一个，没有时新建），new ListPlayer() 会成为当前的播放器；
 * destroy() 释放后 get() 会再新建。
 * <p>
 * 状态（getState）：-1 出错，0 空闲，1 已设置地址，2 准备好，3 播放中，4 暂停，5 停止，6 播放完成。
 * 控制层样式（setReceiverConfigState）：2 列表内，4 全屏，5 小窗（只有画面，点击暂停/继续）。
 * 分组值（updateGroupValue）："controller_top_enable" 是否显示顶部栏，"isLandscape" 是否横屏。
 */
public class ListPlayer {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    public static final int RECEIVER_STATE_LIST = 2;
    public static final int RECEIVER_STATE_FULLSCREEN = 4;
    public static final int RECEIVER_STATE_FLOAT = 5;

    public static final String KEY_CONTROLLER_TOP_ENABLE = "controller_top_enable";
    public static final String KEY_IS_LANDSCAPE = "isLandscape";

    private static final long PROGRESS_INTERVAL = 500;

    /**
     * Most recent instance; written by every constructor call and cleared only by destroy() on
     * that same instance.
     */
    private static ListPlayer sCurrent;

    /**
     * Bound to the main looper, so the progress loop touches views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> mGroupValues = new HashMap<>();
    private FrameLayout mRoot;
    private VideoView mVideoView;
    private View mTopBar;
    private TextView mTitleView;
    private View mBottomBar;
    private ImageView mPlayButton;
    private SeekBar mSeekBar;
    private TextView mToggleScreenView;
    private DataSource mDataSource;
    private OnHandleListener mOnHandleListener;
    private WeakReference<Activity> mActivity;
    /**
     * Tracked by this class itself; it changes only in the methods and VideoView listeners below.
     */
    private int mState = STATE_IDLE;
    private int mReceiverState = RECEIVER_STATE_LIST;
    /**
     * True while the SeekBar thumb is held, so updateProgress does not pull it back under the
     * finger.
     */
    private boolean mUserSeeking;
    /**
     * Set when play() runs before the views exist; ensureViews replays the stored DataSource at
     * its end.
     */
    private boolean mPendingPlay;

    /**
     * Reschedules itself every PROGRESS_INTERVAL only while STARTED. Pausing, stopping, completion
     * and errors also remove it, and every post is preceded by a remove, so at most one loop runs.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mState == STATE_STARTED) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public ListPlayer() {
        sCurrent = this;
    }

    /**
     * 当前的播放器，没有时新建一个。
     */
    public static ListPlayer get() {
        if (sCurrent == null) {
            sCurrent = new ListPlayer();
        }
        return sCurrent;
    }

    /**
     * 记下所在页面：返回键和全屏切换在没有 OnHandleListener 时作用于这个页面。
     */
    public void attachActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
        ensureViews(activity);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.mOnHandleListener = onHandleListener;
    }

    /**
     * 设置控制层样式：2 列表内，4 全屏，5 小窗。
     */
    public void setReceiverConfigState(Context context, int state) {
        ensureViews(context);
        mReceiverState = state;
        updateControllerVisibility();
    }

    /**
     * 更新分组值，见类说明里的两个键。
     */
    public void updateGroupValue(String key, Object value) {
        mGroupValues.put(key, value);
        if (mRoot != null) {
            updateControllerVisibility();
        }
    }

    /**
     * 把播放器放进容器（铺满）。
     */
    public void attachContainer(ViewGroup container) {
        attachContainer(container, true);
    }

    /**
     * 把播放器移到另一个容器，保留进度和播放状态。
     *
     * @param container   新容器
     * @param updateRender true 时先清掉容器里原有的其它内容
     */
    public void attachContainer(ViewGroup container, boolean updateRender) {
        if (container == null) {
            return;
        }
        ensureViews(container.getContext());
        ViewParent parent = mRoot.getParent();
        // Already in this container: nothing is moved, and updateRender is ignored.
        if (parent == container) {
            return;
        }
        // Captured before the view leaves its old parent. Outside the playback states the position
        // is taken as 0, and no seek follows.
        boolean wasPlaying = mState == STATE_STARTED;
        int position = isInPlaybackState() ? mVideoView.getCurrentPosition() : 0;
        // A View can have only one parent, so it is removed from the old one before addView, which
        // would throw otherwise.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mRoot);
        }
        // With updateRender false, the container's existing children stay and the player is added
        // after them.
        if (updateRender) {
            container.removeAllViews();
        }
        container.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 画面离开窗口时 VideoView 会释放播放器，回到窗口后按原进度重新准备
        if (mDataSource != null && mState != STATE_IDLE && mState != STATE_ERROR && mState != STATE_STOPPED) {
            // Example: a video playing at 42000 ms when moved seeks back to 42000 and has start()
            // re-issued. onPrepared then keeps STARTED and restarts the progress loop.
            if (position > 0) {
                mVideoView.seekTo(position);
            }
            if (wasPlaying) {
                mVideoView.start();
            } else if (mState != STATE_PLAYBACK_COMPLETE) {
                // A paused, prepared or still-loading player ends up PAUSED, so onPrepared will
                // not restart the progress loop; a completed one stays PLAYBACK_COMPLETE.
                mState = STATE_PAUSED;
            }
        }
    }

    /**
     * 播放一个视频（网络地址或本地文件），会停掉正在播放的。
     */
    public void play(DataSource dataSource) {
        // A null source or empty data is ignored, and the current playback keeps going.
        if (dataSource == null || TextUtils.isEmpty(dataSource.getData())) {
            return;
        }
        mDataSource = dataSource;
        if (mVideoView == null) {
            // 还没有放进容器，放进去（ensureViews）后再开始
            mPendingPlay = true;
            return;
        }
        mPendingPlay = false;
        mTitleView.setText(dataSource.getTitle());
        mVideoView.stopPlayback();
        String data = dataSource.getData();
        // Strings starting with '/' are treated as file paths, so /sdcard/a.mp4 becomes a file
        // URI; anything else, such as an http address, is parsed as is.
        Uri uri = data.startsWith("/") ? Uri.fromFile(new File(data)) : Uri.parse(data);
        mVideoView.setVideoURI(uri);
        // INITIALIZED plus start() means onPrepared will move the state through PREPARED to
        // STARTED. Meanwhile the button already shows pause.
        mState = STATE_INITIALIZED;
        mVideoView.start();
        updatePlayButton();
    }

    public DataSource getDataSource() {
        return mDataSource;
    }

    public int getState() {
        return mState;
    }

    /**
     * 已经准备好（播放中、暂停、播放完成）时为 true。
     */
    public boolean isInPlaybackState() {
        return mState == STATE_PREPARED || mState == STATE_STARTED
                || mState == STATE_PAUSED || mState == STATE_PLAYBACK_COMPLETE;
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    public void pause() {
        // Pausing is also accepted before preparation (INITIALIZED); the state then stays PAUSED
        // through onPrepared, which starts no progress loop for it.
        if (mVideoView != null && (mState == STATE_STARTED || mState == STATE_PREPARED || mState == STATE_INITIALIZED)) {
            mVideoView.pause();
            mState = STATE_PAUSED;
            mHandler.removeCallbacks(mProgressRunnable);
            updatePlayButton();
        }
    }

    /**
     * 从暂停处继续；播放完成后从头播放。
     */
    public void resume() {
        // From PLAYBACK_COMPLETE, start() plays again from the beginning. IDLE and INITIALIZED are
        // ignored here, and STOPPED and ERROR are left to play() via togglePlay.
        if (mVideoView != null && (mState == STATE_PAUSED || mState == STATE_PREPARED || mState == STATE_PLAYBACK_COMPLETE)) {
            mVideoView.start();
            mState = STATE_STARTED;
            // The loop is removed before posting, so repeated calls never leave two progress loops
            // running.
            mHandler.removeCallbacks(mProgressRunnable);
            mHandler.post(mProgressRunnable);
            updatePlayButton();
        }
    }

    public void stop() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        // Set even when no views exist; togglePlay then restarts with play() rather than resume().
        mState = STATE_STOPPED;
        mHandler.removeCallbacks(mProgressRunnable);
        updatePlayButton();
    }

    /**
     * 释放播放器并从容器中移除；之后 get() 会新建一个。
     */
    public void destroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // progress loop.
        mHandler.removeCallbacksAndMessages(null);
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        if (mRoot != null && mRoot.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        mState = STATE_IDLE;
        mDataSource = null;
        mOnHandleListener = null;
        mActivity = null;
        // Only the current instance clears sCurrent, so destroying an older player does not drop a
        // newer one.
        if (sCurrent == this) {
            sCurrent = null;
        }
    }

    private boolean getBooleanValue(String key) {
        Object value = mGroupValues.get(key);
        // A missing key, or a non-Boolean value such as the string "true", reads as false.
        return value instanceof Boolean && (Boolean) value;
    }

    private void ensureViews(Context context) {
        // Views are built once per instance, in the first non-null context passed in; later
        // contexts are not used for views.
        if (mRoot != null || context == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.0 the bars are 80 px high with 20 px padding, and the play button is 100 by
        // 80 px.
        int barHeight = (int) (40 * density);
        int padding = (int) (10 * density);

        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(Color.BLACK);

        mVideoView = new VideoView(context);
        mRoot.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A fresh play() arrives here as INITIALIZED. A move between containers arrives as
                // STARTED, PAUSED or PLAYBACK_COMPLETE, and the state is kept unless it was
                // STARTED.
                if (mState == STATE_INITIALIZED) {
                    mState = STATE_PREPARED;
                }
                // 调用过 start 的（新播放或移动容器前在播放）准备好后 VideoView 会自动开始
                if (mState == STATE_PREPARED || mState == STATE_STARTED) {
                    mState = STATE_STARTED;
                    mHandler.removeCallbacks(mProgressRunnable);
                    mHandler.post(mProgressRunnable);
                }
                updatePlayButton();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mState = STATE_PLAYBACK_COMPLETE;
                mHandler.removeCallbacks(mProgressRunnable);
                // updateProgress uses the full duration for a completed video, so the bar ends at
                // 1000 rather than at the last polled position.
                updateProgress();
                updatePlayButton();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true below marks the error as handled, so the completion listener is
                // not called and the state stays ERROR until togglePlay replays the source.
                mState = STATE_ERROR;
                mHandler.removeCallbacks(mProgressRunnable);
                updatePlayButton();
                // 自己处理，不弹系统的"无法播放"对话框
                return true;
            }
        });

        // 顶部：返回 + 标题
        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0x66000000);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(padding, 0, padding, 0);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
        topBar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        topBar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTopBar = topBar;
        mRoot.addView(topBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));

        // 底部：播放/暂停 + 进度 + 全屏切换
        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        mPlayButton = new ImageView(context);
        mPlayButton.setPadding(padding, padding / 2, padding, padding / 2);
        mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        bottomBar.addView(mPlayButton, new LinearLayout.LayoutParams(barHeight + padding, barHeight));
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mUserSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mUserSeeking = false;
                // A seek is only sent once the video is prepared and its duration is known;
                // otherwise the released thumb waits for the next progress update.
                if (isInPlaybackState()) {
                    int duration = mVideoView.getDuration();
                    if (duration > 0) {
                        // Progress maps back linearly: 250 of 1000 on a 60000 ms video seeks to
                        // 15000 ms. The long cast keeps duration times progress from overflowing
                        // int for videos longer than about 35 minutes.
                        mVideoView.seekTo((int) ((long) duration * seekBar.getProgress() / seekBar.getMax()));
                    }
                }
            }
        });
        bottomBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mToggleScreenView = new TextView(context);
        mToggleScreenView.setTextColor(Color.WHITE);
        mToggleScreenView.setPadding(padding, 0, padding, 0);
        mToggleScreenView.setGravity(Gravity.CENTER);
        mToggleScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToggleScreenClicked();
            }
        });
        bottomBar.addView(mToggleScreenView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        mBottomBar = bottomBar;
        mRoot.addView(bottomBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));

        // 小窗模式下点画面暂停/继续
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole root is clickable, but only the float style reacts; in the other
                // styles the bars carry the controls.
                if (mReceiverState == RECEIVER_STATE_FLOAT) {
                    togglePlay();
                }
            }
        });
        updatePlayButton();
        updateControllerVisibility();
        if (mPendingPlay && mDataSource != null) {
            play(mDataSource);
        }
    }

    private void togglePlay() {
        // ERROR and STOPPED replay the stored source from scratch. IDLE and INITIALIZED fall
        // through to resume(), which ignores them, so a tap during loading does nothing.
        if (mState == STATE_STARTED) {
            pause();
        } else if (mState == STATE_ERROR || mState == STATE_STOPPED) {
            if (mDataSource != null) {
                play(mDataSource);
            }
        } else {
            resume();
        }
    }

    private void onBackClicked() {
        // When a listener is set it takes over entirely. Otherwise the Activity is reached through
        // a weak reference, and nothing happens once it is gone.
        if (mOnHandleListener != null) {
            mOnHandleListener.onBack();
        } else {
            Activity activity = mActivity == null ? null : mActivity.get();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    private void onToggleScreenClicked() {
        if (mOnHandleListener != null) {
            mOnHandleListener.onToggleScreen();
        } else {
            Activity activity = mActivity == null ? null : mActivity.get();
            if (activity != null) {
                // Requests the opposite of the current configuration orientation; for example, a
                // landscape Activity is asked for portrait.
                boolean landscape = activity.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE;
                activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    private void updateControllerVisibility() {
        if (mRoot == null) {
            return;
        }
        boolean floatWindow = mReceiverState == RECEIVER_STATE_FLOAT;
        boolean fullScreen = mReceiverState == RECEIVER_STATE_FULLSCREEN;
        boolean topEnable = getBooleanValue(KEY_CONTROLLER_TOP_ENABLE);
        // The top bar is never shown in float style and always shown in fullscreen; in list style
        // it appears only when controller_top_enable is Boolean true.
        mTopBar.setVisibility(!floatWindow && (topEnable || fullScreen) ? View.VISIBLE : View.GONE);
        mBottomBar.setVisibility(floatWindow ? View.GONE : View.VISIBLE);
        boolean landscape = getBooleanValue(KEY_IS_LANDSCAPE);
        // The label follows either the fullscreen style or the isLandscape value, so a landscape
        // list player still offers to exit fullscreen.
        mToggleScreenView.setText(fullScreen || landscape ? "退出全屏" : "全屏");
    }

    private void updatePlayButton() {
        if (mPlayButton != null) {
            // INITIALIZED shows pause because start() has already been requested, and the video
            // plays once prepared.
            mPlayButton.setImageResource(mState == STATE_STARTED || mState == STATE_INITIALIZED
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private void updateProgress() {
        // Skipped while the user drags the thumb, and outside the playback states, where position
        // and duration are not read.
        if (mVideoView == null || mUserSeeking || !isInPlaybackState()) {
            return;
        }
        int duration = mVideoView.getDuration();
        if (duration > 0) {
            int position = mState == STATE_PLAYBACK_COMPLETE ? duration : mVideoView.getCurrentPosition();
            // Example: 30000 ms into a 60000 ms video gives 1000 * 30000 / 60000 = 500; the long
            // cast avoids overflow for long videos.
            mSeekBar.setProgress((int) ((long) mSeekBar.getMax() * position / duration));
        }
    }
}
