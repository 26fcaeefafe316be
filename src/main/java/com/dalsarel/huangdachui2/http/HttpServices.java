package com.dalsarel.huangdachui2.http;

import com.dalsarel.huangdachui2.entity.City;
import com.dalsarel.huangdachui2.entity.SZCS;
import com.dalsarel.huangdachui2.entity.YouHuiQuanList;
import com.dalsarel.huangdachui2.result.AccountResult;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.huangdachui2.result.DengLuResult;
import com.dalsarel.huangdachui2.result.DingDanResult;
import com.dalsarel.huangdachui2.result.FaBuResult2;
import com.dalsarel.huangdachui2.result.OrderDetailResult;
import com.dalsarel.huangdachui2.result.ShouZhiResult;
import com.dalsarel.huangdachui2.result.UpdateOrderResult;
import com.dalsarel.huangdachui2.result.WorkStateResult;
import com.dalsarel.huangdachui2.result.XiaoFeiResult;
import com.dalsarel.huangdachui2.result.ZhaoRenResult;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface HttpServices {

    String SFZ_URL = "/api/cardno";

    /**
     * 获取验证码
     *
     * @param phone
     * @param yzm
     * @return
     */
    @GET("/api/user_login/getYzm")
    Call<BaseResult> getYzm(@Query("phone") String phone,
                            @Query("yzm") String yzm);

    @GET("/api/user_login/getRandom")
    Call<BaseResult> getRandom(@Query("phone") String phone);

    /**
     * 第一步注册验证
     *
     * @param phone
     * @return
     */
    @GET("/api/user_login/reg_check")
    Call<BaseResult> regCheck(@Query("phone") String phone);

    /**
     * 第二步
     *
     * @param phone
     * @param password
     * @param truename
     * @param forman
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user_login/reg_sec")
    Call<BaseResult> regSec(@Field("phone") String phone,
                            @Field("password") String password,
                            @Field("truename") String truename,
                            @Field("sex") String sex,
                            @Field("jg") String jg,
                            @Field("now_city") String city,
                            @Field("appid") String appid,
                            @Field("thetype") String thetype,
                            @Field("cardno") String cardno,
                            @Field("forman") String forman);

    /**
     * 第三步
     *
     * @param id
     * @param pic
     * @return
     */
    @GET("/api/user_login/reg_third")
    Call<BaseResult> regThird(@Query("id") String id,
                              @Query("pic") String pic,
                              @Query("card_pic_z") String card_pic_z,
                              @Query("card_pic_b") String card_pic_b);

    /***
     * 登录
     *
     * @param phone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user_login/login")
    Call<DengLuResult> login(@Field("phone") String phone,
                             @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/user_login/update_psw")
    Call<BaseResult> updatePsw(@Field("phone") String phone,
                               @Field("password") String password);

    /**
     * 图片上传
     *
     * @param requestBody
     * @return
     */
    @Multipart
    @POST("/servlet/Upload")
    Call<String> upload(@Part MultipartBody.Part requestBody);

    /**
     * 查询我的工单
     *
     * @param workerid
     * @return
     */
    @GET("/api/orderList_worker/list")
    Call<DingDanResult> orderList(@Query("workerid") String workerid);


    /**
     * 发布工单
     *
     * @param userid
     * @param phone
     * @param nowarea
     * @param forman
     * @param state
     * @param fwnum
     * @param fwinfo
     * @param allnum
     * @return
     */
    @GET("/api/orderList_worker/insert")
    Call<FaBuResult2> insertOrder(@Query("userid") String userid,
                                  @Query("phone") String phone,
                                  @Query("now_area") String nowarea,
                                  @Query("forman") String forman,
                                  @Query("state") String state,
                                  @Query("fw_num") int fwnum,
                                  @Query("fw_info") String fwinfo,
                                  @Query("all_num") int allnum);

    /**
     * 获取服务城市
     *
     * @return
     */
    @GET("/api/user_login/list_s_city1")
    Call<List<SZCS>> szcsList();

    /**
     * 获取服务城市2
     *
     * @param id
     * @return
     */
    @GET("/api/user_login/list_s_city2")
    Call<List<SZCS>> szcsList2(@Query("id") String id);

    /**
     * 查询报名工单
     *
     * @return
     */
    @GET("/api/orderList_worker/worker_state")
    Call<WorkStateResult> getWorkerState(@Query("userid") String id);

    /**
     * 雇主选择工人
     *
     * @param id
     * @return
     */
    @GET("/api/orderList_send/send")
    Call<BaseResult> sendOrder(@Query("id") String id);

    /**
     * 工人展示雇主列表
     *
     * @param id
     * @return
     */
    @GET("/api/orderList_send/send_show_worker")
    Call<ZhaoRenResult> showWorker(@Query("workderid") String id);

    /**
     * 雇主展示工人列表
     *
     * @param id
     * @return
     */
    @GET("/api/orderList_send/send_show_user")
    Call<ZhaoRenResult> getOrderUser(@Query("id") String id);

    /**
     * 雇主选择工人
     *
     * @param id
     * @return
     */
    @GET("/api/orderList_send/worker_ok")
    Call<BaseResult> orderUserOk(@Query("id") String id);

    /**
     * 工人放弃接单
     *
     * @param id
     * @param state
     * @return
     */
    @GET("/api/orderList_worker/work_cancel")
    Call<BaseResult> orderWorkCancel1(@Query("id") String id,
                                      @Query("state_s") String state);


    /**
     * 工人放弃接单 _ 8
     *
     * @param id
     * @param state
     * @return
     */
    @GET("/api/orderList_worker/work_cancel")
    Call<BaseResult> orderWorkCancel2(@Query("id") String id,
                                      @Query("state_x") String state);

    /**
     * 工人接单
     *
     * @param id
     * @param state
     * @return
     */
    @GET("/api/orderList_worker/work_ok")
    Call<BaseResult> orderWorkOk1(@Query("id") String id,
                                  @Query("state_s") String state);


    /**
     * 工人接单 _ 8
     *
     * @param id
     * @param state
     * @return
     */
    @GET("/api/orderList_worker/work_ok")
    Call<BaseResult> orderWorkOk2(@Query("id") String id,
                                  @Query("state_x") String state);

    /**
     * 工人详情id
     *
     * @param id
     * @param workerid
     * @return
     */
    @GET("/api/orderList_worker/findOne_work")
    Call<OrderDetailResult> findOneWork(@Query("id") String id,
                                        @Query("workerid") String workerid);

    /**
     * 查询消费指数
     *
     * @param j
     * @param w
     * @return
     */
    @GET("/api/user_s_city/findOne")
    Call<XiaoFeiResult> findOne(@Query("jd") double j,
                                @Query("wd") double w);

    /**
     * 查询卷列表
     *
     * @param userid
     * @return
     */
    @GET("/api/user_coupon/get_list")
    Call<YouHuiQuanList> getYouHuiQuanList(@Query("userid") String userid);

    /**
     * 查询套餐
     *
     * @param userid
     * @return
     */
    @GET("/api/user_package/get_have")
    Call<BaseResult> getHaveTaoCan(@Query("userid") String userid);

    /**
     * 城市查城市名
     *
     * @param city
     * @return
     */
    @GET("/api/user_change/get_city")
    Call<BaseResult> getCityName(@Query("now_city") String city);

    /**
     * 服务城市查服务城市名
     *
     * @param areaName
     * @return
     */
    @GET("/api/user_change/get_now_area")
    Call<List<SZCS>> getNowArea(@Query("now_area") String areaName);

    /**
     * 修改城市
     *
     * @param id
     * @param city
     * @return
     */
    @GET("/api/user_change/change_city")
    Call<BaseResult> changeCity(@Query("id") String id,
                                @Query("now_city") String city);


    /**
     * 修改服务城市
     *
     * @param id
     * @param area
     * @return
     */
    @GET("/api/user_change/change_now_area")
    Call<BaseResult> changeNowArea(@Query("id") String id,
                                   @Query("now_area") String area);


    /**
     * 修改适合工种
     *
     * @param id
     * @param forman
     * @return
     */
    @GET("/api/user_change/change_forman")
    Call<BaseResult> changeForman(@Query("id") String id,
                                  @Query("forman") String forman);


    /**
     * 创建账户
     *
     * @param userid
     * @param phone
     * @param num
     * @return
     */
    @GET("/api/user_account/add_account")
    Call<BaseResult> addAccount(@Query("userid") String userid,
                                @Query("phone") String phone,
                                @Query("num") String num);

    /**
     * 查询账户余额
     *
     * @param userid
     * @return
     */
    @GET("/api/user_account/get_account")
    Call<AccountResult> getAccount(@Query("userid") String userid);


    /**
     * 收支
     *
     * @param userid
     * @return
     */
    @GET("/api/user_account/get_list")
    Call<ShouZhiResult> getAccountList(@Query("userid") String userid);

    /**
     * 充值流水
     *
     * @param userid
     * @param phone
     * @param app_type
     * @param app_account
     * @param app_info
     * @param num
     * @return
     */
    @GET("/api/user_account/insert")
    Call<BaseResult> insertAccount(@Query("userid") String userid,
                                   @Query("phone") String phone,
                                   @Query("app_type") String app_type,
                                   @Query("app_account") String app_account,
                                   @Query("app_info") String app_info,
                                   @Query("num") String num);

    /**
     * 插入投诉
     *
     * @param phone
     * @param title
     * @param content
     * @return
     */
    @GET("/api/user_complain/insert")
    Call<BaseResult> insertComplain(@Query("phone") String phone,
                                    @Query("title") String title,
                                    @Query("content") String content);

    /**
     * 插入套餐
     *
     * @param userid
     * @param phone
     * @param thetype
     * @param flag
     * @param roletype
     * @return
     */
    @GET("/api/user_package/insert")
    Call<BaseResult> insertPackage(@Query("userid") String userid,
                                   @Query("phone") String phone,
                                   @Query("thetype") String thetype,
                                   @Query("flag") String flag,
                                   @Query("roletype") String roletype);


    /**
     * 改变工单状态
     *
     * @param id
     * @param state
     * @return
     */
    @GET("/api/orderList_foreman/update")
    Call<UpdateOrderResult> updateOrder(@Query("id") String id,
                                        @Query("state") String state);

    /**
     * 获取城市列表
     *
     * @return
     */
    @GET("/api/user_login/list_city")
    Call<List<City>> listCity();

    /**
     * 工人状态修改
     *
     * @param id
     * @param state
     * @return
     */
    @GET("/api/orderList_worker/update")
    Call<FaBuResult2> workerUpdate(@Query("id") String id,
                                   @Query("state") String state);
}
