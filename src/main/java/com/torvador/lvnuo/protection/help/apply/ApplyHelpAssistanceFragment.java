/*
 * Inflates the fragment_apply_help_assistance layout through data binding and returns its root,
 * with no other behaviour; ApplyHelpAssistanceActivity hosts it.
 */
package com.torvador.lvnuo.protection.help.apply;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ApplyHelpAssistanceBinding;

public class ApplyHelpAssistanceFragment extends Fragment {
    private ApplyHelpAssistanceBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apply_help_assistance, container, false);
        return binding.getRoot();
    }
}
