/*
 * Keeps a user id and fetches that user's detail list through the shared AppRepository, which the
 * constructor obtains from the application context and the passed dialog.
 */
package com.app.addsword.ViewModal;

import android.app.Application;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.app.addsword.network.UserDetailNetworkModel;
import com.app.addsword.utils.AppRepository;

import java.util.List;

public class UserDetailListViewModal extends AndroidViewModel {
    private AppRepository appRepository;
    private String userid;
    public List<UserDetailNetworkModel> userDetailNetworkModelList;
    public UserDetailListViewModal(@NonNull Application application,String userid,Dialog dialog) {
        super(application);
        appRepository= AppRepository.getInstance(application.getApplicationContext(),dialog);
        this.userid=userid;
    }

    public List<UserDetailNetworkModel> GetUserDetail(){
        // Each call asks the repository again, overwrites the public list field with whatever it
        // returns, and returns that same list.
        return userDetailNetworkModelList=appRepository.GetUserDetail(userid);
    }
}
