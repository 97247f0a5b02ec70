package com.dorriza.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 吐司
 */
public class ToastUtils {

    /**
     * An empty message shows nothing.
     */
    public static void show(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
