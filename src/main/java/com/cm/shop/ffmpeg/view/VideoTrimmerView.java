/*
 * Combines a VideoView, a range text and a RangeSeekBarView into one trimming view. initVideoByURI
 * stores the source path and sets the player listeners; onPrepared reads the duration, hands it to
 * the range bar and starts the loop. mLeftProgressPos and mRightProgressPos mirror the bar's
 * selection and drive both the loop check and the FFmpeg command. isPrepared gates playback and
 * saving, and isTrimming blocks a second save until an FFmpeg callback clears it.
 */
package com.cm.shop.ffmpeg.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.cm.shop.R;
import com.cm.shop.ffmpeg.interfaces.IVideoTrimmerView;
import com.cm.shop.ffmpeg.interfaces.VideoTrimListener;
import com.cm.shop.ffmpeg.utils.VideoUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.utils.BaseFileUtils;

import java.util.Locale;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;

/**
 * 视频裁剪视图：上方循环播放选中的片段（点击画面暂停/继续），下方区间条选出起止时间，
 * 片段最长 15 秒（与发布时的时长一致）、最短 3 秒。onSaveClicked 用 FFmpeg 把片段无损剪出到
 * 裁剪目录，结果经 VideoTrimListener 交给宿主：开始 onStartTrim，成功 onFinishTrim(输出路径)，
 * 失败时提示后 onCancel。
 */
public class VideoTrimmerView extends FrameLayout implements IVideoTrimmerView {

    /**
     * 最长可选片段（毫秒）
     */
    public static final long MAX_TRIM_DURATION = 15 * 1000L;
    /**
     * 最短可选片段（毫秒）
     */
    public static final long MIN_TRIM_DURATION = 3 * 1000L;
    /**
     * 播放位置检查间隔（毫秒）
     */
    private static final long PLAY_CHECK_INTERVAL = 100;

    /**
     * Handler on the main looper, so the position checker can touch views directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private VideoView mVideoView;
    private TextView mRangeText;
    private RangeSeekBarView mRangeBar;
    private VideoTrimListener mOnTrimVideoListener;
    private String mSourcePath;
    private long mDuration;
    /**
     * Selected start and end in milliseconds, copied from the range bar on prepare and on every
     * drag step.
     */
    private long mLeftProgressPos;
    private long mRightProgressPos;
    /**
     * isPrepared is true only from onPrepared until an error or onDestroy, and touch toggling,
     * seeking on drag and saving all check it.
     */
    private boolean isPrepared;
    private boolean isTrimming;

