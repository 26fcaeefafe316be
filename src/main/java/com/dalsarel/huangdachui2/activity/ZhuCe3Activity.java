/*
 * Collects three photos through TakePhotoUtil, showing each in its image view; the touXiang photo
 * is first cropped to 300x300 and shown only when the crop returns. On submit it checks that all
 * three paths are set, then uploads them one at a time: index picks both the path to send and the
 * URL field the server's reply fills. Each successful upload callback starts the next one, and
 * after the third it calls regThird with id and the three URLs. The request field is the only link
 * between a tap and onActivityResult, and the scaled upload files collected in fileList are
 * deleted in finish.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.dialog.ZhuCe3Dialog;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.library.BaseActivity;
import com.dalsarel.library.util.FileUtil;
import com.dalsarel.library.util.ImageUtil;
import com.dalsarel.library.util.TakePhotoUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZhuCe3Activity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sfzxx)
    TextView tvSfzxx;
    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;
    @BindView(R.id.iv_beimian)
    ImageView ivBeimian;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.b_zhuce)
    Button bZhuce;
    @BindView(R.id.tv_sltp_1)
    TextView tvSltp1;
    @BindView(R.id.tv_sltp_2)
    TextView tvSltp2;

    /**
     * Read from the launching intent: id is sent to regThird, phone is forwarded to
     * ZhuCe4Activity, and cardno is only displayed.
     */
    String id;
    String cardno;
    String phone;
    /**
     * Local file paths set in onActivityResult; zhuCe will not start uploading until all three are
     * non-empty.
     */
    String zhengMianPath;
    String beiMianPath;
    String touXiangPath;
    /**
     * Names returned by the server, each filled by one upload callback; regThird registers only
     * when all three are non-empty.
     */
    String zhengMianUrl;
    String beiMianUrl;
    String touXiangUrl;
    /**
     * One progress dialog shared by the upload chain and the registration call: shown at the first
     * upload, its message changes per step, and it is dismissed on any failure or on the
     * registration response.
     */
    ProgressDialog dialog;
    ZhuCe3Dialog zhuCe3Dialog;
    /**
     * View id of the last tapped image view, 0 before any tap; onActivityResult needs it because
     * the photo result does not say which view it belongs to.
     */
    int request = 0;
    /**
     * Step of the upload chain: 1 is zhengMianPath, 2 is beiMianPath, 3 is touXiangPath.
     */
    int index = 1;
    /**
     * Scaled copies made for upload, kept so finish can delete them; every submit adds up to three
     * more.
     */
    List<File> fileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_ce3);
        ButterKnife.bind(this);
        dialog = new ProgressDialog(this);
        phone = getIntent().getStringExtra("phone");
        id = getIntent().getStringExtra("id");
        cardno = getIntent().getStringExtra("cardno");
        tvSfzxx.setText(cardno);
        zhuCe3Dialog = new ZhuCe3Dialog(this);
        // Hidden from the start, so shiLi2 cannot fire until this view is made visible again.
        tvSltp2.setVisibility(View.GONE);
    }

    /**
     * 身份证示例1
     */
    @OnClick(R.id.tv_sltp_1)
    void shiLi1(){
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url",baseUrl+"/api/cardno");
        startActivity(intent);
    }

    /**
     * 身份证示例2
     */
    @OnClick(R.id.tv_sltp_2)
    void shiLi2(){
        // The dialog shows a fixed mipmap image set just before show.
        zhuCe3Dialog.setResId(R.mipmap.icon_zhuce3_5);
        zhuCe3Dialog.show();
    }

    /**
     * 拍摄身份证正面、背面或个人头像
     */
    @OnClick({R.id.iv_zhengmian,R.id.iv_beimian,R.id.iv_touxiang})
    void zhengMian(View view) {
        // One handler serves all three image views, so the tapped view's id is stored for
        // onActivityResult.
        request = view.getId();
        TakePhotoUtil.takePhoto(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the earlier path and preview in place.
        if (resultCode == Activity.RESULT_OK) {
            // 头像裁剪完成
            if (requestCode == TakePhotoUtil.CROP) {
                ImageLoader.getInstance().displayImage("file://" + touXiangPath, ivTouxiang);
            } else {
                // Any other successful result is treated as a photo from TakePhotoUtil, and
                // request decides which field and view receive it.
                switch (request) {
                    case R.id.iv_touxiang:
                        // The avatar is not shown yet. It is displayed only after the crop returns
                        // with TakePhotoUtil.CROP.
                        touXiangPath = TakePhotoUtil.getPhotoPath(this, requestCode, data);
                        TakePhotoUtil.cropImageUri(this, Uri.fromFile(new File(touXiangPath)),300,300);
                        break;
                    case R.id.iv_zhengmian:
                        zhengMianPath = TakePhotoUtil.getPhotoPath(this, requestCode, data);
                        ImageLoader.getInstance().displayImage("file://" + zhengMianPath, ivZhengmian);
                        break;
                    case R.id.iv_beimian:
                        beiMianPath = TakePhotoUtil.getPhotoPath(this, requestCode, data);
                        ImageLoader.getInstance().displayImage("file://" + beiMianPath, ivBeimian);
                        break;
                }
            }
        }
    }

    @OnClick(R.id.b_zhuce)
    void zhuCe(){
        // Checked in a fixed order, so only the first missing image is reported.
        if(TextUtils.isEmpty(zhengMianPath)){
            Toast.makeText(this,"请您上传身份证正面",Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(beiMianPath)){
            Toast.makeText(this,"请您上传身份证背面",Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(touXiangPath)){
            Toast.makeText(this,"请您上传个人头像",Toast.LENGTH_SHORT).show();
        }else {
            // Every submit restarts at the first image, so URLs from an earlier attempt are
            // overwritten as the chain runs again.
            index = 1;
            shangChuanTuPian();
        }
    }

    private void regThird(){
        if(!TextUtils.isEmpty(zhengMianUrl)&&!TextUtils.isEmpty(beiMianUrl)&&!TextUtils.isEmpty(touXiangUrl)){
            Call<BaseResult> call = httpServices.regThird(id,touXiangUrl,zhengMianUrl,beiMianUrl);
            // The dialog is already showing from the upload chain, so only its message changes
            // here.
            dialog.setMessage("正在注册...");
            call.enqueue(new Callback<BaseResult>() {
                @Override
                public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                    dialog.dismiss();
                    // Success means a non-null body whose info is anything other than "error".
                    if(response.body() != null && !"error".equals(response.body().getInfo())){
                        Intent intent = new Intent(ZhuCe3Activity.this,ZhuCe4Activity.class);
                        intent.putExtra("phone",phone);
                        startActivity(intent);
                    }else {
                        Toast.makeText(ZhuCe3Activity.this,"注册失败，请重试！",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseResult> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(ZhuCe3Activity.this,"注册失败，请检查您的网络状态！",Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            Toast.makeText(this,"上传文件出错，请重试，",Toast.LENGTH_SHORT).show();
        }
    }

    private void shangChuanTuPian(){
        // For an index outside 1 to 3, uploadPath stays null and nothing is sent or dismissed.
        String uploadPath = null;
        if(index == 1){
            uploadPath = zhengMianPath;
        }else if(index == 2){
            uploadPath = beiMianPath;
        }else if(index ==3){
            uploadPath = touXiangPath;
        }
        if(uploadPath != null){
            try {
                // The file is added to fileList before the upload starts, so finish deletes it
                // even if the upload fails.
                File file = ImageUtil.getImageFromPath(this,uploadPath,480, 800);
                fileList.add(file);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Sent as a multipart part named "image" that carries the file's own name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                Call<String> call = httpServices.upload(body);
                // The message carries the step number, for example 2 while beiMianPath uploads.
                dialog.setMessage("正在上传第"+index+"张图片....");
                if (!dialog.isShowing()){
                    dialog.show();
                }
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The reply is accepted as a URL only if it is non-null, not "error" and
                        // ends with ".jpg"; otherwise the chain stops here.
                        if(response.body() != null&&!"error".equals(response.body())&&response.body().endsWith(".jpg")){
                            // index still holds the step that started this call, because the next
                            // step begins only from inside this callback.
                            switch (index){
                                case 1:
                                    zhengMianUrl = response.body();
                                    break;
                                case 2:
                                    beiMianUrl = response.body();
                                    break;
                                case 3:
                                    touXiangUrl = response.body();
                                    break;
                            }
                            // Example: with index 1 the reply goes to zhengMianUrl, index becomes
                            // 2 and beiMianPath uploads; the reply at step 3 goes to regThird
                            // instead.
                            if(index == 3){
                                regThird();
                            }else {
                                index++;
                                shangChuanTuPian();
                            }
                        }else {
                            dialog.dismiss();
                            Toast.makeText(ZhuCe3Activity.this,"上传图片失败，请重试！",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(ZhuCe3Activity.this,"上传图片失败，请检查您的网络状态！",Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                Log.w("上传出错",e);
                dialog.dismiss();
                Toast.makeText(ZhuCe3Activity.this,"上传图片失败，请检查您的网络状态！",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Removes every scaled copy made while this screen was open, whether or not its upload
        // succeeded.
        for(File file : fileList){
            FileUtil.deleteFile(file);
        }
    }
}
