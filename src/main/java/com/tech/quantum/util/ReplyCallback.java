package com.tech.quantum.util;

import android.content.Context;
import android.widget.Toast;

import com.tech.quantum.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a request when online and hands a successful reply ("1") to onReply; anything else is
 * toasted.
 */
public abstract class ReplyCallback<T extends BaseModel> implements Callback<T> {

    Context mContext;

    public ReplyCallback(Context mContext) {
        this.mContext = mContext;
    }

    public abstract void onReply(T reply);

    public void send(Call<T> call) {
        if (ConnectionDetector.isConnectingToInternet(mContext)) {
            call.enqueue(this);
        } else {
            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body() != null && response.body().getResponse().equals("1")) {
            onReply(response.body());
        } else {
            Toast.makeText(mContext, response.body() == null ? "Something went wrong" : response.body().getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
    }
}
