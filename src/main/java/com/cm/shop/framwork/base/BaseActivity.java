/*
 * Abstract base for the app's screens. onCreate wraps each subclass layout in a shared frame (a
 * title-bar frame or the main frame, plus a background image and a content container), registers
 * the activity with the shared ActivityManager, then runs the subclass hooks initLayoutId,
 * initConfig, initData and initViewAndListener in that order. Lifecycle events are pushed into a
 * BehaviorSubject so RxLifecycle can end streams, clicks are throttled into delayOnclick, and
 * no-network and request-error views are swapped in and out of the container. Runtime permission
 * requests are wrapped so each request code's result reaches an overridable hook or a settings
 * dialog. An update check can download the package on one background thread, report progress
 * through UpdateHandler and then launch the installer.
 */
package com.cm.shop.framwork.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.bean.GuessYouLikeBean;
import com.cm.shop.constants.PermissionsType;
import com.cm.shop.constants.Toggles;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.framwork.utils.JumpPermissionUtil;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.index.bean.UpdateBean;
import com.cm.shop.mine.activity.LoginActivity;
import com.cm.shop.oneLogin.LoginTransitActivity;
import com.cm.shop.utils.PermissionUtil;
import com.cm.shop.utils.StateBarUtil;
import com.cm.shop.widget.BadgeView;
import com.cm.shop.widget.TextDialog;
import com.cm.shop.widget.dialog.BaseDialog;
import com.cm.shop.widget.dialog.UpDateDialog;
import com.cm.shop.widget.navigation.TitleBar;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;
import com.cm.shop.widget.update.DownProgressDialog;
import com.cm.shop.widget.update.SingleDialog;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
* Description: 基类
*/
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, LifecycleProvider<ActivityEvent>, Handler.Callback {

    /**
     * 安装
     */
    private static final int IN_STALL = 0;
    /**
     * 下载中
     */
    private static final int IN_PROGRESS = 1;

    /**
     * Set to this in onCreate. startActivity(Class) and hasPermission read it, so they need
     * onCreate to have run first.
     */
    private Context mContext;
    /*不需要外面申请权限,是在这里申请的权限*/
    private boolean fine_location;
    /**
     * The location flags start from hasPermission in getLocationPermission. The LOCATION result
     * can only turn them true, and onLocationPermission runs only when all three are true.
     */
    private boolean coarse_location;
    private boolean extra_commands;
    /**
     * Kept from getLocationPermission so the same value can be passed to onLocationPermission when
     * the permission result arrives later.
     */
    private boolean isGoToActivity;
    /**
     * Read and write flags follow the same pattern as the location flags: seeded in
     * getReadAndWriteExternalStoragePermission and turned true per granted entry in the
     * READ_AND_WRITE result.
     */
    private boolean mRead;
    private boolean mWrite;
    private boolean mPhone;
    /*activity管理者*/
    private ActivityManager mActivityManager;
    /**
     * Assigned only for layouts other than the home and UserCenterActivity frame, so it stays null
     * on those screens.
     */
    private TitleBar mTitleBar;
    /**
     * Holds contentView and at most one of each error view, all added through setLoadView.
     */
    private LinearLayout contentContainer;
    /**
     * Stays hidden until setBackground supplies an image.
     */
    private ImageView contentBackground;
    //请求加载失败界面
    private View requestErrorView;
    //当前Activity渲染的视图View
    private View contentView;
    /**
     * Created lazily by loadView(1). null means it is not currently in the container.
     */
    private View noNetErrorView;
    /**
     * One dialog is reused; each showOpenPermissonDialog call gives it new text and new callbacks.
     */
    private TextDialog permissionDialog;
    /**
     * Set from ActivityManager.isMainActivity. It chooses the layout, the back-key behaviour, what
     * getmTitleBar returns and whether the status bar is recoloured.
     */
    private boolean isHomeActivity = false;
    //关闭当前页面
    private boolean closeView = true;
    /**
     * Time of the last accepted click. Clicks within 200 ms of it are dropped.
     */
    private long oldTimeMills = 0L;
    //加载动画分类
    private String animType = "0";
    /**
     * Created lazily by getmHandler on the main looper with this activity as its Callback.
     * onDestroy clears its queue and drops it.
     */
    private Handler mHandler;
    /**
     * Only one listener is kept; a later setOnDestroy replaces the earlier one.
     */
    private onDestroyListener onDestroyListener;
    //ButterKnife 解绑保存
    private Unbinder bind;
    /*下载的安装包*/
    private File file;
    /**
     * While this dialog is showing, both checkUpDate and downLoadApk return early, so only one
     * download runs at a time.
     */
    private DownProgressDialog mDownProgressDialog;
    /**
     * Built at field initialisation with the no-looper Handler constructor, so it binds to the
     * looper of the thread that constructs the activity. Messages sent from the download thread
     * therefore run on that thread.
     */
    private UpdateHandler mUpdateHandler = new UpdateHandler(this);
    //退出提示
    private BaseDialog mTextDialog;
    //版本更新
    private UpDateDialog mUpDateDialog;
    /**
     * Stored by checkUpDate. onReadAndWriteExternalStoragePermission reads its download URL after
     * storage permission is granted.
     */
    private UpdateBean mUpdateBean;
    /**
     * 整个页面包括顶部导航和内容区域
     */
    public View baseView;
    /**
     * 当activity的window的contentView的Layout背景为黑色时，设置为false
     */
    public boolean needChangeStateTextColor = true;
    /**
     * A BehaviorSubject replays the latest event, so a stream bound late with bindToLifecycle
     * still knows which phase the activity is in.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 26, when the theme is translucent or floating, the manifest orientation is
        // handled before super.onCreate. The setRequestedOrientation override below applies the
        // same test.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            //fixOrientation为true，说明修改成功，不需要进行后面的代码，因为已经不会报错了。
            if (fixOrientation()) {
                //当Activity是透明主题或者对话框主题的时候，避免在Android 8.0系统上指定屏幕方向，而且不能把窗口大小设置为即时应用大小，否则会抛出以上异常。
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        super.onCreate(savedInstanceState);
        // Emitted right after super.onCreate and before the init hooks, so streams bound inside
        // those hooks see CREATE as the current event.
        lifecycleSubject.onNext(ActivityEvent.CREATE); // 非Fragment相关
        // Every screen except ones whose class name contains ChatActivity pans for the keyboard
        // and starts with it hidden.
        if (!getLocalClassName().contains("ChatActivity")) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // Assigned before setBaseConfig because the subclass hooks it calls may use getmContext.
        mContext = this;

        mActivityManager = ActivityManager.getActivityManager();
        // Order matters. setBaseConfig builds and binds the views and calls initConfig, so
        // initData and initViewAndListener can already use bound fields.
        setBaseConfig(savedInstanceState);
        initData();
        initViewAndListener();
        // Debug log of the activity that the manager reports as current.
        if (mActivityManager.currentActivity() != null) {
            LogUtils.d("-------当前-Activity------------>  " + mActivityManager.currentActivity().getLocalClassName());
        }
    }

    /**
     * Android8.0修改系统bug：Only fullscreen opaque activities can request orientation
     * 用来修改当Android8.0系统在父类没有执行完
     */
    private boolean fixOrientation() {
        try {
            // Reflection on Activity's private mActivityInfo. The value -1 equals
            // ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = -1;
            field.setAccessible(false);
            // Returns true only when the field was found and written. Any exception, such as a
            // blocked hidden field, gives false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the internal Window styleable array and calls the hidden static
            // ActivityInfo.isTranslucentOrFloating with the styled attributes. Any reflective
            // failure leaves the result false, so the API 26 handling is then skipped.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTranslucentOrFloating;
    }

    protected void setBaseConfig(Bundle savedInstanceState) {
        // The activity is added to the manager's stack before isMainActivity is asked and before
        // any layout work.
        mActivityManager.addActivity(this);
        isHomeActivity = mActivityManager.isMainActivity(this);

        // The home screen and UserCenterActivity get base_success_main with no title bar lookup.
        // Every other screen gets base_success_deaful and its TitleBar.
        if (isHomeActivity || getLocalClassName().contains("UserCenterActivity")) {
            baseView = LayoutInflater.from(this).inflate(R.layout.base_success_main, null);
        } else {
            baseView = LayoutInflater.from(this).inflate(R.layout.base_success_deaful, null);
            mTitleBar = (TitleBar) baseView.findViewById(R.id.title_bar);
        }

        contentContainer = (LinearLayout) baseView.findViewById(R.id.base_activity_content);
        contentBackground = (ImageView) baseView.findViewById(R.id.base_activity_background);
        // The subclass layout is inflated from initLayoutId and placed in the container before the
        // frame becomes the content view.
        contentView = LayoutInflater.from(this).inflate(initLayoutId(), null);
        setLoadView(contentView);
        if (initLayoutId() != 0) {
            setContentView(baseView);
            // ButterKnife binds after setContentView so subclass fields can resolve views inside
            // baseView. The Unbinder is kept for onDestroy.
            bind = ButterKnife.bind(this);
        }
        if (!isHomeActivity && !getLocalClassName().contains("UserCenterActivity")) {
            // The same condition as the layout choice, so mTitleBar is non-null here. The default
            // back handler is attached to it.
            mTitleBar.setLeftImgDefaultBack(this);
        }

        // Subclass configuration runs after the views are bound and before the status-bar flags
        // below.
        initConfig(savedInstanceState);
        // A subclass can set needChangeStateTextColor to false inside initConfig to skip dark
        // status-bar icons, because the flag is read after that hook.
        if (Build.VERSION.SDK_INT >= 21 && needChangeStateTextColor) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏文字和图标变黑
        }
        if (!isHomeActivity) {
            // Every screen except home gets a white status bar.
            StateBarUtil.setStatusBarColor(this, R.color.FFFFFF);//状态栏颜色
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*初始化数据*/
    protected abstract void initData();

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Returning false makes Handler also run its own handleMessage after this callback, per
        // the Handler.Callback contract.
        getHandleMessage(msg);
        return false;
    }

    /**
     * 子类Handler回调,在handleMessage()中调用
     *
     * @param message 消息
     */
    protected void getHandleMessage(Message message) {

    }

    private void setLoadView(View contentView) {
        // Error views and contentView all fill the container and are appended after existing
        // children.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);
        contentContainer.addView(contentView);
    }

    private void startAnim(int position) {
        // 1 is the top slide, 2 the base_slide_on pair and 3 a fade. Any other number also uses
        // the top slide. finishAnim uses the same mapping.
        switch (position) {
            case 1:
                overridePendingTransition(R.anim.base_slide_top_in, R.anim.base_slide_top_out);
                break;
            case 2:
                overridePendingTransition(R.anim.base_slide_on_in, R.anim.base_slide_on_out);
                break;
            case 3:
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            default:
                overridePendingTransition(R.anim.base_slide_top_in, R.anim.base_slide_top_out);
                break;
        }
    }

    private void finishAnim(int position) {
        switch (position) {
            case 1:
                overridePendingTransition(R.anim.base_slide_top_in, R.anim.base_slide_top_out);
                break;
            case 2:
                overridePendingTransition(R.anim.base_slide_on_in, R.anim.base_slide_on_out);
                break;
            case 3:
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            default:
                overridePendingTransition(R.anim.base_slide_top_in, R.anim.base_slide_top_out);
                break;
        }
    }

    public void startActivity(Class<?> clz) {
        // Starts with no transition override.
        startActivity(new Intent(mContext, clz));
    }

    public void startActivity(Class<?> clz, String animType) {
        Intent intent = new Intent(mContext, clz);
        startActivity(intent);
        // overridePendingTransition has to follow startActivity to affect it. Only "1", "2" and
        // "3" override; other strings keep the system transition. A null animType throws
        // NullPointerException in a switch on String.
        switch (animType) {
            case "1":
                startAnim(1);
                break;
            case "2":
                startAnim(2);
                break;
            case "3":
                startAnim(3);
                break;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public void startActivity(Intent intent, String animType) {
        // Same animation handling as startActivity(Class, String).
        super.startActivity(intent);
        switch (animType) {
            case "1":
                startAnim(1);
                break;
            case "2":
                startAnim(2);
                break;
            case "3":
                startAnim(3);
                break;
        }
    }


    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Intent intent, int requestCode, String animType) {
        // Same animation handling; the result comes back through onActivityResult with
        // requestCode.
        super.startActivityForResult(intent, requestCode);
        switch (animType) {
            case "1":
                startAnim(1);
                break;
            case "2":
                startAnim(2);
                break;
            case "3":
                startAnim(3);
                break;
        }
    }

    public void finishActivity() {
        finish();
    }

    public void finishActivity(String animType) {
        // Overrides only for "1" to "3". The default animType field value "0" leaves the system
        // transition.
        finish();
        switch (animType) {
            case "1":
                finishAnim(1);
                break;
            case "2":
                finishAnim(2);
                break;
            case "3":
                finishAnim(3);
                break;
        }
    }

    /**
     * Overrides Activity.finishActivity(int), whose argument is normally a child request code.
     * Here the int becomes this activity's result code and this activity finishes.
     */
    @Override
    public void finishActivity(int resultCode) {
        setResult(resultCode);
        finish();
    }

    public void finishActivity(int resultCode, String animType) {
        setResult(resultCode);
        finish();
        switch (animType) {
            case "1":
                finishAnim(1);
                break;
            case "2":
                finishAnim(2);
                break;
            case "3":
                finishAnim(3);
                break;
        }
    }

    public void finishActivity(int resultCode, Intent intent) {
        // Result data travels back to the caller's onActivityResult.
        setResult(resultCode, intent);
        finish();
    }

    public void finishActivity(int resultCode, Intent intent, String animType) {
        setResult(resultCode, intent);
        finish();
        switch (animType) {
            case "1":
                finishAnim(1);
                break;
            case "2":
                finishAnim(2);
                break;
            case "3":
                finishAnim(3);
                break;
        }
    }

    /**
     * 返回键：主页弹出退出确认，其他页面关闭当前页面
     */
    @Override
    public void onBackPressed() {
        // The setOnBack hook runs on every back press, home screen included, before any closing
        // logic.
        setOnBack();

        if (isHomeActivity) {
            mTextDialog = new TextDialog(this).showDialog("提示", "您确认退出吗?", "确定", "取消", new DialogCallBack() {
                @Override
                public void doselectOk() {
                    super.doselectOk();
                    // The exit runs only if the manager does not already report the app as
                    // exiting, so confirming twice exits once.
                    if (!getmActivityManager().isAppExit()) {
                        getmActivityManager().appExit(BaseActivity.this);
                    }
                }

                @Override
                public void doselectNo() {
                    super.doselectNo();
                    mTextDialog.dismiss();
                }
            });
        } else {
            // setCloseView(false) swallows exactly one back press and rearms. Example:
            // setCloseView(false), back does nothing, a second back closes the screen.
            if (!closeView) {
                closeView = true;
            } else {
                // If this is the only activity in the stack and it is not MainActivity,
                // MainActivity is started first so closing does not leave the app with no screen.
                if ((mActivityManager.getActivityStack().size() == 1) && !(mActivityManager.getActivityStack().get(0) instanceof MainActivity)) {
                    startActivity(MainActivity.class);
                }
                // Uses the animType field set through setAnimType.
                finishActivity(animType);
            }
        }

    }

    protected void setOnBack() {
    }

    @Override
    public void onClick(View v) {
        // Example: accepted at 1000, clicks at 1150 (diff 150) dropped, click at 1250 (diff 250)
        // accepted. Dropped clicks do not move oldTimeMills.
        long nowMills = TimeUtils.getNowMills();
        if (nowMills - oldTimeMills >= 200) {
            oldTimeMills = nowMills;
            delayOnclick(v);
        }
    }

    /**
     * 重新请求数据
     */
    protected void reRequest() {
        // Calls onResume directly, so RESUME is emitted again and the analytics resume call and
        // keyboard hiding repeat.
        initData();
        onResume();
    }

    public void loadView(int viewType) {
        // 0 shows the content, 1 the no-network view, 2 the request-error view. Other values
        // change nothing. Showing one error view removes the other, so at most one error view is
        // in the container.
        switch (viewType) {
            case 0: //初始化当前界面
                contentView.setVisibility(View.VISIBLE);
                //无网络界面
                if (noNetErrorView != null) {
                    contentContainer.removeView(noNetErrorView);
                    noNetErrorView = null;
                }
                //请求错误界面
                if (requestErrorView != null) {
                    contentContainer.removeView(requestErrorView);
                    requestErrorView = null;
                }
                break;
            case 1: //无网络界面
                // Inflated once. A repeated loadView(1) only hides contentView again.
                if (noNetErrorView == null) {
                    noNetErrorView = LayoutInflater.from(this).inflate(R.layout.base_error_no_net, null);
                    // The reload button re-runs initData and onResume through reRequest.
                    noNetErrorView.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reRequest();
                        }
                    });
                    setLoadView(noNetErrorView);
                    noNetErrorView.setVisibility(View.VISIBLE);
                }
                // Hiding contentView lets the error view fill the container.
                contentView.setVisibility(View.GONE);
                if (requestErrorView != null) {
                    contentContainer.removeView(requestErrorView);
                    requestErrorView = null;
                }
                break;
            case 2:
                // Mirrors case 1 with the request-error layout and its own reload button.
                if (requestErrorView == null) {
                    requestErrorView = LayoutInflater.from(getmContext()).inflate(R.layout.base_error_request, null);
                    requestErrorView.findViewById(R.id.btn_request_reload).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reRequest();
                        }
                    });
                    setLoadView(requestErrorView);
                    requestErrorView.setVisibility(View.VISIBLE);
                }
                contentView.setVisibility(View.GONE);
                if (noNetErrorView != null) {
                    contentContainer.removeView(noNetErrorView);
                    noNetErrorView = null;
                }
                break;
        }

    }

    public void setCloseView(boolean closeView) {
        this.closeView = closeView;
    }

    /**
     * "1" to "3" pick the exit transition used by onBackPressed. null would throw there.
     */
    public void setAnimType(String animType) {
        this.animType = animType;
    }


    public void setBackground(int resId) {
        // Shown only if the frame layout contains the background ImageView.
        if (contentBackground != null) {
            contentBackground.setImageResource(resId);
            contentBackground.setVisibility(View.VISIBLE);
        }
    }

    public LinearLayout getmContentContainer() {
        return contentContainer;
    }

    public Context getmContext() {
        return mContext;
    }

    public TitleBar getmTitleBar() {
        // Returns null on the home screen. On UserCenterActivity mTitleBar is never assigned, so
        // this also returns null there.
        if (!isHomeActivity) {
            return mTitleBar;
        } else {
            return null;
        }
    }

    public ActivityManager getmActivityManager() {
        // A lazy fallback that keeps the getter usable before onCreate has assigned the field.
        if (mActivityManager == null) {
            mActivityManager = ActivityManager.getActivityManager();
        }

        return mActivityManager;
    }

    public Handler getmHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper(), this);
        }
        return mHandler;
    }

    @CheckResult
    @NonNull
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() stops callers from casting back to the subject and pushing events.
        return lifecycleSubject.hide();
    }

    @CheckResult
    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Completes the stream when the given event is emitted, e.g.
        // bindUntilEvent(ActivityEvent.PAUSE).
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends at the matching opposite event, e.g. bound after RESUME it ends at PAUSE, bound
        // after CREATE it ends at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        // START follows super.onStart, as CREATE and RESUME follow their super calls.
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is hidden on every resume before RESUME is emitted and analytics is
        // notified.
        KeyboardUtils.hideSoftInput(this);
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        MobclickAgent.onResume(this);
    }

    @CallSuper
    @Override
    protected void onPause() {
        KeyboardUtils.hideSoftInput(this);
        // Down-going events are emitted before the super call, the reverse of the start events, so
        // bound streams end before the framework pauses or stops.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @CallSuper
    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    public void clearSubject() {
        // DESTROY ends streams bound with bindToLifecycle or bindUntilEvent(DESTROY). The
        // following RESUME then becomes the replayed latest event, so a stream bound afterwards
        // with bindToLifecycle ends at PAUSE.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // DESTROY goes first so bound streams end before views, the handler and bindings are torn
        // down.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        //防止内存泄露
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // Clears drawables across the window's view tree. See traverse.
        traverse(decorView);
        if (onDestroyListener != null) {
            onDestroyListener.onDestroy();
        }
        // Removes this activity from the shared stack that onBackPressed and
        // showOpenPermissonDialog query.
        mActivityManager.removeActivity(this);
        if (mHandler != null) {
            // Passing null drops every pending message and callback before the handler is
            // released.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (bind != null) {
            // Releases the ButterKnife bindings made in setBaseConfig.
            bind.unbind();
        }
    }

    /**
     * Recursively clears backgrounds and image drawables. On reaching a SwipeRefreshLayout it
     * returns from that level, so later siblings at that level are skipped while outer levels
     * continue. Any exception is swallowed.
     */
    private void traverse(ViewGroup parent) {
        try {
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                if (view instanceof SwipeRefreshLayout) {
                    return;
                }
                if (view instanceof ViewGroup) {
                    view.setBackground(null);
                    traverse((ViewGroup) view);
                } else {
                    if (view != null) {
                        view.setBackground(null);
                    }
                    // Leaf views additionally lose an ImageView drawable or an EditText's
                    // composing text.
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageDrawable(null);
                    } else if (view instanceof EditText) {
                        ((EditText) view).clearComposingText();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 每个Activity设置时候实现对应的点击事件
     *
     * @param v /
     */
    protected abstract void delayOnclick(View v);

    /**
     * 设置布局
     *
     * @return id
     */
    protected abstract int initLayoutId();

    /**
     * 初始化配置信息
     */
    protected abstract void initConfig(Bundle savedInstanceState);

    /**
     * 初始化控件信息
     */
    protected abstract void initViewAndListener();


    /**
     * Stores a single listener, called in onDestroy before the activity leaves the manager's
     * stack.
     */
    public void setOnDestroy(onDestroyListener onDestroyListener) {
        this.onDestroyListener = onDestroyListener;
    }

    public interface onDestroyListener {
        void onDestroy();
    }

    /**
     * An empty hook that subclasses may override.
     */
    public void onLoadingDismiss() {

    }

    /**
     * 获取猜你喜欢数据并填充列表
     *
     * @param iJson 列表控件
     * @param mMax  请求参数
     * @param isMan 是否按分页回调
     */
    public void getGuessYouLike(final BaseRecyclerViewNoRefresh iJson, int mMax, boolean isMan) {
        // The request is made with this activity as its context. With isMan the list receives the
        // server's last_page for paging; otherwise the page count 1 and null.
        ApiUtils.getApiUtils().guessYouLike(this, mMax, new CallBack<GuessYouLikeBean>() {
            @Override
            public void onSuccess(GuessYouLikeBean data) {
                super.onSuccess(data);
                if (isMan) {
                    iJson.onSuccess(data.getGoodsList().getData(), data.getGoodsList().getLast_page());
                } else {
                    iJson.onSuccess(data.getGoodsList().getData(), 1, null);
                }
            }

            @Override
            public void onFailure(String code) {
                super.onFailure(code);
                // The failure code is passed through to the list unchanged.
                iJson.onFailure(code);
            }
        });
    }

    /**
     * Same flow as the overload above, for the refreshable list widget.
     */
    public void getGuessYouLike(final BaseRecyclerView iJson, int mMax, boolean isMan) {
        ApiUtils.getApiUtils().guessYouLike(this, mMax, new CallBack<GuessYouLikeBean>() {
            @Override
            public void onSuccess(GuessYouLikeBean data) {
                super.onSuccess(data);
                if (isMan) {
                    iJson.onSuccess(data.getGoodsList().getData(), data.getGoodsList().getLast_page());
                } else {
                    iJson.onSuccess(data.getGoodsList().getData(), 1, null);
                }
            }

            @Override
            public void onFailure(String code) {
                super.onFailure(code);
                iJson.onFailure(code);
            }
        });
    }

    /**
     * 是否已有权限
     *
     * @param permission 权限类型
     */
    public boolean hasPermission(String permission) {
        // Below API 23 permissions are granted at install, so the check is true without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }


    public void requestPermission(int requestCode, String... permissions) {
        // The outcome arrives in onRequestPermissionsResult under the same requestCode.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PermissionsType.READ_EXTERNAL_STORAGE: //读权限
                // Single-permission codes look only at grantResults[0]. An empty array, which the
                // platform gives when a request is interrupted, also opens the settings dialog.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onReadExternalStoragePermission();
                    } else {
                        showOpenPermissonDialog("读取内存卡权限已被拒绝，是否前往设置界面去开启？");
                    }
                } else {
                    showOpenPermissonDialog("读取内存卡权限已被拒绝，是否前往设置界面去开启？");
                }
                break;
            case PermissionsType.CAMERA://拍照
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onCameraPermission();
                    } else {
                        showOpenPermissonDialog("拍照权限已被拒绝，是否前往设置界面去开启？");
                    }
                } else {
                    showOpenPermissonDialog("拍照权限已被拒绝，是否前往设置界面去开启？");
                }
                break;
            case PermissionsType.CALL_PHONE://打电话
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onCallPhonePermission();
                    } else {
                        showOpenPermissonDialog("需要打开电话权限才可以拨打哦~\n是否前往设置界面去开启？");
                    }
                } else {
                    showOpenPermissonDialog("需要打开电话权限才可以拨打哦~\n是否前往设置界面去开启？");
                }
                break;
            case PermissionsType.READ_AND_WRITE: //读写权限
                // Flags only turn true here; their starting values come from
                // getReadAndWriteExternalStoragePermission. Example: read already held, write
                // granted now, so both are true and the callback runs.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        if (permissions[i].contains("READ_EXTERNAL_STORAGE")) {
                            mRead = true;
                        } else if (permissions[i].contains("WRITE_EXTERNAL_STORAGE")) {
                            mWrite = true;
                        }
                    }
                }
                if (mRead && mWrite) {
                    onReadAndWriteExternalStoragePermission();
                } else {
                    if (!mRead || !mWrite) {
                        showOpenPermissonDialog("读取内存卡权限已被拒绝，是否前往设置界面去开启？");
                    }
                }
                break;
            case PermissionsType.READ_PHONE_STATE: //读取phoneState权限
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // When the permission is denied, the login transit screen is closed and
                        // LoginActivity opens instead of the settings dialog.
                        onReadPhoneStatePermission();
                    } else {
                        //返回登录页
                        ActivityManager.getActivityManager().finishActivity(LoginTransitActivity.class);
                        startActivity(LoginActivity.class);
                    }
                } else {
                    showOpenPermissonDialog("权限已被拒绝，是否前往设置界面去开启？");
                }
                break;
            case PermissionsType.LOCATION:
                // Same pattern as READ_AND_WRITE for the three location permissions.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        if (permissions[i].contains("ACCESS_COARSE_LOCATION")) {//粗略定位
                            coarse_location = true;
                        } else if (permissions[i].contains("ACCESS_FINE_LOCATION")) {//精确定位
                            fine_location = true;
                        } else if (permissions[i].contains("ACCESS_LOCATION_EXTRA_COMMANDS")) {//附加信息
                            extra_commands = true;
                        }
                    }
                }
                if (coarse_location && fine_location && extra_commands) {
                    onLocationPermission(isGoToActivity);
                } else {
                    // The message names each missing coarse or fine permission, joined by the
                    // Chinese list comma when both are missing.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (!coarse_location) {
                        stringBuilder.append("获取网络定位");
                    }
                    if (!fine_location) {
                        if (stringBuilder.length() == 0) {
                            stringBuilder.append("获取GPS定位");
                        } else {
                            stringBuilder.append("、获取GPS定位");
                        }
                    }
                    showOpenPermissonDialog(stringBuilder + "已被拒绝，是否前往设置界面去开启？");
                }
                break;
            default:
                // Unknown codes go to the framework. In builds where Toggles.isRelease is false, a
                // dialog also asks developers to add handling here.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                if (!Toggles.isRelease) {
                    showOpenPermissonDialog("没处理权限结果回调,请在baseActivity的onRequestPermissionsResult方法中补全");
                }
                break;
        }
    }

    //权限回调方法
    protected void onReadExternalStoragePermission() {
    }

    protected void onReadPhoneStatePermission() {
    }

    protected void onReadAndWriteExternalStoragePermission() {
        // The default action downloads the update package, but only after checkUpDate has stored a
        // bean. An override that skips super loses this.
        if (mUpdateBean != null && mUpdateBean.getVersionInfo() != null) {
            downLoadApk(mUpdateBean.getVersionInfo().getDown_url());
        }
    }

    protected void onCameraPermission() {
    }

    protected void onLocationPermission(boolean isGoToActivity) {
    }

    /**
     * 记录是否去主界面(定位权限结果在onRequestPermissionsResult 中回调时使用)
     */
    public void getLocationPermission(boolean isGoToActivity) {
        // Seeds the three flags so the result handler only has to add the newly granted ones.
        this.isGoToActivity = isGoToActivity;
        coarse_location = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        fine_location = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        extra_commands = hasPermission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        if (coarse_location && fine_location && extra_commands) {
            onLocationPermission(isGoToActivity);
        } else {
            requestPermission(PermissionsType.LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        }
    }

    public void getCameraPermission() {
        // Runs the hook at once when already granted; otherwise the hook runs from
        // onRequestPermissionsResult.
        if (hasPermission(Manifest.permission.CAMERA)) {
            onCameraPermission();
        } else {
            requestPermission(PermissionsType.CAMERA, Manifest.permission.CAMERA);
        }
    }

    public void getReadExternalStoragePermission() {
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onReadExternalStoragePermission();
        } else {
            requestPermission(PermissionsType.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public void getReadAndWriteExternalStoragePermission() {
        // Seeds both flags before asking, so a partial grant can still complete in the result
        // handler.
        mRead = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        mWrite = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (mRead && mWrite) {
            onReadAndWriteExternalStoragePermission();
        } else {
            requestPermission(PermissionsType.READ_AND_WRITE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public void getReadPhoneStatePermission() {
        if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            onReadPhoneStatePermission();
        } else {
            requestPermission(PermissionsType.READ_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
        }
    }

    public void getCallPhonePermission() {
        if (hasPermission(Manifest.permission.CALL_PHONE)) {
            onCallPhonePermission();
        } else {
            requestPermission(PermissionsType.CALL_PHONE, Manifest.permission.CALL_PHONE);
        }
    }

    private void onCallPhonePermission() {
        // The permission is re-checked just before the call because ACTION_CALL needs CALL_PHONE;
        // without it the method returns silently. Any exception from starting the call opens the
        // settings dialog.
        try {
            Uri data = Uri.parse("tel:400-555-0100");
            Intent intent = new Intent(Intent.ACTION_CALL, data);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        } catch (Exception e) {
            showOpenPermissonDialog("需要打开电话权限才可以拨打哦~\n是否前往设置界面去开启？");
        }
    }

    /**
     * 手动开启权限提示
     */
    public void showOpenPermissonDialog(String textContent) {
        // The dialog is created once and stays cancelable.
        if (permissionDialog == null) {
            permissionDialog = new TextDialog(this);
        }
        permissionDialog.setCancelable(true);
        permissionDialog.showDialog("提示", textContent, "马上开启", "稍后设置", new DialogCallBack() {

            @Override
            public void doselectOk() {
                super.doselectOk();
                try {
                    // If opening the settings screen fails, a toast tells the user where to enable
                    // permissions.
                    JumpPermissionUtil.GoToSetting(BaseActivity.this);
                } catch (Exception e) {
                    Tos.showShortToastSafe("请在设置-更多应用-权限中开启相关权限!");
                }
            }

            @Override
            public void doselectNo() {
                super.doselectNo();
                permissionDialog.dismiss();
                // Declining while the current activity is the splash screen exits the whole app,
                // unless it is already exiting.
                if (mActivityManager.currentActivity().getLocalClassName().contains("SplashActivity")
                        && !getmActivityManager().isAppExit()) {
                    getmActivityManager().appExit(BaseActivity.this);
                }
            }


        });
    }

    /**
     * 创建数量角标
     */
    public BadgeView onCreateQuantity(TextView view, int color) {
        // The badge is pinned to the top right of the given view, with white 10-size text on the
        // given colour.
        BadgeView tip = new BadgeView(this, view);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(10);
        tip.setBadgeBackgroundColor(color);
        tip.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        return tip;
    }

    public BadgeView isShowQuantity(TextView view, BadgeView tip, int total) {
        return isShowQuantity(view, tip, total, Color.RED);
    }

    public BadgeView isShowQuantity(TextView view, BadgeView tip, int total, int color) {
        // Creates the badge when none is passed, so callers must keep the returned badge for later
        // calls.
        if (ObjectUtils.isEmpty(tip)) {
            tip = onCreateQuantity(view, color);
        }
        // Zero or negative totals hide the badge but still set its text.
        if (total > 0) {
            tip.show();
        } else {
            tip.hide();
        }
        // Example: 99 shows "99", 100 or more shows "99+".
        if (total < 100) {
            tip.setText(String.valueOf(total));
        } else {
            tip.setText("99" +
                    "+");
        }
        return tip;
    }


    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent or floating theme, every orientation request is ignored,
        // including subclass calls.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            //不对屏幕方向进行设置，否则会发生异常。
            return;
        }

        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 检查更新
     */
    public void checkUpDate(OnCheckUpDate onCheckUpDate) {
        // Sends the current version code as a string.
        ApiUtils.getApiUtils().checkUpDate(this, String.valueOf(AppUtils.getAppVersionCode()), new CallBack<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean data) {
                super.onSuccess(data);
                // A missing bean, missing version info or empty api_version counts as no update.
                if (data != null && data.getVersionInfo() != null && !TextUtils.isEmpty(data.getVersionInfo().getApi_version())) {
                    mUpdateBean = data;
                    long nextUpdateTime = SPUtils.getInstance().getLong("next_time_update");
                    if (data.getVersionInfo().getIs_open() == 1) {
                        // A non-forced update is postponed while the current time is before the
                        // stored next_time_update.
                        if(data.getVersionInfo().getIs_force() == 0 && System.currentTimeMillis() < nextUpdateTime){
                            onFailure("");
                        } else {
                            // During a download nothing more happens, and the OnCheckUpDate
                            // callback is not called.
                            if (mDownProgressDialog != null && mDownProgressDialog.isShowing()){
                                return;
                            }
                            // An existing dialog is re-shown rather than rebuilt, so it keeps the
                            // is_force value it was first built with.
                            if (mUpDateDialog != null) {
                                if (!mUpDateDialog.isShowing()) {
                                    mUpDateDialog.show();
                                }
                                return;
                            }
                            mUpDateDialog = new UpDateDialog(BaseActivity.this, data.getVersionInfo().getIs_force());
                            mUpDateDialog.setOnUpdateListener(new UpDateDialog.OnUpdateListener() {

                                @Override
                                public void onUpdate() {
                                    // Continues through the storage-permission flow to
                                    // onReadAndWriteExternalStoragePermission and then
                                    // downLoadApk.
                                    getReadAndWriteExternalStoragePermission();
                                }

                                @Override
                                public void onNextTime() {
                                    // onFailure here is this callback's own override, so
                                    // super.onFailure and the OnCheckUpDate notification both run.
                                    onFailure("");
                                }
                            });
                            mUpDateDialog.show();
                        }
                    } else {
                        onFailure("");
                    }
                } else {
                    onFailure("");
                }
            }

            @Override
            public void onFailure(String code) {
                super.onFailure(code);
                // A null listener is allowed.
                if (onCheckUpDate != null) {
                    onCheckUpDate.checkUpDateFailOrUnUpdate();
                }
            }
        });
    }

    public void downLoadApk(final String mPath) {
        // Without write permission a dialog explains the need, and confirming opens this app's
        // system settings page.
        if (!PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, BaseActivity.this)) {
            SingleDialog update = new SingleDialog(BaseActivity.this, getString(R.string.permisstion), getString(R.string.permisstion_page));
            update.setOnClickListenerWithCancelAndConfirm(new SingleDialog.OnClickCommonDialogListener() {
                @Override
                public void onConfirmListener() {
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                }
            });
            update.show();
        } else {
            // Only one download at a time.
            if (mDownProgressDialog != null && mDownProgressDialog.isShowing()){
                return;
            }
            mDownProgressDialog = new DownProgressDialog(BaseActivity.this);
            mDownProgressDialog.show();
            Window window = mDownProgressDialog.getWindow();
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The dialog is 95 percent of the screen width, e.g. 1080 px gives 1026.
            attributes.width = (int) (defaultDisplay.getWidth() * 0.95);
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            // A fresh pool is built for each download, with one core and one max thread, a
            // 5-second keep-alive and an unbounded queue.
            ThreadPoolExecutor poolExecutor = getThreadPoolExecutor();
            poolExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The file is stored in the field on this worker thread. installApk reads
                        // it after the IN_STALL message reaches UpdateHandler.
                        file = getFileFromServer(mPath, mDownProgressDialog);
                        mDownProgressDialog.dismiss();
                        Message message = new Message();
                        message.what = IN_STALL;
                        mUpdateHandler.sendMessage(message);
                    } catch (Exception e) {
                        // Failures are logged and reported with a short toast.
                        e.printStackTrace();
                        mDownProgressDialog.dismiss();
                        Tos.showShortToastSafe("下载失败，请稍后重试");
                    }
                }
            });
        }
    }

    /**
     * Receives both download messages. IN_PROGRESS carries the cumulative byte count in arg1;
     * IN_STALL starts the installer. The activity is held through a WeakReference.
     */
    class UpdateHandler extends Handler {
        private final WeakReference<BaseActivity> mLaunchActivityWeakReference;

        public UpdateHandler(BaseActivity mLaunchActivity) {
            mLaunchActivityWeakReference = new WeakReference<BaseActivity>(mLaunchActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity launchActivity = mLaunchActivityWeakReference.get();
            // Runs on every message, so the update dialog closes at the first progress message.
            if (launchActivity.mUpDateDialog != null && launchActivity.mUpDateDialog.isShowing()) {
                launchActivity.mUpDateDialog.dismiss();
            }
            switch (msg.what) {
                case IN_STALL:  //安装
                    launchActivity.installApk();
                    break;
                case IN_PROGRESS:   //下载中
                    launchActivity.mDownProgressDialog.setProgresBar(msg.arg1);
                    break;
                default:
                    break;
            }
        }

    }

    private ThreadPoolExecutor getThreadPoolExecutor() {
        return new ThreadPoolExecutor(1, 1, 5, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
    }

    /**
     * Returns null when external storage is not mounted. Otherwise it streams the URL into DFO.apk
     * inside an app-specific folder named by R.string.my_file and returns that file.
     */
    public File getFileFromServer(String mPath, DownProgressDialog progressDialog) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(mPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            progressDialog.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();
            File file = new File(getExternalFilesDir(getString(R.string.my_file)), "DFO.apk");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // A package left from an earlier download is deleted so the new file replaces it.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            // Reads up to 1024 bytes at a time. Example: a 3000-byte body can send progress totals
            // 1024, 2048 and 3000.
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // 获取当前下载量
                Message message = new Message();
                message.what = IN_PROGRESS;
                message.arg1 = total;
                mUpdateHandler.sendMessage(message);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            return null;
        }
    }

    protected void installApk() {
        // Resets the ToGuideActivity preference to false before the installer opens.
        SPUtils.getInstance().put("ToGuideActivity", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider兼容安装apk
            Uri uriForFile = FileProvider.getUriForFile(this, "com.cm.shop.fileProvider", file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            startActivity(install);
        } else {
            // Before API 24 the plain file URI can be passed to the installer.
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        }
    }

    /**
     * Called when no update dialog is shown or when the user picks the later option.
     */
    public interface OnCheckUpDate {
        void checkUpDateFailOrUnUpdate();
    }

}
