/*
 * Inflates the about screen through data binding and wires up its two entries. One entry pushes
 * AboutUsFragment through FragmentHelper, and the other opens a page in WebViewActivity. The
 * binding is kept in a field because the listeners are attached later, in onActivityCreated.
 */
package com.torvador.lvnuo.home.about;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.activies.WebViewActivity;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.FragmentAboutBinding;
import com.torvador.lvnuo.components.navigation.FragmentHelper;
import com.torvador.lvnuo.home.about.aboutus.AboutUsFragment;

public class AboutFragment extends Fragment {


    private FragmentAboutBinding binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are set here rather than in onCreateView, and binding is non-null by now
        // because onCreateView has already run.
        binding.aboutUs.setOnClickListener(this::openAboutUs);
        binding.offer.setOnClickListener(this::openRecruit);
    }

     private void openAboutUs(View view) {
             FragmentHelper.navigateTo(this, AboutUsFragment.class);
     }

     private void openRecruit(View view) {
         WebViewActivity.start(requireContext(), "招贤纳士", "https://forms.example/recruit");
     }
}
