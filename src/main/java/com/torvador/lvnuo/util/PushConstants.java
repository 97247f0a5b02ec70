/*
 * String keys for push handling. They cover the preferences file name and id-set key that
 * NotificationHelper uses, a target id key, intent extra names grouped in PushExtras, and a
 * message key in MessageKeys.
 */
package com.torvador.lvnuo.util;

public class PushConstants {

    public static final String PREFS_NAME = "push_notification";
    public static final String PUSH_ID_KEY = "PUSH_ID_KEY";
    public static final String PUSH_TARGET_ID = "PUSH_TARGET_ID";

    public static class PushExtras {
        public static final String IS_PUSH = "IS_PUSH";
        public static final String PUSH_MESSAGE = "PUSH_MESSAGE";
        public static final String BIG_IMG_URL = "BIG_IMG_URL";
        public static final String CURRENT_TIME = "CURRENT_TIME";
    }

    public static class MessageKeys{
        public static final String MESSAGE_UPDATE = "MESSAGE_UPDATE";
    }
}
