/*
 * Stand-in for Umeng's UMImage: a picture to share, by its address. The stand-in share sends no
 * content, so it keeps nothing.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
