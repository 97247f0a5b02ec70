package com.torvador.lvnuo.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dorriza.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ArticleInfo extends BaseEntity {

    public int type;
    @Nullable
    public String title;
    @Nullable
    public UserProfile author;
    @Nullable
    public String content;
    /**
     * Starts as an empty list, so it is never null unless reassigned.
     */
    @NonNull
    public List<String> images = new ArrayList<>();
    public String summary;
    public int viewCount;
    @Nullable
    public int commentCount;
    public int isFav;
    @Nullable
    public String cover;
    public long readingTime;

    public List<ArticleInfo> relations;

    /**
     * isAd marks an entry as an ad. ad holds the feed ad object for that entry; it is not
     * serialized, since a saved dialog keeps its article.
     */
    public boolean isAd;

    public transient TTFeedAd ad;

    /**
     * Counts below 99 come back as digits and 99 or more as "99+". For example, 98 gives "98" and
     * 99 gives "99+".
     */
    public String getCount() {
        if (commentCount < 99) {
            return commentCount + "";
        } else {
            return "99+";
        }
    }
}
