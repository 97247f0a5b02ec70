/*
 * Marks fragment fields that FragmentHelper copies into and out of the arguments bundle; it is
 * retained at runtime so reflection can read it.
 */
package com.torvador.lvnuo.components.navigation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SaveState {

}
