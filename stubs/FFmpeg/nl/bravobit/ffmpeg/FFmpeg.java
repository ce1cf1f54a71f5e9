/*
 * Stand-in for the bravobit FFmpeg-Android library (runs an ffmpeg binary), which no registry
 * serves: own code written from this app's callers. No ffmpeg binary runs here, so every command
 * reports that it could not run.
 */
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Runs ffmpeg commands. isSupported() is false: there is no binary for this device. The binary
 * file the app downloads can still be stored (inputStreamToFile), but execute() always reports
 * through the handler that the command could not run: onStart, onFailure, onFinish.
 */
public class FFmpeg {

    private static FFmpeg instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private FFmpeg(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg(context);
        }
        return instance;
    }

    /**
     * @return whether ffmpeg can run on this device; never, here
     */
    public boolean isSupported() {
        // Always false here, while the real library returns true when it has an ffmpeg binary for
        // the device's CPU.
        return false;
    }

    /**
     * Stores the downloaded ffmpeg binary at path as this app's binary (files/ffmpeg).
     *
     * @return whether the file was stored
     */
    public boolean inputStreamToFile(String path) {
        if (path == null) {
            return false;
        }
        File source = new File(path);
        if (!source.isFile()) {
            return false;
        }
        File target = new File(context.getFilesDir(), "ffmpeg");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return false;
        }
        target.setExecutable(true);
        return true;
    }

    /**
     * Runs ffmpeg with these arguments; the outcome comes later on the main thread, always a
     * failure here.
     */
    public void execute(final String[] cmd, final ExecuteBinaryResponseHandler handler) {
        if (handler == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
                handler.onFailure("ffmpeg cannot run on this device: " + Arrays.toString(cmd));
                handler.onFinish();
            }
        });
    }
}
