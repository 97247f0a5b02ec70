/*
 * Shows up to three loading messages, one per line, in a dialog without a title. Messages may
 * arrive before the view exists: showMessages stores the text in a field, and onCreateView binds
 * that text once the layout is inflated.
 */
package com.torvador.lvnuo.components.loading;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.function.IndexedPredicate;
import com.annimon.stream.Stream;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.TaskLoadingDialogBinding;

import java.util.List;

public class LoadingDialogFragment extends DialogFragment {

    private TaskLoadingDialogBinding binding;

    private String message;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Applies the app's MyDialog theme and drops the title bar.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_task_loading, container, false);

        bindMessage();

        return binding.getRoot();
    }

    public void showMessages(List<String> messages) {

        // Only the first three messages are shown.
        List<String> ms = Stream.ofNullable(messages)
                .takeWhileIndexed((IndexedPredicate<String>) (i, v) -> i < 3)
                .toList();

        // A null list gives an empty stream and so empty text; otherwise each message ends with a
        // newline, so a and b become a, newline, b, newline.
        StringBuilder builder = new StringBuilder();

        for (String item : ms) {

            builder.append(item).append("\n");
        }

        message = builder.toString();

        bindMessage();
    }

    private void bindMessage() {

        // Until onCreateView has inflated the layout the binding is null, and the stored message
        // is bound there instead.
        if (binding != null) {

            binding.taskDetail.setText(message);
        }

    }

}
