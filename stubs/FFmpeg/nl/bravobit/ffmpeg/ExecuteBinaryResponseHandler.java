/*
 * Stand-in for the bravobit FFmpeg-Android library (runs an ffmpeg binary), which no registry
 * serves: own code written from this app's callers. No ffmpeg binary runs here, so every command
 * reports that it could not run.
 */
package nl.bravobit.ffmpeg;

/**
 * Receives the course of one ffmpeg command, on the main thread: onStart, then onProgress lines,
 * then onSuccess or onFailure with ffmpeg's output, then onFinish. Every method does nothing
 * unless overridden.
 */
public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
