/*
 * Data-binding toolbar helpers. A binding adapter turns a view into a back button, and a builder
 * inflates the toolbar layout and fills in its binding. Back navigation calls onBackPressed on the
 * hosting AppCompatActivity, and runs only when the context is one.
 */
package com.torvador.lvnuo.components;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.util.StatusBarUtils;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.LayoutToolbarBinding;

public class ToolbarBinder {

    private ToolbarBinder() {
    }

    @BindingAdapter("onNavigationListener")
    public static void bindOnNavigationListener(View view, Object l) {
        if (view.getContext() instanceof AppCompatActivity) {
            // Binding this attribute also sets the hosting activity's status bar to white.
            StatusBarUtils.setStatusBarColor((AppCompatActivity) view.getContext(), Color.WHITE);
        }
        view.setOnClickListener((v) -> navigateBack(v));
    }

    private static void navigateBack(View v) {
        if (v.getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) v.getContext()).onBackPressed();
        }
    }

    public static ToolbarBuilder builder(ViewGroup parent) {
        return new ToolbarBuilder(parent);
    }

    /**
     * Fields keep their defaults when a setter is skipped: no title, no back flag and color 0.
     */
    public static class ToolbarBuilder {

        private ViewGroup parent;
        private String title;
        private boolean showBack = false;
        private int color;

        ToolbarBuilder(ViewGroup parent) {
            this.parent = parent;
        }

        public ToolbarBuilder setTitle(String text) {
            this.title = text;
            return this;
        }

        public ToolbarBuilder setShowBack(boolean show) {
            this.showBack = show;
            return this;
        }

        public ToolbarBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public View build() {
            LayoutToolbarBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_toolbar, parent, false);
            binding.setElevation(color);
            binding.setCollapsed(showBack);
            binding.setTitle(title);
            bindBack(binding);
            return binding.getRoot();
        }

        private void bindBack(LayoutToolbarBinding binding) {
            // The click handler is set only when the context is an AppCompatActivity, so the cast
            // in navigateBack cannot fail on this path.
            if (parent.getContext() instanceof AppCompatActivity) {
                binding.icon.setOnClickListener((v) -> navigateBack(v));
            }
        }

        private void navigateBack(View v) {
            ((AppCompatActivity) parent.getContext()).onBackPressed();
        }
    }
}
