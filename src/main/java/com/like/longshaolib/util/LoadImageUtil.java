/*
 * Loads a picture from a URL into an ImageView, as is or cropped to a circle (avatars).
 */
package com.like.longshaolib.util;

import android.content.Context;
import android.widget.ImageView;

import com.like.longshaolib.loader.GlideApp;

public class LoadImageUtil {

    public static void loadImage(Context context, ImageView imageView, String url) {
        GlideApp.with(context).load(url).into(imageView);
    }

    public static void loadRoundImage(Context context, ImageView imageView, String url) {
        GlideApp.with(context).load(url).circleCrop().into(imageView);
    }
}
