/*
 * Shows a confirmation screen that fetches one user's details for the user id passed in the
 * fragment arguments and lists them as label and value rows. onCreateView inflates the layout,
 * binds the views and builds the Retrofit service; onViewCreated then wires the two buttons, sets
 * up the list, starts the request and shows a loading dialog. The dialog field links the request
 * start to its callbacks, and each callback path dismisses it.
 */
package com.app.addsword;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.addsword.adapter.ConfirmationAdapter;
import com.app.addsword.modal.ConfirmationModal;
import com.app.addsword.network.ConfirmationDetailNetworkModal;
import com.app.addsword.utils.LoadingDialog;
import com.app.addsword.utils.RetrofitInterface;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * These fields are filled in onCreateView, which the Fragment lifecycle runs before onViewCreated
 * reads them.
 */
public class ConfirmationFragment extends Fragment {
    Button btnExit, btnLogin;
    RecyclerView recyclerView;
    RetrofitInterface api;
    ImageView imageView2;
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirmation, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        btnLogin = view.findViewById(R.id.btnLogin);
        btnExit = view.findViewById(R.id.btnExit);
        imageView2 = view.findViewById(R.id.imageView2);
        // A service is created from the shared retrofit instance each time the view is created.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        // Glide shows the no_image placeholder in imageView2 until the checkmark drawable has
        // loaded.
        Glide.with(view).load(R.drawable.checkmark).placeholder(R.drawable.no_image).into(imageView2);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit finishes the hosting activity, closing the whole screen stack rather than
                // stepping back one fragment.
                getActivity().finish();
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login moves to the sign-in screen through the navigation graph action, using the
                // view passed into onViewCreated.
                Navigation.findNavController(view).navigate(R.id.action_confirmationFragment_to_signInFragment);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Precondition: the arguments bundle must be set and must carry "userid". A null bundle
        // would throw here, before any request or dialog starts.
        String userId = this.getArguments().getString("userid");
        Call<List<ConfirmationDetailNetworkModal>> call = api.GetCongratulation(userId);
        // The current dialog field is passed in and the returned dialog is kept, so both callbacks
        // dismiss the same dialog.
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        call.enqueue(new Callback<List<ConfirmationDetailNetworkModal>>() {
            @Override
            public void onResponse(Call<List<ConfirmationDetailNetworkModal>> call, Response<List<ConfirmationDetailNetworkModal>> response) {
                if (response.isSuccessful()) {
                    // Only the first record is used. An empty list sets no adapter, so no rows
                    // appear, but the dialog still closes.
                    if (response.body().size() > 0) {
                        // The six rows always appear in this fixed order. For example, row 0 is
                        // labelled "User Id" and holds getUSerId of the first record.
                        List<ConfirmationModal> listItem = new ArrayList<>();
                        listItem.add(new ConfirmationModal("User Id", response.body().get(0).getUSerId()));
                        listItem.add(new ConfirmationModal("Password", response.body().get(0).getPassword()));
                        listItem.add(new ConfirmationModal("Transaction Password", response.body().get(0).getTransPassword()));
                        listItem.add(new ConfirmationModal("User Name", response.body().get(0).getUserName()));
                        listItem.add(new ConfirmationModal("Sponsor Id", response.body().get(0).getSponserId()));
                        listItem.add(new ConfirmationModal("Sponsor Name", response.body().get(0).getSponsorName()));
                        ConfirmationAdapter adapter = new ConfirmationAdapter(listItem);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    try {
                        // The server's error body is read as text and shown in a short Snackbar
                        // anchored inside the fragment's layout. Reading the body can throw
                        // IOException, which is only logged.
                        Snackbar.make(view.findViewById(R.id.confirmationFragment), response.errorBody().string(), Snackbar.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This runs after both branches, so the loading dialog closes whether or not the
                // response was successful.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<ConfirmationDetailNetworkModal>> call, Throwable t) {
                // On a network or conversion failure, the throwable's message is shown instead of
                // any rows.
                Snackbar.make(view.findViewById(R.id.confirmationFragment), t.getMessage(), Snackbar.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
}
