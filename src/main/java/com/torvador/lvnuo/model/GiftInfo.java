/*
 * Gift entry holding summary text, an int type code and an int amount.
 */
package com.torvador.lvnuo.model;

import com.dorriza.base.entity.BaseEntity;

public class GiftInfo extends BaseEntity {
    public String summary;
    public int type;
    public int amount;
}
