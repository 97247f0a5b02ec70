/*
 * Puts a string on the system clipboard as plain text, using the text itself as the clip label.
 */
package com.dorriza.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制到剪贴板
 */
public class ClipboardUtils {
    public static void copyText(Context context, String text){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = new ClipData(text, new String[]{"text/plain"}, new ClipData.Item(text));
        // If the clipboard service is unavailable the call does nothing.
        if(clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }

    }
}
