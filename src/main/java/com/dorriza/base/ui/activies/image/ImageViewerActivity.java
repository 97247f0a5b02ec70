/*
 * Shows a swipeable, full-screen gallery of image strings, started through either preview method
 * with the list and a start index packed into the launching intent. When the content view is
 * built, the extras are copied into the adapter and into the view model, which then owns the page
 * count, the current position and the "n / count" indicator text. A tap on a page closes the
 * screen. A long press opens a one-item dialog; picking its item loads the bitmap through the view
 * model and writes it to the gallery.
 */
package com.dorriza.base.ui.activies.image;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.R;
import com.dorriza.base.binding.ActivityImageViewerBinding;
import com.dorriza.base.util.ImageUtils;
import com.dorriza.base.ui.activies.BaseActivity;
import com.dorriza.base.ui.components.SimplePageChangeListener;
import com.dorriza.base.viewmodel.UIViewModel;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerActivity extends BaseActivity<UIViewModel> {

    /**
     * The list is copied into an ArrayList so that initViewModels can read it back with
     * getStringArrayListExtra; position is expected to be a valid index into images.
     */
    public static void preview(Context ctx, List<String> images, int position) {
        Intent intent = new Intent(ctx, ImageViewerActivity.class);

        intent.putExtra(EXTRA_POSITION_KEY, position);
        intent.putExtra(EXTRA_IMAGES_KEY, new ArrayList<>(images));

        ctx.startActivity(intent);
    }

    /**
     * Single-image form: wraps the one string in a list and opens it at index 0.
     */
    public static void preview(Context ctx, String image) {
        List<String> items = new ArrayList<>();
        items.add(image);

        preview(ctx, items, 0);
    }

    private static final String EXTRA_POSITION_KEY = "EXTRA_POSITION";
    private static final String EXTRA_IMAGES_KEY = "EXTRA_IMAGES";

    /**
     * Created empty with the activity and filled once from the intent extras in initViewModels.
     */
    private final ImageViewerAdapter adapter = new ImageViewerAdapter();

    /**
     * Assigned only in obtainViewModel; every other method reads it, so they depend on that call
     * having run first.
     */
    private ImageViewerViewModel viewModel;

    @Override
    protected void initContentView(ViewGroup container, Bundle savedState) {
        ActivityImageViewerBinding binding = (ActivityImageViewerBinding) inflateBinding(container, R.layout.activity_image_viewer);

        binding.setViewModel(viewModel);

        // Must run before setupPager, because setupPager reads viewModel.position to choose the
        // first page shown.
        initViewModels();

        setupPager(binding.viewPager);
    }

    private void initViewModels() {
        List<String> items = getIntent().getStringArrayListExtra(EXTRA_IMAGES_KEY);
        // Defaults to the first page when the extra is absent.
        int position = getIntent().getIntExtra(EXTRA_POSITION_KEY, 0);

        adapter.getItems().addAll(items);
        adapter.setClickHandler(new ClickHandler());

        viewModel.setCountAndPosition(items.size(), position);
    }

    private void setupPager(ViewPager pager) {
        showHeader(false);

        // Keeps the view model's position and indicator text in step with the page the user swipes
        // to.
        pager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewModel.onPageChanged(position);
            }
        });
        pager.setAdapter(adapter);

        // Page 0 is already current once the adapter is set, so a jump is needed only for later
        // pages; passing false makes it jump without a scroll animation.
        if (viewModel.position > 0) {
            pager.setCurrentItem(viewModel.position, false);
        }
    }

    @Override
    public UIViewModel obtainViewModel() {
        // ViewModelProviders hands back the same instance for this activity while it survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(ImageViewerViewModel.class);

        return viewModel;
    }

    public class ClickHandler {
        public void onClose(View target) {
            finish();
        }

        public void onImageLongClick(View target, String image) {
            showToastMessage(image);
        }
    }

    // Offers to save the long-pressed image.
    private void showToastMessage(String image) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The dialog has a single entry, so any selection leads to a save; the which index is not
        // used.
        builder.setItems(new String[]{"保存"}, (dialog, which) -> onSaveSelected(image, dialog, which));

        builder.show();
    }

    private void onSaveSelected(String image, DialogInterface dialog, int which) {
        saveImage(image);
    }

    private void saveImage(String image) {
        showLoading();

        // Observing with the activity as owner means saveBitmap runs once the LiveData receives
        // the loaded bitmap, and only while this activity is active.
        viewModel.loadBitmap(image)
                .observe(this, this::saveBitmap);
    }

    private void saveBitmap(Bitmap bitmap) {
        hideLoading();

        ImageUtils.saveToGallery(this, bitmap, "", "");

        showToast("保存成功");
    }

    @Override
    protected String getPageTitle() {
        return "";
    }
}
