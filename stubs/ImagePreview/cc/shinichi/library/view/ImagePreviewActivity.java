/*
 * Stand-in for the cc.shinichi BigImageViewPager (ImagePreview) library, which no registry serves:
 * own code written from this app's callers.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Full-screen viewer for the pictures set on {@link ImagePreview}: a ViewPager of pictures on
 * black, loaded with Glide, with an optional page text and close button. A full-size picture from
 * the network is downloaded once into the cache folder while its thumbnail shows, with the progress
 * view driven by the caller's listener. A tap closes the viewer (when enabled); so does dragging a
 * picture down (or up, when enabled) by more than a sixth of the screen. Needs a manifest entry.
 */
public class ImagePreviewActivity extends Activity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient mClient = new OkHttpClient();
    private ImagePreview mConfig;
    private List<ImageInfo> mImages;
    private TextView mIndicator;
    private FrameLayout mRoot;
    private boolean mDestroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mConfig = ImagePreview.getInstance();
        mImages = mConfig.getImageInfoList();
        if (mImages == null || mImages.isEmpty()) {
            finish();
            return;
        }

        mRoot = new FrameLayout(this);
        mRoot.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PreviewAdapter());
        mRoot.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int pad = dp(12);
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mIndicator.setPadding(pad, pad, pad, pad);
        FrameLayout.LayoutParams indicatorLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mRoot.addView(mIndicator, indicatorLp);
        mIndicator.setVisibility(mConfig.isShowIndicator() && mImages.size() > 1 ? View.VISIBLE : View.GONE);

        if (mConfig.getCloseIconResId() != 0) {
            ImageView close = new ImageView(this);
            close.setImageResource(mConfig.getCloseIconResId());
            close.setPadding(pad, pad, pad, pad);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mRoot.addView(close, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.TOP | Gravity.START));
        }
        setContentView(mRoot);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = mConfig.getIndex();
        pager.setCurrentItem(index, false);
        showIndex(index);
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        mClient.dispatcher().cancelAll();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    private void showIndex(int position) {
        mIndicator.setText((position + 1) + "/" + mImages.size());
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    private static boolean isHttp(String s) {
        return s.startsWith("http://") || s.startsWith("https://");
    }

    /**
     * Whether the strategy asks for the full-size picture now.
     */
    private boolean wantOrigin() {
        switch (mConfig.getLoadStrategy()) {
            case AlwaysThumb:
                return false;
            case NetworkAuto:
                try {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                    return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
                } catch (SecurityException e) {
                    return true;
                }
            default:
                return true;
        }
    }

    private void display(Object model, ImageView imageView) {
        if (mDestroyed) {
            return;
        }
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(this).load(model);
        if (mConfig.getErrorPlaceHolder() != 0) {
            request = request.apply(new RequestOptions().error(mConfig.getErrorPlaceHolder()));
        }
        request.into(imageView);
    }

    private File cacheFile(String url) {
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            name = Integer.toHexString(url.hashCode());
        }
        File dir = new File(getCacheDir(), "image_preview");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /**
     * The caller's progress layout, or the built-in round bar with a percentage.
     */
    private View createProgressView(ViewGroup parent) {
        int layoutId = mConfig.getProgressLayoutId();
        if (layoutId != ImagePreview.PROGRESS_THEME_CIRCLE_TEXT && layoutId != 0) {
            return LayoutInflater.from(this).inflate(layoutId, parent, false);
        }
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        ProgressBar bar = new ProgressBar(this);
        bar.setIndeterminate(false);
        bar.setMax(100);
        int barId = getResources().getIdentifier("sh_progress_view", "id", getPackageName());
        bar.setId(barId != 0 ? barId : View.generateViewId());
        box.addView(bar, new LinearLayout.LayoutParams(dp(48), dp(48)));
        TextView text = new TextView(this);
        text.setTextColor(Color.WHITE);
        int textId = getResources().getIdentifier("sh_progress_text", "id", getPackageName());
        text.setId(textId != 0 ? textId : View.generateViewId());
        box.addView(text, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return box;
    }

    private void loadPage(ImageInfo info, final ImageView imageView, final View progressView) {
        String origin = info.getOriginUrl();
        String thumb = info.getThumbnailUrl();
        String first = isEmpty(thumb) ? origin : thumb;
        if (isEmpty(origin) || !wantOrigin()) {
            display(first, imageView);
            return;
        }
        if (!isHttp(origin)) {
            display(origin, imageView);
            return;
        }
        final File cached = cacheFile(origin);
        if (cached.exists() && cached.length() > 0) {
            display(cached, imageView);
            return;
        }
        final boolean thumbShown = !isEmpty(thumb) && !thumb.equals(origin);
        if (thumbShown) {
            display(thumb, imageView);
        }
        final String originUrl = origin;
        final OnOriginProgressListener listener = mConfig.getProgressListener();
        progressView.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.progress(progressView, 0);
        }
        mClient.newCall(new Request.Builder().url(origin).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = new File(cached.getPath() + ".part");
                boolean ok = false;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        long total = body.contentLength();
                        long read = 0;
                        int lastPercent = -1;
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                out.write(buf, 0, n);
                                read += n;
                                if (total > 0) {
                                    final int percent = (int) (read * 100 / total);
                                    if (percent != lastPercent) {
                                        lastPercent = percent;
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!mDestroyed && listener != null) {
                                                    listener.progress(progressView, percent);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                        ok = part.renameTo(cached);
                    }
                } catch (IOException e) {
                    ok = false;
                }
                if (!ok) {
                    part.delete();
                }
                done(ok);
            }

            private void done(final boolean ok) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDestroyed) {
                            return;
                        }
                        if (listener != null) {
                            if (ok) {
                                listener.progress(progressView, 100);
                            }
                            listener.finish(progressView);
                        }
                        progressView.setVisibility(View.GONE);
                        if (ok) {
                            display(cached, imageView);
                        } else if (!thumbShown) {
                            // Let Glide try the address itself (and show the error picture).
                            display(originUrl, imageView);
                        }
                    }
                });
            }
        });
    }

    /**
     * Tap to close, and vertical drag to close, on one picture.
     */
    private class CloseTouchListener implements View.OnTouchListener {
        private final int mSlop = ViewConfiguration.get(ImagePreviewActivity.this).getScaledTouchSlop();
        private float mDownX;
        private float mDownY;
        private boolean mDragging;
        private boolean mMoved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float dx = event.getRawX() - mDownX;
            float dy = event.getRawY() - mDownY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    mDragging = false;
                    mMoved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(dx) > mSlop || Math.abs(dy) > mSlop) {
                        mMoved = true;
                    }
                    boolean allowed = (dy > 0 && mConfig.isEnableDragClose())
                            || (dy < 0 && mConfig.isEnableUpDragClose());
                    if (!mDragging && allowed && Math.abs(dy) > mSlop && Math.abs(dy) > Math.abs(dx)) {
                        mDragging = true;
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (mDragging) {
                        v.setTranslationY(dy);
                        float fraction = Math.min(1f, Math.abs(dy) / Math.max(1, mRoot.getHeight()));
                        mRoot.getBackground().setAlpha((int) (255 * (1f - fraction)));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (mDragging) {
                        if (Math.abs(dy) > mRoot.getHeight() / 6f) {
                            finish();
                        } else {
                            v.animate().translationY(0).setDuration(150).start();
                            mRoot.getBackground().setAlpha(255);
                        }
                    } else if (!mMoved && mConfig.isEnableClickClose()) {
                        finish();
                    }
                    mDragging = false;
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    v.setTranslationY(0);
                    mRoot.getBackground().setAlpha(255);
                    mDragging = false;
                    return true;
                default:
                    return true;
            }
        }
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            ImageView imageView = new ImageView(container.getContext());
            // A plain ImageView fitted to the page is all this stub shows, so a picture cannot be
            // pinched or double-tapped to zoom; the library's viewer lets large pictures be zoomed
            // and panned.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View progress = createProgressView(page);
            progress.setVisibility(View.GONE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            page.addView(progress, lp);
            imageView.setOnTouchListener(new CloseTouchListener());
            if (mConfig.getZoomTransitionDuration() > 0) {
                imageView.setAlpha(0f);
                imageView.animate().alpha(1f).setDuration(mConfig.getZoomTransitionDuration()).start();
            }
            loadPage(mImages.get(position), imageView, progress);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
