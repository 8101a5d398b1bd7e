/*
 * Lets the signed-in user move wallet funds to another member: it shows the current balance, looks
 * up a recipient's name from an entered ID, and posts the transfer. onCreateView binds the views
 * and builds the Retrofit API and the User helper, and onViewCreated needs both for the first
 * LoadBalance call and for the two button listeners. The text in tvBalance is shared state:
 * LoadBalance writes it, and the submit listener parses it to stop a transfer larger than the
 * balance before TransferFund runs. Each request shows a loading dialog held in its own field and
 * reports messages through toast.
 */
package com.app.addsword;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.addsword.network.TotalWalletNetworkModal;
import com.app.addsword.network.UserDetailNetworkModel;
import com.app.addsword.network.post.PostResponseNetworkModal;
import com.app.addsword.network.post.PostTransferFundTolUserNetoworkModal;
import com.app.addsword.utils.LoadingDialog;
import com.app.addsword.utils.RetrofitInterface;
import com.app.addsword.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferFundToUserFragment extends Fragment {

    /**
     * tvBalance holds the balance exactly as the server returns it, and the submit listener parses
     * it as a Double, so it must stay numeric text.
     */
    TextView tvBalance;
    EditText etWithdrawlAmount,etTransferUserId,etTransferUserName;
    Button btnCheck;
    EditText etPassword;
    Button btnSubmit;

    RetrofitInterface api;
    /**
     * Each call keeps its own Dialog field: on success TransferFund calls LoadBalance before
     * dismissing dialog2, so separate fields let each callback dismiss the dialog it opened.
     */
    Dialog dialog;
    Dialog dialog1;
    Dialog dialog2;
    User user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_transfer_fund_to_user,container,false);

         tvBalance=view.findViewById(R.id.tvBalance);
         etWithdrawlAmount=view.findViewById(R.id.etWithdrawlAmount);
         etTransferUserId=view.findViewById(R.id.etTransferUserId);
        etTransferUserName=view.findViewById(R.id.etTransferUserName);
        btnCheck=view.findViewById(R.id.btnCheck);
         etPassword=view.findViewById(R.id.etPassword);
         btnSubmit=view.findViewById(R.id.btnSubmit);

        // The API and User are created here, before onViewCreated, because LoadBalance there reads
        // both at once.
        api=RetrofitInterface.retrofit.create(RetrofitInterface.class);

        user=new User(getContext());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the balance fetch as soon as the view exists; until it returns, tvBalance holds
        // only the layout's initial text.
        LoadBalance();

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The lookup ID is trimmed for both the empty check and the request, so "  A12 "
                // is sent as "A12".
                if(TextUtils.isEmpty(etTransferUserId.getText().toString().trim()))
                {
                    toast("Enter Sponsor Id");
                    etTransferUserId.requestFocus();
                }
                else
                {

                    // The lookup only fills the username field from the first returned record;
                    // that username is used later just to gate submission and is not sent in the
                    // transfer request.
                    Call<List<UserDetailNetworkModel>> call=api.GetUserDetail(etTransferUserId.getText().toString().trim());
                    dialog=LoadingDialog.ShowDialog(getContext(),false,dialog);
                    call.enqueue(new Callback<List<UserDetailNetworkModel>>() {
                        @Override
                        public void onResponse(Call<List<UserDetailNetworkModel>> call, Response<List<UserDetailNetworkModel>> response) {

                            // An empty list from a successful call means no member matched the ID,
                            // and a non-2xx reply gets a generic message; the dialog is dismissed
                            // after either branch.
                            if(response.isSuccessful())
                            {
                                if(response.body().size()>0)
                                {

                                    etTransferUserName.setText(response.body().get(0).getUserName());

                                }
                                else
                                {
                                    toast("Invalid Sponsor Id");
                                }
                            }
                            else
                            {
                                toast("Uknownerror Occurred");
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<UserDetailNetworkModel>> call, Throwable t) {
                            // Network or parsing failures land here, and the throwable's message
                            // is shown as is.
                            toast(t.getMessage());
                            dialog.dismiss();
                        }
                    });


                }

            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in field order and stop at the first empty field, focusing it so the
                // user can type straight away; these checks do not trim the text.
                if(TextUtils.isEmpty(etWithdrawlAmount.getText().toString()))
                {
                    toast("Enter Amount");
                    etWithdrawlAmount.requestFocus();
                }
                else if(TextUtils.isEmpty(etTransferUserId.getText().toString()))
                {
                    toast("Enter Transfer User Id");
                    etTransferUserId.requestFocus();
                }
                else if(TextUtils.isEmpty(etTransferUserName.getText().toString()))
                {
                    toast("Enter Transfer Username");
                    etTransferUserName.requestFocus();
                }
                else if(TextUtils.isEmpty(etPassword.getText().toString()))
                {
                    toast("Enter Transaction Password");
                    etPassword.requestFocus();
                }
                else
                {

                    Double dWithdrawlAmount, dAccountBalance;
                    // Both parses share one catch, so a balance that is still non-numeric text
                    // also ends in "Enter Amount" with no request sent.
                    try {
                        dWithdrawlAmount=Double.valueOf(etWithdrawlAmount.getText().toString());
                        dAccountBalance=Double.valueOf(tvBalance.getText().toString());
                    } catch (NumberFormatException e) {
                        // not a number, such as a lone "."
                        toast("Enter Amount");
                        return;
                    }

                    // Equal amounts are allowed: with a balance of 500.0, "500" reaches
                    // TransferFund, while "500.01" is refused here without any request.
                    if(dAccountBalance>=dWithdrawlAmount)
                    {
                        TransferFund();
                    }
                    else
                    {
                        toast("Account Balance Low,Please Enter Amount Less Than Or Equal To Account Balance");
                    }


                }

            }
        });

    }

    /**
     * Posts the amount, the signed-in user's name, the recipient ID and the transaction password,
     * then maps the server's message code from the first returned element to a message for the
     * user.
     */
    private void TransferFund()
    {

        // Values are read straight from the fields at call time, untrimmed, so they match the text
        // that passed the submit checks.
        PostTransferFundTolUserNetoworkModal postTransferFundTolUserNetoworkModal=
                new PostTransferFundTolUserNetoworkModal(etWithdrawlAmount.getText().toString(),user.getName(),
                        etTransferUserId.getText().toString(),etPassword.getText().toString());
        Call<List<PostResponseNetworkModal>> call=api.TransferFundToUser(postTransferFundTolUserNetoworkModal);
        dialog2=LoadingDialog.ShowDialog(getContext(),false,dialog2);
        call.enqueue(new Callback<List<PostResponseNetworkModal>>() {
            @Override
            public void onResponse(Call<List<PostResponseNetworkModal>> call, Response<List<PostResponseNetworkModal>> response) {

                if(response.isSuccessful())
                {
                    // Only the first element's msg is read: "t" means done, "b" low balance, "p"
                    // wrong password, "time" and "day" refusal by time or by day; any other text
                    // is shown verbatim.
                    if(response.body().get(0).getMsg().equals("t"))
                    {
                        // On success the amount is cleared and refocused and the balance
                        // refetched, so the next submit compares against the new balance; the
                        // recipient ID, name and password are left in place.
                        etWithdrawlAmount.setText("");
                        etWithdrawlAmount.requestFocus();
                        LoadBalance();
                        toast("Request Submited Successfull....!");
                    }
                    else if(response.body().get(0).getMsg().equals("b"))
                    {
                        toast("Account Balance Low,Please Enter Amount Less Than Or Equal To Account Balance");
                    }
                    else if(response.body().get(0).getMsg().equals("p"))
                    {
                        toast("Incorrect Transaction Password");
                    }
                    else if(response.body().get(0).getMsg().equals("time"))
                    {
                        toast("Request Not Submit At This Time");
                    }
                    else if(response.body().get(0).getMsg().equals("day"))
                    {
                        toast("Request Not Submit In Today");
                    }
                    else
                    {
                        toast(response.body().get(0).getMsg());
                    }
                }
                else
                {
                    try {
                        // A non-2xx reply shows the raw error body; reading it can throw
                        // IOException, which is only logged, and the dialog is still dismissed
                        // below.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dialog2.dismiss();
            }

            @Override
            public void onFailure(Call<List<PostResponseNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                dialog2.dismiss();
            }
        });


    }

    /**
     * Fetches the wallet summary for the signed-in user and writes only the first record's balance
     * into tvBalance; an empty list leaves the previous text.
     */
    private void LoadBalance()
    {

        Call<List<TotalWalletNetworkModal>> call=api.GetTotalWallet(user.getName());
        dialog1=LoadingDialog.ShowDialog(getContext(),false,dialog1);
        call.enqueue(new Callback<List<TotalWalletNetworkModal>>() {
            @Override
            public void onResponse(Call<List<TotalWalletNetworkModal>> call, Response<List<TotalWalletNetworkModal>> response) {

                if(response.isSuccessful())
                {
                    if(response.body().size()>0)
                    {
                        tvBalance.setText(response.body().get(0).getBalance());

                    }
                }
                else
                {
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                dialog1.dismiss();


            }

            @Override
            public void onFailure(Call<List<TotalWalletNetworkModal>> call, Throwable t) {

                toast(t.getMessage());
                dialog1.dismiss();

            }
        });


    }

    /**
     * Callbacks may arrive after the fragment's view is gone, so the null check drops the message;
     * otherwise a short Snackbar is anchored to the view with id transferFundToUserFragment.
     */
    private void toast(String msg)
    {
        if (getView() == null) return;
        Snackbar.make(getView().findViewById(R.id.transferFundToUserFragment),msg,Snackbar.LENGTH_SHORT).show();
    }

}
