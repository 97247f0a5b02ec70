/*
 * Declares Retrofit endpoints that fetch a Questionnaire by id and submit answers to the same
 * survey/{id} path.
 */
package com.torvador.lvnuo.api.service;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.net.ApiResult;
import com.torvador.lvnuo.model.Questionnaire;
import com.torvador.lvnuo.model.AnswerSheet;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.ArrayList;

public interface SurveyApi {

    String CONTENT_TYPE = "Content-Type:application/json";

    /**
     * The converter turns the whole answer list into the JSON body, so an empty list still
     * produces a request.
     */
    @POST("survey/{id}")
    @Headers(CONTENT_TYPE)
    LiveData<ApiResult<DataResponse<Object>>> submitSurvey(@Path("id") long id, @Body ArrayList<AnswerSheet> answerSheetList);

    @GET("survey/{id}")
    LiveData<ApiResult<DataResponse<Questionnaire>>> getSurvey(@Path("id") long id);
}
