/*
 * Hosts a SurveyFragment as its single fragment, supplied through the createFragment hook of
 * SingleFragmentActivity.
 */
package com.torvador.lvnuo.survey;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class SurveyActivity extends SingleFragmentActivity {
    @NonNull
    @Override
    protected Fragment createFragment() {
        return new SurveyFragment();
    }
}
