/*
 * Shows a withdrawal request report in a vertical list. onCreateView inflates the layout and sets
 * up the RecyclerView, the Retrofit API and the User helper. onViewCreated then uses them to start
 * one request, showing a loading dialog while it runs. On success it numbers each returned row and
 * hands the rows to a new WithdrawlRequestReportAdapter. Errors from either the server body or a
 * failed call appear as a Snackbar, and the dialog is closed on every answer.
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

import com.app.addsword.adapter.WithdrawlRequestReportAdapter;
import com.app.addsword.modal.WithdrawlRequestReportModal;
import com.app.addsword.network.WithdrawlRequestReportNetworkModal;
import com.app.addsword.utils.LoadingDialog;
import com.app.addsword.utils.RetrofitInterface;
import com.app.addsword.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawlRequestReportFragment extends Fragment {

    RecyclerView recyclerView7;
    Dialog dialog;
    User user;
    RetrofitInterface api;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_withdrawl_request_report,container,false);
        recyclerView7=v.findViewById(R.id.recyclerView7);
        LinearLayoutManager llm=new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView7.setLayoutManager(llm);
        // Both are built here because onViewCreated, which runs after onCreateView returns, needs
        // api and user already set.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user=new User(getContext());
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request passes the name from the User helper and the literal "0" as its second
        // argument.
        final Call<List<WithdrawlRequestReportNetworkModal>> call = api.GetWithdrawlRequestDetail(user.getName(), "0");
        // The current dialog field is passed in and replaced by what ShowDialog returns; both
        // callbacks below dismiss that stored instance.
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        call.enqueue(new Callback<List<WithdrawlRequestReportNetworkModal>>() {
            @Override
            public void onResponse(Call<List<WithdrawlRequestReportNetworkModal>> call, Response<List<WithdrawlRequestReportNetworkModal>> response) {
                if (response.isSuccessful()){
                    List<WithdrawlRequestReportModal> list=new ArrayList<>();
                    // Serial numbers start at 1 and rise by one per row in the server's order, so
                    // three rows are labelled "1", "2" and "3".
                    int cnt=1;
                    for (WithdrawlRequestReportNetworkModal request:response.body()){
                        // The fifth constructor argument is always the literal "0", not a value
                        // taken from the response.
                        list.add(new WithdrawlRequestReportModal(String.valueOf(cnt),request.getAmount(),request.getAdminCharge()
                        ,request.getTDSCharge(),"0",request.getNetAmount(),request.getMentionDate(),request.getStatus(),request.getApproveDate()
                        ,request.getOnlineTransactionId(),request.getPaymentMode()));
                        cnt++;
                    }
                    // A new adapter replaces any earlier one on each successful answer.
                    WithdrawlRequestReportAdapter withdrawlRequestReportAdapter=new WithdrawlRequestReportAdapter(list);
                    recyclerView7.setAdapter(withdrawlRequestReportAdapter);
                    withdrawlRequestReportAdapter.notifyDataSetChanged();
                }else {
                    try {
                        // The error body is read as a string and shown. Reading it can throw
                        // IOException, which is only printed.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after both branches above, so the loading dialog closes whether or not
                // the response was successful.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<WithdrawlRequestReportNetworkModal>> call, Throwable t) {
                // Network and conversion failures land here; the throwable's message is shown and
                // the dialog closed.
                toast(t.getMessage());
                dialog.dismiss();
            }
        });
    }
    private void toast(String msg){
        // This needs the fragment's view; getView() is null outside the span from onCreateView to
        // onDestroyView, so an answer that comes after the view is gone shows nothing.
        if (getView() == null) return;
        Snackbar.make(getView().findViewById(R.id.withdrawlRequestReportFragment),msg,Snackbar.LENGTH_SHORT).show();
    }
}
