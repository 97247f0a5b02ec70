/*
 * Stand-in for the wheelview library's OnItemSelectedListener: told the index a WheelView stopped
 * at after the user moved it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
