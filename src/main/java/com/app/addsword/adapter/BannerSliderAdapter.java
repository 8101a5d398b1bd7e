/*
 * Feeds an auto image slider from a list of banner items. Each slide inflates
 * banner_slider_item_layout, and Glide loads the item's image URL into its ImageView, fitted to
 * the view, with a placeholder drawable shown until the image arrives. The slide count follows the
 * list's size.
 */
package com.app.addsword.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.addsword.R;
import com.app.addsword.modal.BannerSliderModal;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class BannerSliderAdapter extends SliderViewAdapter<BannerSliderAdapter.SliderAdapterViewHolder> {
    private List<BannerSliderModal> mSliderItems;

    public BannerSliderAdapter(List<BannerSliderModal> mSliderItems) {
        this.mSliderItems=mSliderItems;
    }

    @Override
    public SliderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so the inflater does not apply the root's layout params
        // from the XML.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_slider_item_layout, null);
        return new SliderAdapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterViewHolder viewHolder, int position) {
        // position indexes the list directly, so it must lie between 0 and getCount() - 1.
        BannerSliderModal sliderItem = mSliderItems.get(position);

        Glide.with(viewHolder.itemView)
                .load(sliderItem.getImgUrl())
                .fitCenter()
                .placeholder(R.drawable.no_image)
                .into(viewHolder.imageViewBackground);

    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    static class SliderAdapterViewHolder extends SliderViewAdapter.ViewHolder {
        /**
         * Kept as its own field because Glide.with is given this view, which ties the image load
         * to the screen that holds it.
         */
        View itemView;
        ImageView imageViewBackground;
        public SliderAdapterViewHolder(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.myimage);
            this.itemView = itemView;
        }
    }
}
