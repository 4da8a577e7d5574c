/*
 * Supplies the Retrofit client for the app's REST API. The caller passes a Context so that the
 * base URL can be read from resources, and then creates service interfaces from the client.
 */
package com.dalvivel.android;

import android.app.Application;
import android.content.Context;

import com.asfaltservice.mobile.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DalvivelApplication extends Application {

    public static Retrofit getRetrofit(Context context) {
        // A new client is built on every call and nothing is cached. Gson parses response bodies,
        // and RxJava2 lets services return Observables.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
