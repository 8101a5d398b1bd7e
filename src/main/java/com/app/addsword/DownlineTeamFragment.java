/*
 * Fetches the signed-in user's downline team and shows it as a numbered vertical list.
 * onCreateView prepares the list, the Retrofit service and the User helper. onViewCreated then
 * sends the request with a loading dialog and builds one row per returned member. Server and
 * network errors reach the user through toast, which does nothing once the view is gone.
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

import com.app.addsword.adapter.DownlineTeamAdapter;
import com.app.addsword.modal.DownlineTeamModal;
import com.app.addsword.network.DownlineTeamNetworkModal;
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

public class DownlineTeamFragment extends Fragment {
    RecyclerView recyclerView5;
    RetrofitInterface api;
    User user;
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downline_team, container, false);
        recyclerView5 = view.findViewById(R.id.recyclerView5);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        // A vertical layout manager is installed before the adapter set later by the callback.
        recyclerView5.setLayoutManager(manager);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user name is sent together with the fixed string "1" on every call.
        Call<List<DownlineTeamNetworkModal>> call = api.GetDownlineTeam(user.getName(),"1");
        // The dialog field is reused and replaced by the returned dialog, which both callbacks
        // close.
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);

        call.enqueue(new Callback<List<DownlineTeamNetworkModal>>() {
            @Override
            public void onResponse(Call<List<DownlineTeamNetworkModal>> call, Response<List<DownlineTeamNetworkModal>> response) {
                if (response.isSuccessful()) {
                    // Rows are numbered from 1 in response order; for example, the fifth member
                    // gets "5".
                    int i = 1;
                    List<DownlineTeamModal> listItem = new ArrayList<>();
                    for (DownlineTeamNetworkModal team : response.body()) {
                        // Eleven values are passed in the order that DownlineTeamModal's
                        // constructor takes them: serial, user id, name, mobile, sponsor id,
                        // sponsor name, parent user id, registration date, activation date, level
                        // and status.
                        listItem.add(new DownlineTeamModal(String.valueOf(i),team.getUserid(), team.getUsername(),
                                team.getMobile(),team.getSponserId(),team.getSponsorName(),team.getParentUserId(),team.getRegdate(),
                                team.getActivationdate(),team.getUserlevel(), team.getStatus()));
                        i++;
                    }
                    // An empty response still installs an adapter, with no rows.
                    DownlineTeamAdapter adapter = new DownlineTeamAdapter(listItem);
                    recyclerView5.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The dialog is dismissed after both the success branch and the error branch.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DownlineTeamNetworkModal>> call, Throwable t) {
                // A failed call shows the throwable's message, if the view still exists.
                toast(t.getMessage());
                dialog.dismiss();
            }
        });
    }
    private void toast(String msg){
        // The early return avoids anchoring a Snackbar to a destroyed view when a callback comes
        // late.
        if (getView() == null) return;
        Snackbar.make(getView().findViewById(R.id.downlineTeamFragment), msg, Snackbar.LENGTH_SHORT).show();
    }
}
