/*
 * Fetches the signed-in user's direct team from the server and shows it as a numbered vertical
 * list. onCreateView binds the list, its layout manager, the Retrofit service and the User helper.
 * onViewCreated sends the User name as the request key, shows a loading dialog and fills the list
 * in the callback. Server and network errors go through toast, which shows a Snackbar only while
 * the view still exists.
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

import com.app.addsword.adapter.DirectTeamAdapter;
import com.app.addsword.modal.DirectTeamModal;
import com.app.addsword.network.DirectTeamNetworkModal;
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

public class DirectTeamFragment extends Fragment {
    RecyclerView recyclerView4;
    RetrofitInterface api;
    User user;
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_direct_team, container, false);
        recyclerView4 = view.findViewById(R.id.recyclerView4);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        // The layout manager is set once, here, before any adapter arrives from the callback.
        recyclerView4.setLayoutManager(manager);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored user name is the key for the team lookup.
        Call<List<DirectTeamNetworkModal>> call = api.GetDirectTeam(user.getName());
        // The dialog is kept in the field so that both callbacks can dismiss it.
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        call.enqueue(new Callback<List<DirectTeamNetworkModal>>() {
            @Override
            public void onResponse(Call<List<DirectTeamNetworkModal>> call, Response<List<DirectTeamNetworkModal>> response) {
                if (response.isSuccessful()) {
                    // Serial numbers start at 1 and rise by one per member, so three members give
                    // rows "1", "2" and "3". An empty response sets an adapter with no rows and
                    // shows no message.
                    int i = 1;
                    List<DirectTeamModal> listItem = new ArrayList<>();
                    for (DirectTeamNetworkModal team : response.body()) {
                        listItem.add(new DirectTeamModal(String.valueOf(i),team.getUserId(), team.getUserName(), team.getMobile(),
                                team.getRegDate(), team.getActDate(), team.getStatus()));
                        i++;
                    }
                    DirectTeamAdapter adapter = new DirectTeamAdapter(listItem);
                    recyclerView4.setAdapter(adapter);
                    // Each response builds a new adapter that replaces any earlier one.
                    adapter.notifyDataSetChanged();
                } else {
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This closes the dialog after either the success branch or the error branch.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DirectTeamNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                dialog.dismiss();
            }
        });
    }
    private void toast(String msg){
        // Callbacks can arrive after the view is destroyed. Returning here skips the Snackbar,
        // which needs a view to anchor to, while the callers still dismiss the dialog.
        if (getView() == null) return;
        Snackbar.make(getView().findViewById(R.id.directTeamFragment), msg, Snackbar.LENGTH_SHORT).show();
    }
}
