/*
 * BaseEntity carrying only a nullable summary; QuestionInfo uses it for its choices.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

public class ArticleSummary extends BaseEntity {

    @Nullable
    public String summary;

}
