package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder the copied adapter creates and binds: a RecyclerView.ViewHolder.
 */
public abstract class U_2 extends RecyclerView.ViewHolder {
    public U_2(View itemView) {
        super(itemView);
    }
}
