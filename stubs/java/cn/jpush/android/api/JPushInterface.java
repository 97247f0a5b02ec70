/*
 * Stand-in for JPush's JPushInterface: no pushes arrive, but the alias the app sets is kept in
 * SharedPreferences (file "jpush_standin", key "alias") until deleteAlias removes it, so it can be
 * read back.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).edit().remove("alias").apply();
    }
}
