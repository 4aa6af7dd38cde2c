// Stand-in for WeSwipe (cn.we.swipe.helper), which no registry here serves: only the members the app uses.
package cn.we.swipe.helper;

import android.support.v7.widget.RecyclerView;

/** Adapter base for swipeable rows; data changes are announced through the proxy methods. */
public abstract class WeSwipeProxyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public void proxyNotifyDataSetChanged() {
        notifyDataSetChanged();
    }

    /** Removes the row and rebinds the rows after it, so their positions are current. */
    public void proxyNotifyItemRemoved(int position) {
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }
}
