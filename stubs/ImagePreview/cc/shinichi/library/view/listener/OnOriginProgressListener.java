/*
 * Stand-in for the cc.shinichi BigImageViewPager (ImagePreview) library, which no registry serves:
 * own code written from this app's callers.
 */
package cc.shinichi.library.view.listener;

import android.view.View;

/**
 * Drives the progress view shown while a full-size picture downloads; view is the progress layout.
 */
public interface OnOriginProgressListener {

    /** progress is 0..100. */
    void progress(View view, int progress);

    /** The download ended (the view is hidden next). */
    void finish(View view);
}
