package com.dorriza.uicomponents.gallery;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorriza.uicomponents.layout.grid.RatioGridView;
import com.torvador.lvnuo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures followed by an add button. Each picture has a delete button that takes
 * it out again; the add button only tells the listener, which picks a picture and calls addPicture.
 */
public class Gallery extends RatioGridView {

    public interface OnClickAddPictureListener {
        void onClick(Gallery sender);
    }

    private static final int COLUMN_COUNT = 4;

    private final List<String> pictures = new ArrayList<>();

    private OnClickAddPictureListener onClickAddPictureListener;

    public Gallery(Context context) {
        this(context, null);
    }

    public Gallery(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Gallery(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, COLUMN_COUNT, 80);
        addView(createAddButton());
    }

    private View createAddButton() {
        ImageView addButton = new ImageView(getContext());
        addButton.setImageResource(R.drawable.ic_gallery_add);
        addButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAddPictureListener != null) {
                    onClickAddPictureListener.onClick(Gallery.this);
                }
            }
        });
        return addButton;
    }

    public void setOnClickAddPictureListener(OnClickAddPictureListener onClickAddPictureListener) {
        this.onClickAddPictureListener = onClickAddPictureListener;
    }

    /**
     * Adds the picture at path before the add button.
     */
    public void addPicture(String path) {
        final ViewItemGalleryBinding binding = ViewItemGalleryBinding.inflate(LayoutInflater.from(getContext()));
        Glide.with(getContext()).load(path).into(binding.pictureView);
        binding.deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removePicture(binding.getRoot());
            }
        });
        pictures.add(path);
        // The pictures keep the child positions 0..n-1, so the add button stays last.
        addView(binding.getRoot(), pictures.size() - 1);
    }

    private void removePicture(View item) {
        pictures.remove(indexOfChild(item));
        removeView(item);
    }

    /**
     * The paths in the order they were added; a copy, so later changes do not show in it.
     */
    public List<String> getPictures() {
        return new ArrayList<>(pictures);
    }
}
