/*
 * Bitmap helpers: decoding a file downsampled by a power of two, saving such a decode as a
 * compressed copy in the external cache, drawing a View into a bitmap, padding a bitmap with a
 * solid color, and inserting one into the media store.
 */
package com.dorriza.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Android 截图/裁剪/缩放
 */

public class ImageUtils {
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        // Images already within the requested size keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfWidth = width / 2;
            final int halfHeight = height / 2;
            // Doubles while both halved sides still reach the target; 4000x3000 toward 800x600
            // goes 1, 2, 4 and stops, since 1500/4 is 375, below 600.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth){
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
    //定制压缩
    public static Bitmap decodeSampledFile(String file, int width, int height){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only dimensions without allocating pixels, so the sample size is
        // known before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        options.inSampleSize = calculateSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file, options);
    }

    public static String saveToCache(Context context, String file){
        Bitmap bitmap = decodeSampledFile(file, 800,600);
        File cache = context.getExternalCacheDir();
        // Returns null when no external cache directory is available.
        if(cache == null){
            return null;
        }
        // The current time in milliseconds names the file, so each call writes a new one.
        file = cache.getAbsolutePath()+File.separator+System.currentTimeMillis()+".png";
        FileOutputStream fileOutputStream = FileUtils.openOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns the path of the written copy, not of the source file.
        return file;
    }

    /**
     * 对 View 截图返回bitmap，
     * 首先需要调用 {@link
     * View#measure(int, int)}和{@link View#layout(int, int, int, int)} 方法，此方法内部已经调用，这里只需要传入大小
     * @param view
     * @param width
     * @param height
     * @return bitmap
     */
    public static Bitmap captureView(View view, int width, int height){
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();
        // A view already measured keeps its size; otherwise it is measured to fit within width and
        // height.
        if(viewWidth <= 0 || viewHeight <= 0){
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                    , View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            viewWidth = view.getMeasuredWidth();
            viewHeight = view.getMeasuredHeight();
        }
        // If the view still measures zero on either side, createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Layout at the origin is needed so draw uses the measured bounds.
        view.layout(0,0, viewWidth, viewHeight);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 给 bitmap 增加 padding
     * @param bitmap
     * @param padding
     * @param color
     * @return
     */
    public static Bitmap addColorPadding(Bitmap bitmap, int padding, int color){
        // Each side grows by twice the padding, so 100x50 with padding 10 gives 120x70, in the
        // source's config.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth()+2*padding, bitmap.getHeight()+2*padding, bitmap.getConfig());
        Canvas canvas = new Canvas(out);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, padding, padding, null);
        return out;
    }

    public static void saveToGallery(Context context, Bitmap image,String title, String des){
        MediaStore.Images.Media.insertImage(context.getContentResolver(), image, title, des);
    }
}
