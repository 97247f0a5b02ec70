/*
 * Inflates the shared empty-state layout into a parent, sets its description text and returns the
 * inflated root; the default variant uses the no-data string resource.
 */
package com.dorriza.base.util;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.AppResources;
import com.dorriza.base.binding.ViewEmptyNormalBinding;

public class EmptyViewFactory {

    public static View createView(@NonNull ViewGroup parent, String message) {
        // attachToRoot is true, so the view is already added to parent on return.
        ViewEmptyNormalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), AppResources.Layout.view_empty_normal, parent, true);
        binding.tvDesc.setText(message);
        return binding.getRoot();
    }

    public static View createDefaultView(@NonNull ViewGroup parent) {
        return createView(parent, parent.getContext().getString(AppResources.StringResources.no_data));
    }
}
