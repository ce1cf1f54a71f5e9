/*
 * Stand-in for the VideoCompressor library (com.vincent.videocompressor: shrinks a video with the
 * device's encoder), which no registry serves: own code written from this app's callers. No
 * video encoder is available here, so every compression fails.
 */
package com.vincent.videocompressor;

import android.os.AsyncTask;

/**
 * Compresses a video in the background. The listener gets onStart, then onFail (no encoder
 * here: the output is not written), all on the main thread; a cancelled task reports nothing
 * more.
 */
public class VideoCompress {

    private VideoCompress() {
    }

    /**
     * Starts compressing srcPath into destPath at low quality. Call on the main thread.
     *
     * @return the running task, which can be cancelled
     */
    public static VideoCompressTask compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        VideoCompressTask task = new VideoCompressTask(listener);
        task.execute(srcPath, destPath);
        return task;
    }

    /**
     * The course of one compression.
     */
    public interface CompressListener {

        void onStart();

        void onSuccess();

        void onFail();

        /**
         * @param percent done so far, 0 to 100
         */
        void onProgress(float percent);
    }

    /**
     * One compression; the arguments are the source and the destination path.
     */
    public static class VideoCompressTask extends AsyncTask<String, Float, Boolean> {

        private final CompressListener listener;

        public VideoCompressTask(CompressListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onStart();
            }
        }

        /**
         * @return whether the destination was written; never, here
         */
        @Override
        protected Boolean doInBackground(String... paths) {
            // Ignores both paths and never calls publishProgress, so onProgress never fires. The
            // VideoCompressor library converts the source into the destination and reports
            // progress as it goes.
            return false;
        }

        @Override
        protected void onProgressUpdate(Float... percent) {
            if (listener != null && percent.length > 0) {
                listener.onProgress(percent[0]);
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            if (listener == null) {
                return;
            }
            if (done) {
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        }
    }
}
