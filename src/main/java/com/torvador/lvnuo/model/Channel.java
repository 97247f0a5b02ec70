package com.torvador.lvnuo.model;

/**
 * A news or video channel. sortIndex (from SortableItem) orders the followed channels; isSelect
 * marks a channel the user follows.
 */
public class Channel extends SortableItem {
    public String name;
    public boolean isSelect;
}
