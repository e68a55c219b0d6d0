/*
 * Builds Retrofit clients for the API with lenient Gson parsing, a 30 second connect timeout, a
 * one minute read timeout and full body logging. getRetrofitInstance caches a static builder and
 * builds a Retrofit from it on each call. changeApiBaseUrl replaces that builder, and
 * getRetrofitInstanceForOneTime keeps its own Retrofit fixed to BASE_URL_FOR_ONE_TIME.
 */
package com.tech.quantum.appcontroller;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tech.quantum.util.Constant;
import com.tech.quantum.util.SharePreferenceClass;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {
    public static Retrofit retrofitForOneTimeUse;

    private RetrofitClientInstance() {
    }

    /**
     * Holds the last base URL read from preferences or passed to changeApiBaseUrl.
     */
    public static String apiBaseUrl = Constant.BASE_URL;
    private static Retrofit.Builder builder;
    private static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    public static Retrofit getRetrofitInstance(Context context) {
        // The stored URL is read on every call but reaches the builder only while builder is still
        // null. Once the builder is cached, later calls keep its URL until changeApiBaseUrl swaps
        // the builder.
        apiBaseUrl=new SharePreferenceClass(context).getBaseUrl();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(httpLoggingInterceptor);
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        if (builder == null) {
            builder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(apiBaseUrl)
                    .client(client.build());

        }

        // Each call builds a new Retrofit from the shared builder, so callers get separate
        // instances with the same settings.
        return builder.build();

    }
    public static void changeApiBaseUrl(String newApiBaseUrl) {
        apiBaseUrl= newApiBaseUrl;

        // Update your Builder object with new base URL.
        builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(apiBaseUrl)
                .client(httpClient.build());
    }

    public static Retrofit getRetrofitInstanceForOneTime() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(httpLoggingInterceptor);
        client.addInterceptor(httpLoggingInterceptor);
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // The instance is built once, with the client made on the first call. Later calls return
        // that same instance, and the client builder made on those calls goes unused.
        if (retrofitForOneTimeUse == null) {
            retrofitForOneTimeUse = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL_FOR_ONE_TIME)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client.build())
                    .build();

        }
        return retrofitForOneTimeUse;

    }
}
