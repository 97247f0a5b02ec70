/*
 * Three int balances, amount, crystalCoin and goldCoin, each zero until set.
 */
package com.torvador.lvnuo.model;

import com.dorriza.base.entity.BaseEntity;

public class CoinBalance extends BaseEntity {
    public int amount;
    public int crystalCoin;
    public int goldCoin;
}
