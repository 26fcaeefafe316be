/*
 * Makes a downscaled JPEG copy of an image in two passes. A bounds-only decode picks a
 * power-of-two sample size, then an exact scale fits the result within w by h.
 */
package com.dalsarel.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * 把图片缩小到 w x h 以内，压缩成 JPEG 存入缓存目录，返回该文件
     */
    public static File getImageFromPath(Context context, String path, int w, int h) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles while one more halving would still cover the box; 4000x3000 into 800x600 stops
        // at 4, because 8 would give 500 wide.
        while (options.outWidth / (options.inSampleSize * 2) >= w && options.outHeight / (options.inSampleSize * 2) >= h) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Continuing that case, 1000x750 gives scale 0.8 and so 800x600; a scale of 1 or more
        // skips scaling, so small images are never enlarged.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        File file = File.createTempFile("image", ".jpg", context.getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        return file;
    }
}
