/*
 * Shows the signed-in user's profile as a vertical list of label and value rows. onCreateView
 * binds the RecyclerView and creates the API client and the User store. onViewCreated sends the
 * stored login id and shows a loading dialog. On a non-empty response it builds twelve
 * ProfileModal rows, each tagged with a ColumnNameDetail constant. Empty, unsuccessful and failed
 * responses each show their own Snackbar on the profileFragment view, and the dialog is dismissed
 * in every case.
 */
package com.app.addsword;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.addsword.adapter.ProfileAdapter;
import com.app.addsword.modal.ColumnNameDetail;
import com.app.addsword.modal.ProfileModal;
import com.app.addsword.network.UserDetailNetworkModel;
import com.app.addsword.utils.LoadingDialog;
import com.app.addsword.utils.RetrofitInterface;
import com.app.addsword.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    RetrofitInterface api;
    User user;
    RecyclerView recyclerView;
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        // recyclerView3 is the list id in fragment_profile; the other fragments look up different
        // ids.
        recyclerView = view.findViewById(R.id.recyclerView3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is made each time the view is created, so returning to this screen fetches
        // the profile again.
        Call<List<UserDetailNetworkModel>> call = api.GetUserDetail(user.getName());

        // The previous dialog field is passed in so ShowDialog can reuse or replace it, and the
        // result is kept for dismissal in the callbacks.
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);


        call.enqueue(new Callback<List<UserDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<UserDetailNetworkModel>> call, Response<List<UserDetailNetworkModel>> response) {
                if (response.isSuccessful()) {
                    // A successful call with an empty list is treated as an unknown id rather than
                    // as an error status.
                    if (response.body().size() > 0) {
                        List<ProfileModal>list=new ArrayList<>();
                        // The user id row comes from local storage, while every other row reads
                        // the first element of the response.
                        list.add(new ProfileModal(ColumnNameDetail.USER_ID,"User Id",user.getName()));
                        list.add(new ProfileModal(ColumnNameDetail.SPONSER_ID,"Sponsor Id",response.body().get(0).getSponserId()));
                        list.add(new ProfileModal(ColumnNameDetail.USERNAME,"User Name",response.body().get(0).getUserName()));
                        list.add(new ProfileModal(ColumnNameDetail.EMAIL,"E-Mail Id",response.body().get(0).getEmail()));
                        list.add(new ProfileModal(ColumnNameDetail.GENDER,"Gender",response.body().get(0).getGender()));
                        list.add(new ProfileModal(ColumnNameDetail.ADDRESS,"Address",response.body().get(0).getAddress()));
                        list.add(new ProfileModal(ColumnNameDetail.PIN_CODE,"Pin Code",response.body().get(0).getPincode()));
                        list.add(new ProfileModal(ColumnNameDetail.NOMINEE_NAME,"Nominee Name",response.body().get(0).getNomineeName()));
                        list.add(new ProfileModal(ColumnNameDetail.NOMINEE_RELATION,"Nominee Relation",response.body().get(0).getNomineeRelation()));
                        list.add(new ProfileModal(ColumnNameDetail.ACCOUNT_NO,"Account Number",response.body().get(0).getAccountNo()));
                        list.add(new ProfileModal(ColumnNameDetail.ACCOUNT_HOLDER_NAME,"Account Holder Name",response.body().get(0).getAccountHolderName()));
                        // Rows appear in the order they are added here, from user id down to IFSC
                        // code.
                        list.add(new ProfileModal(ColumnNameDetail.IFSC_CODE,"IFSC Code",response.body().get(0).getIFSCCode()));


                        ProfileAdapter adapter=new ProfileAdapter(list);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {
                        // Shown for the empty-list case only; the message text is fixed.
                        Snackbar.make(view.findViewById(R.id.profileFragment), "Invalid sponsor id", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    // For a non-2xx status the error body is not read, only fixed text is shown.
                    Snackbar.make(view.findViewById(R.id.profileFragment), "Unknown Eror Occurred", Snackbar.LENGTH_SHORT).show();
                }
                // Runs after both the empty and the error branch, so the dialog never stays open
                // once a response arrives.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<UserDetailNetworkModel>> call, Throwable t) {
                // Network and conversion failures arrive here, and the exception message is shown
                // as is.
                Snackbar.make(view.findViewById(R.id.profileFragment), t.getMessage(), Snackbar.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        });


    }
}
