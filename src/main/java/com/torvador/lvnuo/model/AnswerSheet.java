/*
 * BaseEntity wrapping a nullable list of ChoiceAnswer entries.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

import java.util.ArrayList;

public class AnswerSheet extends BaseEntity {

    @Nullable
    public ArrayList<ChoiceAnswer> answer;

}
