/*
 * Copies text to the system clipboard, looking the service up from the application object, so
 * callers need no Context of their own.
 */
package com.cm.shop.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 剪贴板工具：复制文字。用应用的 Context，任何地方都可调用。
 */
public class ClipboardUtils {

    private ClipboardUtils() {
    }

    /**
     * 复制文字到剪贴板。
     *
     * @param text 文字
     */
    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService may return null, and in that case the copy is skipped without any
        // error.
        if (cm != null) {
            // The package name only labels the clip; the text replaces the current primary clip as
            // plain text.
            cm.setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), text));
        }
    }
}
