/*
 * MvpBaseFragment that can take a picture through TakePhoto: getTakePhoto() gives the fragment's
 * TakePhoto, whose saved state and activity results are forwarded from here, and the outcome comes
 * back to takeSuccess / takeFail / takeCancel, which subclasses override (calling super).
 */
package com.dalveria.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dalveria.mvp.common.MvpPresenter;
import com.dalveria.mvp.common.MvpView;

import charlie.djs.com.takephoto.app.TakePhoto;
import charlie.djs.com.takephoto.app.TakePhotoImpl;
import charlie.djs.com.takephoto.model.TResult;

/**
 * Registers itself as TakePhoto's result listener, so whichever of the three take* methods
 * TakePhoto calls runs on this fragment or its override.
 */
public abstract class MvpBaseTakePhotoFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpBaseFragment<V, P> implements TakePhoto.TakeResultListener {

    private static final String TAG = "MvpBaseTakePhoto";

    private TakePhoto takePhoto;

    /**
     * Built on first use, with this fragment serving both as host and as listener. Later calls
     * return the same instance, so state saved and restored through it stays with one object.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto reads its saved state before super.onCreate and the MVP delegate run, so that
        // state is already restored by the time subclass code in onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // TakePhoto writes its own entries into outState before the base class and the delegate
        // add theirs.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to TakePhoto before super; TakePhoto then reports the outcome back
        // through takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The default implementation only logs the compressed image path. Overrides do the real
        // work and call super.
        Log.i(TAG, "takeSuccess: " + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail: " + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, "takeCancel");
    }
}
