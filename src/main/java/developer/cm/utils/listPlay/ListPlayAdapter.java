/*
 * Binds list rows that show a title and a container sized to 16:9 of the screen width. Only one
 * row at a time holds the shared ListPlayer's view, tracked by mPlayingPosition. convert keeps
 * that view on the playing row and takes it back when a recycled container now shows another item.
 * play() starts a video in a given row, and stopPlaying() resets the state before the list
 * changes.
 */
package developer.cm.utils.listPlay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.widget.videoView.ListPlayer;
import com.kk.taurus.playerbase.entity.DataSource;

import java.util.List;

/**
 * 列表播放测试页的行：标题和一个 16:9 的播放容器。正在播放的行持有 ListPlayer 的画面，
 * 这一行的容器被复用给别的视频时停止播放并移走画面。
 */
public class ListPlayAdapter extends BaseQuickAdapter<DataSource, BaseViewHolder> {

    private final ListPlayer mListPlayer;
    /**
     * -1 means nothing is playing. Otherwise it is a data index, with headers excluded.
     */
    private int mPlayingPosition = -1;

    public ListPlayAdapter(List<DataSource> data, ListPlayer listPlayer) {
        super(R.layout.item_list_play, data);
        this.mListPlayer = listPlayer;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataSource item) {
        helper.setText(R.id.item_list_play_title, item.getTitle());
        FrameLayout container = helper.getView(R.id.item_list_play_container);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Integer math rounds down. A 1080 px wide screen gives 1080 * 9 / 16 = 607 px.
        params.height = width * 9 / 16;
        container.setLayoutParams(params);
        // Subtracting the header count turns the adapter position into the data index that play()
        // stored.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        if (position == mPlayingPosition) {
            // Reattaches only when the container is empty, so rebinding the playing row does not
            // add the player's view a second time.
            if (container.getChildCount() == 0) {
                mListPlayer.attachContainer(container, false);
            }
        } else if (container.getChildCount() > 0) {
            // 这个容器之前放着正在播放的画面，现在给了别的视频
            container.removeAllViews();
            // Stopping here means a container reused for another video never keeps playing the old
            // one, and the playing position is forgotten.
            mListPlayer.stop();
            mPlayingPosition = -1;
        }
    }

    /**
     * 在 position 这一行的容器里播放它的视频。
     */
    public void play(int position, View container) {
        // Ignores non-ViewGroup views and positions outside the current data.
        if (!(container instanceof ViewGroup) || position < 0 || position >= getData().size()) {
            return;
        }
        // Recorded before attaching, so a later convert of this row sees it as the playing one and
        // keeps the player's view.
        mPlayingPosition = position;
        mListPlayer.attachContainer((ViewGroup) container);
        mListPlayer.play(getData().get(position));
    }

    /**
     * 停止播放（刷新列表前调用）。
     */
    public void stopPlaying() {
        // Does nothing when no row is playing, so calling it on a fresh or stopped list is
        // harmless.
        if (mPlayingPosition >= 0) {
            mListPlayer.stop();
            mPlayingPosition = -1;
        }
    }
}
