/*
 * Binding adapters for selection state, fake-bold text, relative time text and the cursor position
 * in an EditText. Two adapters share the "setSelection" attribute, and data binding picks one by
 * the type of the bound value: String or int.
 */
package com.dorriza.base.ui.binding;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorriza.base.util.DateUtils2;

public class TextViewBindingAdapter {
    @BindingAdapter(value = "selected")
    public static void bindSelected(View view, boolean b) {
        view.setSelected(b);
    }

    @BindingAdapter(value = "bold")
    public static void bindBold(TextView textView, boolean bold) {
        // This sets fake bold on the view's Paint, so a normal-weight typeface is drawn thicker
        // instead of being replaced by a bold face.
        textView.getPaint().setFakeBoldText(bold);
    }

    @BindingAdapter(value = "setTime")
    public static void bindTime(TextView textView, long time) {
       // The time goes to DateUtils2.formatRelative along with the view's Resources, and the
       // result becomes the text.
       textView.setText(DateUtils2.formatRelative(textView.getResources(), time));
    }

    @BindingAdapter(value = "setSelection")
    public static void bindSelection(EditText editText, String s) {
        // A null string leaves the cursor unchanged. Otherwise the cursor goes to the string's
        // length, for example 5 for "hello", which is the end of the text only if the EditText
        // holds that same string.
        if(s != null) {
            bindSelection(editText, s.length());
        }
    }


    @BindingAdapter(value = "setSelection")
    public static void bindSelection(EditText editText, int index) {
       // EditText.setSelection throws IndexOutOfBoundsException if the index is past the current
       // text length.
       editText.setSelection(index);
    }
}
