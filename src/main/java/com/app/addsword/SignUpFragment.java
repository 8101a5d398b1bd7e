/*
 * Runs a two-step sign-up screen. The user first enters a sponsor id, whose lookup fills in the
 * sponsor name, and then completes username, mobile and address before paying a fixed registration
 * charge through a UPI payment request. Only when the payment reports SUCCESS or SUBMITTED does it
 * post the registration to the server and navigate to the confirmation screen with the returned
 * user id. The fragment is its own payment status listener. The `dialog` field holds the loading
 * dialog shared by the sponsor lookup and the registration insert. Views and the Retrofit service
 * are bound in onCreateView, which must run before onViewCreated attaches the listeners.
 */
package com.app.addsword;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import androidx.navigation.Navigation;

import com.app.addsword.ViewModal.UserDetailListViewModal;
import com.app.addsword.network.UserDetailNetworkModel;
import com.app.addsword.network.post.PostResponseNetworkModal;
import com.app.addsword.network.post.SignUpNetworkPostModal;
import com.app.addsword.utils.LoadingDialog;
import com.app.addsword.utils.RetrofitInterface;
import com.google.android.material.snackbar.Snackbar;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends Fragment implements PaymentStatusListener {

    TextView tvSignUpLoginNow;
    Button btnCheck;
    RetrofitInterface api;
    EditText etSingUpSponsorId, etSignUpSponsorName, etSignUpUsername, etSignUpMobile, etSignUpAddress;
    /**
     * Static, so it is shared by every instance of this fragment. It holds the payment object
     * built by the most recent call to pay().
     */
    private static EasyUpiPayment easyUpiPayment;
    private UserDetailListViewModal userDetailListViewModal;
    /**
     * Reassigned from LoadingDialog.ShowDialog before each network request and dismissed in that
     * request's callbacks.
     */
    Dialog dialog;
    Button btnSignUpRegisterNow;


    public SignUpFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_sign_up, container, false);
        tvSignUpLoginNow = view.findViewById(R.id.tvSignUpLoginNow);
        btnCheck = view.findViewById(R.id.btnCheck);
        // A service proxy is created from the shared Retrofit instance each time the view is
        // created.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        etSingUpSponsorId = view.findViewById(R.id.etSingUpSponsorId);
        etSignUpSponsorName = view.findViewById(R.id.etSignUpSponsorName);
        etSignUpUsername = view.findViewById(R.id.etSignUpUsername);
        etSignUpMobile = view.findViewById(R.id.etSignUpMobile);
        etSignUpAddress = view.findViewById(R.id.etSignUpAddress);
        btnSignUpRegisterNow = view.findViewById(R.id.btnSignUpRegisterNow);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSignUpLoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Navigation.findNavController(view)
                        .navigate(R.id.action_signUpFragment_to_signInFragment);
            }
        });
        // The sponsor lookup is the only place in this class that writes the sponsor name, and the
        // register button relies on that name being filled.
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(etSingUpSponsorId.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signUpFragment),
                            "Enter Sponsor Id", Snackbar.LENGTH_SHORT).show();
                    etSingUpSponsorId.requestFocus();
                } else {
                    // The trimmed id is sent and the request runs asynchronously. The loading
                    // dialog stays up until onResponse or onFailure dismisses it.
                    Call<List<UserDetailNetworkModel>> call = api.GetUserDetail(etSingUpSponsorId.getText().toString().trim());
                    dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
                    call.enqueue(new Callback<List<UserDetailNetworkModel>>() {
                        @Override
                        public void onResponse(Call<List<UserDetailNetworkModel>> call,
                                               Response<List<UserDetailNetworkModel>> response) {
                            if(response.isSuccessful()) {
                                // An empty list means no user matched the id. When several rows
                                // come back, only the first one's user name is used.
                                if(response.body().size() > 0) {
                                    etSignUpSponsorName.setText(response.body().get(0).getUserName());
                                } else {
                                    Snackbar.make(view.findViewById(R.id.signUpFragment),
                                            "Invalid sponsor id", Snackbar.LENGTH_SHORT).show();
                                }
                            } else {
                                Snackbar.make(view.findViewById(R.id.signUpFragment),
                                        "Unknown Eror Occurred", Snackbar.LENGTH_SHORT).show();
                            }
                            // The dialog is dismissed after every branch of the response,
                            // including the error branch.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<UserDetailNetworkModel>> call, Throwable t) {
                            Snackbar.make(view.findViewById(R.id.signUpFragment),
                                    t.getMessage(), Snackbar.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // Fields are checked in a fixed order. The first empty one gets the message and the focus,
        // and the later ones are not checked. An empty sponsor name is reported as an invalid
        // sponsor id, because only a successful lookup fills it.
        btnSignUpRegisterNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(etSingUpSponsorId.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signUpFragment), "Enter Sponsor Id",
                            Snackbar.LENGTH_SHORT).show();
                    etSingUpSponsorId.requestFocus();
                } else if(TextUtils.isEmpty(etSignUpSponsorName.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signUpFragment), "Invalid Sponsord Id",
                            Snackbar.LENGTH_SHORT).show();
                    etSignUpSponsorName.requestFocus();
                } else if(TextUtils.isEmpty(etSignUpUsername.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signUpFragment), "Enter Username",
                            Snackbar.LENGTH_SHORT).show();
                    etSignUpUsername.requestFocus();
                } else if(TextUtils.isEmpty(etSignUpMobile.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signUpFragment), "Enter Mobile Number",
                            Snackbar.LENGTH_SHORT).show();
                    etSignUpMobile.requestFocus();
                } else if(TextUtils.isEmpty(etSignUpAddress.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signUpFragment), "Enter Full Address", Snackbar.LENGTH_SHORT).show();
                    etSignUpAddress.requestFocus();
                } else if(isConnectionAvailable(getContext())) {
                    pay();
                } else {
                    toast("No Internet Connection");
                }
            }
        });
    }

    /**
     * Returns true only when there is a ConnectivityManager and an active network, and that
     * network reports connected, connected-or-connecting and available. Any missing piece yields
     * false.
     */
    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isConnected()
                    && netInfo.isConnectedOrConnecting()
                    && netInfo.isAvailable()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds and launches a UPI payment for a fixed amount of 27.00, with the entered username as
     * payee name. The same "TID"-plus-millisecond-clock string is used as both transaction id and
     * reference id. The merchant code comes from a second clock read, so it can differ from the id
     * by a millisecond.
     */
    public void pay() {
        PaymentApp app = PaymentApp.ALL;
        String vpa = "examplepayee@ybl";
        String name = etSignUpUsername.getText().toString().trim();
        String transactionRefId = "TID" + System.currentTimeMillis();
        String merchantCode = String.valueOf(System.currentTimeMillis());
        String description = "Registration Charge";
        String amount = "27.00";

        EasyUpiPayment.Builder builder = new EasyUpiPayment.
                Builder(getActivity()).
                with(app).
                setPayeeVpa_2(vpa).
                setPayeeName_2(name).
                setTransactionId_2(transactionRefId).
                setTransactionRefId_2(transactionRefId).
                setPayeeMerchantCode_2(merchantCode).
                setDescription_2(description).
                setAmount_2(amount);
        // If build() or startPayment() throws, the exception message is shown and no payment or
        // registration happens.
        try {
            easyUpiPayment = builder.build();
            // The listener is set before startPayment so that the result comes back to
            // onTransactionCompleted or onTransactionCancelled on this fragment.
            easyUpiPayment.setPaymentStatusListener(this);
            easyUpiPayment.startPayment();
        } catch (Exception e) {
            e.printStackTrace();
            toast("Error: " + e.getMessage());
        }
    }

    /**
     * Shows the raw transaction details, then compares the status text case-insensitively. Both
     * SUCCESS and SUBMITTED lead to registration, so a pending payment also registers the user.
     */
    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {
        toast(transactionDetails.toString());
        if(transactionDetails.getTransactionStatus().toString().equalsIgnoreCase("SUCCESS") ||
                transactionDetails.getTransactionStatus().toString().equalsIgnoreCase("SUBMITTED")) {
            // Form fields are read again at callback time, not at the moment of payment. The
            // payment amount, transaction id, status and response code are attached as the payment
            // record. The other positions are passed as the fixed literals shown.
            SignUpNetworkPostModal post = new SignUpNetworkPostModal(
                    etSingUpSponsorId.getText().toString().trim(),
                    etSignUpUsername.getText().toString().trim(),
                    "",
                    "",
                    "",
                    etSignUpMobile.getText().toString().trim(),
                    etSignUpAddress.getText().toString().trim(),
                    "0",
                    "0",
                    "",
                    "",
                    "Outside",
                    "",
                    "",
                    "1",
                    "online",
                    "",
                    "",
                    transactionDetails.getAmount(),
                    "UPI",
                    transactionDetails.getTransactionId(),
                    transactionDetails.getTransactionStatus().toString(),
                    transactionDetails.getResponseCode()
                    );
            Call<List<PostResponseNetworkModal>> call = api.InsertUser(post);
            // This reassignment replaces the `dialog` reference with the dialog for the insert
            // request.
            dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
            call.enqueue(new Callback<List<PostResponseNetworkModal>>() {
                @Override
                public void onResponse(Call<List<PostResponseNetworkModal>> call,
                                       Response<List<PostResponseNetworkModal>> response) {
                    if(response.isSuccessful()) {
                        Bundle bundle = new Bundle();
                        // Only the first returned element's userid is used. It is passed to the
                        // confirmation destination under the key "userid".
                        bundle.putString("userid", response.body().get(0).getUserid());
                        Navigation.findNavController(getView())
                                .navigate(R.id.action_signUpFragment_to_confirmationFragment, bundle);
                    } else {
                        try {
                            // Shows the server's error body as text. If reading that body fails
                            // with IOException, the failure is only printed and the user sees
                            // nothing.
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
        } else {
            // Any other status only shows its name, and no registration is posted.
            toast("Transaction : " + transactionDetails.getTransactionStatus().toString());
        }
    }

    @Override
    public void onTransactionCancelled() {
        toast("Cancelled by user");
        dialog.dismiss();
    }

    private void onTransactionSuccess() {
        toast("Success");
    }

    private void onTransactionSubmitted() {
        toast("Pending | Submitted");
    }

    private void onTransactionFailed() {
        toast("Failed");
        dialog.dismiss();
    }

    /**
     * Does nothing once the view is gone, so callbacks that arrive after the view is destroyed
     * show no message. Otherwise it shows a short Snackbar anchored on the signUpFragment view.
     */
    private void toast(String message) {
        if (getView() == null) return;
        Snackbar.make(getView().findViewById(R.id.signUpFragment), message, Snackbar.LENGTH_SHORT).show();
    }
}
