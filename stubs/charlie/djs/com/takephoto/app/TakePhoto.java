/*
 * Stand-in for TakePhoto's TakePhoto interface (charlie.djs.com.takephoto), a library no reachable
 * registry serves; written from this app's callers. Its one implementation is TakePhotoImpl.
 *
 * Use (e.g. from a support Fragment that implements TakePhoto.TakeResultListener):
 *   TakePhoto takePhoto = new TakePhotoImpl(fragment, listener);
 *   takePhoto.onCreate(savedInstanceState);              // from Fragment.onCreate
 *   takePhoto.onSaveInstanceState(outState);             // from Fragment.onSaveInstanceState
 *   takePhoto.onActivityResult(requestCode, resultCode, data); // from Fragment.onActivityResult
 *   takePhoto.onEnableCompress(CompressConfig.ofLuban(options), showDialog); // optional
 *   takePhoto.setTakePhotoOptions(options);              // optional: turn the photo upright
 *   takePhoto.onPickFromGallery() / onPickFromGalleryWithCrop(uri, crop) / onPickFromCaptureWithCrop(uri, crop)
 * The picker or camera answers in onActivityResult, which then calls exactly one of
 * listener.takeSuccess(TResult) (result.getImage().getCompressPath()/getOriginalPath() are file
 * paths), listener.takeFail(TResult, message) or listener.takeCancel(), on the calling thread.
 */
package charlie.djs.com.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import charlie.djs.com.takephoto.compress.CompressConfig;
import charlie.djs.com.takephoto.model.CropOptions;
import charlie.djs.com.takephoto.model.TResult;
import charlie.djs.com.takephoto.model.TakePhotoOptions;

public interface TakePhoto {

    /** Picks a picture with the system's picker (ACTION_PICK), without a crop. */
    void onPickFromGallery();

    /** Picks a picture and crops it to options; the crop is written to outPutUri (a file Uri). */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Takes a photo with the camera (ACTION_IMAGE_CAPTURE) into outPutUri and crops it there. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Compresses each later picture to config; showCompressDialog is accepted and unused. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
