/*
 * Turns a list of ProfileModal entries into two-text rows and, when a row is tapped, navigates to
 * the edit-profile destination with a Bundle built from the tapped entry. onCreateViewHolder
 * inflates each row and looks up its two TextViews once. onBindViewHolder passes the entry at that
 * position to the holder, which fills both texts and sets the tap handler.
 */
package com.app.addsword.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.app.addsword.R;
import com.app.addsword.modal.ProfileModal;

import java.util.List;

/**
 * Caption and value rows of the profile. Tapping a row opens Edit profile with the row's column
 * name and value.
 */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so getItemCount and binding always read its
     * current contents.
     */
    List<ProfileModal> list;

    public ProfileAdapter(List<ProfileModal> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params suit it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.congratulation_item_laytou, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCaption, tvValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCaption = itemView.findViewById(R.id.tvCaption);
            tvValue = itemView.findViewById(R.id.tvDetail);
        }

        private void setData(final ProfileModal modal) {
            tvCaption.setText(modal.getCaptioin());
            tvValue.setText(modal.getValue());
            // The listener is set on every bind and replaces the previous one, so a recycled row
            // opens the entry it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("column", modal.getClumnName());
                    bundle.putString("value", modal.getValue());
                    Navigation.findNavController(v).navigate(R.id.action_profileFragment_to_editProfileFragment, bundle);
                }
            });
        }
    }
}
