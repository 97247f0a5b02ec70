/*
 * BaseEntity with a name and a selection flag that starts false.
 */
package com.torvador.lvnuo.model;

import com.dorriza.base.entity.BaseEntity;

public class SelectableItem extends BaseEntity {
    public String name;
    public boolean isSelect;
}
