/*
 * Holds a single sign string, unset until assigned.
 */
package com.torvador.lvnuo.model;

public class SignInfo {
    public String sign;
}
