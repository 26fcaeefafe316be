/*
 * Offers camera or gallery in a dialog, starts the matching activity for a result, and later turns
 * that result into a readable file path. The camera's output file is kept in a static field
 * between takePhoto and getPhotoPath, so the two must run in that order within one process.
 * Cropping reuses the share and start helpers, which adapt file URIs for newer Android and catch a
 * missing handler.
 */
package com.dalsarel.library.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选图，结果在 onActivityResult 中用 getPhotoPath 取得路径；裁剪结果的 requestCode 为 10011
 */
public class TakePhotoUtil {
    public static final int CAMERA = 10001;
    public static final int ALBUM = 10002;
    public static final int CROP = 10011;
    private static File photoFile;

    public static void takePhoto(final Activity activity) {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    // Falls back to the cache directory when external storage is unavailable, and
                    // names each shot by its start time.
                    photoFile = new File(dir != null ? dir : activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Because the camera is told where to write, getPhotoPath needs no intent data
                    // for CAMERA results.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, share(activity, intent, Uri.fromFile(photoFile)));
                    start(activity, intent, CAMERA);
                } else {
                    start(activity, new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALBUM);
                }
            }
        }).show();
    }

    /**
     * 照片的文件路径：拍照为记下的文件，相册为图片的 DATA 列，读不到时复制到缓存目录
     */
    public static String getPhotoPath(Activity activity, int requestCode, Intent data) {
        if (requestCode == CAMERA) {
            // Valid only if takePhoto set photoFile in this process.
            return photoFile.getAbsolutePath();
        }
        Uri uri = data.getData();
        // A file URI already names a path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                // The DATA column may be null or point to an unreadable file, so it is used only
                // when that file can be read.
                if (cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        // Otherwise the content stream is copied into a cache file, which covers providers without
        // a usable DATA path; an I/O failure returns null.
        try {
            File file = File.createTempFile("photo", ".jpg", activity.getCacheDir());
            InputStream in = activity.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 裁剪图片，结果写回同一个 uri
     */
    public static void cropImageUri(Activity activity, Uri uri, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // On N and later the URI is rebuilt from uri.getPath() as a file, so a file URI is
        // expected here.
        uri = share(activity, intent, uri);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", outputX);
        intent.putExtra("aspectY", outputY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The same URI is both input and output, so the crop overwrites the source image.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        start(activity, intent, CROP);
    }

    /**
     * targetSdk ≥ 24 不许把 file:// 交给别的应用：换成 FileProvider 的 content:// 并授予读写
     */
    private static Uri share(Activity activity, Intent intent, Uri uri) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Below N the file URI passes through unchanged; otherwise a FileProvider with authority
        // package name plus .fileprovider must be declared.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? uri
                : FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(uri.getPath()));
    }

    /**
     * Shared by camera, gallery and crop, so a missing handler shows a toast instead of throwing.
     */
    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有找到可以处理图片的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
