/*
 * Lists direct team members, one direct_team_item_laytout row per DirectTeamModal.
 * onBindViewHolder pulls the serial number, user id, name, mobile, registration and activation
 * dates and status from the item and passes them to ViewHolder.setData. setData fills seven
 * TextViews and turns the status code into a coloured label.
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
import com.app.addsword.modal.DirectTeamModal;

import java.util.List;

public class DirectTeamAdapter extends RecyclerView.Adapter<DirectTeamAdapter.ViewHolder> {
    private List<DirectTeamModal> directTeamModals;

    public DirectTeamAdapter(List<DirectTeamModal> directTeamModals) {
        this.directTeamModals = directTeamModals;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.direct_team_item_laytout,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All seven arguments are Strings passed by position, so their order must match setData's
        // parameters; a swap would still compile and put values under the wrong column.
        holder.setData(directTeamModals.get(position).getSno(),directTeamModals.get(position).getUserid()
        ,directTeamModals.get(position).getUsername(),directTeamModals.get(position).getMobile()
        ,directTeamModals.get(position).getRegdate(),directTeamModals.get(position).getActdate()
        ,directTeamModals.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return directTeamModals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvsno,tvUserId,tvUserName,tvMobile,tvRegDate,tvActDate,tvStatus;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno=itemView.findViewById(R.id.tvsno);
            tvUserId=itemView.findViewById(R.id.tvUserId);
            tvUserName=itemView.findViewById(R.id.tvUserName);
            tvMobile=itemView.findViewById(R.id.tvMobile);
            tvRegDate=itemView.findViewById(R.id.tvRegDate);
            tvActDate=itemView.findViewById(R.id.tvActDate);
            tvStatus=itemView.findViewById(R.id.tvStatus);
        }
        private void setData(String sno,String userid,String username,String mobile
        ,String regdate,String actdate,String Status){
            try {
                tvsno.setText(sno );
                tvUserId.setText(userid);
                tvUserName.setText(username);
                tvMobile.setText(mobile);
                tvRegDate.setText(regdate);
                tvActDate.setText(actdate);
                // Only the exact string "1" shows Active on a green background. Any other value,
                // such as "0", shows Deactive on red.
                if(Status.equals("1")){
                    tvStatus.setText("Active");
                    tvStatus.setBackgroundColor(Color.parseColor("#057009"));
                }
                else{
                    tvStatus.setText("Deactive");
                    tvStatus.setBackgroundColor(Color.parseColor("#BA0404"));
                }
            }catch (Exception e){
                // A null status throws on equals and lands here. The earlier texts are already
                // set, the status view is left as it was, and the exception message appears as a
                // Toast.
                Toast.makeText(itemView.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }
}
