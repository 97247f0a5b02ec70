/*
 * Verification record whose status is explicitly 0 at start, with updateTime as a long.
 */
package com.torvador.lvnuo.model;

import com.dorriza.base.entity.BaseEntity;

public class VerificationRecord extends BaseEntity {

    public String voNumber;
    public String name;
    public String phone;
    public String idCard;
    public int status = 0;
    public long updateTime;

}
