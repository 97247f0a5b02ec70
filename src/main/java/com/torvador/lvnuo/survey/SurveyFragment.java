/*
 * Inflates the survey layout through data binding and sets a new SurveyAdapter on its
 * RecyclerView. It adds a decoration that gives every item a 16 dp offset on all four sides.
 */
package com.torvador.lvnuo.survey;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.util.DensityUtils;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.FragmentSurveyBinding;

public class SurveyFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        FragmentSurveyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey, container, false);
        binding.container.setAdapter(new SurveyAdapter());
        binding.container.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Converted on each getItemOffsets call. Because each item gets both top and
                // bottom offsets, adjacent items end up 32 dp apart.
                int vertical = DensityUtils.dpToPx(parent.getContext(), 16f);
                int horizontal = DensityUtils.dpToPx(parent.getContext(), 16f);
                outRect.set(horizontal,vertical,horizontal,vertical);
            }
        });
        return binding.getRoot();
    }
}
