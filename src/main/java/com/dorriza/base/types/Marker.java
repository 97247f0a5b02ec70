package com.dorriza.base.types;

/**
 * 用于泛型占位
 */
public interface Marker<T> {
}
