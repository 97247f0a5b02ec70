/*
 * Generic one-method function from a T value to a W result.
 */
package com.torvador.lvnuo.components;

@FunctionalInterface
public interface Mapper<T,W> {
    W apply(T t);
}
