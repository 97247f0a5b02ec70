package com.dorriza.uicomponents.gallery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorriza.uicomponents.layout.grid.RatioGridLayout;
import com.dorriza.uicomponents.layout.spec.LayoutCallback;
import com.dorriza.uicomponents.theme.DensityUtils;
import com.torvador.lvnuo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures followed by an add button. Each picture has a delete button that takes
 * it out again; the add button only tells the listener, which picks a picture and calls addPicture.
 */
public class Gallery extends ViewGroup {

    public interface OnClickAddPictureListener {
        void onClick(Gallery sender);
    }

    private static final int COLUMN_COUNT = 4;

    private final RatioGridLayout gridLayout = new RatioGridLayout(this);

    private final List<String> pictures = new ArrayList<>();

    private OnClickAddPictureListener onClickAddPictureListener;

    public Gallery(Context context) {
        super(context);
        init();
    }

    public Gallery(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Gallery(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setupGrid();
        addView(createAddButton());
    }

    private void setupGrid() {
        final int cellHeight = DensityUtils.dpToPx(getContext(), 80);
        gridLayout.setColumnCount(COLUMN_COUNT);
        gridLayout.setFixedInset(DensityUtils.dpToPx(getContext(), 8));
        gridLayout.setFixedVerticalInset(DensityUtils.dpToPx(getContext(), 8));
        gridLayout.setCellHeightProvider(new RatioGridLayout.CellHeightProvider() {
            @Override
            public int getCellHeight() {
                return cellHeight;
            }
        });
        gridLayout.setHost(new LayoutCallback.LayoutHost() {
            @Override
            public int getChildCount() {
                return Gallery.this.getChildCount();
            }

            @Override
            public View getChild(int i) {
                return getChildAt(i);
            }

            @Override
            public void setMeasuredDimension(int widthSize, int heightSize) {
                Gallery.this.setMeasuredDimension(widthSize, heightSize);
            }

            @NonNull
            @Override
            public ViewGroup getContainer() {
                return Gallery.this;
            }
        });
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        gridLayout.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        gridLayout.onLayout(changed, l, t, r, b);
    }
}
