/*
 * Questionnaire with name, summary and a nullable QuestionInfo list, so callers must allow for
 * missing questions.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 调查问卷
 */
public class Questionnaire extends BaseEntity {
    @Nullable
    public String name;
    @Nullable
    public String summary;
    @Nullable
    public ArrayList<QuestionInfo> questions;

}
