/*
 * Stand-in for the Alipay SDK's AuthTask: authV2 grants the sign-in at once, as the user of this
 * install. It answers in the SDK's result form: "resultStatus" 9000, "memo" empty and "result" a
 * '&'-joined list of key="value" pairs with success, result_code 200, auth_code and user_id. The
 * install's identity is made on first use and kept in SharedPreferences (file "alipay_standin",
 * key "user_id").
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Blocks like the SDK's call, so callers run it off the main thread.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        SharedPreferences prefs = activity.getSharedPreferences("alipay_standin", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = String.format("2088%012d", Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000000L));
            prefs.edit().putString("user_id", userId).apply();
        }
        String authCode = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=\"true\"&result_code=\"200\"&auth_code=\"" + authCode
                + "\"&user_id=\"" + userId + "\"");
        return result;
    }
}
