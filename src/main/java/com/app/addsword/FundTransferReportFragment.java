/*
 * Fetches the signed-in user's fund transfer records and lists them as numbered rows of recipient,
 * amount and date. onCreateView sets up the list, the Retrofit service and the User helper.
 * onViewCreated sends the request under a loading dialog and fills the list in the callback. An
 * empty result, a server error or a network failure each produce a Snackbar message through toast.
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

import com.app.addsword.adapter.FundTransferReportAdapter;
import com.app.addsword.modal.FundTransferReportModal;
import com.app.addsword.network.FundTransferReportNetworkModal;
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

public class FundTransferReportFragment extends Fragment {
    RecyclerView recyclerView7;
    RetrofitInterface api;
    User user;
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_transfer_report, container, false);
        recyclerView7 = view.findViewById(R.id.recyclerView7);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        // The layout manager must be in place before the callback sets the adapter.
        recyclerView7.setLayoutManager(manager);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored user name is the key for the transfer lookup.
        Call<List<FundTransferReportNetworkModal>>call=api.GetFundTransferDetail(user.getName());
        // The returned dialog is kept so that both callbacks can dismiss it.
        dialog=LoadingDialog.ShowDialog(getContext(),false,dialog);
        call.enqueue(new Callback<List<FundTransferReportNetworkModal>>() {
            @Override
            public void onResponse(Call<List<FundTransferReportNetworkModal>> call, Response<List<FundTransferReportNetworkModal>> response) {
                if(response.isSuccessful()){
                   // An empty list shows "No Record Found" instead of installing an adapter, so
                   // the list stays blank.
                   if(response.body().size()>0){
                       // Serials count from 1 in response order; two records give "1" and "2".
                       int i=1;
                       List<FundTransferReportModal> listItem=new ArrayList<>();
                       for(FundTransferReportNetworkModal model:response.body()){
                           // Each row holds the serial, the recipient user id, the amount and the
                           // entry date.
                           listItem.add(new FundTransferReportModal(String.valueOf(i),
                                   model.getToUserId(),model.getAmount(),model.getEntryDate()));
                           i++;
                       }
                       FundTransferReportAdapter adapter=new FundTransferReportAdapter(listItem);
                       recyclerView7.setAdapter(adapter);
                       // A new adapter is built per response, replacing anything shown before.
                       adapter.notifyDataSetChanged();
                   }else{
                       toast("No Record Found");
                   }
                }else{
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This closes the dialog on every onResponse path: rows shown, no records found,
                // or an error body.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<FundTransferReportNetworkModal>> call, Throwable t) {
                // A failed call shows the throwable's message and then closes the dialog.
                toast(t.getMessage());
                dialog.dismiss();
            }
        });

    }
    void toast(String msg){
        // Late callbacks after the view is destroyed skip the Snackbar, because there is nothing
        // to anchor it to.
        if (getView() == null) return;
        Snackbar.make(getView().findViewById(R.id.fundTransferReportFragment), msg, Snackbar.LENGTH_SHORT).show();
    }
}
