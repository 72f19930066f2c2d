/*
 * Stand-in for TakePhoto's TakePhotoImpl (charlie.djs.com.takephoto), a library no reachable
 * registry serves; written from this app's callers. See TakePhoto for its use. It starts the
 * system's picker or camera from a support Fragment; in onActivityResult it copies the picture to
 * the app's cache, crops the middle of it to the CropOptions size, turns it upright if asked,
 * compresses it to the CompressConfig limits (smaller pixels, then lower JPEG quality until it fits
 * maxSize bytes) and hands the files to the listener.
 */
package charlie.djs.com.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import charlie.djs.com.takephoto.compress.CompressConfig;
import charlie.djs.com.takephoto.model.CropOptions;
import charlie.djs.com.takephoto.model.LubanOptions;
import charlie.djs.com.takephoto.model.TImage;
import charlie.djs.com.takephoto.model.TResult;
import charlie.djs.com.takephoto.model.TakePhotoOptions;

public class TakePhotoImpl implements TakePhoto {

    public static final int REQUEST_PICK = 0x3101;
    public static final int REQUEST_CAPTURE = 0x3102;
    private static final String STATE = "takephoto.state";

    private final Fragment mFragment;
    private final TakeResultListener mListener;
    private CompressConfig mCompressConfig;
    private TakePhotoOptions mTakePhotoOptions;
    /** The request on its way: where the picture goes and how it is cropped. */
    private Uri mOutPutUri;
    private CropOptions mCropOptions;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        mFragment = fragment;
        mListener = listener;
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options);
    }

    /**
     * Only the picker is started here; when crop options are given, the crop happens later in
     * process() by cutting out the middle of the picture, with no crop screen. The library instead
     * opens a crop activity, either its own or the system's, where the user frames the picture.
     */
    private void pick(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        try {
            mFragment.startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(new TResult(null), "没有找到相册应用");
        }
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            try {
                mFragment.startActivityForResult(new Intent(intent).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), REQUEST_CAPTURE);
            } catch (ActivityNotFoundException e) {
                throw e;
            } catch (RuntimeException fileUriExposed) {
                // A file Uri may not leave the app on newer systems: take the camera's small picture.
                mFragment.startActivityForResult(intent, REQUEST_CAPTURE);
            }
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(new TResult(null), "没有找到相机应用");
        }
    }

    /**
     * The showCompressDialog flag is dropped, so this stub never shows a dialog. The library shows
     * a progress dialog while it compresses when this flag is true.
     */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        mCompressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        mTakePhotoOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle state = savedInstanceState == null ? null : savedInstanceState.getBundle(STATE);
        if (state == null) {
            return;
        }
        mOutPutUri = state.getParcelable("output");
        if (state.containsKey("cropX")) {
            mCropOptions = new CropOptions.Builder().setOutputX(state.getInt("cropX")).setOutputY(state.getInt("cropY")).create();
        }
        if (state.containsKey("maxSize")) {
            mCompressConfig = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxWidth(state.getInt("maxWidth"))
                    .setMaxHeight(state.getInt("maxHeight")).setMaxSize(state.getInt("maxSize")).create());
        }
        mTakePhotoOptions = new TakePhotoOptions.Builder().setCorrectImage(state.getBoolean("correct")).create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle state = new Bundle();
        state.putParcelable("output", mOutPutUri);
        if (mCropOptions != null) {
            state.putInt("cropX", mCropOptions.getOutputX());
            state.putInt("cropY", mCropOptions.getOutputY());
        }
        if (mCompressConfig != null) {
            state.putInt("maxWidth", mCompressConfig.getMaxWidth());
            state.putInt("maxHeight", mCompressConfig.getMaxHeight());
            state.putInt("maxSize", mCompressConfig.getMaxSize());
        }
        state.putBoolean("correct", mTakePhotoOptions != null && mTakePhotoOptions.isCorrectImage());
        outState.putBundle(STATE, state);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        TImage image;
        try {
            File source = requestCode == REQUEST_PICK ? copyPicked(data) : capturedFile(data);
            image = process(source);
        } catch (IOException | RuntimeException e) {
            mListener.takeFail(new TResult(null), e.getMessage());
            return;
        }
        mListener.takeSuccess(new TResult(image));
    }

    private File copyPicked(Intent data) throws IOException {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            throw new IOException("没有选择图片");
        }
        File file = cacheFile("pick");
        try (InputStream in = context().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("无法读取图片");
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private File capturedFile(Intent data) throws IOException {
        File out = fileOf(mOutPutUri);
        if (out != null && out.length() > 0) {
            return out;
        }
        Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(thumbnail instanceof Bitmap)) {
            throw new IOException("没有拍到照片");
        }
        File file = cacheFile("capture");
        write((Bitmap) thumbnail, 100, file);
        return file;
    }

    /**
     * Here cropping and compression run synchronously inside onActivityResult, so takeSuccess is
     * called before onActivityResult returns. Pictures are compressed by shrinking the pixels and
     * then lowering JPEG quality. The library passes CompressConfig.ofLuban settings to the Luban
     * compressor, works off the main thread and reports to the listener afterwards.
     */
    private TImage process(File source) throws IOException {
        String originalPath = source.getPath();
        Bitmap bitmap = null;
        if (mCropOptions != null && mCropOptions.getOutputX() > 0 && mCropOptions.getOutputY() > 0) {
            int outX = mCropOptions.getOutputX(), outY = mCropOptions.getOutputY();
            bitmap = cropCenter(decode(source, outX, outY), outX, outY);
            File cropped = fileOf(mOutPutUri);
            if (cropped == null) {
                cropped = cacheFile("crop");
            }
            write(bitmap, 100, cropped);
            originalPath = cropped.getPath();
        }
        if (mCompressConfig == null) {
            return new TImage(originalPath, originalPath);
        }
        int maxWidth = mCompressConfig.getMaxWidth(), maxHeight = mCompressConfig.getMaxHeight();
        if (bitmap == null) {
            bitmap = decode(source, maxWidth, maxHeight);
        }
        bitmap = fitWithin(bitmap, maxWidth, maxHeight);
        byte[] jpeg = null;
        for (int quality = 90; quality >= 10; quality -= 10) {
            jpeg = jpeg(bitmap, quality);
            if (mCompressConfig.getMaxSize() <= 0 || jpeg.length <= mCompressConfig.getMaxSize()) {
                break;
            }
        }
        File compressed = cacheFile("compress");
        try (OutputStream out = new FileOutputStream(compressed)) {
            out.write(jpeg);
        }
        return new TImage(originalPath, compressed.getPath());
    }

    /** Decodes file at no less than reqWidth x reqHeight (0: any), turned upright if asked. */
    private Bitmap decode(File file, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("无法读取图片");
        }
        if (mTakePhotoOptions == null || !mTakePhotoOptions.isCorrectImage()) {
            return bitmap;
        }
        int orientation = new ExifInterface(file.getPath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The middle part of bitmap with the outX:outY aspect, scaled to outX x outY. */
    private static Bitmap cropCenter(Bitmap bitmap, int outX, int outY) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cropW = w, cropH = (int) ((long) w * outY / outX);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * outX / outY);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, Math.max(1, cropW), Math.max(1, cropH));
        return Bitmap.createScaledBitmap(cropped, outX, outY, true);
    }

    /** bitmap made smaller, keeping its aspect, to fit maxWidth x maxHeight (0: no limit). */
    private static Bitmap fitWithin(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = 1f;
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            scale = (float) maxWidth / bitmap.getWidth();
        }
        if (maxHeight > 0 && bitmap.getHeight() * scale > maxHeight) {
            scale = (float) maxHeight / bitmap.getHeight();
        }
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        return bytes.toByteArray();
    }

    private static void write(Bitmap bitmap, int quality, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法保存图片: " + file);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(bitmap, quality));
        }
    }

    private static File fileOf(Uri uri) {
        return uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null ? new File(uri.getPath()) : null;
    }

    private File cacheFile(String kind) throws IOException {
        File dir = new File(context().getCacheDir(), "takephoto");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法保存图片: " + dir);
        }
        return new File(dir, kind + "_" + System.currentTimeMillis() + ".jpg");
    }

    private Context context() {
        return mFragment.requireContext();
    }
}
