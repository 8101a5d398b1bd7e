// Stand-in for the image slider library's view, which no registry serves: a FrameLayout that shows the
// adapter's item for the current position and, while auto cycle runs, moves on every scroll time.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<SliderViewAdapter.ViewHolder> adapter;
    private int position;
    private int direction = LAYOUT_DIRECTION_LTR;
    private long scrollTimeMillis = 2000;
    private boolean autoCycle;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 0) {
                show((position + (direction == LAYOUT_DIRECTION_RTL ? count - 1 : 1)) % count);
            }
            handler.postDelayed(this, scrollTimeMillis);
        }
    };

    /**
     * Layout XML attributes go only to FrameLayout, unlike the library, which reads slider
     * settings such as auto cycle and scroll time from them.
     */
    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) adapter;
        show(0);
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    public int getCurrentPagePosition() {
        return position;
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMillis = seconds * 1000L;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        if (autoCycle) {
            handler.postDelayed(cycle, scrollTimeMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    /**
     * Swaps the item view at once with no slide animation, unlike the library's paging view.
     */
    private void show(int newPosition) {
        position = newPosition;
        removeAllViews();
        if (adapter != null && adapter.getCount() > 0) {
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
