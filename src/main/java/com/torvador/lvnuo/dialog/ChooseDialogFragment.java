/*
 * Shows a single-choice list dialog built from plain strings, with a title and a confirm button.
 * setOptions wraps the strings as SelectableItems with the first one selected, and the adapter
 * keeps selectedIndex in step with the item flags as rows are bound and tapped. Confirming sets a
 * true result through FragmentHelper and dismisses; the caller then reads getSelectedItem. The
 * selected index and title are saved across recreation and the dialog is sized to 85% of the
 * screen width.
 */
package com.torvador.lvnuo.dialog;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.ui.dialog.BaseDialogFragment;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ChooseDialogBinding;
import com.torvador.lvnuo.binding.ChooseItemBinding;
import com.torvador.lvnuo.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChooseDialogFragment extends BaseDialogFragment {
    /**
     * Shares selectedIndex with the outer dialog: binding a selected item records its position,
     * and a tap moves the selection there.
     */
    public BindingRecyclerAdapter<SelectableItem> adapter = new BindingRecyclerAdapter<SelectableItem>() {

        @Override
        protected void bindItem(ViewDataBinding binding, SelectableItem item, int position) {
            if (item.isSelect) {
                selectedIndex = position;
            }
            super.bindItem(binding, item, position);
            ChooseItemBinding itemBinding = (ChooseItemBinding) binding;
            itemBinding.getRoot().setOnClickListener((v) -> onItemClick(position, item, v));
        }

        private void onItemClick(int position, SelectableItem item, View v) {
            // Tapping the selected row does nothing. With 0 selected, tapping 2 sets item 2 true,
            // item 0 false and selectedIndex to 2, then refreshes to redraw both rows.
            if (position != selectedIndex) {
                item.isSelect = true;
                getItems().get(selectedIndex).isSelect = false;
                selectedIndex = position;
                refresh();
            }
        }

        @Override
        protected int getItemType(int position) {
            return R.layout.view_item_choose;
        }
    };

    private String title;
    private ChooseDialogBinding binding;
    private int selectedIndex;

    /**
     * Ids are 1-based and only the first item is selected: ["A", "B"] gives A with id 1, selected,
     * and B with id 2. An empty list yields no items.
     */
    public ArrayList<SelectableItem> buildItems(List<String> options) {
        ArrayList<SelectableItem> selectableItems = new ArrayList<>();
        int index = 0;
        for (String text : options) {
            SelectableItem item = new SelectableItem();
            if (index == 0) {
                item.isSelect = true;
            }
            index++;
            item.id = index;
            item.name = text;
            selectableItems.add(item);
        }
        return selectableItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the selection and title saved in onSaveInstanceState under the same keys.
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("select");
            title = savedInstanceState.getString("title");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose, container, false);

        binding.openGride.setAdapter(adapter);
        binding.title.setText(title);
        binding.submit.setOnClickListener(this::onConfirmClicked);
        return binding.getRoot();
    }

    private void onConfirmClicked(View v) {
        FragmentHelper.setResult(this, true);
        dismiss();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOptions(List<String> options) {
        adapter.getItems().clear();
        adapter.getItems().addAll(buildItems(options));
        adapter.refresh();
    }

    public SelectableItem getSelectedItem() {
        // Throws if the adapter holds no items, for example before setOptions has been called.
        return adapter.getItems().get(selectedIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("select", selectedIndex);
        outState.putString("title", title);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = Objects.requireNonNull(getDialog().getWindow());
        DisplayMetrics self = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(self);

        // On a 1080-pixel-wide screen the dialog is 918 pixels wide; its height follows the
        // content.
        int w = (int) (self.widthPixels * 0.85);
        window.setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT);
        // Clearing the window background lets the layout's own background show without the default
        // dialog frame.
        window.setBackgroundDrawable(null);
    }
}
