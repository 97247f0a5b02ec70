/*
 * One answer: the choice and question ids plus optional text; AnswerSheet lists these.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

public class ChoiceAnswer extends BaseEntity {
    @Nullable
    public String textAnswer;
    public long choiceId;
    public long questionId;

}
