/*
 * Walks every layout resource by reflection and keeps those the generated data-binding mapper
 * knows. Each kept layout is inflated under the app theme through DataBindingUtil and its bindings
 * are run once. Failures are gathered rather than thrown, so one run reports every broken layout,
 * and the count of mapped layouts is pinned.
 */
package com.torvador.lvnuo;

import android.app.Application;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.torvador.lvnuo.binding.VideoDetailsTopBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout the app's DataBinderMapperImpl knows inflates under the app theme and binds through
 * its generated binding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void everyMappedLayoutInflatesAndBinds() throws Exception {
        // Theme attributes used by the layouts resolve against AppTheme through this wrapper.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // The mapper answers 0 for a tag it does not know, which is how layouts without data
            // binding are skipped; the tag it is asked for is layout/<name>_0.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            mapped++;
            try {
                // The field is a static int resource id, hence getInt(null); the FrameLayout only
                // supplies layout params, since attachToParent is false.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(context), false);
                if (binding == null) {
                    failures.add(name + ": no binding");
                    continue;
                }
                // Runs the binding expressions now, so an error in them is caught here.
                binding.executePendingBindings();
                if (binding instanceof VideoDetailsTopBinding) {
                    // stops its progress thread, whose SystemClock.sleep would race later tests' clock
                    ((VideoDetailsTopBinding) binding).cacheVideo.release();
                }
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        // Pinning the count at 108 means a layout that drops out of the mapper is noticed instead
        // of skipped silently.
        assertEquals(108, mapped);
        assertTrue(failures.size() + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
