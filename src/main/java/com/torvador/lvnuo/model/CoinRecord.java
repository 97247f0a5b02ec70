/*
 * One coin entry, stored as an int type code and an int amount.
 */
package com.torvador.lvnuo.model;

import com.dorriza.base.entity.BaseEntity;

public class CoinRecord extends BaseEntity {
    public int type;
    public int amount;

}
