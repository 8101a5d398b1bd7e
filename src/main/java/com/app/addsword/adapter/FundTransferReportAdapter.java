/*
 * Shows a fund transfer report, one fund_transfer_report_item_layout row per
 * FundTransferReportModal. onBindViewHolder reads the serial number, the transfer user id, the
 * amount and the date for the row and hands them to ViewHolder.setData. setData writes them into
 * four TextViews with no formatting.
 */
package com.app.addsword.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.addsword.R;
import com.app.addsword.modal.FundTransferReportModal;

import java.util.List;

public class FundTransferReportAdapter extends RecyclerView.Adapter<FundTransferReportAdapter.ViewHolder> {
    List<FundTransferReportModal> fundTransferReportModals;

    public FundTransferReportAdapter(List<FundTransferReportModal> fundTransferReportModals) {
        this.fundTransferReportModals = fundTransferReportModals;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.fund_transfer_report_item_layout,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Four Strings go by position: serial number, transfer user id, amount and date, matching
        // setData's parameter order.
        holder.setData(fundTransferReportModals.get(position).getSno()
        ,fundTransferReportModals.get(position).getTransferuserid()
        ,fundTransferReportModals.get(position).getAmount()
        ,fundTransferReportModals.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return fundTransferReportModals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvsno,tvTransferUserId,tvTransferAmount,tvDate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno=itemView.findViewById(R.id.tvsno);
            tvTransferUserId=itemView.findViewById(R.id.tvTransferUserId);
            tvTransferAmount=itemView.findViewById(R.id.tvTransferAmount);
            tvDate=itemView.findViewById(R.id.tvDate);
        }
        /**
         * There is no try/catch here. A null String passed to setText shows as empty text rather
         * than throwing.
         */
        void setData(String sno,String userid,String amount,String date){
            tvsno.setText(sno);
            tvTransferUserId.setText(userid);
            tvTransferAmount.setText(amount);
            tvDate.setText(date);
        }
    }
}
