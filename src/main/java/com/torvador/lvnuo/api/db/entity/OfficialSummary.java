/*
 * Holds the four columns returned by the official-table read queries.
 */
package com.torvador.lvnuo.api.db.entity;

public class OfficialSummary {

    public long id;

    public String nickname;

    public String avatar;

    public String phone;
}
