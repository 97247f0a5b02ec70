/*
 * Maps layout resource ids to this module's binding classes. getDataBinder turns a layout id into
 * a small local id through layoutIds, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId does the reverse lookup
 * from tag to layout id, and convertBrIdToString names bindable property ids. Layouts this mapper
 * does not know give null or 0, and collectDependencies adds the base adapters mapper.
 */
package com.dorriza.base;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dorriza.base.binding.ActivityBaseBindingImpl;
import com.dorriza.base.binding.ActivityImageViewerBindingImpl;
import com.dorriza.base.binding.ActivityWebviewBindingImpl;
import com.dorriza.base.binding.EmptyItemBindingImpl;
import com.dorriza.base.binding.ListBindingImpl;
import com.dorriza.base.binding.RecyclerBindingImpl;
import com.dorriza.base.binding.ViewEmptyNormalBindingImpl;
import com.dorriza.base.binding.ViewerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
     * a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYBASE = 1;

    private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 2;

    private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

    private static final int LAYOUT_VIEWEMPTYNORMAL = 4;

    private static final int LAYOUT_VIEWITEMEMPTY = 5;

    private static final int LAYOUT_VIEWITEMVIEWERITEM = 6;

    private static final int LAYOUT_VIEWLIST = 7;

    private static final int LAYOUT_VIEWRECYCLER = 8;

    /**
     * Sized for the eight layouts registered below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
        layoutIds.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
        layoutIds.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        layoutIds.put(R.layout.view_empty_normal, LAYOUT_VIEWEMPTYNORMAL);
        layoutIds.put(R.layout.view_item_empty, LAYOUT_VIEWITEMEMPTY);
        layoutIds.put(R.layout.view_item_viewer_item, LAYOUT_VIEWITEMVIEWERITEM);
        layoutIds.put(R.layout.view_list, LAYOUT_VIEWLIST);
        layoutIds.put(R.layout.view_recycler, LAYOUT_VIEWRECYCLER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.view_list gives 7; any unregistered layout id gives 0 and falls
        // through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The binding is chosen by the root view's tag, so a missing tag throws instead of
            // returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Trace: local id 7 with tag "layout/view_list_0" builds a ListBindingImpl; the same
            // layout with any other tag throws IllegalArgumentException naming the tag it
            // received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBASE: {
                    if("layout/activity_base_0".equals(tag)) {
                        return new ActivityBaseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGEVIEWER: {
                    if("layout/activity_image_viewer_0".equals(tag)) {
                        return new ActivityImageViewerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWEMPTYNORMAL: {
                    if("layout/view_empty_normal_0".equals(tag)) {
                        return new ViewEmptyNormalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_empty_normal is invalid. Received: " + tag);
                }
                // The layout view_item_empty maps to EmptyItemBindingImpl and
                // view_item_viewer_item maps to ViewerItemBindingImpl, so the class names do not
                // follow the layout names.
                case  LAYOUT_VIEWITEMEMPTY: {
                    if("layout/view_item_empty_0".equals(tag)) {
                        return new EmptyItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWITEMVIEWERITEM: {
                    if("layout/view_item_viewer_item_0".equals(tag)) {
                        return new ViewerItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_viewer_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWLIST: {
                    if("layout/view_list_0".equals(tag)) {
                        return new ListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_list is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWRECYCLER: {
                    if("layout/view_recycler_0".equals(tag)) {
                        return new RecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recycler is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return early, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch has no cases, so even a known layout whose first view is tagged returns
            // null here.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
        // Unboxing happens only when a value is present, so a tag that is not in the map gives 0
        // instead of a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 11, because SparseArray.get is called without a
        // default.
        return PropertyNameMap.propertyNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Lists the base adapters mapper as the only dependency of this mapper.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Because the map is held in a nested class, it is built only when getLayoutId first uses it.
     */
    private static class LayoutTagMap {
        static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(8);

        static {
            // These keys must match the tag strings tested in getDataBinder. If only one side
            // changes, getDataBinder throws for that layout or getLayoutId returns 0.
            layoutTags.put("layout/activity_base_0", com.dorriza.base.R.layout.activity_base);
            layoutTags.put("layout/activity_image_viewer_0", com.dorriza.base.R.layout.activity_image_viewer);
            layoutTags.put("layout/activity_webview_0", com.dorriza.base.R.layout.activity_webview);
            layoutTags.put("layout/view_empty_normal_0", com.dorriza.base.R.layout.view_empty_normal);
            layoutTags.put("layout/view_item_empty_0", com.dorriza.base.R.layout.view_item_empty);
            layoutTags.put("layout/view_item_viewer_item_0", com.dorriza.base.R.layout.view_item_viewer_item);
            layoutTags.put("layout/view_list_0", com.dorriza.base.R.layout.view_list);
            layoutTags.put("layout/view_recycler_0", com.dorriza.base.R.layout.view_recycler);
        }
    }

    /**
     * Also built on first use; it holds 12 names for ids 0 through 11, with 0 as "_all".
     */
    private static class PropertyNameMap {
        static final SparseArray<String> propertyNames = new SparseArray<String>(13);

        static {
            propertyNames.put(0, "_all");
            propertyNames.put(1, "rightText");
            propertyNames.put(2, "rightIcon");
            propertyNames.put(3, "item");
            propertyNames.put(4, "showHeader");
            propertyNames.put(5, "background");
            propertyNames.put(6, "leftIcon");
            propertyNames.put(7, "vm");
            propertyNames.put(8, "message");
            propertyNames.put(9, "title");
            propertyNames.put(10, "showRight");
            propertyNames.put(11, "showLeft");
        }
    }
}
