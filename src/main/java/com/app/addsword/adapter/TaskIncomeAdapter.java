/*
 * Shows task income records, one task_income_item_layout row per TaskIncomeModal. onBindViewHolder
 * reads the serial number, source user id, amount, date and level for the row and passes them to
 * ViewHolder.setData. setData writes them into five TextViews, and any exception while setting
 * them appears as a Toast instead of propagating.
 */
package com.app.addsword.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.addsword.R;
import com.app.addsword.modal.TaskIncomeModal;

import java.util.List;

public class TaskIncomeAdapter extends RecyclerView.Adapter<TaskIncomeAdapter.ViewHolder> {
    List<TaskIncomeModal> taskIncomeModals;

    public TaskIncomeAdapter(List<TaskIncomeModal> taskIncomeModals) {
        this.taskIncomeModals = taskIncomeModals;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.task_income_item_layout,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Five Strings go by position, so their order must match setData's parameters: serial
        // number, from user id, amount, date, level.
        holder.setData(taskIncomeModals.get(position).getSno(),taskIncomeModals.get(position).getFromuserid(),
        taskIncomeModals.get(position).getAmount(),taskIncomeModals.get(position).getDate()
        ,taskIncomeModals.get(position).getLevel());
    }

    @Override
    public int getItemCount() {
        return taskIncomeModals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each TextView is found once in the constructor, so binding only sets text.
         */
        TextView tvsno,tvFromUserId,tvAmount,tvDate,tvLevel;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno=itemView.findViewById(R.id.tvsno);
            tvFromUserId=itemView.findViewById(R.id.tvFromUserId);
            tvAmount=itemView.findViewById(R.id.tvAmount);
            tvDate=itemView.findViewById(R.id.tvDate);
            tvLevel=itemView.findViewById(R.id.tvLevel);
        }
        private void setData(String sno,String fromuserid,String amount,String date
        ,String level){
            try {
                tvsno.setText(sno);
                tvFromUserId.setText(fromuserid);
                tvAmount.setText(amount);
                tvDate.setText(date);
                tvLevel.setText(level);

            }catch (Exception e){
                // Only the exception message is shown. Texts set before the failing call keep
                // their new values, and later ones keep what the recycled row last showed.
                Toast.makeText(itemView.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }
}
