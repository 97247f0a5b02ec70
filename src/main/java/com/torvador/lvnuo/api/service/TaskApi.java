/*
 * Declares the task endpoints as a Retrofit service. It lists tasks, submits one as a single form
 * field that returns a CoinRecord, and reads paged invite gifts and the invite total.
 */
package com.torvador.lvnuo.api.service;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.torvador.lvnuo.model.TaskInfo;
import com.torvador.lvnuo.model.CoinRecord;
import com.torvador.lvnuo.model.CountHolder;
import com.torvador.lvnuo.model.GiftInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

public interface TaskApi {

    /**
     * The whole task payload travels as one string in the data field. The caller must encode any
     * structure inside it before making this call.
     */
    @FormUrlEncoded
    @POST("task")
    LiveData<ApiResult<DataResponse<CoinRecord>>> submitTask(@Field("data") String data);

    @GET("task")
    LiveData<ApiResult<DataResponse<List<TaskInfo>>>> getTasks();

    @GET("task/invite")
    LiveData<ApiResult<PagedResponse<GiftInfo>>> getTaskInvites(@Query("page") int page,
                                                                @Query("pageSize") int pageSize);

    @GET("task/total-invite")
    LiveData<ApiResult<DataResponse<CountHolder>>> getTotalInvite();
}
