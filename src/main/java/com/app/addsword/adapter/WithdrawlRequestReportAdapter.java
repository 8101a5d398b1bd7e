/*
 * Shows withdrawal-request rows in a RecyclerView. onCreateViewHolder inflates one row layout, and
 * the ViewHolder constructor looks up its eleven TextViews once. onBindViewHolder then reads the
 * element at the bound position and passes its eleven String fields to setData. setData copies ten
 * values into their views unchanged, but turns status into one of two fixed labels with a green or
 * red background. The list is stored as given and read on every count and bind.
 */
package com.app.addsword.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.addsword.R;
import com.app.addsword.modal.WithdrawlRequestReportModal;

import java.util.List;

public class WithdrawlRequestReportAdapter extends RecyclerView.Adapter<WithdrawlRequestReportAdapter.ViewHolder>  {
    /**
     * Stored without copying. Edits the caller makes to this list reach the screen only after the
     * adapter is told to refresh.
     */
    List<WithdrawlRequestReportModal> withdrawlRequestReportModals;

    public WithdrawlRequestReportAdapter(List<WithdrawlRequestReportModal> withdrawlRequestReportModals) {
        this.withdrawlRequestReportModals = withdrawlRequestReportModals;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view itself; parent is
        // passed so the layout's params are resolved against it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.withdrawl_request_report_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    // Arguments are positional: the k-th getter feeds the k-th setData parameter, e.g.
    // getTdscharge() is fourth and lands in tvTDSCharge.
    holder.setData(withdrawlRequestReportModals.get(position).getSno(),withdrawlRequestReportModals.get(position).getAmount(),withdrawlRequestReportModals.get(position).getAdmincharge(),withdrawlRequestReportModals.get(position).getTdscharge(),withdrawlRequestReportModals.get(position).getOthercharge(),
            withdrawlRequestReportModals.get(position).getNetamount(),withdrawlRequestReportModals.get(position).getMentiondate(),withdrawlRequestReportModals.get(position).getStatus(),withdrawlRequestReportModals.get(position).getApprovedate(),withdrawlRequestReportModals.get(position).getTransactionid(),withdrawlRequestReportModals.get(position).getPaymentmode());
    }

    @Override
    public int getItemCount() {
        return withdrawlRequestReportModals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder and reused whenever the holder is recycled, so a bind only sets
         * text.
         */
        TextView tvsno,tvAmount,tvAdminCharge,tvTDSCharge,tvOtherCharge,tvNetAmount,tvMentionDate,tvStatus,tvApproveDate,tvTransactionId,tvPaymentMode;
    public ViewHolder(View itemView) {
        super(itemView);
        tvsno=itemView.findViewById(R.id.tvsno);
        tvAmount=itemView.findViewById(R.id.tvAmount);
        tvAdminCharge=itemView.findViewById(R.id.tvAdminCharge);
        tvTDSCharge=itemView.findViewById(R.id.tvTDSCharge);
        tvOtherCharge=itemView.findViewById(R.id.tvOtherCharge);
        tvNetAmount=itemView.findViewById(R.id.tvNetAmount);
        tvMentionDate=itemView.findViewById(R.id.tvMentionDate);
        tvStatus=itemView.findViewById(R.id.tvStatus);
        tvApproveDate=itemView.findViewById(R.id.tvApproveDate);
        tvTransactionId=itemView.findViewById(R.id.tvTransactionId);
        tvPaymentMode=itemView.findViewById(R.id.tvPaymentMode);
    }

        void setData(String sno, String amount, String admincharge, String tdscharge, String othercharge, String netamount, String mentiondate, String status, String approvedate, String transactionid, String paymentmode){
        // Any exception while filling the row is caught and shown as a short toast with its
        // message. Views set before the throw keep their new values, while later ones keep what
        // the recycled row last showed.
        try {
            tvsno.setText(sno);
            tvAmount.setText(amount);
            tvAdminCharge.setText(admincharge);
            tvTDSCharge.setText(tdscharge);
            tvOtherCharge.setText(othercharge);
            tvNetAmount.setText(netamount);
            tvMentionDate.setText(mentiondate);
            // Only an exact, case-sensitive "Pending" shows red; any other value, even empty or
            // null, shows as "Approved".
            if (!"Pending".equals(status)){
                tvStatus.setText("Approved");
                // Both branches set text and background, because a recycled holder would otherwise
                // keep the previous row's colour.
                tvStatus.setBackgroundColor(Color.parseColor("#057009"));
            }
            else {
                tvStatus.setText("Pending");
                tvStatus.setBackgroundColor(Color.parseColor("#BA0404"));
            }
            tvApproveDate.setText(approvedate);
            tvTransactionId.setText(transactionid);
            tvPaymentMode.setText(paymentmode);
        }
        catch (Exception e){
            Toast.makeText(itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        }
    }
}
