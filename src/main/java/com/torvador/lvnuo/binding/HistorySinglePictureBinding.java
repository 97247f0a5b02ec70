/*
 * Declares the typed view holder for the view_item_history_article_single_picutre layout. It holds
 * six view references, including a single cover image, and two bindable variables: an ArticleInfo
 * and an int score. The static inflate and bind factories pass the layout id to DataBindingUtil to
 * produce an instance. The variables are assigned through abstract setters left to a subclass, and
 * the getters only return the stored fields.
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

public abstract class HistorySinglePictureBinding extends ViewDataBinding {


    @Nullable
    @Bindable
    protected ArticleInfo article;
    /**
     * A primitive, so it reads as 0 until setScore is called.
     */
    @Bindable
    protected int score;

    /**
     * Parameter order here (authorName first, scoreText last) differs from the other history
     * bindings, so a subclass must pass its views in exactly this order.
     */
    protected HistorySinglePictureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , @NonNull TextView authorName
            , @NonNull ImageView coverImage
            , @NonNull TextView title
            , @NonNull Space space
            , @NonNull TextView createTimeText
            , @NonNull TextView scoreText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.authorName = authorName;
        this.coverImage = coverImage;
        this.title = title;
        this.space = space;
        this.createTimeText = createTimeText;
        this.scoreText = scoreText;
    }

    /**
     * Abstract, so storing the value and refreshing the views is entirely the subclass's job.
     */
    public abstract void setArticle(@Nullable ArticleInfo article);

    @Nullable
    public ArticleInfo getArticle() {
        return article;
    }

    public abstract void setScore(int score);

    public int getScore() {
        return score;
    }

    @NonNull
    public final TextView authorName;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView scoreText;

    @NonNull
    public static HistorySinglePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot false, root only lends its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistorySinglePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_item_history_article_single_picutre, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static HistorySinglePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistorySinglePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach.
        return DataBindingUtil.inflate(inflater, R.layout.view_item_history_article_single_picutre,
                null, false, bindingComponent);
    }

    public static HistorySinglePictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HistorySinglePictureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from view_item_history_article_single_picutre.
        return (HistorySinglePictureBinding) bind(bindingComponent, view, R.layout.view_item_history_article_single_picutre);
    }
}
