/*
 * Declares a single operation that collapses the entry at a position and returns a boolean result.
 */
package com.torvador.lvnuo.components.adapter;

public interface Collapsible {
    boolean collapse(int position);
}
