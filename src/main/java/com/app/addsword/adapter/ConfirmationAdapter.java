/*
 * Shows caption and value pairs in a RecyclerView, one congratulation_item_laytou row per
 * ConfirmationModal. onBindViewHolder reads the caption and value for the row, and
 * ViewHolder.setData writes them into the two TextViews. The list is held by reference, so its
 * size at each query sets the row count.
 */
package com.app.addsword.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.addsword.R;
import com.app.addsword.modal.ConfirmationModal;

import java.util.List;

public class ConfirmationAdapter extends RecyclerView.Adapter<ConfirmationAdapter.ViewHolder> {
    List<ConfirmationModal> list;

    public ConfirmationAdapter(List<ConfirmationModal> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.congratulation_item_laytou,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String caption=list.get(position).getCaption();
        // setData takes the value first and the caption second, the reverse of the order in which
        // the caption was read here.
        holder.setData(list.get(position).getValue(),caption);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvValue,tvCaption;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCaption=itemView.findViewById(R.id.tvCaption);
            // The value goes into the view with id tvDetail.
            tvValue=itemView.findViewById(R.id.tvDetail);
        }
        private void setData(String value,String name){
            tvCaption.setText(name);
            tvValue.setText(value);
        }
    }
}
