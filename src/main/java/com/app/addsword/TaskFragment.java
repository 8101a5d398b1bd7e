/*
 * Loads the task list from the server and shows it in a vertical RecyclerView. onCreateView sets
 * up the list's layout manager and the Retrofit service. onViewCreated starts the request behind a
 * loading dialog, maps each returned item to a TaskModal holding its id and link, and installs a
 * new adapter with them. The pending call is kept in a field so that onDestroyView can cancel it.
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

import com.app.addsword.adapter.TaskAdapter;
import com.app.addsword.modal.TaskModal;
import com.app.addsword.network.TaskDetailNetworkModal;
import com.app.addsword.utils.LoadingDialog;
import com.app.addsword.utils.RetrofitInterface;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskFragment extends Fragment {
    RecyclerView recyclerView2;
    RetrofitInterface api;
    Dialog dialog;
    /**
     * Kept as a field, not a local, so that onDestroyView can cancel the request started in
     * onViewCreated.
     */
    Call<List<TaskDetailNetworkModal>> call;

    public TaskFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        recyclerView2 = view.findViewById(R.id.recyclerView2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView2.setLayoutManager(layoutManager);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh list is built on each view creation, so recreating the view never appends to
        // earlier results.
        List<TaskModal> modals = new ArrayList<>();
        call = api.GetTaskList();
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        call.enqueue(new Callback<List<TaskDetailNetworkModal>>() {
            @Override
            public void onResponse(Call<List<TaskDetailNetworkModal>> call,
                                   Response<List<TaskDetailNetworkModal>> response) {
                if(response.isSuccessful()) {
                    // Each network item becomes one row carrying only its id and link, in the
                    // order the server returned them.
                    for(TaskDetailNetworkModal modal: response.body()) {
                        modals.add(new TaskModal(modal.getId(), modal.getLink()));
                    }
                    // A new adapter is created and attached on each successful load rather than
                    // updating an existing one.
                    TaskAdapter taskAdapter = new TaskAdapter(modals);
                    recyclerView2.setAdapter(taskAdapter);
                    taskAdapter.notifyDataSetChanged();
                } else {
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The loading dialog is dismissed after both the success and the error branch.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<TaskDetailNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling a Retrofit call that is still pending makes it report through onFailure.
        // There, toast finds no view and shows nothing.
        call.cancel();
    }

    private void toast(String msg) {
        // Returns early when the view has been destroyed, which covers callbacks that arrive late
        // or after cancellation.
        if (getView() == null) return;
        Snackbar.make(getView().findViewById(R.id.taskFragment), msg, Snackbar.LENGTH_SHORT).show();
    }
}
