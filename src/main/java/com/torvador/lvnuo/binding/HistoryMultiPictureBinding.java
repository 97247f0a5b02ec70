/*
 * Declares the typed view holder for the view_item_history_article_multiple_picutre layout. It
 * holds eight view references and two bindable variables: an ArticleInfo and an int score.
 * Instances come from the static inflate and bind factories, which hand the layout id to
 * DataBindingUtil. Callers then set the variables through the abstract setters, whose
 * implementation marks them dirty and schedules a refresh, while the getters return the stored
 * values without causing one.
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;

public abstract class HistoryMultiPictureBinding extends ViewDataBinding {


    /**
     * Supplies the title, author nickname, creation time, comment count and up to three image
     * addresses. Null is allowed, and HistoryMultiPictureBindingImpl then binds null strings and
     * zero numbers.
     */
    @Nullable
    @Bindable
    protected ArticleInfo article;
    /**
     * A primitive, so it is 0 until set. HistoryMultiPictureBindingImpl uses it only to scale the
     * title text.
     */
    @Bindable
    protected int score;

    /**
     * The views arrive already cast from the implementation's bindings array. space is held here
     * but receives no bound value.
     */
    protected HistoryMultiPictureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , @NonNull TextView scoreText
            , @NonNull ImageView coverImage
            , @NonNull ImageView secondImage
            , @NonNull ImageView thirdImage
            , @NonNull TextView authorName
            , @NonNull Space space
            , @NonNull TextView title
            , @NonNull TextView createTimeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scoreText = scoreText;
        this.coverImage = coverImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.authorName = authorName;
        this.space = space;
        this.title = title;
        this.createTimeText = createTimeText;
    }

    public abstract void setArticle(@Nullable ArticleInfo article);

    @Nullable
    public ArticleInfo getArticle() {
        return article;
    }

    /**
     * Takes an int, so setVariable needs a non-null Integer to unbox for this variable.
     */
    public abstract void setScore(int score);

    public int getScore() {
        return score;
    }

    @NonNull
    public final TextView scoreText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView authorName;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView createTimeText;

    @NonNull
    public static HistoryMultiPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryMultiPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_item_history_article_multiple_picutre, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static HistoryMultiPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryMultiPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach.
        return DataBindingUtil.inflate(inflater, R.layout.view_item_history_article_multiple_picutre,
                null, false, bindingComponent);
    }

    public static HistoryMultiPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HistoryMultiPictureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from this layout.
        return (HistoryMultiPictureBinding) bind(bindingComponent, view, R.layout.view_item_history_article_multiple_picutre);
    }
}
