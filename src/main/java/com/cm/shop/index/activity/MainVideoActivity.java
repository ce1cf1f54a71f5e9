/*
 * Video page with the title bar hidden. initData sends a "view" event through second_floor_update,
 * which passes the id field and a type string to ApiUtils. Its callbacks only run the base
 * CallBack handling. The lifecycle methods drive the player returned by listPlayer.get(): attach
 * on start, pause on pause unless playback has completed, resume on resume when it is in a
 * playback state, and destroy on destroy. Going back also passes animation type "3".
 */
package com.cm.shop.index.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.widget.videoView.ListPlayer;

public class MainVideoActivity extends BaseActivity {
    private ListPlayer listPlayer;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_main_video;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void delayOnclick(View view) {

    }

    @Override
    protected void initData() {
        second_floor_update("view");
    }

    /**
     * The type string names the event sent with the current id. Success and failure only reach the
     * base handlers, so the screen does not change.
     */
    public void second_floor_update(String type) {
        ApiUtils.getApiUtils().second_floor_update(MainVideoActivity.this, id, type, new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);

            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);

            }

        });
    }

    /**
     * Sent with every second_floor_update request.
     */
    private int id;
    @BindView(R.id.second_floor_content)
    FrameLayout secondFloorContent;
    @BindView(R.id.share_num)
    TextView shareNum;
    @BindView(R.id.share_icon)
    ImageView shareIcon;
    @BindView(R.id.view_num)
    TextView viewNum;


    @Override
    protected void setOnBack() {
        super.setOnBack();
        // Runs after the base back handling and passes animation type "3" as text.
        setAnimType("3");
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Returns early when playback has finished, so pause is called only on a player that has
        // not completed.
        if (listPlayer.get().getState() == ListPlayer.STATE_PLAYBACK_COMPLETE) {
            return;
        }
        listPlayer.get().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes only when the player reports a playback state; otherwise it is left untouched.
        if (listPlayer.get().isInPlaybackState()) {
            listPlayer.get().resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Attaches on each start, so the player is tied to this activity again after it comes back
        // to the foreground.
        listPlayer.get().attachActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Destroys the player after the base teardown, then drops the reference.
        listPlayer.get().destroy();
        listPlayer = null;
    }
}
