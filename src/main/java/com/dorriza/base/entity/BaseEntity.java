/*
 * Base class for serializable entities. Equality and hash depend only on the numeric id, so two
 * instances with the same id are equal.
 */
package com.dorriza.base.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    public long id;
    public long createTime;

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof BaseEntity){
            return ((BaseEntity) obj).id == id;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return Long.valueOf(id).hashCode();
    }
}
