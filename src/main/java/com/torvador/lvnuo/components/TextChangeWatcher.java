/*
 * Adapts TextWatcher to a one-method callback that gets the full current text after each change.
 */
package com.torvador.lvnuo.components;

import android.text.Editable;
import android.text.TextWatcher;

public class TextChangeWatcher implements TextWatcher {


    private TextChangeListener listener;

    private TextChangeWatcher(TextChangeListener listener){

        this.listener = listener;
    }

    public static TextWatcher create(TextChangeListener listener){

        return new TextChangeWatcher(listener);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The listener must be non-null, or the first change throws NullPointerException; the
        // before and after hooks do nothing.
        listener.onTextChange(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface TextChangeListener{

        void onTextChange(String text);
    }

}
