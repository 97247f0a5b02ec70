/*
 * One question with an int type, nullable question text and a nullable list of ArticleSummary
 * choices.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 问卷调查 问题
 */
public class QuestionInfo extends BaseEntity {
    public int type;
    @Nullable
    public ArrayList<ArticleSummary> choices;
    @Nullable
    public String question;
}
