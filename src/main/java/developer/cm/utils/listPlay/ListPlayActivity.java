/*
 * Scans two app directories for video files and plays a tapped entry inline in its own row.
 * initData sorts each directory newest first and appends the temp directory's videos before the
 * trimmed ones. It stops any current playback before swapping in the new list. A single
 * ListPlayer, created in initConfig, is shared with the adapter, which moves the player's view
 * between row containers. The activity drives that player through the lifecycle: pause on leaving,
 * resume only from a paused state, destroy on close.
 */
package developer.cm.utils.listPlay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.utils.BaseFileUtils;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;
import com.cm.shop.widget.videoView.ListPlayer;
import com.kk.taurus.playerbase.entity.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 开发者选项"视频"：列表播放测试页。列出本应用拍摄/压缩过的视频（BaseFileUtils 的 VideoTemp、
 * VideoTrim 目录），点一行就用 ListPlayer 在这一行里播放，同一时间只播一个；
 * 行被滑出并复用时停止播放。离开页面暂停，回来继续，关闭页面释放播放器。
 */
public class ListPlayActivity extends BaseActivity {

    /**
     * Matched against the end of the lower-cased file name, so "CLIP.MP4" counts while
     * "clip.mp4.bak" does not.
     */
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mkv", ".webm", ".mov"};

    private RecyclerView mListPlayRv;
    private TextView mListPlayEmpty;
    private ListPlayAdapter mAdapter;
    private ListPlayer mListPlayer;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_list_play;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("列表播放");
        mListPlayRv = findViewById(R.id.list_play_rv);
        mListPlayEmpty = findViewById(R.id.list_play_empty);
        mListPlayer = new ListPlayer();
        // The player is bound to this activity and set to list mode before the adapter gets it.
        // Every row then uses this one instance.
        mListPlayer.attachActivity(this);
        mListPlayer.setReceiverConfigState(this, ListPlayer.RECEIVER_STATE_LIST);
        mAdapter = new ListPlayAdapter(new ArrayList<DataSource>(), mListPlayer);
        mListPlayRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        mListPlayRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the container found inside the tapped row, so the video plays in place.
                // play() ignores the tap when that view is not a ViewGroup.
                mAdapter.play(position, view.findViewById(R.id.item_list_play_container));
            }
        });
    }

    @Override
    protected void initViewAndListener() {
    }

    @Override
    protected void initData() {
        List<DataSource> videos = new ArrayList<>();
        BaseFileUtils fileUtils = new BaseFileUtils();
        addVideos(videos, fileUtils.getTempVideoPath(this));
        addVideos(videos, fileUtils.getVideoTrimPath(this));
        // Must run before setNewData. Otherwise the old playing position could match a different
        // video in the new list, and its row would reattach the player.
        mAdapter.stopPlaying();
        mAdapter.setNewData(videos);
        // The empty message shows only when neither directory produced a matching file.
        mListPlayEmpty.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 把目录里的视频文件按修改时间从新到旧加入列表。
     */
    private void addVideos(List<DataSource> videos, String dirPath) {
        // listFiles returns null when the directory is missing or unreadable. That case just adds
        // nothing rather than failing.
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // b is compared before a, so a later lastModified sorts first. For example, files
                // modified at 200 and 100 come out as 200, 100.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            // Skips subdirectories and files without a known video suffix. The title shown is the
            // bare file name.
            if (file.isFile() && isVideo(file.getName())) {
                DataSource dataSource = new DataSource(file.getAbsolutePath());
                dataSource.setTitle(file.getName());
                videos.add(dataSource);
            }
        }
    }

    private static boolean isVideo(String name) {
        String lower = name.toLowerCase();
        for (String suffix : VIDEO_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void delayOnclick(View v) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A finished video is left alone. Only an ongoing or started playback is paused when the
        // page goes to the background.
        if (mListPlayer != null && mListPlayer.getState() != ListPlayer.STATE_PLAYBACK_COMPLETE) {
            mListPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only from STATE_PAUSED, so a video that completed or was never started does not
        // start by itself on return.
        if (mListPlayer != null && mListPlayer.getState() == ListPlayer.STATE_PAUSED) {
            mListPlayer.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListPlayer != null) {
            mListPlayer.destroy();
            // Cleared after destroy, so the null checks in onPause and onResume skip the released
            // player if those callbacks run again.
            mListPlayer = null;
        }
    }
}
