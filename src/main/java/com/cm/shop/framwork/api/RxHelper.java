/*
 * Supplies an ObservableTransformer that subscribes upstream on the io scheduler and delivers
 * results on the Android main thread. When the context is a BaseFragment or BaseActivity, it also
 * ties the stream to that lifecycle. For fragments, observableIO2Main composes bindToLifecycle
 * directly. Every other context goes through composeContext, which binds activities until DESTROY
 * and leaves other objects unbound.
 */
package com.cm.shop.framwork.api;

import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.base.BaseFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换
 */

public class RxHelper {

    /**
     * 线程切换  io转主线程
     * @param context
     * @return
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(final Object context) {
        if (context instanceof BaseFragment) {
            return new ObservableTransformer<T, T>() {

                @Override
                public Observable<T> apply(Observable<T> upstream) {
                    // subscribeOn puts the network call on io, and observeOn moves callbacks to
                    // the main thread before the lifecycle binding is applied.
                    return upstream.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(((BaseFragment) context).bindToLifecycle());
                }
            };
        } else {
            return new ObservableTransformer<T, T>() {

                @Override
                public ObservableSource<T> apply(Observable<T> upstream) {
                    return composeContext(context, upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
                }
            };
        }
    }

    /**
     * 合成上下文
     * @param context v
     * @param upstream 上游
     * @return ObservableSource
     */
    private static <T> ObservableSource<T> composeContext(Object context, Observable<T> upstream) {
        if (context instanceof BaseActivity) {
            // The stream is disposed when the activity reaches DESTROY, so no callbacks reach a
            // destroyed screen.
            return upstream.compose(((BaseActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        } else if (context instanceof BaseFragment) {
            return upstream.compose(((BaseFragment) context).bindUntilEvent(FragmentEvent.DESTROY));
        }
        // A plain Context or any other object gets no lifecycle binding, so the subscription lasts
        // until the request completes or errors.
        return upstream;
    }
}
