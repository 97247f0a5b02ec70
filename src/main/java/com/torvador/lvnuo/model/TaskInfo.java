/*
 * Task entry with a nullable title, an int type, summary text and an int amount.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

public class TaskInfo extends BaseEntity {

    @Nullable
    public String title;
    public int type;
    public String summary;
    public int amount;


}
