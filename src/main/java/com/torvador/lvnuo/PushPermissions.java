package com.torvador.lvnuo;

public final class PushPermissions {

    public static final class JpushPermission {
        /**
         * Derived from the application id, e.g. "com.torvador.lvnuo.permission.JPUSH_MESSAGE".
         */
        public static final String JPUSH_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.JPUSH_MESSAGE";
    }
}
