/*
 * Full-screen, swipeable photo viewer. start encodes a list of image URLs as JSON in the intent,
 * together with a start index. onCreate decodes the list into a pager adapter and opens the pager
 * at that index. Tapping a photo goes back.
 */
package com.torvador.lvnuo.components;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorriza.base.ui.adapter.binding.BindingPagerAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ActivityBigPhotoBinding;
import com.torvador.lvnuo.binding.BigLayoutBinding;

import java.util.List;

public class BigPhotoActivity extends AppCompatActivity {


    /**
     * Each page uses view_item_big_layout; bindItem configures the photo view before the base
     * adapter binds the item.
     */
    private BindingPagerAdapter<String> photoAdapter = new BindingPagerAdapter<String>() {
        @Override
        protected void bindItem(ViewDataBinding binding, String item, int position) {
            BigLayoutBinding layoutBinding = (BigLayoutBinding) binding;

            layoutBinding.photo.enable();
            layoutBinding.photo.setMaxScale(2.0f);
            // A tap on the photo closes the viewer the same way the back button does.
            layoutBinding.photo.setOnClickListener(this::onBackClick);

            super.bindItem(binding, item, position);
        }


        private void onBackClick(View view) {


            BigPhotoActivity.this.onBackPressed();
        }


        @Override
        protected int getItemLayout(int type) {
            return R.layout.view_item_big_layout;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityBigPhotoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_big_photo);
        // Fills the adapter before it is attached, so all pages exist when setCurrentItem runs.
        initData();
        Intent intent = getIntent();
        // If the extra is missing, the viewer opens on the first photo.
        int timePosition = intent.getIntExtra("CURRENT_TIME", 0);
        binding.viewPager.setAdapter(photoAdapter);
        // Keeps three pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(3);
        // false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(timePosition, false);
    }

    public void initData() {
        String bigUrls = getIntent().getStringExtra("BIG_IMG_URL");
        Gson gson = new Gson();
        List<String> list = gson.fromJson(bigUrls, new TypeToken<List<String>>() {
        }.getType());
        // Clearing first means a repeated call replaces the list instead of appending to it.
        photoAdapter.getItems().clear();
        photoAdapter.getItems().addAll(list);


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }


    public static void start(Context context, List<String> picList, int timePosition) {

        Intent bigPhoto = new Intent(context, BigPhotoActivity.class);
        Gson gson = new Gson();
        // The key strings here must match the ones initData and onCreate read.
        String json = gson.toJson(picList);
        bigPhoto.putExtra("BIG_IMG_URL", json);
        bigPhoto.putExtra("CURRENT_TIME", timePosition);
        context.startActivity(bigPhoto);
    }
}
