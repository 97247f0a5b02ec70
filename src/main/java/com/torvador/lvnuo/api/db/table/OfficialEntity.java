/*
 * Maps the official table for Room: one row per id, holding a category and three strings that may
 * be null. The fields are public, so OfficialDaoImpl reads them directly when binding an insert.
 */
package com.torvador.lvnuo.api.db.table;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "official")
public class OfficialEntity {

    @PrimaryKey
    public long id;

    public long categoryId;

    public String nickname;

    public String phone;

    public String avatar;


    public OfficialEntity(long id, long categoryId, String nickname, String phone, String avatar) {
        this.id = id;
        this.categoryId = categoryId;
        this.nickname = nickname;
        this.phone = phone;
        this.avatar = avatar;
    }
}
