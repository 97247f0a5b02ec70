/*
 * Receives push broadcasts and turns custom messages into system notifications. onReceive branches
 * on the intent action, and only the custom-message branch does more than log: handleCustomMessage
 * parses the message JSON with Gson into a MessageInfo. It then picks the notification's target
 * screen by whether App reports the app as in the foreground. Both notification builders put the
 * same three extras on the target intent, then show the notification and vibrate.
 */
package com.torvador.lvnuo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.torvador.lvnuo.App;
import com.torvador.lvnuo.diacovery.message.MessageActivity;
import com.torvador.lvnuo.home.main.MainActivity;
import com.torvador.lvnuo.model.MessageInfo;
import com.torvador.lvnuo.util.NotificationHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver{
    private static final String TAG = "PushReceiver";
    /**
     * Counts onReceive calls on this instance; it is not persisted and feeds only the log line.
     */
    private int receiveCount;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The handled actions read from this bundle, so they expect the intent to carry extras;
        // getExtras returns null when it carries none.
        Bundle bundle   = intent.getExtras();
        receiveCount++;
        Log.e(TAG,"onReceive: "+receiveCount);
        // Comparing with the constant on the left means a null action reaches the final else
        // branch instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.EXTRA"));
            // The one branch that acts on the payload; it passes the whole bundle so the handler
            // can read the message key itself.
            handleCustomMessage(context,bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 用户点击打开了通知"+intent.getStringExtra("PUSH_MESSAGE"));
        } else {
            Log.d(TAG, "[PushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 将所有 intent extra 数据拼接成字符串
    private static String dumpExtras(Bundle bundle) {
        // Builds one line per bundle key, reading each with the getter that matches its type. The
        // JSON extra is expanded into one line per JSON key, so an extra of {"a":"1","b":"2"}
        // gives "[a - 1]" and "[b - 2]" lines. An empty extra is skipped with a log, and malformed
        // JSON adds nothing for that key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Typed getters are needed because Bundle.getString returns null for an int or boolean
            // entry.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append( "\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append( "\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if(key.equals("cn.jpush.android.EXTRA")){
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has not Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
            }else {
                sb.append( "\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void handleCustomMessage(Context context, Bundle bundle) {
        // The cast requires the application class to be App.
        App               application = (App) context.getApplicationContext();
        String            message     = bundle.getString("cn.jpush.android.MESSAGE");
        // Gson returns null for a null or empty string, so a missing message key ends here;
        // malformed JSON throws instead.
        MessageInfo messageInfo = new Gson().fromJson(message, MessageInfo.class);
        if (messageInfo == null) {
            return;
        }
        if (application.isForeground()) {
            showMessageNotification(context, messageInfo);
            // After the notification, an action-only broadcast with no extras lets open screens
            // refresh their message data.
            context.sendBroadcast(new Intent("MESSAGE_UPDATE"));
        } else {
            showMainNotification(context, messageInfo);
        }
    }

    /**
     * 处理跳转到主页的消息
     *
     * @param context
     * @param pushMessage
     */
    private void showMainNotification(Context context, MessageInfo pushMessage) {
        // putExtra accepts MessageInfo only as a Parcelable or Serializable, so the whole object
        // travels to the activity alongside its targetId.
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.putExtra("PUSH_MESSAGE", pushMessage);
        mainIntent.putExtra("IS_PUSH", true);
        mainIntent.putExtra("PUSH_TARGET_ID", pushMessage.targetId);
        NotificationHelper.showNotification(context, mainIntent, pushMessage.title, pushMessage.content);
        NotificationHelper.vibrate(context);
    }

    /**
     * 消息页面带跳转的消息
     *
     * @param context
     * @param pushMessage
     */
    private void showMessageNotification(Context context, MessageInfo pushMessage) {
        Intent intent = new Intent(context, com.torvador.lvnuo.diacovery.message.MessageActivity.class);
        intent.putExtra("PUSH_MESSAGE", pushMessage);
        intent.putExtra("IS_PUSH", true);
        intent.putExtra("PUSH_TARGET_ID", pushMessage.targetId);
        NotificationHelper.showNotification(context, intent, pushMessage.title, pushMessage.content);
        NotificationHelper.vibrate(context);
    }
}
