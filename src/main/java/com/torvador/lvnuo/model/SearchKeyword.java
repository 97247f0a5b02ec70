/*
 * Search keyword stored with a long timestamp.
 */
package com.torvador.lvnuo.model;

import com.dorriza.base.entity.BaseEntity;

public class SearchKeyword extends BaseEntity {
    public String keyWord;
    public long timeStamp;

    /**
     * Only keyWord takes part in equals and hashCode, so news at timestamp 10 and news at
     * timestamp 20 count as one entry in a set.
     */
    @Override
    public boolean equals(Object obj) {
        SearchKeyword otherKey = (SearchKeyword) obj;
        return keyWord.equals(otherKey.keyWord);
    }

    @Override
    public int hashCode() {
        return keyWord == null ? 0 : keyWord.hashCode();
    }
}
