/*
 * Walks the third registration step through its three photos: the front by camera, the back from
 * the album, and the avatar by camera followed by a crop. The test plays the camera and the crop
 * app by writing JPEGs into the file behind each request's output URI and sending RESULT_OK. It
 * registers a stream for the album pick. After submission it fetches each uploaded image from the
 * server and checks the size it was scaled to.
 */
package com.dalsarel.huangdachui2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.activity.ZhuCe3Activity;
import com.dalsarel.huangdachui2.activity.ZhuCe4Activity;
import com.dalsarel.library.util.TakePhotoUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/** The three photos are taken or picked, compressed, uploaded one by one and registered. */
public class PhotoTest extends UiTestBase {

    private static void writeJpeg(OutputStream to, int w, int h) throws Exception {
        // Writes a blank w×h image as JPEG at quality 90; try-with-resources closes the stream
        // even when compress fails.
        try (OutputStream out = to) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Taps a photo and picks 拍照 (0) or 从相册选择 (1) in the chooser; returns the intent the app started. */
    private static IntentForResult choose(Activity activity, int id, int item) {
        click(activity, id);
        // The click shows the chooser dialog, and the item index picks camera or album.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return next(activity);
    }

    private static IntentForResult next(Activity activity) {
        // startActivityForResult is recorded in both Robolectric lists, so the plain copy is
        // removed first and later getNextStartedActivity checks, such as the one for
        // ZhuCe4Activity, do not see it.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Acts as the camera or crop app: writes the picture where the intent asks, then answers OK. */
    private static IntentForResult answerWithPicture(Activity activity, IntentForResult request, int w, int h) throws Exception {
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        // The app must hand a content URI and grant write access, or a real camera could not write
        // the picture.
        assertTrue((request.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // res/xml/file_paths.xml shares each file under "root" + its absolute path.
        writeJpeg(new FileOutputStream(out.getPath().substring("/root".length())), w, h);
        // The result carries no data because the picture is already at the output URI. Whatever
        // the app starts next is returned, which is the crop request after the avatar photo.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        return next(activity);
    }

    @Test
    public void uploadsCompressedPhotosOneByOneAndRegistersThem() throws Exception {
        ZhuCe3Activity reg = start(ZhuCe3Activity.class, new Intent().putExtra("id", "3")
                .putExtra("phone", "13800000002").putExtra("cardno", RegisterTest.ID_NO));
        assertEquals(RegisterTest.ID_NO, text(reg, R.id.tv_sfzxx));
        click(reg, R.id.tv_sltp_1);
        WebView page = startNext(reg).findViewById(R.id.webview);
        // The sample link opens a web view on the server's /api/cardno page.
        assertEquals(baseUrl + "/api/cardno", shadowOf(page).getLastLoadedUrl());

        IntentForResult camera = choose(reg, R.id.iv_zhengmian, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        answerWithPicture(reg, camera, 1000, 1600);

        IntentForResult album = choose(reg, R.id.iv_beimian, 1);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        File back = new File(reg.getCacheDir(), "back.jpg");
        writeJpeg(new FileOutputStream(back), 600, 400);
        // Lets the content resolver return back.jpg when the app opens the picked URI.
        shadowOf(reg.getContentResolver()).registerInputStream(picked, new FileInputStream(back));
        shadowOf(reg).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // Both ID photos are set, so only the avatar is missing.
        clickExpectingToast(reg, R.id.b_zhuce, "请您上传个人头像");
        IntentForResult crop = answerWithPicture(reg, choose(reg, R.id.iv_touxiang, 0), 800, 800);
        assertEquals(TakePhotoUtil.CROP, crop.requestCode);
        // The crop asks for an output width of 300.
        assertEquals(300, crop.intent.getIntExtra("outputX", 0));
        answerWithPicture(reg, crop, 300, 300);

        click(reg, R.id.b_zhuce);
        assertEquals("13800000002", started(reg, ZhuCe4Activity.class).getStringExtra("phone"));
        JsonObject user = logIn("13800000002", "123456");
        // Uploads are scaled to a width of 480 with the aspect kept: 1000x1600 times 0.48 gives
        // 480x768, and 600x400 times 0.8 gives 480x320; the 300x300 crop stays as it is.
        assertEquals("480x768", servedSize(user.get("card_pic_z").getAsString()));
        assertEquals("480x320", servedSize(user.get("card_pic_b").getAsString()));
        assertEquals("300x300", servedSize(user.get("pic").getAsString()));
    }

    private String servedSize(String path) throws Exception {
        // The path must be /upload/<digits>.jpg; on failure the message shows the actual path.
        assertTrue(path, path.matches("/upload/\\d+\\.jpg"));
        BufferedImage jpeg = ImageIO.read(new URL(baseUrl + path));
        return jpeg.getWidth() + "x" + jpeg.getHeight();
    }
}
