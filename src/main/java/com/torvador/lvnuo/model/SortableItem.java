/*
 * BaseEntity with a double sortIndex, so an index can fall between whole numbers.
 */
package com.torvador.lvnuo.model;

import com.dorriza.base.entity.BaseEntity;

public class SortableItem extends BaseEntity {
    public double sortIndex;
}
