/*
 * Forwards the "title", "rightText" and "rightIcon" layout attributes to the matching NavBar
 * setters. Values are passed through unchanged, including null strings and the raw icon id.
 */
package com.dorriza.base.ui.binding;

import android.databinding.BindingAdapter;

import com.dorriza.base.ui.components.NavBar;

public class NavBarBindingAdapter {
    @BindingAdapter(value = "title")
    public static void bindTitle(NavBar navBar, String title) {
        navBar.setTitle(title);
    }

    @BindingAdapter(value = "rightText")
    public static void bindRightText(NavBar navBar, String text) {
        navBar.setRightText(text);
    }

    @BindingAdapter(value = "rightIcon")
    public static void bindRightIcon(NavBar navBar, int icon) {
        navBar.setRightIcon(icon);
    }
}
