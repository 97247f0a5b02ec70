/*
 * Wraps one count that starts at -1, not 0, before anything sets it.
 */
package com.torvador.lvnuo.model;

public class CountHolder {
    public int count = -1;
}
