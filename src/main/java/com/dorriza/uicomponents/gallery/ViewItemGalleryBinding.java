/*
 * Data-binding class for the gallery item layout, holding its root ConstraintLayout and two image
 * views. The constructor maps the inflated tree by view id into a three-slot array and keeps the
 * two images as public fields. The layout has no variables, so binding does nothing except clear
 * the dirty flag. The static inflate and bind methods create instances, and bind refuses any view
 * whose tag does not mark it as this layout.
 */
package com.dorriza.uicomponents.gallery;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvador.lvnuo.R;

public class ViewItemGalleryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the picture and delete view ids to binding slots 1 and 2; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gallery_picture, 1);
        sViewsWithIds.put(R.id.gallery_delete, 2);
    }

    // views
    @NonNull
    public final ImageView deleteView;
    @NonNull
    public final ImageView pictureView;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ViewItemGalleryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 3 is the slot count: the root plus the two ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteView = (ImageView) bindings[2];
        this.pictureView = (ImageView) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Drops the layout marker tag from the root. setRootTag then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 sets every bit, so a new binding reports pending work until executeBindings runs.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll, so a concurrent
        // invalidation is either seen here or left pending.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Going through DataBindingUtil lets it attach the view to root and pick the binding class.
     */
    @NonNull
    public static ViewItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewItemGalleryBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_gallery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.view_item_gallery, null, false), bindingComponent);
    }

    @NonNull
    public static ViewItemGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewItemGalleryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view fails at once.
        if (!"layout/view_item_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewItemGalleryBinding(bindingComponent, view);
    }

}
