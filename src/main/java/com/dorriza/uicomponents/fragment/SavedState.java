/*
 * Marks the fields that FragmentHelper copies into and out of a fragment's arguments; runtime
 * retention is what lets its getAnnotation lookup see the mark.
 */
package com.dorriza.uicomponents.fragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SavedState {
}
