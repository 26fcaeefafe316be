package com.dalsarel.library;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalsarel.library.util.ImageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/** The ID photo upload shrinks the picture into 480x800 before sending it. */
@RunWith(RobolectricTestRunner.class)
// NATIVE graphics would need --add-opens java.base/java.io on Java 17 for BitmapFactory.decodeFile
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ImageUtilTest {

    @Test
    public void scalesPictureWithinBounds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // width x height of the picture, then of the written JPEG
        int[][] cases = {{1600, 1200, 480, 360}, {1000, 4000, 200, 800}, {300, 200, 300, 200}};
        for (int[] c : cases) {
            File source = new File(context.getCacheDir(), "source.jpg");
            try (FileOutputStream out = new FileOutputStream(source)) {
                Bitmap.createBitmap(c[0], c[1], Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            BufferedImage written = ImageIO.read(ImageUtil.getImageFromPath(context, source.getPath(), 480, 800));
            assertEquals(c[0] + "x" + c[1], c[2] + "x" + c[3], written.getWidth() + "x" + written.getHeight());
        }
    }
}
