/*
 * Wraps the Retrofit API for screens and shows a loading dialog while a request is in flight. Each
 * getInstance call builds a fresh repository bound to the given context and dialog and replaces
 * the static outInstance. GetUserDetail fills a list field that callers keep a reference to. Error
 * and failure text is shown to the user as toasts.
 */
package com.app.addsword.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.app.addsword.network.UserDetailNetworkModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppRepository {
    RetrofitInterface api;
    private Context mContext;
    User user;
    Dialog dialog;
    private Executor mExecutor = Executors.newSingleThreadExecutor();
    public static AppRepository outInstance;

    private AppRepository(Context context,Dialog dialog) {
        mContext = context;
        this.dialog = dialog;
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(context);

    }

    /**
     * Builds a new instance on every call rather than reusing outInstance, so each caller gets its
     * own context, dialog and list.
     */
    public static AppRepository getInstance(Context context,Dialog dialog) {
        outInstance = new AppRepository(context,dialog);
        return outInstance;
    }



    /**
     * Shared by every GetUserDetail call on this instance, so a caller's returned reference
     * changes when any later response arrives.
     */
    List<UserDetailNetworkModel> list = new ArrayList<>();

    // Returns the list at once; the request fills that same list when its answer arrives.
    public List<UserDetailNetworkModel> GetUserDetail(String userid) {
        Call<List<UserDetailNetworkModel>> call = api.GetUserDetail(userid);
        // ShowDialog does not read the dialog passed in and returns a new one, which replaces the
        // field so the callbacks below dismiss the dialog shown here.
        dialog = LoadingDialog.ShowDialog(mContext,false,dialog);
        call.enqueue(new Callback<List<UserDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<UserDetailNetworkModel>> call, Response<List<UserDetailNetworkModel>> response) {

                if (response.isSuccessful()) {
                    try {
                        // The list is cleared first so it holds only the latest answer. If body()
                        // is null, addAll throws after the clear, which leaves the list empty and
                        // toasts the exception message.
                        list.clear();
                        list.addAll(response.body());
                    } catch (Exception e) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // string() reads the error body; if that read fails, the trace is printed
                        // and no toast appears.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after both the success and the error-body branch, so the loader closes
                // whatever the outcome.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<UserDetailNetworkModel>> call, Throwable t) {
                toast(t.getMessage());
                dialog.dismiss();
            }

        });

        return list;

    }

    public void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }


}
