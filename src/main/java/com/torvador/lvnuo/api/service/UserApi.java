/*
 * Declares the user account endpoints as a Retrofit service. It covers registration and OpenID
 * login returning a UserProfile, the current user and FAQ, phone and third-party account binding,
 * wallet and trade history, Alipay sign info and profile edits. Each call returns LiveData holding
 * an ApiResult.
 */
package com.torvador.lvnuo.api.service;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.torvador.lvnuo.model.RedeemInfo;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.model.RegisterRequest;
import com.torvador.lvnuo.model.CoinBalance;
import com.torvador.lvnuo.model.FaqGroup;
import com.torvador.lvnuo.model.SignInfo;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import java.util.List;

public interface UserApi {

    String CONTENT_TYPE = "Content-Type:application/json";

    @POST("user/register")
    @Headers(CONTENT_TYPE)
    LiveData<ApiResult<DataResponse<UserProfile>>> register(@Body RegisterRequest registerRequest);

    /**
     * Sends unionId, openid and type as form fields under those exact keys. Retrofit leaves a null
     * unionId or openId out of the form.
     */
    @POST("user/login-with-openid")
    @FormUrlEncoded
    LiveData<ApiResult<DataResponse<UserProfile>>> loginWithOpenId(@Field("unionId") String unionId,
                                                                   @Field("openid") String openId,
                                                                   @Field("type") int type);

    @GET("user/me")
    LiveData<ApiResult<DataResponse<UserProfile>>> getCurrentUser();

    @GET("faq")
    LiveData<ApiResult<DataResponse<List<FaqGroup>>>> getFaq();

    /**
     * The fixed type=4 stays in the URL and the phone is appended, giving
     * sms?type=4&phone=<phone>.
     */
    @GET("sms?type=4")
    LiveData<ApiResult<DataResponse<Object>>> sendAccountSmsCode(@Query("phone") String phone);

    @PUT("user/bind-phone")
    @FormUrlEncoded
    LiveData<ApiResult<DataResponse<Object>>> bindPhone(@Field("phone") String phone, @Field("code") String code);

    @PUT("user/bind-wx")
    @FormUrlEncoded
    LiveData<ApiResult<DataResponse<Object>>> bindWeChat(@Field("unionId") String unionId);

    /**
     * The QQ bind sends its id under the key openId, while bindAlipay below uses openid. The key
     * strings are sent exactly as written.
     */
    @PUT("user/bind-qq")
    @FormUrlEncoded
    LiveData<ApiResult<DataResponse<Object>>> bindQq(@Field("openId") String openId);

    @PUT("user/bind-alipay")
    @FormUrlEncoded
    LiveData<ApiResult<DataResponse<Object>>> bindAlipay(@Field("openid") String openId);

    @GET("user/wallet")
    LiveData<ApiResult<DataResponse<CoinBalance>>> getWallet();

    @GET("user/today-income-coin")
    LiveData<ApiResult<DataResponse<CoinBalance>>> getTodayIncome();

    /**
     * Crystal and gold-coin trades share the RedeemInfo model and the page and pageSize
     * parameters, and differ only in their path.
     */
    @GET("user/trx/crystal")
    LiveData<ApiResult<PagedResponse<RedeemInfo>>> getCrystalTrades(@Query("page") int page,
                                                                    @Query("pageSize") int pageSize);

    @GET("user/trx/gold-coin")
    LiveData<ApiResult<PagedResponse<RedeemInfo>>> getGoldCoinTrades(@Query("page") int page,
                                                                     @Query("pageSize") int pageSize);

    @GET("users/alipay-sign-info")
    LiveData<ApiResult<DataResponse<SignInfo>>> getAlipaySignInfo();

    /**
     * Each profile edit sends a single form field named after the value it changes.
     */
    @FormUrlEncoded
    @PUT("user/nickname")
    LiveData<ApiResult<DataResponse<Object>>> updateNickname(@Field("nickname") String nickname);

    @FormUrlEncoded
    @PUT("user/avatar")
    LiveData<ApiResult<DataResponse<Object>>> updateAvatar(@Field("avatar") String avatar);
}
