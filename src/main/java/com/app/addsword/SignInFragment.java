/*
 * Runs the login screen. It checks that both fields are filled, sends the trimmed credentials and
 * reads the reply. On a non-empty result it stores the user id and username in User, opens
 * MainActivity and finishes the hosting activity. The "register now" text moves to the sign-up
 * screen through a navigation action.
 */
package com.app.addsword;

import android.app.Dialog;
import android.content.Intent;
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

import com.app.addsword.network.LoginNetworkModal;
import com.app.addsword.utils.LoadingDialog;
import com.app.addsword.utils.RetrofitInterface;
import com.app.addsword.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInFragment extends Fragment {

    TextView tvSignInRegisterNow;
    RetrofitInterface api;
    Dialog dialog;
    Button btnSignInLogin;
    EditText etSingInUserId, etSignInPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        tvSignInRegisterNow = view.findViewById(R.id.tvSignInRegisterNow);
        btnSignInLogin = view.findViewById(R.id.btnSignInLogin);
        etSingInUserId = view.findViewById(R.id.etSingInUserId);
        etSignInPassword = view.findViewById(R.id.etSignInPassword);
        // The client is needed only when the login button is pressed, but it is created here with
        // the views.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSignInRegisterNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves through the navigation graph's action from sign-in to sign-up.
                Navigation.findNavController(view).navigate(R.id.action_signInFragment_to_signUpFragment);
            }
        });

        btnSignInLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a whitespace-only entry count as empty; the id is checked before
                // the password, so only the first missing field is reported and focused.
                if (TextUtils.isEmpty(etSingInUserId.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signInFragment), "Enter Login Id", Snackbar.LENGTH_SHORT).show();
                    etSingInUserId.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etSignInPassword.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signInFragment), "Enter Password", Snackbar.LENGTH_SHORT).show();
                    etSignInPassword.requestFocus();
                    return;
                }

                // Both values are trimmed before sending, so leading or trailing spaces typed in
                // the password are not part of the request.
                Call<List<LoginNetworkModal>> call = api.UserLogin(etSingInUserId.getText().toString().trim(), etSignInPassword.getText().toString().trim());
                // The dialog is shown only after validation passes, so an empty field never shows
                // a loader.
                dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);

                call.enqueue(new Callback<List<LoginNetworkModal>>() {
                    @Override
                    public void onResponse(Call<List<LoginNetworkModal>> call, Response<List<LoginNetworkModal>> response) {
                        if (response.isSuccessful()) {
                            // A non-empty list means the credentials were accepted; an empty list
                            // means they were rejected.
                            if (response.body().size() > 0) {
                                User user = new User(getContext());
                                // The user id is stored under setName, and the other screens read
                                // it back with getName as the login id.
                                user.setName(response.body().get(0).getUserId());
                                user.setUsername(response.body().get(0).getUserName());
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                getActivity().startActivity(intent);
                                // Finishing the hosting activity keeps Back in MainActivity from
                                // returning to the login screen.
                                getActivity().finish();
                            } else {
                                Snackbar.make(view.findViewById(R.id.signInFragment), "Invalid Login Credential..!", Snackbar.LENGTH_SHORT).show();
                            }
                        } else {
                            try {
                                // For a non-2xx status the raw error body text is shown; if
                                // reading it throws, only a stack trace is printed.
                                Snackbar.make(view.findViewById(R.id.signInFragment), response.errorBody().string(), Snackbar.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Dismissed after both success and error handling, including after the new
                        // activity has been started.
                        dialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<List<LoginNetworkModal>> call, Throwable t) {
                        // Failures such as a lost connection show the exception message and close
                        // the dialog.
                        Snackbar.make(view.findViewById(R.id.signInFragment), t.getMessage(), Snackbar.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
            }
        });

    }

}
