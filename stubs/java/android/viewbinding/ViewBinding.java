package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view binding library's ViewBinding interface (not served on Maven Central), which the
 * data binding library's ViewDataBinding implements.
 */
public interface ViewBinding {
    View getRoot();
}
