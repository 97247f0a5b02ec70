/*
 * Event entity with nullable text fields and int counters; effectTime is kept as a raw string. Its
 * ImageInfo list starts empty, so callers can iterate it without a null check unless something
 * assigns null.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

import java.util.ArrayList;

public class EventInfo extends BaseEntity {

    @Nullable
    public String name;
    public int age;
    public String effectTime;
    @Nullable
    public String region;
    public int participants;
    public int amount;
    public int unit;
    @Nullable
    public String summary;
    @Nullable
    public String conclusion;
    public int status;
    public int birthday;

    @Nullable
    public String avatar;

    /*
     * ImageInfo
     */
    @NonNull
    public ArrayList<ImageInfo> images = new ArrayList<>();



}
