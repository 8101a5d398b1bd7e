/*
 * Shows the income report for the signed-in user in a vertical RecyclerView. onCreateView sets up
 * the list, the Retrofit service and a User built from the context. onViewCreated requests the
 * report using the user's stored name as the key, behind a loading dialog. On success, each
 * returned entry becomes a row with a running serial number, the source user id, payable amount,
 * entry date and level, and a new adapter is attached.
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

import com.app.addsword.adapter.TaskIncomeAdapter;
import com.app.addsword.modal.TaskIncomeModal;
import com.app.addsword.network.TaskIncomeNetworkModal;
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

public class TaskIncomeReportFragment extends Fragment {
    RetrofitInterface api;
    /**
     * Built in onCreateView. Its getName() value is what identifies the user in the report
     * request.
     */
    User user;
    Dialog dialog;
    RecyclerView recyclerView6;

    public TaskIncomeReportFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_task_income_report, container, false);
        recyclerView6 = view.findViewById(R.id.recyclerView6);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView6.setLayoutManager(layoutManager);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is keyed by the name held in User, so it must be created after onCreateView
        // has set user.
        Call<List<TaskIncomeNetworkModal>> call = api.GetLevelIncomeReport(user.getName());
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        call.enqueue(new Callback<List<TaskIncomeNetworkModal>>() {
            @Override
            public void onResponse(Call<List<TaskIncomeNetworkModal>> call, Response<List<TaskIncomeNetworkModal>> response) {
                if(response.isSuccessful()) {
                    List<TaskIncomeModal> taskIncomeModals = new ArrayList<>();
                    // Serial numbers start at 1 and follow the server's order. For example, three
                    // entries become rows "1", "2" and "3", passed as strings.
                    int s_no = 1;
                    for(TaskIncomeNetworkModal income: response.body()) {
                        taskIncomeModals.add(new TaskIncomeModal(
                                String.valueOf(s_no),
                                income.getFromuserid(),
                                income.getPaybleamount(),
                                income.getEntrydate(),
                                income.getLvl()
                        ));
                        s_no++;
                    }
                    // A new adapter is attached for each successful load, holding the freshly
                    // built list.
                    TaskIncomeAdapter taskIncomeAdapter = new TaskIncomeAdapter(taskIncomeModals);
                    recyclerView6.setAdapter(taskIncomeAdapter);
                    taskIncomeAdapter.notifyDataSetChanged();
                } else {
                    try {
                        // The error body is shown as text. An IOException while reading it is only
                        // printed.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The dialog is dismissed whether the response succeeded or not.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<TaskIncomeNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    private void toast(String msg) {
        // Skips the message when the view no longer exists, so a response that arrives after the
        // view is destroyed shows nothing.
        if (getView() == null) return;
        Snackbar.make(getView().findViewById(R.id.taskIncomeReportFragment), msg, Snackbar.LENGTH_SHORT).show();
    }
}
