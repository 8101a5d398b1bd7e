/*
 * Lets the signed-in user request a withdrawal from the wallet: it loads the balance, checks the
 * typed amount against it while the user types, shows the charges and the net amount, and posts
 * the request. A TextWatcher on the amount field does two jobs: onTextChanged compares the amount
 * with the balance text and colours the field, and afterTextChanged fills the charge and net
 * TextViews. InsertWithdrawlRequest reads those TextViews back, so the request carries whatever
 * the watcher last computed. The balance load and the submit call each keep their own loading
 * dialog field.
 */
package com.app.addsword;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.addsword.network.TotalWalletNetworkModal;
import com.app.addsword.network.post.PostResponseNetworkModal;
import com.app.addsword.network.post.PostWithdrawlRequestModal;
import com.app.addsword.utils.LoadingDialog;
import com.app.addsword.utils.RetrofitInterface;
import com.app.addsword.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawlRequestFragment extends Fragment {

    TextView tvBalance, tvAdminCharge, tvTDSCharge, tvOtherCharge, tvNetWithdrawlAmount, tvError;

    EditText etWithdrawlAmount, etPassword;

    Button btnSubmit;

    RetrofitInterface api;
    /**
     * There are two dialog fields because a successful withdrawal calls LoadBalance, which opens
     * dialog1, before dialog is dismissed.
     */
    Dialog dialog;
    Dialog dialog1;
    User user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_withdrawl_request,container,false);

        tvBalance=view.findViewById(R.id.tvBalance);

        tvAdminCharge=view.findViewById(R.id.tvAdminCharge);
        tvTDSCharge=view.findViewById(R.id.tvTDSCharge);
        tvOtherCharge=view.findViewById(R.id.tvOtherCharge);
        tvNetWithdrawlAmount=view.findViewById(R.id.tvNetWithdrawlAmount);

        etWithdrawlAmount=view.findViewById(R.id.etWithdrawlAmount);
        etPassword=view.findViewById(R.id.etPassword);

        btnSubmit=view.findViewById(R.id.btnSubmit);
        tvError=view.findViewById(R.id.tvError);
        api=RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user=new User(getContext());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The balance is fetched first; the live comparison below parses tvBalance, so while that
        // text is not numeric the comparison returns early.
        LoadBalance();

        etWithdrawlAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text skips every update, so clearing the field keeps the last error text,
                // visibility and colour.
                if(s.length()>0)
                {

                    Double dWithdrawlAmount, dAccountBalance;
                    try {
                        dWithdrawlAmount=Double.valueOf(s.toString());
                        dAccountBalance=Double.valueOf(tvBalance.getText().toString());
                    } catch (NumberFormatException e) {
                        // not a number yet, such as a lone "."
                        return;
                    }

                    // Only amounts strictly above the balance are flagged: with a balance of
                    // 300.0, "300" turns the text green, while "300.5" shows the error in red plus
                    // a Toast on each change that stays above.
                    if(dAccountBalance<dWithdrawlAmount)
                    {
                        tvError.setText("Account Balance Low,Please Enter Amount Less Than Or Equal To Account Balance");
                        tvError.setVisibility(View.VISIBLE);
                        etWithdrawlAmount.setTextColor(Color.parseColor("#BA0404"));
                        // This uses a Toast, not the fragment's Snackbar helper; the error view
                        // stays visible until a later change parses to an amount within the
                        // balance.
                        Toast.makeText(getContext(),"Account Balance Low,Please Enter Amount Less Than Or Equal To Account Balance",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        tvError.setText("");
                        tvError.setVisibility(View.GONE);
                        etWithdrawlAmount.setTextColor(Color.parseColor("#057009"));
                    }


                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after onTextChanged for the same edit; a non-numeric value such as "."
                // returns early and leaves the charge and net views at their previous values.
                if(s.length()>0)
                {
                    Double dAmount;
                    try {
                        dAmount=Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }

                    // all charge rates are currently zero percent
                    double dAdminChargePer = 0;

                    // Each charge is the amount times its percentage, divided by 100; for "250"
                    // every charge is 0.0 and the net shown is 250.0, in the text form
                    // String.valueOf gives a Double.
                    Double dAdminCharge = (dAmount * dAdminChargePer) / 100;
                    tvAdminCharge.setText(String.valueOf(dAdminCharge));

                    double dTDSChargePer=0;

                    Double dTDSCharge = (dAmount * dTDSChargePer) / 100;
                    tvTDSCharge.setText(String.valueOf(dTDSCharge));

                    double dOtherChargePer=0;

                    Double dOtherCharge = (dAmount * dOtherChargePer) / 100;
                    tvOtherCharge.setText(String.valueOf(dOtherCharge));

                    tvNetWithdrawlAmount.setText(String.valueOf(dAmount-dAdminCharge-dTDSCharge-dOtherCharge));

                }

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only presence is checked before sending; the watcher's balance check does not
                // block submission, and a low balance comes back as the server's "b" reply.
                if(TextUtils.isEmpty(etWithdrawlAmount.getText().toString()))
                {
                    toast("Enter Amount");
                    etWithdrawlAmount.requestFocus();
                }
                else if(TextUtils.isEmpty(etPassword.getText().toString()))
                {
                    toast("Enter Transaction Password");
                    etPassword.requestFocus();
                }
                else
                {
                    InsertWithdrawlRequest();
                }

            }
        });

    }

    /**
     * Builds the request from the signed-in user's name in the first and third positions, the
     * typed amount, an empty string, the admin and TDS charge texts, the net amount text and the
     * password. It then maps the msg code in the server's first element to a message.
     */
    private void InsertWithdrawlRequest()
    {

        PostWithdrawlRequestModal model=new PostWithdrawlRequestModal(
                user.getName(),etWithdrawlAmount.getText().toString(),user.getName(),
                "",tvAdminCharge.getText().toString(),tvTDSCharge.getText().toString(),
                tvNetWithdrawlAmount.getText().toString(),etPassword.getText().toString());
        Call<List<PostResponseNetworkModal>> call=api.InsertWithdrawlRequest(model);
        dialog=LoadingDialog.ShowDialog(getContext(),false,dialog);
        call.enqueue(new Callback<List<PostResponseNetworkModal>>() {
            @Override
            public void onResponse(Call<List<PostResponseNetworkModal>> call, Response<List<PostResponseNetworkModal>> response) {

                if(response.isSuccessful())
                {
                    // Same codes as the fund transfer screen: "t" success, "b" low balance, "p"
                    // wrong password, "time" and "day" refusal by timing; any other msg is shown
                    // as sent.
                    if(response.body().get(0).getMsg().equals("t"))
                    {
                        // Clearing the amount fires the watcher with empty text, which updates
                        // nothing, so these derived TextViews are reset here by hand before the
                        // balance is refetched.
                        etWithdrawlAmount.setText("");
                        etWithdrawlAmount.requestFocus();
                        tvNetWithdrawlAmount.setText("0.0");
                        tvAdminCharge.setText("0.0");
                        tvTDSCharge.setText("0.0");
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
                    // Non-2xx replies show the raw error body; a read failure is only logged, and
                    // the dialog is still dismissed.
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<List<PostResponseNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                dialog.dismiss();
            }
        });


    }

    /**
     * Fetches the wallet summary and writes just the first record's balance into tvBalance, which
     * the watcher parses on the next edit; an empty list keeps the old text.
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
     * Skips the message when the view is gone, because network callbacks can return after the view
     * was destroyed.
     */
    private void toast(String msg)
    {
        if (getView() == null) return;
        Snackbar.make(getView().findViewById(R.id.withdrawlFragment),msg,Snackbar.LENGTH_SHORT).show();
    }

}
