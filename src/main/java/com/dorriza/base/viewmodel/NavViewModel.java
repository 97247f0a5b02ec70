package com.dorriza.base.viewmodel;

import android.arch.lifecycle.ViewModel;

/**
 * Page-scoped view model of BaseActivity's nav bar.
 */
public class NavViewModel extends ViewModel {
}
