/*
 * Feeds a pager with one zoomable PhotoView per CaseProgressImg. Each page is built on demand and
 * removed when the pager discards it. Each page loads the full image from the host prefix plus the
 * item's relative URL, and shows the thumbnail until the full image is ready.
 */
package com.ixderel.djs.dsr.ui.photo;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.like.longshaolib.loader.GlideApp;
import com.ixderel.djs.dsr.ui.progress.mvp.CaseProgressImg;

import java.util.List;

public class PhotosAdapter extends PagerAdapter
{
    private List<CaseProgressImg> mImgPath;
    private Activity mActivity;


    public PhotosAdapter(Activity activity, List<CaseProgressImg> images)
    {
        this.mImgPath = images;
        mActivity = activity;

    }

    @Override
    public int getCount()
    {

        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return mImgPath == null ? 0 : mImgPath.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        // A fresh view is made on every call. Pages are not reused, and each one is dropped again
        // in destroyItem.
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setZoomable(true);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        String imgPath = "http://app.example" + mImgPath.get(position).getSi_img_url();
        String thumPath ="http://app.example" + mImgPath.get(position).getSi_thum_url();

        // The thumbnail request shows while the full image loads. RESOURCE keeps only the decoded
        // result in the disk cache.
        GlideApp.with(mActivity).load(imgPath)
                .thumbnail(GlideApp.with(mActivity).load(thumPath))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Removes the same view that instantiateItem added and returned as the page key.
        container.removeView((View) object);

    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // The page key is the view itself, so an identity check is enough.
        return view == object;
    }
}
