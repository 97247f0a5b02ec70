/*
 * Builds a block dialog for one ArticleInfo. onCreateView restores saved fields, wires the five
 * del buttons to a plain dismiss, binds the article and a level ObservableInt from the
 * fragment-scoped ShieldViewModel, and picks a layout position from the article. ShieldActions is
 * the binding callback: its level listeners write the chosen level into the view state, and
 * submitShield fires the request. A non-null result then shows a toast, sets a true result through
 * FragmentHelper and dismisses the dialog.
 */
package com.torvador.lvnuo.dialog.shield;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorriza.base.ui.dialog.ConfigurableDialogFragment;
import com.dorriza.base.util.ToastUtils;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.DialogShieldBinding;
import com.torvador.lvnuo.model.ArticleInfo;

import java.util.Objects;

/**
 * Shield dialog for one article. setTarget must be called before the view is created, because
 * target is dereferenced there. Target and picture mode are kept in the arguments, so a recreated
 * dialog gets them back.
 */
public class ShieldDialogFragment extends ConfigurableDialogFragment {

    private ShieldViewModel viewModel;

    public static final int TYPE_FIVE_OPTIONS = 4;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogShieldBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_shield, container, false);
        // Runs before target and pictureMode are read below, so any restored values are in place
        // first.
        FragmentHelper.restoreState(this);
        binding.getRoot().findViewById(R.id.one).findViewById(R.id.del).setOnClickListener(this::onClickOne);
        binding.getRoot().findViewById(R.id.two).findViewById(R.id.del).setOnClickListener(this::onClickTwo);
        binding.getRoot().findViewById(R.id.three).findViewById(R.id.del).setOnClickListener(this::onClickThree);
        binding.getRoot().findViewById(R.id.four).findViewById(R.id.del).setOnClickListener(this::onClickFour);
        binding.getRoot().findViewById(R.id.five).findViewById(R.id.del).setOnClickListener(this::onClickFive);
        // Scoped to this fragment, so the chosen level survives a configuration change along with
        // the dialog.
        viewModel = ViewModelProviders.of(this).get(ShieldViewModel.class);
        this.setGravity(Gravity.CENTER);
        binding.setComment(target);
        binding.setCallback(new ShieldActions());

        // The layout receives the ObservableInt itself, so later set calls from ShieldActions
        // appear without rebinding.
        binding.setMediaType(viewModel.getUiState().level);
        // Copied into the view state so requestShield can read it without a reference to this
        // fragment.
        viewModel.getUiState().shieldId = target.id;
        viewModel.getShieldResult().observe(this, this::onShieldSuccess);
        // Type 2 articles get 3, or 4 when pictureMode equals TYPE_FIVE_OPTIONS. Other articles
        // get 2 for several images, 1 for one image, and 0 for none or a null list. For example,
        // type 2 with pictureMode 0 gives 3.
        int position = 0;
        if (target.type == 2) {
            position = pictureMode != TYPE_FIVE_OPTIONS ? 3 : pictureMode;
        } else if (target.images != null) {
            if (target.images.size() > 1) {
                position = 2;
            } else if (target.images.size() == 1) {
                position = 1;
            }
        }
        binding.setPosition(position);
        this.setOutCancel(true);
        return binding.getRoot();
    }

    public class ShieldActions {
        public View.OnClickListener createLevelClickListener(int level) {
            return view -> applyLevel(level, view);
        }

        private void applyLevel(int level, View view) {
            // Guards against a click that arrives before onCreateView has set the view model.
            if (viewModel != null) {
                viewModel.getUiState().level.set(level);
            }
        }

        public void submitShield() {
            viewModel.triggerShield();
        }
    }


    private void onClickOne(View view) {
        dismiss();
    }

    private void onClickTwo(View view) {
        dismiss();
    }

    private void onClickThree(View view) {
        dismiss();
    }

    private void onClickFour(View view) {
        dismiss();
    }

    private void onClickFive(View view) {
        dismiss();
    }


    /**
     * Null values from the result stream are skipped, so only a delivered result closes the
     * dialog.
     */
    private void onShieldSuccess(Object model) {
        if (model == null) {
            return;
        }
        ToastUtils.show(getContext(), "屏蔽成功");
        FragmentHelper.setResult(this, true);
        dismiss();
    }

    @com.dorriza.uicomponents.fragment.SavedState
    private ArticleInfo target;

    public ArticleInfo getTarget() {
        return target;
    }

    public void setTarget(ArticleInfo target) {
        this.target = target;
    }

    @com.dorriza.uicomponents.fragment.SavedState
    private int pictureMode;

    public void setPictureMode(int pictureMode) {
        this.pictureMode = pictureMode;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentHelper.saveState(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireNonNull fails fast if the dialog has no window. The layout makes the dialog full
        // width with content height and removes the window background.
        Window window = Objects.requireNonNull(getDialog().getWindow());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(null);
    }
}
