/*
 * Lists downline team members, one downline_team_item_layout row per DownlineTeamModal.
 * onBindViewHolder reads eleven fields from the item: serial number, user, sponsor and parent ids,
 * names, mobile, dates, level and status. It passes them to ViewHolder.setData, which writes each
 * into its own TextView and maps the status code to a coloured Active or Deactive label.
 */
package com.app.addsword.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.addsword.R;
import com.app.addsword.modal.DownlineTeamModal;

import java.util.List;

public class DownlineTeamAdapter extends RecyclerView.Adapter<DownlineTeamAdapter.ViewHolder> {
    private List<DownlineTeamModal> downlineTeamModals;

    public DownlineTeamAdapter(List<DownlineTeamModal> downlineTeamModals) {
        this.downlineTeamModals = downlineTeamModals;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.downline_team_item_layout,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Eleven Strings go by position, so their order must match setData's parameter list
        // exactly; swapping two, such as sponsor id and parent user id, would compile and show
        // values in the wrong columns.
        holder.setData(downlineTeamModals.get(position).getSno(),downlineTeamModals.get(position).getUserid(),downlineTeamModals.get(position).getUsername()
        ,downlineTeamModals.get(position).getMobile(),downlineTeamModals.get(position).getSponsorid(),downlineTeamModals.get(position).getSponsorname()
        ,downlineTeamModals.get(position).getParentuserid(),downlineTeamModals.get(position).getRegdate(),downlineTeamModals.get(position).getActdate()
        ,downlineTeamModals.get(position).getLevel(),downlineTeamModals.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return downlineTeamModals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Every TextView is looked up once per holder in the constructor, so each bind only sets
         * text.
         */
        TextView tvsno,tvUserId,tvUserName,tvMobile,tvSponsorId,tvSponsorName,tvParentUserId,tvRegDate,tvActDate,tvLevel,tvStatus;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno=itemView.findViewById(R.id.tvsno);
            tvUserId=itemView.findViewById(R.id.tvUserId);
            tvUserName=itemView.findViewById(R.id.tvUserName);
            tvMobile=itemView.findViewById(R.id.tvMobile);
            tvSponsorId=itemView.findViewById(R.id.tvSponsorId);
            tvSponsorName=itemView.findViewById(R.id.tvSponsorName);
            tvParentUserId=itemView.findViewById(R.id.tvParentUserId);
            tvRegDate=itemView.findViewById(R.id.tvRegDate);
            tvActDate=itemView.findViewById(R.id.tvActDate);
            tvLevel=itemView.findViewById(R.id.tvLevel);
            tvStatus=itemView.findViewById(R.id.tvStatus);
        }
        private void setData(String sno,String userid,String username,String mobile,String sponsorid,String sponsorname
        ,String parentuserid,String regdate,String actdate,String level,String Status){
            try {
                tvsno.setText(sno);
                tvUserId.setText(userid);
                tvUserName.setText(username);
                tvMobile.setText(mobile);
                tvSponsorId.setText(sponsorid);
                tvSponsorName.setText(sponsorname);
                tvParentUserId.setText(parentuserid);
                tvRegDate.setText(regdate);
                tvActDate.setText(actdate);
                tvLevel.setText(level);
                // Only the exact string "1" counts as Active with a green background. Every other
                // value, "0" for example, is shown as Deactive on red.
                if(Status.equals("1")){
                    tvStatus.setText("Active");
                    tvStatus.setBackgroundColor(Color.parseColor("#057009"));
                }
                else{
                    tvStatus.setText("Deactive");
                    tvStatus.setBackgroundColor(Color.parseColor("#BA0404"));
                }
            }catch (Exception e){
                // An exception here, such as a null status on the equals call, leaves the texts
                // set before it in place and shows its message as a Toast.
                Toast.makeText(itemView.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }
}
