/*
 * Click handler for a grid cell. It forwards action code 23 and the position captured at bind time
 * to the adapter's listener, cast to DeleteOrOpenListener.
 */
package gallery;

import android.view.View;

import app.gallery.DeleteOrOpenListener;

public final class OpenClickListener implements View.OnClickListener {
    public final GridAdapter.GridViewHolder holder;
    public final int position;

    public OpenClickListener(GridAdapter.GridViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ((DeleteOrOpenListener) holder.adapter.listener).onItemClick(23, position);
    }
}
