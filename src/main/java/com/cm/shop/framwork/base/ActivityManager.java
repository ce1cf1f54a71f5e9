/*
 * Keeps one process-wide registry of live BaseActivity instances in the order they were added,
 * plus two side stacks for activities whose fully qualified class name contains "GoodsActivity" or
 * "CommunityDetailsActivity". addActivity records the activity in its side stack, finishes or
 * schedules finishing of older instances of the same class, then pushes it onto the main stack.
 * The remove and finish methods take an activity out of its side stack and the main stack before
 * finishing it, so later lookups cannot return it. Queries such as currentActivity and
 * isAssignActivity test the top of the main stack by class-name substring. finishAllActivity sets
 * the main stack to null, so addActivity must run again before any method that reads activityStack
 * directly.
 */
package com.cm.shop.framwork.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.Iterator;
import java.util.Stack;

/**
 * activity管理类
 */
public class ActivityManager {

    /**
     * volatile is needed for the double-checked locking below, so a thread that reads a non-null
     * reference without the lock sees a fully constructed instance.
     */
    private static volatile ActivityManager activityManager;
    /**
     * Activity堆栈列表
     */
    private Stack<BaseActivity> activityStack;
    /**
     * 商品详情类的Activity集合
     */
    private Stack<BaseActivity> goodsDetailsActivities;
    /**
     * 社区详情类的Activity集合
     */
    private Stack<BaseActivity> communityDetailsActivitys;

    /**
     * Private so the only instance comes from getActivityManager; all three stacks start null and
     * are created lazily.
     */
    private ActivityManager() {
    }

