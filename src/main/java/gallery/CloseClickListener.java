/*
 * Click handler for a grid cell's corner icon. It forwards action code 13 and the bound position
 * to the adapter's listener, cast to DeleteOrOpenListener.
 */
package gallery;

import android.view.View;

import app.gallery.DeleteOrOpenListener;

public final class CloseClickListener implements View.OnClickListener {
    public final GridAdapter.GridViewHolder holder;
    /**
     * The position is captured when the cell is bound and is not re-read at click time.
     */
    public final int position;

    public CloseClickListener(GridAdapter.GridViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ((DeleteOrOpenListener) holder.adapter.listener).onItemClick(13, position);
    }
}