    /**
     * 播放到选区终点时回到起点，形成循环；同时更新区间条上的播放线。
     */
    private final Runnable mPlayChecker = new Runnable() {
        @Override
        public void run() {
            if (mVideoView == null || !isPrepared) {
                return;
            }
            // Polls every 100 ms, and once the position reaches the selection end it seeks back to
            // the start. With a selection of 5000..20000, a poll at 20040 jumps to 5000 and the
            // line is drawn at 5000.
            long position = mVideoView.getCurrentPosition();
            if (position >= mRightProgressPos) {
                mVideoView.seekTo((int) mLeftProgressPos);
                position = mLeftProgressPos;
            }
            mRangeBar.setPlayPosition(position);
            // Reposts only while playing, so a pause ends the polling until playVideo posts it
            // again.
            if (mVideoView.isPlaying()) {
                mHandler.postDelayed(this, PLAY_CHECK_INTERVAL);
            }
        }
    };

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_video_trimmer, this, true);
        mVideoView = findViewById(R.id.video_trimmer_video);
        mRangeText = findViewById(R.id.video_trimmer_range_text);
        mRangeBar = findViewById(R.id.video_trimmer_range_bar);
        ((TextView) findViewById(R.id.video_trimmer_tip)).setText("拖动两端选取 " + MIN_TRIM_DURATION / 1000 + "-" + MAX_TRIM_DURATION / 1000 + " 秒的片段");

        mRangeBar.setOnRangeChangeListener(new RangeSeekBarView.OnRangeChangeListener() {
            @Override
            public void onRangeChanged(long start, long end, boolean finished) {
                // A changed start means the left thumb or the whole window moved; otherwise the
                // right thumb moved, and that end is the one previewed.
                boolean startMoved = start != mLeftProgressPos;
                mLeftProgressPos = start;
                mRightProgressPos = end;
                updateRangeText();
                // The range text updates even before the video is ready, but seeking waits for the
                // player.
                if (!isPrepared) {
                    return;
                }
                // 拖动中暂停并预览被拖动的一端，松手后从选区起点播放
                if (!finished) {
                    pauseVideo();
                    mVideoView.seekTo((int) (startMoved ? start : end));
                } else {
                    mVideoView.seekTo((int) mLeftProgressPos);
                    playVideo();
                }
            }
        });

        mVideoView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Toggles only on finger up and consumes every event, so the VideoView's own touch
                // handling does not run.
                if (event.getAction() == MotionEvent.ACTION_UP && isPrepared) {
                    if (mVideoView.isPlaying()) {
                        pauseVideo();
                    } else {
                        playVideo();
                    }
                }
                return true;
            }
        });
    }

    public void setOnTrimVideoListener(VideoTrimListener listener) {
        mOnTrimVideoListener = listener;
    }

    /**
     * 加载要裁剪的视频：file 地址按文件路径交给 FFmpeg，其他（如 content://）原样传入。
     * 准备好后选区为从头开始的最长片段，并开始循环播放。
     */
    public void initVideoByURI(final Uri videoURI) {
        mSourcePath = "file".equals(videoURI.getScheme()) ? videoURI.getPath() : videoURI.toString();
        // Reset so no seek or save happens before the new video is prepared.
        isPrepared = false;
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                // The duration comes from the player in milliseconds and becomes the bar's total;
                // the bar then chooses the first selection, which is read back here.
                mDuration = mp.getDuration();
                mRangeBar.setRange(mDuration, MIN_TRIM_DURATION, MAX_TRIM_DURATION);
                mLeftProgressPos = mRangeBar.getSelectedStart();
                mRightProgressPos = mRangeBar.getSelectedEnd();
                updateRangeText();
                mVideoView.seekTo((int) mLeftProgressPos);
                playVideo();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 选区终点就是视频结尾时，播完回到起点继续循环
                mVideoView.seekTo((int) mLeftProgressPos);
                playVideo();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                isPrepared = false;
                mHandler.removeCallbacks(mPlayChecker);
                Tos.showShortToastSafe("视频无法播放");
                return true;
            }
        });
        mVideoView.setVideoURI(videoURI);
        mVideoView.requestFocus();
    }

    /**
     * 剪出选中的片段。视频未加载好或正在裁剪时不处理。
     */
    public void onSaveClicked() {
        // Taps while FFmpeg is still running are ignored.
        if (isTrimming) {
            return;
        }
        if (!isPrepared || mDuration <= 0 || mSourcePath == null) {
            Tos.showShortToastSafe("视频还未加载完成");
            return;
        }
        pauseVideo();
        // Set before FFmpeg starts, so a second tap during the run returns at once.
        isTrimming = true;
        if (mOnTrimVideoListener != null) {
            mOnTrimVideoListener.onStartTrim();
        }
        BaseFileUtils baseFileUtils = new BaseFileUtils();
        String outDir = baseFileUtils.getVideoTrimPath(getContext());
        // 只保留本次裁剪结果
        baseFileUtils.deleteDirFile(outDir);
        // Joined by plain concatenation, so the directory string must already end with a
        // separator.
        final String outPath = outDir + VideoUtils.getVideoFileName();
        // -ss and -t come from the selection in seconds: start 5000 and end 20000 give -ss 5.000
        // and -t 15.000. Placed before -i, they seek in the input; -codec copy copies the streams
        // without re-encoding, and -y overwrites an existing file.
        String[] command = {
                "-y",
                "-ss", toSeconds(mLeftProgressPos),
                "-t", toSeconds(mRightProgressPos - mLeftProgressPos),
                "-accurate_seek",
                "-i", mSourcePath,
                "-codec", "copy",
                "-avoid_negative_ts", "1",
                outPath
        };
        try {
            // Both outcomes clear isTrimming; success hands the output path to the listener, and
            // failure goes through onTrimFailed.
            FFmpeg.getInstance(getContext()).execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onSuccess(String message) {
                    isTrimming = false;
                    if (mOnTrimVideoListener != null) {
                        mOnTrimVideoListener.onFinishTrim(outPath);
                    }
                }

                @Override
                public void onFailure(String message) {
                    onTrimFailed();
                }
            });
        } catch (Throwable e) {
            // An exception while starting FFmpeg is handled the same way as a failed run.
            e.printStackTrace();
            onTrimFailed();
        }
    }

    public void onVideoPause() {
        pauseVideo();
    }

    /**
     * 停止播放并断开回调，之后到达的裁剪结果不再交给宿主。
     */
    @Override
    public void onDestroy() {
        // The checker is removed first, so no poll touches a stopped player.
        mHandler.removeCallbacks(mPlayChecker);
        isPrepared = false;
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        // With the listener cleared, a trim that finishes later only resets isTrimming and shows
        // no toast.
        mOnTrimVideoListener = null;
    }

    private void onTrimFailed() {
        isTrimming = false;
        // The failure toast appears only while a listener is attached.
        if (mOnTrimVideoListener != null) {
            Tos.showShortToastSafe("视频裁剪失败");
            mOnTrimVideoListener.onCancel();
        }
    }

    private void playVideo() {
        mVideoView.start();
        // Removing before posting keeps a single checker chain, however often play is called.
        mHandler.removeCallbacks(mPlayChecker);
        mHandler.post(mPlayChecker);
    }

    private void pauseVideo() {
        mHandler.removeCallbacks(mPlayChecker);
        // The checker is removed in every case, but pause is called only while the video is
        // playing.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    /**
     * 例如 3000 到 18000 显示 “00:03 - 00:18  共15秒”。
     */
    private void updateRangeText() {
        // The length rounds to the nearest second: 3000 to 17600 is 14.6 s and shows 15.
        long seconds = Math.round((mRightProgressPos - mLeftProgressPos) / 1000f);
        mRangeText.setText(formatTime(mLeftProgressPos) + " - " + formatTime(mRightProgressPos) + "  共" + seconds + "秒");
    }

    private static String formatTime(long millis) {
        // Truncates to whole seconds, then splits into minutes and seconds: 75500 gives 01:15.
        long totalSeconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * FFmpeg 的时间参数（秒，三位小数，不受系统语言的小数点影响），例如 1500 给 “1.500”。
     */
    private static String toSeconds(long millis) {
        return String.format(Locale.US, "%.3f", millis / 1000f);
    }
}
