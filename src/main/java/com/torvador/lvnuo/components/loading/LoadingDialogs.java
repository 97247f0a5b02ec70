/*
 * Connects a fragment's list of pending messages to a loading dialog. Each update shows the child
 * dialog, reusing it if present, with the messages, or dismisses it when the list is empty.
 */
package com.torvador.lvnuo.components.loading;

import android.support.v4.app.Fragment;

import com.dorriza.base.livedata.selection.SelectionTracker;
import com.torvador.lvnuo.components.navigation.FragmentHelper;

import java.util.List;

public class LoadingDialogs {

    public static SelectionTracker<String> observeMessages(Fragment fragment) {

        // Call this only once the fragment's view exists, because getViewLifecycleOwner is read
        // here.
        return new SelectionTracker<>(fragment.getViewLifecycleOwner(), m -> updateDialog(fragment, m));
    }

    private static void updateDialog(Fragment fragment, List<String> messages) {

        // Even an empty list first finds or creates the dialog, and then dismisses it.
        LoadingDialogFragment fg = FragmentHelper.showChildDialog(fragment, LoadingDialogFragment.class);

        if (messages.size() != 0) {

            fg.showMessages(messages);

        } else {

            fg.dismiss();
        }

    }

}
