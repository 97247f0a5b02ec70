/*
 * Action record whose fields Gson writes under the short keys a, b, c and t.
 */
package com.torvador.lvnuo.model;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

/**
 * 用户行为
 */
public class ActionLog {
    /*
     * 文章ID
     */
    @SerializedName("a")
    public long articleId;
    /*
    * 行为Id
     */
    @SerializedName("b")
    public int type;
    /*
    * 时间戳
     */
    @SerializedName("c")
    public long time;

    /*
    * 行为Token
     */
    @SerializedName("t")
    public String token;

    /**
     * articleId starts at -1 and time is in Unix seconds. The token is the first 16 of the 32 hex
     * digits left after removing the hyphens from a random UUID.
     */
    public ActionLog() {
        this.articleId = -1;
        this.time = System.currentTimeMillis() / 1000;
        this.token = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
