/*
 * Drives the help application form: the view model is fetched through getViewModel, the view is
 * inflated with digit and length filters on the ID field and a tappable agreement sentence, and
 * onActivityCreated wires the observers and buttons. Tapping the SMS button passes the phone
 * number to HelpViewModel.sendSms, and the countdown LiveData then disables that button until it
 * emits zero. Tapping apply passes every field plus the checkbox state to HelpViewModel.submit,
 * and a successful submit result finishes the hosting activity. viewModel must be assigned through
 * observeViewModel before onActivityCreated runs.
 */
package com.torvador.lvnuo.protection.help.apply;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.data.Resource;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.activies.WebViewActivity;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ApplyHelpBinding;

import java.util.Locale;
import java.util.Objects;

public class ApplyHelpFragment extends BaseFragment {
    /**
     * Assigned only in observeViewModel; null until that has run.
     */
    private HelpViewModel viewModel;
    private ApplyHelpBinding binding;
    /*
     * 身份证号输入限制：仅允许数字，最多 18 位
     */
    public final InputFilter[] inputFilters = new InputFilter[]{
            (source, start, end, dest, dstart, dend) -> {
                // Walks each inserted character in source from start to end; the first non-digit
                // decides the outcome for the whole chunk.
                for (int i = start; i < end; i++) {
                    if (!Character.isDigit(source.charAt(i))) {
                        // Index 17 is the eighteenth and last position allowed by the length
                        // filter, so a non-digit there gets a separate test instead of being
                        // rejected outright.
                        if (dstart == 17) {
                            if (!"".equals(Character.toString(source.charAt(i))) && !"".equals(Character.toString(source.charAt(i)))) {
                                return "";
                            }
                        } else {
                            // Drops the whole inserted chunk: pasting "12a4" at position 0 hits
                            // 'a' with dstart 0, so nothing is inserted.
                            return "";
                        }
                    }
                }
                // null tells the framework to keep the inserted text unchanged.
                return null;
            },
            new InputFilter.LengthFilter(18)
    };

    @Override
    public UIViewModel getViewModel() {
        // Also assigns viewModel as a side effect, which the rest of the fragment depends on.
        return observeViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apply_help, container, false);
        // The 18-character cap, together with validate's minimum of 18, means submit only proceeds
        // with exactly 18 characters.
        binding.cardId.setFilters(inputFilters);
        SpannableString protocol = buildAgreementText();
        binding.protocol.setText(protocol);
        // LinkMovementMethod is required for the ClickableSpans to receive taps.
        binding.protocol.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the selection tint otherwise drawn over a tapped span.
        binding.protocol.setHighlightColor(Color.TRANSPARENT);
        // The agreement state lives in the binding's checked variable, which onSubmitClick reads.
        binding.chooseIcon.setOnClickListener(this::toggleAgreement);
        return binding.getRoot();
    }

    private void toggleAgreement(View view) {
        // Going through setChecked lets the layout react to the new state through data binding.
        binding.setChecked(!binding.getChecked());
    }

    /**
     * 《计划公约》与《健康要求》点击
     */
    private SpannableString buildAgreementText() {
        SpannableString spanString = new SpannableString("我已经仔细阅读并同意《计划公约》与《健康要求》，并承诺加入时身体健康，无癌症或其它重大病史。");
        ClickableSpan span1 = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // Opens the plan terms page in WebViewActivity.
                WebViewActivity.start(requireContext(), "", "http://app.example/protocol/plan");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colours the span with colorPrimary; not calling super also leaves out the
                // default link underline.
                ds.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            }
        };
        // Offsets 10 to 16, end exclusive, cover the six characters 《计划公约》 including both
        // brackets.
        spanString.setSpan(span1, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan span2 = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(requireContext(), "", "http://app.example/protocol/healthy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            }
        };
        // Offsets 17 to 23 cover 《健康要求》, skipping the 与 at offset 16.
        spanString.setSpan(span2, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are tied to the view lifecycle, so they are dropped when the view is destroyed
        // and added again if it is recreated.
        viewModel.getSmsResult().observe(getViewLifecycleOwner(), ApplyHelpFragment::onSmsResult);
        viewModel.getSubmitResult().observe(getViewLifecycleOwner(), ApplyHelpFragment::onSubmitResult);
        // A second observer on the same submit result, built by ResourceObservers.guardedSuccess
        // around onApplySuccess.
        viewModel.getSubmitResult().observe(getViewLifecycleOwner(), ResourceObservers.guardedSuccess(this::onApplySuccess));
        viewModel.getCountdown().observe(getViewLifecycleOwner(), this::updateCountdown);

        binding.requestSmsCode.setOnClickListener(this::onSendCodeClick);
        binding.applyButton.setOnClickListener(this::onSubmitClick);
    }

    private void onApplySuccess(Resource<Object> objectResource) {
        // Throws if the fragment is no longer attached to an activity.
        Objects.requireNonNull(getActivity()).finish();
        showMessage("");
    }

    private static void onSubmitResult(Resource<Object> result) {

    }

    /**
     * Receives the remaining milliseconds emitted by the view model's countdown.
     */
    private void updateCountdown(Long millionSeconds) {
        // A null emission leaves the button as it is.
        if (millionSeconds == null) {
            return;
        }
        // Zero means the countdown has ended, so the button is enabled again.
        if (millionSeconds == 0) {
            binding.requestSmsCode.setEnabled(true);
            binding.requestSmsCode.setTitle("");
        } else {
            binding.requestSmsCode.setEnabled(false);
            // Passes whole seconds as the format argument, e.g. 45000 ms becomes 45, while the
            // button stays disabled.
            binding.requestSmsCode.setTitle(String.format(Locale.getDefault(), "", millionSeconds / 1000L));
        }
    }

    private static void onSmsResult(Resource<Object> result) {

    }

    private void onSendCodeClick(View v) {
        // The number is checked in the view model, which requires exactly 11 characters after
        // trimming.
        viewModel.sendSms(binding.userPhone.getText().toString());
    }

    private void onSubmitClick(View v) {
        // The view model validates every field and the agreement flag before anything is sent.
        viewModel.submit(binding.userName.getText().toString(),
                binding.cardId.getText().toString(),
                binding.userPhone.getText().toString(),
                binding.smsCode.getText().toString(),
                binding.getChecked());
    }

    public HelpViewModel observeViewModel() {
        // ViewModelProviders.of(this) scopes the instance to this fragment, so the same
        // HelpViewModel and its countdown survive configuration changes.
        viewModel = ViewModelProviders.of(this).get(HelpViewModel.class);
        return viewModel;
    }
}
