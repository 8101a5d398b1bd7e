/*
 * Lists tasks as numbered rows. Tapping a row opens the task's link through a chooser, then
 * reports the task id to the server with GenerateIncome. Each ViewHolder builds its own Retrofit
 * API and User helper. It also keeps a Dialog field, which GenerateIncome replaces with a loading
 * dialog and dismisses when the call answers. Success, error text and failure messages are shown
 * as Toasts on the row's context.
 */
package com.app.addsword.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.addsword.R;
import com.app.addsword.modal.TaskModal;
import com.app.addsword.network.post.PostResponseNetworkModal;
import com.app.addsword.utils.LoadingDialog;
import com.app.addsword.utils.RetrofitInterface;
import com.app.addsword.utils.User;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {
    List<TaskModal> taskModals;

    public TaskAdapter(List<TaskModal> taskModals) {
        this.taskModals = taskModals;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.task_item_layout,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The label uses position+1, so the first row reads "View Task 1".
        holder.setData(taskModals.get(position).getLink(),position+1,taskModals.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return taskModals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        /**
         * These are created once per holder, so a recycled row reuses the same API instance and
         * User helper across binds.
         */
        RetrofitInterface api;
        User user;
        Dialog dialog;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.tvTaskName);
            api=RetrofitInterface.retrofit.create(RetrofitInterface.class);
            user=new User(itemView.getContext());
        }
        /**
         * Called on every bind, so the click listener is replaced each time. The final parameters
         * are captured by the new listener, so a recycled holder acts on the task it was bound to
         * last.
         */
        private void setData(final String link, final int pos, final String id){
          textView.setText("View Task "+pos);
          itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  try {
                    // The link is parsed as a URI and offered through a chooser titled "Link". If
                    // the context is not an Activity or nothing handles the intent, the catch
                    // shows a Toast and GenerateIncome is skipped.
                    Uri uri=Uri.parse(link);
                    Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                    ((Activity)itemView.getContext()).startActivity(Intent.createChooser(intent,"Link"));
                    // Runs as soon as startActivity returns; it does not wait on what the user
                    // picks in the chooser.
                    GenerateIncome(id);
                  }catch (Exception e){
                      Toast.makeText(itemView.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                  }
              }
          });
        }
        void GenerateIncome(String id){
            // The call carries the name from the User helper and the task id of the bound row.
            Call<List<PostResponseNetworkModal>> call=api.GenerateIncome(user.getName(),id);
            // This holder's previous dialog is passed in, and the returned one is stored and
            // closed by both callbacks.
            dialog=LoadingDialog.ShowDialog(itemView.getContext(),false,dialog);
            call.enqueue(new Callback<List<PostResponseNetworkModal>>() {
                @Override
                public void onResponse(Call<List<PostResponseNetworkModal>> call, Response<List<PostResponseNetworkModal>> response) {
                    if (response.isSuccessful()){
                        // Only a first element whose msg is "1" gives feedback. Any other msg, an
                        // empty list or no body closes the dialog with no message.
                        List<PostResponseNetworkModal> body = response.body();
                        if (body != null && body.size() > 0 && "1".equals(body.get(0).getMsg())){
                            toast("success");
                        }
                    }else {
                        try {
                            // The error body is read as text and shown. An IOException while
                            // reading it is only printed.
                            toast(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs after both branches, so the loading dialog closes for success and HTTP
                    // error alike.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<List<PostResponseNetworkModal>> call, Throwable t) {
                    // Network or conversion failures show the throwable's message before the
                    // dialog is closed.
                    toast(t.getMessage());
                    dialog.dismiss();
                }
            });
        }
        void toast(String msg){
            // A short Toast on the row's context serves success, error body and failure messages.
            Toast.makeText(itemView.getContext(),msg,Toast.LENGTH_SHORT).show();
        }
    }
}
