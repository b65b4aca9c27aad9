/*
 * Builds an AdsApiService from Retrofit with Gson conversion against the static baseUrl; each
 * createService call makes a fresh Retrofit instance, so a change to baseUrl applies only to
 * services created afterwards.
 */
package com.app.spanishdictionary.customads;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Public and mutable, so any code can point services created later at another host.
     */
    public static String baseUrl = "https://203.0.113.10:3004/";


    static AdsApiService createService() {
        // The interceptor is configured but never attached to a client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(baseUrl).build();
        return retrofit.create(AdsApiService.class);
    }
}
