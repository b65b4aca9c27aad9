/*
 * Retrofit GET endpoint that sends the sl, tl and q arguments as query parameters and returns the
 * untyped Gson JSON tree.
 */
package com.app.spanishdictionary.api;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TranslateApi {

    @GET("translate_a/single?client=gtx&dt=t")
    Call<JsonElement> translate(@Query("sl") String sl, @Query("tl") String tl, @Query("q") String query);
}
