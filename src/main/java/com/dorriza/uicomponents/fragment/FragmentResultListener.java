/*
 * Receives what FragmentHelper.setResult reports: the sending fragment, its target request code,
 * and RESULT_OK or RESULT_CANCELED.
 */
package com.dorriza.uicomponents.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

public interface FragmentResultListener {

    void onFragmentResult(@NonNull Fragment fragment, int requestCode, int resultCode);

}
