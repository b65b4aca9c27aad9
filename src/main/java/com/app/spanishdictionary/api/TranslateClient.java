/*
 * Keeps a base URL, key and token in static fields and exposes them through one Companion instance
 * whose methods only forward to the static accessors. createApi builds a new OkHttp client and
 * Retrofit instance on every call and reads the base URL at that moment. That means setBaseUrl
 * must run before createApi, and later URL changes reach only APIs created afterwards.
 */
package com.app.spanishdictionary.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TranslateClient {
    public static final Companion companion = new Companion();
    private static String baseUrl = "";
    private static String apiKey = "";
    private static String apiToken = "";

    public static final class Companion {
        private Companion() {
        }

        public final String getBaseUrl() {
            return TranslateClient.getBaseUrl();
        }

        public final void setBaseUrl(String s) {
            TranslateClient.setBaseUrl(s);
        }

        public final String getApiToken() {
            return TranslateClient.getApiToken();
        }

        public final void setApiKey(String s) {
            TranslateClient.setApiKey(s);
        }

        public final TranslateApi createApi() {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // The interceptor is installed but level NONE logs nothing; raising the level makes
            // request and response logging appear without other changes.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient client = (new OkHttpClient.Builder()).addInterceptor(interceptor).build();
            return (new Retrofit.Builder())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(TranslateClient.companion.getBaseUrl())
                    .client(client)
                    .build()
                    .create(TranslateApi.class);
        }

        public final void setApiToken(String s) {
            TranslateClient.setApiToken(s);
        }
    }

    public static final String getBaseUrl() {
        return baseUrl;
    }

    public static final void setBaseUrl(String value) {
        baseUrl = value;
    }

    public static final String getApiToken() {
        return apiToken;
    }

    public static final void setApiKey(String value) {
        apiKey = value;
    }

    public static final void setApiToken(String value) {
        apiToken = value;
    }
}
