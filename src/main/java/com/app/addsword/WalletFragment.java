/*
 * Shows the signed-in user's wallet totals: once the view exists it requests the wallet summary
 * and fills credit, debit and balance from the first returned record. The TextViews, the API and
 * the User are all set up in onCreateView, and onViewCreated needs them when it sends the request.
 * Errors and failures go to a Snackbar through toast, and the loading dialog is dismissed on every
 * outcome.
 */
package com.app.addsword;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.addsword.network.TotalWalletNetworkModal;
import com.app.addsword.utils.LoadingDialog;
import com.app.addsword.utils.RetrofitInterface;
import com.app.addsword.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {

    TextView tvCredit,tvDebit,tvBalance;
    RetrofitInterface api;
    Dialog dialog;
    User user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_wallet,container,false);

        tvCredit=view.findViewById(R.id.tvCredit);
        tvDebit=view.findViewById(R.id.tvDebit);
        tvBalance=view.findViewById(R.id.tvBalance);
        api=RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user=new User(getContext());

        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One request is made each time the view is created; the totals are not refreshed while
        // the fragment stays on screen.
        Call<List<TotalWalletNetworkModal>> call=api.GetTotalWallet(user.getName());
        dialog=LoadingDialog.ShowDialog(getContext(),false,dialog);
        call.enqueue(new Callback<List<TotalWalletNetworkModal>>() {
            @Override
            public void onResponse(Call<List<TotalWalletNetworkModal>> call, Response<List<TotalWalletNetworkModal>> response) {

                if(response.isSuccessful())
                {
                    // An empty list leaves all three TextViews with their layout text, and only
                    // the first record is used even if more arrive.
                    if(response.body().size()>0)
                    {

                        tvCredit.setText(response.body().get(0).getCredit());
                        tvDebit.setText(response.body().get(0).getDebit());
                        tvBalance.setText(response.body().get(0).getBalance());

                    }
                }
                else
                {
                    // For a non-2xx reply the error body is shown as text; an IOException while
                    // reading it is only logged.
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                dialog.dismiss();


            }

            @Override
            public void onFailure(Call<List<TotalWalletNetworkModal>> call, Throwable t) {

                toast(t.getMessage());
                dialog.dismiss();

            }
        });

    }

    /**
     * Returns silently when the view is already gone, since the callback can land after the
     * fragment's view was torn down.
     */
    private void toast(String msg)
    {
        if (getView() == null) return;
        Snackbar.make(getView().findViewById(R.id.walletFragment),msg,Snackbar.LENGTH_SHORT).show();
    }

}
