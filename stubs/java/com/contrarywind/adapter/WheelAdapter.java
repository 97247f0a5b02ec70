/*
 * Stand-in for the wheelview library's WheelAdapter: the entries a WheelView shows.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
