/*
 * Edits one profile field. The arguments give the column name and its current value, which
 * prefills the editor. Done posts an UPDATE statement for that column of the signed-in user's
 * UserDetail row to the RunSqlQuery endpoint, while Close returns without saving. A reply whose
 * first entry has msg "1" counts as success and returns to the profile screen.
 */
package com.app.addsword;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.app.addsword.network.post.PostResponseNetworkModal;
import com.app.addsword.network.post.PostRunSqlQueryNetworkModal;
import com.app.addsword.utils.LoadingDialog;
import com.app.addsword.utils.RetrofitInterface;
import com.app.addsword.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileFragment extends Fragment {
    EditText tvEdit;
    Button btnClose, btnDone;
    RetrofitInterface api;
    User user;
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        tvEdit = view.findViewById(R.id.etEdit);
        btnClose = view.findViewById(R.id.btnClose);
        btnDone = view.findViewById(R.id.btnDone);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Precondition: the arguments must carry "column" and "value". The column name goes into
        // the statement unquoted, so the caller must pass an exact UserDetail column name.
        Bundle bundle = getArguments();
        final String columnName = bundle.getString("column");
        String value = bundle.getString("value");
        // The current value is prefilled so that the user edits it instead of retyping it.
        tvEdit.setText(value);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single quotes are doubled so the values stay inside their SQL string literals
                String query = "UPDATE UserDetail SET " + columnName + "='" + tvEdit.getText().toString().replace("'", "''") + "' WHERE UserId='" + String.valueOf(user.getName()).replace("'", "''") + "'; ";
                // For example, typing O'Neil puts 'O''Neil' into the statement, and the WHERE
                // clause picks the row whose UserId equals the stored user name. The finished text
                // is wrapped in the post model and sent.
                PostRunSqlQueryNetworkModal model = new PostRunSqlQueryNetworkModal(query);
                Call<List<PostResponseNetworkModal>> call = api.RunSqlQuery(model);
                // Each Done press replaces the dialog field with a newly shown dialog, which the
                // callbacks close.
                dialog = LoadingDialog.ShowDialog(getContext(),false,dialog);
                call.enqueue(new Callback<List<PostResponseNetworkModal>>() {
                    @Override
                    public void onResponse(Call<List<PostResponseNetworkModal>> call, Response<List<PostResponseNetworkModal>> response) {
                        if (response.isSuccessful()) {
                            // Only the first entry's msg is checked. "1" means success, and any
                            // other value shows the generic error message.
                            if (response.body().get(0).getMsg().equals("1")) {
                                toast("Edited Successfull..!");
                                // The callback can outlive the view, so navigation happens only
                                // while the fragment still has one.
                                if (getView() != null) {
                                    Navigation.findNavController(view).navigate(R.id.action_editProfileFragment_to_profileFragment);
                                }
                            } else {
                                toast("Uknownerror occurred");
                            }
                        } else {
                            try {
                                // Unlike the other paths, this shows a Toast from the view's
                                // context rather than a Snackbar.
                                Toast.makeText(view.getContext(), response.errorBody().string(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The dialog closes after success, rejection or an error body alike.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<PostResponseNetworkModal>> call, Throwable t) {
                        toast(t.getMessage());
                        dialog.dismiss();
                    }
                });
            }
        });
        // Close discards the edit by navigating back without sending anything.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(view).navigate(R.id.action_editProfileFragment_to_profileFragment);
            }
        });
    }
    private void toast(String msg){
        // A null view means the fragment is gone, so there is no anchor for the Snackbar and the
        // message is dropped.
        if (getView() == null) return;
        Snackbar.make(getView().findViewById(R.id.editProfileFragment), msg, Snackbar.LENGTH_SHORT).show();
    }
}
