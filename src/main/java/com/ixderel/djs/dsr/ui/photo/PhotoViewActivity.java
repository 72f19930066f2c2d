/*
 * Shows one zoomable image whose location arrives in the IMAGE_PATH extra, loaded by Glide into a
 * PhotoView.
 */
package com.ixderel.djs.dsr.ui.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;
import com.like.longshaolib.loader.GlideApp;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

public class PhotoViewActivity extends BaseActivity
{
    /**
     * Intent extra key that the caller sets to the image path or URL.
     */
    public static final String IMAGE_PATH = "img_path";
    PhotoView mPhotoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mPhotoView = findViewById(R.id.photo_view);
        // If the caller set no extra, path is null and that null is handed to Glide.
        String path = intent.getStringExtra(IMAGE_PATH);
        GlideApp.with(this).load(path).into(mPhotoView);

    }


    @Override
    protected void onStart()
    {
        // Adds nothing beyond the base behavior.
        super.onStart();
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.acitvity_photo_view;
    }

}
