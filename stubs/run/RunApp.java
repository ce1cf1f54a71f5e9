/*
 * Run entry (the host's part, not the app): Robolectric stands in for the Android device. It starts
 * the stand-in shop server, stores its address the way the 环境切换 screen does (so BaseApplication
 * applies it), launches the launcher activity that the manifest names as Android would, and then
 * follows the screens a first-time user sees: the privacy dialog, "同意", the guide, MainActivity and
 * its five tabs. For each screen it prints what is on it and saves a screenshot to target/screens/.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=RunApp -Dexec.classpathScope=test
 */

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(RunApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(launch);
        show(activity, "1-launch");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View agree = find(dialog.getWindow().getDecorView(), "同意");
            agree.performClick();
            settle();
        }
        for (int step = 2; step < 6; step++) {
            // Robolectric only records the intents that startActivity receives; it does not open
            // the screens as a device would. So each recorded intent is taken here and its
            // activity is built by start.
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = start(next);
            show(activity, step + "-" + activity.getClass().getSimpleName());
            if (activity.getClass().getSimpleName().equals("GuideActivity")) {
                // the user swipes to the last guide page
                View banner = activity.findViewById(activity.getResources().getIdentifier("guide_convenientBanner", "id", app.getPackageName()));
                ((com.bigkoo.convenientbanner.ConvenientBanner<?>) banner).setFirstItemPos(2);
                settle();
                show(activity, step + "-GuideActivity-last");
                View enter = find(activity.getWindow().getDecorView(), "立即体验");
                if (enter != null) {
                    enter.performClick();
                    settle();
                }
            }
        }
        if (activity.getClass().getSimpleName().equals("MainActivity")) {
            String[] tabs = {"rb_classfy", "rb_vip", "rb_community", "rb_mine", "rb_index"};
            for (String tab : tabs) {
                activity.findViewById(activity.getResources().getIdentifier(tab, "id", app.getPackageName())).performClick();
                settle();
                Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
                if (opened != null) {
                    // a guest's 会员, 社区 and 我的 tabs ask for a login first
                    System.out.println("=== " + tab + " opens " + opened.getComponent().getClassName());
                }
                show(activity, "tab-" + tab);
            }
        }
        System.out.println("server log:");
        ShopServer.running.log.forEach(line -> System.out.println("  " + line));
    }

    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** Lets the app's background work (server calls) finish and the main thread handle the results. */
    static void settle() throws InterruptedException {
        // In PAUSED looper mode, Robolectric runs main-thread tasks only when the looper is idled,
        // unlike a device's looper. So this alternates idling with sleeps, about 1.5 s in all, to
        // let background answers arrive and be handled.
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("=== " + name + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        save(root, new File(dir, name + ".png"));
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), new File(dir, name + "-dialog.png"));
        }
    }

    private static void save(View view, File file) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            System.out.println(indent + (text.length() > 80 ? text.substring(0, 80) + "…" : text));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
