/*
 * Selectable name with an id generated on construction.
 */
package com.torvador.lvnuo.model;

import java.util.UUID;

public class SelectableEntry {
    public String id;
    public String name;
    public boolean isSelect;

    /**
     * Each instance gets a fresh random UUID string as its id.
     */
    public SelectableEntry() {
        id = UUID.randomUUID().toString();
    }
}