    /**
     * 获取activity管理类 绝对线程安全的单例
     *
     * @return activity管理类
     */
    public static ActivityManager getActivityManager() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both passed the first check from each creating an
        // instance.
        if (activityManager == null) {
            synchronized (ActivityManager.class) {
                if (activityManager == null) {
                    activityManager = new ActivityManager();
                }
            }
        }
        return activityManager;
    }



    /**
     * Returns the live stack itself, which is null before the first addActivity and after
     * finishAllActivity.
     */
    public Stack<BaseActivity> getActivityStack() {
        return activityStack;
    }

    /**
     * 添加activity
     *
     * @param activity activity
     */
    public void addActivity(BaseActivity activity) {
        // Also recreates the stack after finishAllActivity has set it to null.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // The side stack is filled before checkRepeatActivity runs, so its size check already
        // counts the new activity. Example: with three goods pages open, adding a fourth makes the
        // side stack size 4, and the one at index 1 is finished.
        addSpecialActivity(activity);
        // Runs before the push, so the loop only sees older activities and never matches the new
        // one against itself.
        checkRepeatActivity(activity);
        activityStack.add(activity);
    }

    /**
     * 添加特殊的activity到集合
     *
     * @param activity activity
     */
    private void addSpecialActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        // Matching is by substring of the fully qualified name, so any class whose name contains
        // these words is treated as special.
        String className = activity.getClass().getName();
        // The goods test comes first, so a name containing both words goes only to the goods
        // stack.
        if (className.contains("GoodsActivity")) {
            if (goodsDetailsActivities == null) {
                goodsDetailsActivities = new Stack<>();
            }
            goodsDetailsActivities.add(activity);
            LogUtils.dTag("商品详情页", "添加特殊的Activity--->集合长度--->" + goodsDetailsActivities.size() + "\ntoString--->" + goodsDetailsActivities.toString());
        } else if (className.contains("CommunityDetailsActivity")) {
            if (communityDetailsActivitys == null) {
                communityDetailsActivitys = new Stack<>();
            }
            communityDetailsActivitys.add(activity);
            LogUtils.dTag("社区详情页", "添加特殊的Activity--->集合长度--->" + communityDetailsActivitys.size() + "\ntoString--->" + communityDetailsActivitys.toString());
        }
    }

    /**
     * 从集合移除特殊的activity
     *
     * @param activity activity
     */
    private void removeSpecialActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        // Uses the same substring tests as addSpecialActivity, so an activity is removed from the
        // same side stack it was added to.
        String className = activity.getClass().getName();
        if (className.contains("GoodsActivity")) {
            // The side stacks are created lazily and can be set to null by
            // finishActivityToAllNotMain or finishAllActivity.
            if (goodsDetailsActivities != null) {
                goodsDetailsActivities.remove(activity);
            }
        } else if (className.contains("CommunityDetailsActivity")) {
            if (communityDetailsActivitys != null) {
                communityDetailsActivitys.remove(activity);
            }
        }
    }


    /**
     * 检查集合中是否有重复的activity，如果有则关闭旧的activity；
     * 商品详情页和社区详情页在集合长度为4时关闭第二个
     *
     * @param activity 当前的Activity
     */
    private void checkRepeatActivity(BaseActivity activity) {
        // Compares fully qualified class names, so only exact same-class instances count as
        // repeats, not subclasses.
        for (BaseActivity tempActivity : activityStack) {
            if (TextUtils.equals(activity.getClass().getName(), tempActivity.getClass().getName())) {
                if (tempActivity.getClass().getName().contains("GoodsActivity")) {
                    //商品详情页
                    LogUtils.dTag("商品详情页", "检查前--->集合长度--->" + goodsDetailsActivities.size() + "\ntoString--->" + goodsDetailsActivities.toString());
                    // Only an exact size of 4 triggers removal. Index 0 (the oldest) and the
                    // newest are kept, and after removal the size drops to 3, so a second matching
                    // entry in the same loop does nothing more.
                    if (goodsDetailsActivities.size() == 4) {
                        //执行移除
                        goodsDetailsActivities.get(1).finishActivity();
                        // An int argument selects Vector.remove(int index), removing by position
                        // rather than by object.
                        goodsDetailsActivities.remove(1);
                        LogUtils.dTag("商品详情页", "移除后--->集合长度--->" + goodsDetailsActivities.size() + "\ntoString--->" + goodsDetailsActivities.toString());
                    }

                } else if (tempActivity.getClass().getName().contains("CommunityDetailsActivity")) {
                    //社区详情页
                    if (communityDetailsActivitys.size() == 4) {
                        //执行移除
                        communityDetailsActivitys.get(1).finishActivity();
                        communityDetailsActivitys.remove(1);
                    }
                } else {
                    // For any other class, each older instance is finished 500 ms later through
                    // the new activity's handler rather than immediately; it is not removed from
                    // activityStack here.
                    activity.getmHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tempActivity.finishActivity();
                        }
                    }, 500);
                    //延迟500毫秒后再关闭
                }
            }
        }
    }

    /**
     * 从栈中移除activity
     */
    public void removeActivity(BaseActivity activity) {
        // A null argument is ignored; activityStack must be non-null.
        if (activity != null) {
            removeSpecialActivity(activity);
            activityStack.remove(activity);
        }
    }

    /**
     * 是否是主页面
     */
    public Boolean isMainActivity(BaseActivity activity) {
        // True for any class whose fully qualified name contains "MainActivity".
        boolean isMainActivity = false;
        if (activity != null) {
            if (activity.getClass().getName().contains("MainActivity")) {
                isMainActivity = true;
            }
        }
        return isMainActivity;
    }

    /**
     * 判断当前Activity是不是指定的Activity
     *
     * @param assignActivityName 传进来是的是这样的 指定Activity的
     *                           比如 主页面 = MainActivity
     *                           轮播图页面 = ImageViewPageActivity
     */
    public Boolean isAssignActivity(String assignActivityName) {
        boolean isAssignActivity = false;
        // Tests only the top of the stack, and by substring, so "MainActivity" also matches any
        // name that contains it.
        BaseActivity baseActivity = currentActivity();
        if (baseActivity != null) {
            if (baseActivity.getClass().getName().contains(assignActivityName)) {
                isAssignActivity = true;
            }
        }
        return isAssignActivity;
    }

    /**
     * 判断最上层的Activity是不是主页面
     */
    public Boolean isToOverlap() {
        boolean isOverlap = false;
        BaseActivity baseActivity = currentActivity();
        if (baseActivity != null) {
            // Gives the same result as isAssignActivity("MainActivity").
            if (baseActivity.getClass().getName().contains("MainActivity")) {
                isOverlap = true;
            }
        }
        return isOverlap;
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public BaseActivity currentActivity() {
        // Needs activityStack to be non-null, that is, addActivity has run since the last
        // finishAllActivity.
        if (activityStack.size() > 0) {
            return activityStack.lastElement();
        } else {
            return null;
        }
    }


    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        // lastElement throws NoSuchElementException on an empty stack, so at least one activity
        // must be registered.
        BaseActivity activity = activityStack.lastElement();
        // The activity is taken out of both registries before it is finished, so lookups made
        // during finishing no longer return it.
        removeSpecialActivity(activity);
        activityStack.remove(activity);
        activity.finishActivity();
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(BaseActivity activity) {
        if (activity != null) {
            removeSpecialActivity(activity);
            activityStack.remove(activity);
            activity.finishActivity();
        }
    }


    /**
     * 结束指定类名的Activity
     *
     * @param cls         指定的类名
     * @param resultCode  结果码
     * @param data        intent
     */
    public void finishActivity(Class<?> cls, int resultCode, Intent data) {
        // Removing through the iterator avoids ConcurrentModificationException. Every instance of
        // exactly cls is finished with the result code and data, not just the first.
        for (Iterator<BaseActivity> it = activityStack.iterator(); it.hasNext(); ) {
            BaseActivity activity = it.next();
            if (activity.getClass().equals(cls)) {
                removeSpecialActivity(activity);
                it.remove();
                activity.finishActivity(resultCode, data);
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Iterator<BaseActivity> it = activityStack.iterator(); it.hasNext(); ) {
            BaseActivity activity = it.next();
            if (activity.getClass().equals(cls)) {
                removeSpecialActivity(activity);
                it.remove();
                activity.finishActivity();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?>... cls) {
        // The break is required because Iterator.remove may be called only once per next(); the
        // activity is finished as soon as any listed class matches.
        for (Iterator<BaseActivity> it = activityStack.iterator(); it.hasNext(); ) {
            BaseActivity activity = it.next();
            for (int i = 0; i < cls.length; i++) {
                if (activity.getClass().equals(cls[i])) {
                    removeSpecialActivity(activity);
                    it.remove();
                    activity.finishActivity();
                    break;
                }
            }
        }
    }

    /**
     * 结束除指定Activity外的所有Activity
     *
     * @param cls 跳过的activity
     */
    public void finishActivityToAll(Class<?> cls) {
        // Every instance of exactly cls is kept; null entries are skipped.
        for (Iterator<BaseActivity> it = activityStack.iterator(); it.hasNext(); ) {
            BaseActivity activity = it.next();
            if (activity != null && !activity.getClass().equals(cls)) {
                removeSpecialActivity(activity);
                it.remove();
                activity.finishActivity();
            }
        }

    }

    /**
     * 清除除MainActivity和指定Activity外的所有Activity
     *
     * @param cls 跳过的activity
     */
    public void finishActivityToAllNotMain(Class<?> cls) {
        // Keeps cls and any MainActivity-named activity. It skips removeSpecialActivity per entry
        // and instead empties both side stacks afterwards, which also drops the entries of kept
        // activities.
        for (Iterator<BaseActivity> it = activityStack.iterator(); it.hasNext(); ) {
            BaseActivity activity = it.next();
            if (activity != null && !activity.getClass().equals(cls)) {
                //如果是主页，就不链式删除
                if (!isMainActivity(activity)) {
                    it.remove();
                    activity.finishActivity();
                }
            }
        }
        if (goodsDetailsActivities != null) {
            goodsDetailsActivities.clear();
            goodsDetailsActivities = null;
        }
        if (communityDetailsActivitys != null) {
            communityDetailsActivitys.clear();
            communityDetailsActivitys = null;
        }
    }


    /**
     * 返回指定的activity
     */
    public BaseActivity getToActivity(Class<?> cls) {
        // Scans from the bottom, so the oldest instance of cls is returned; null if none.
        for (BaseActivity stackActivity : activityStack) {
            if (stackActivity.getClass().equals(cls)) {
                return stackActivity;
            }
        }
        return null;
    }

    /**
     * 结束所有的Activity
     */
    public void finishAllActivity() {
        // Each registered activity is finished by index, and then all three stacks are cleared and
        // set to null.
        final int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finishActivity();
            }
        }
        activityStack.clear();
        activityStack = null;

        if (goodsDetailsActivities != null) {
            goodsDetailsActivities.clear();
            goodsDetailsActivities = null;
        }

        if (communityDetailsActivitys != null) {
            communityDetailsActivitys.clear();
            communityDetailsActivitys = null;
        }

    }

    /**
     * 退出应用程序
     */
    public void appExit(Context context) {
        // Order is: finish every activity, kill this package's background processes, then end the
        // VM. If any step throws, for example when killBackgroundProcesses is not permitted, the
        // error is logged and System.exit is never reached.
        try {
            finishAllActivity();
            android.app.ActivityManager activityMgr = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            LogUtils.e("退出异常" + e);
        }
    }

    // 是否退出程序
    public boolean isAppExit() {
        // True both when nothing was ever registered and after finishAllActivity has nulled the
        // stack.
        if (activityStack == null || activityStack.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 检查是否在集合存在mainActivity
     *
     * @return true代表存在，false代表不存在
     */
    public boolean checkMain() {
        // Uses getLocalClassName, the name relative to the app package, rather than the fully
        // qualified name used elsewhere.
        for (int i = 0; i < activityStack.size(); i++) {
            String localClassName = activityStack.get(i).getLocalClassName();
            if (localClassName.contains("MainActivity")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取一个商品详情相关的Activity集合
     *
     * @return 一个集合
     */
    public Stack<BaseActivity> getGoodsDetailsActivities() {
        // May return null before any goods page is added or after the side stacks are cleared.
        return goodsDetailsActivities;
    }
}
