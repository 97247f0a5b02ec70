/*
 * A name plus a selection flag that starts false.
 */
package com.torvador.lvnuo.model;

public class SelectItem {
    public boolean isSelect;
    public String name;
}
