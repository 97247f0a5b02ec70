/*
 * Image with a nullable url and title; EventInfo keeps a list of these.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

public class ImageInfo extends BaseEntity {

    @Nullable
    public String url;
    @Nullable
    public String title;
}
