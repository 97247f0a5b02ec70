/*
 * Named FAQ group whose faq list starts empty.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.NonNull;

import com.dorriza.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class FaqGroup extends BaseEntity {
    @NonNull
    public List<FaqItem> faq = new ArrayList<>();
    public String name;

    /**
     * One question and answer, with groupId pointing back to its group by id.
     */
    public static class FaqItem extends BaseEntity {
        public String question;
        public String answer;
        public long groupId;
    }
}
