/*
 * Declares the typed view holder for the view_item_history_article_none_picutre layout. It holds
 * five view references and two bindable variables: an ArticleInfo and an int score. The static
 * inflate and bind factories pass the layout id to DataBindingUtil to produce an instance. Callers
 * assign the variables through the abstract setters, whose implementation schedules a refresh, and
 * the getters return the stored values without one.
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
import android.widget.Space;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;

public abstract class HistoryNonePictureBinding extends ViewDataBinding {


    /**
     * Supplies the title, author nickname, creation time and comment count. Null is allowed, and
     * HistoryNonePictureBindingImpl then binds null strings and zero numbers.
     */
    @Nullable
    @Bindable
    protected ArticleInfo article;
    /**
     * Starts at 0 and is used by HistoryNonePictureBindingImpl only to scale the title text.
     */
    @Bindable
    protected int score;

    /**
     * The views arrive already cast from the implementation's bindings array. space is held but
     * never given a bound value.
     */
    protected HistoryNonePictureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , @NonNull TextView scoreText
            , @NonNull TextView authorName
            , @NonNull Space space
            , @NonNull TextView title
            , @NonNull TextView createTimeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scoreText = scoreText;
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
     * setVariable reaches this through an unboxing cast, so a null value for this variable throws
     * there.
     */
    public abstract void setScore(int score);

    public int getScore() {
        return score;
    }

    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView authorName;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView createTimeText;

    @NonNull
    public static HistoryNonePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryNonePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_item_history_article_none_picutre, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static HistoryNonePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryNonePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach.
        return DataBindingUtil.inflate(inflater, R.layout.view_item_history_article_none_picutre,
                null, false, bindingComponent);
    }

    public static HistoryNonePictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HistoryNonePictureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from this layout.
        return (HistoryNonePictureBinding) bind(bindingComponent, view, R.layout.view_item_history_article_none_picutre);
    }
}
