/*
 * Base fragment that places each subclass layout inside a shared container, where it can be
 * swapped for a no-network or request-error page with a retry button. It throttles clicks, sends
 * navigation and finishing to the host BaseActivity, and publishes each lifecycle step on a
 * BehaviorSubject so RxLifecycle can end subscriptions. The setup order is: onAttach casts the
 * host to BaseActivity, onCreate restores the hidden flag, onCreateView builds the views, and
 * onActivityCreated calls initConfig, initData and initViewAndListener in that order. The host
 * must be a BaseActivity, or the casts throw ClassCastException.
 */
package com.cm.shop.framwork.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.cm.shop.R;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.subjects.BehaviorSubject;

/**
 * BaseFragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, LifecycleProvider<FragmentEvent> {
    /**
     * Set in onAttach from the host activity cast to BaseActivity.
     */
    protected BaseActivity mActivity;
    /**
     * The wrapper from base_fragment that holds the content view and any error views.
     */
    private ViewGroup rootContainer;
    private View mContentView;
    private Unbinder bind;
    /**
     * Bundle key under which onSaveInstanceState stores isHidden() for onCreate to restore.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * Cached in onCreate and refilled lazily by getmActivityManager.
     */
    private ActivityManager mActivityManager;
    /**
     * Inflated on first use; loadView(0) removes them and sets them back to null, so the next
     * error inflates them again.
     */
    public View noNetErrorView, requestErrorView;
    /**
     * Time of the last accepted click. It starts at 0, so the first click always passes.
     */
    private long oldTimeMills = 0;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted after super.onCreate, matching the start-event order used by the other
        // callbacks.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // Applies the hidden flag saved by onSaveInstanceState through a new transaction, so a
        // recreated fragment comes back shown or hidden as before.
        if(savedInstanceState != null){//恢复Fragment的显示隐藏状态
           boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }

        // Needs the fragment to be attached to a BaseActivity.
        mActivityManager = getmActivity().getmActivityManager();

    }

    //视图和数据被分离，view层抽象
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootContainer = (ViewGroup) inflater.inflate(R.layout.base_fragment, container, false);
        // Inflated with no parent, so the layout root loses its XML layout params; MATCH_PARENT is
        // set explicitly below.
        mContentView = inflater.inflate(initLayoutId(), null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(layoutParams);
        rootContainer.addView(mContentView);
        // Starts in the content state, with the content view visible and no error views.
        loadView(0);
        // Bound to mContentView only, so ButterKnife fields can refer only to views in the
        // subclass layout.
        bind = ButterKnife.bind(this, mContentView);
        // Returns the wrapper, or null when initLayoutId reports 0.
        return initLayoutId() != 0 ? rootContainer : null;
    }

    //在onActivityCreated内完成控件的初始化以及相关的操作
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // By this point the view exists, so initConfig, initData and initViewAndListener can use
        // bound views, in that order.
        super.onActivityCreated(savedInstanceState);
        initConfig(savedInstanceState);
        initData();
        initViewAndListener();
    }

    /**
     * 重新请求 子类重写该方法即可
     * 默认重新加载数据并调用onResume
     */
    protected void reRequest() {
        // Calls onResume directly, which emits RESUME on lifecycleSubject again.
        initData();
        onResume();
    }

    //在这里初始化属性
    protected abstract void initConfig(Bundle savedInstanceState);

    //数据操作
    protected abstract void initData();

    //这里做View和监听的相关操作
    protected abstract void initViewAndListener();

    //返回布局ID
    protected abstract int initLayoutId();

    //防止连续快速点击后的点击处理
    protected abstract void delayOnclick(View v);

    /**
     * 开启动画
     */
    private void startAnim() {
        // The new screen slides in from the right while the current one stays in place; needs an
        // attached activity.
        getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * 关闭动画
     */
    private void finishAnim() {
        // No enter animation; the closing screen slides out to the right.
        getActivity().overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    /**
     * 在Fragment中打开Activity
     */

    public void startActivity(Class<?> cls) {
        // Each navigation call needs an attached host, because getmActivity returns null once the
        // fragment is detached.
        getmActivity().startActivity(cls);
    }

    public void startActivity(Class<?> cls, String className) {
        getmActivity().startActivity(cls, className);
    }

    /**
     * Sends the start through the host BaseActivity instead of the Fragment implementation.
     */
    @Override
    public void startActivity(Intent intent) {
        getmActivity().startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Because the host activity starts it, the result arrives in the host's onActivityResult,
        // not in this fragment's.
        getmActivity().startActivityForResult(intent, requestCode);
    }

    public void startActivity(Intent intent, String className) {
        getmActivity().startActivity(intent, className);
    }

    public void finishActivity() {
        getmActivity().finishActivity();
    }

    public void finishActivity(String className) {
        getmActivity().finishActivity(className);
    }

    public void finishActivity(int resultCode) {
        getmActivity().finishActivity(resultCode);
    }

    public void finishActivity(int resultCode, String className) {
        getmActivity().finishActivity(resultCode, className);
    }

    public void finishActivity(int resultCode, Intent data) {
        getmActivity().finishActivity(resultCode, data);
    }

    public void finishActivity(int resultCode, Intent data, String className) {
        getmActivity().finishActivity(resultCode, data, className);
    }

    @Override
    public void onClick(View v) {
        // Clicks less than 200 ms after the last accepted one are dropped. Example: clicks at 1000
        // and 1150 ms give a gap of 150, so the second is ignored; a click at 1250 gives 250 and
        // is accepted. Dropped clicks do not reset the timer.
        long nowMills = TimeUtils.getNowMills();
        if (nowMills - oldTimeMills < 200) {
            return;
        }
        oldTimeMills = nowMills;
        delayOnclick(v);
    }

    /**
     * 根据状态切换内容页和错误页
     *
     * @param status 0 正常内容，1 无网络，2 请求错误
     */
    public void loadView(int status) {
        // 0 shows the content, 1 the no-network page, 2 the request-error page; any other value
        // changes nothing.
        switch (status) {
            case 0:
                // Error views are removed and set to null rather than hidden.
                mContentView.setVisibility(View.VISIBLE);
                if (noNetErrorView != null) {
                    rootContainer.removeView(noNetErrorView);
                    noNetErrorView = null;
                }
                if (requestErrorView != null) {
                    rootContainer.removeView(requestErrorView);
                    requestErrorView = null;
                }
                break;
            case 1:
                // Inflated once and reused while it stays attached. Its retry button only calls
                // reRequest; returning to content needs a loadView(0) call.
                if (noNetErrorView == null) {
                    noNetErrorView = LayoutInflater.from(getContext()).inflate(R.layout.base_error_no_net, null);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    noNetErrorView.setLayoutParams(layoutParams);
                    TextView tv_re_load = noNetErrorView.findViewById(R.id.btn_reload);
                    tv_re_load.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reRequest();
                        }
                    });
                    rootContainer.addView(noNetErrorView);
                }
                mContentView.setVisibility(View.GONE);
                noNetErrorView.setVisibility(View.VISIBLE);
                if (requestErrorView != null) {
                    requestErrorView.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Same pattern as the no-network case, using its own layout and retry button.
                if (requestErrorView == null) {
                    requestErrorView = LayoutInflater.from(getmContext()).inflate(R.layout.base_error_request, null);
                    ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    requestErrorView.setLayoutParams(layoutParams1);
                    TextView tv_re_load = requestErrorView.findViewById(R.id.btn_request_reload);
                    tv_re_load.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reRequest();
                        }
                    });
                    rootContainer.addView(requestErrorView);
                }
                // Any no-network view stays in the container but is hidden, so only the
                // request-error page shows.
                mContentView.setVisibility(View.GONE);
                if (noNetErrorView != null) {
                    noNetErrorView.setVisibility(View.GONE);
                }
                requestErrorView.setVisibility(View.VISIBLE);
                break;
        }


    }

    /**
     * 获得所附属的Activity
     *
     * @return 所附属的Activity
     */
    public BaseActivity getmActivity() {
        // Null once the fragment is detached; throws ClassCastException if the host is not a
        // BaseActivity.
        return (BaseActivity) getActivity();
    }


    public Context getmContext() {
        return getmActivity().getmContext();
    }

    /**
     * 获得Activity的管理类
     *
     * @return Activity的管理类
     */
    public ActivityManager getmActivityManager() {
        // onCreate normally fills the cache; this covers calls made before onCreate.
        if (mActivityManager == null) {
            mActivityManager = getmActivity().getmActivityManager();
        }
        return mActivityManager;
    }

    public View getmContentView() {
        return mContentView;
    }

    public Handler getmHandler() {
        return getmActivity().getmHandler();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the fragment is recreated.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound late
     * still knows the current lifecycle step.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @CheckResult
    @NonNull
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide() exposes only the Observable side, so callers cannot push events.
        return lifecycleSubject.hide();
    }

    @CheckResult
    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // Bound streams end when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid pairs the latest event with its opposite, for example START with STOP
        // and RESUME with PAUSE, and ends the stream at that event.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails if the host is not a BaseActivity; ATTACH is the first event emitted.
        mActivity = (BaseActivity) activity;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }


    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @CallSuper
    @Override
    public void onPause() {
        // Closing events are emitted before the super call, so bound streams end while the
        // fragment is still in its earlier state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroyView();
        // Releases ButterKnife's view references once the view is torn down.
        if (bind != null)
            bind.unbind();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDetach() {
        // DETACH is the final event emitted on lifecycleSubject.
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

}
