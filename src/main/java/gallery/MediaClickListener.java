/*
 * Tap handler for a MediaAdapter thumbnail. It stores the tapped position as the adapter's
 * selection, has the host's MainActivity load the image at that position, and then rebinds the
 * list.
 */
package gallery;

import android.view.View;

import com.selnedex.indiaframe.MainActivity;

import host.ActivityHost;

public final class MediaClickListener implements View.OnClickListener {
    public final MediaAdapter.MediaViewHolder holder;
    public final int position;

    public MediaClickListener(MediaAdapter.MediaViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        MediaAdapter adapter = holder.adapter;

        // The index is set before the rebind below, so onBindViewHolder shows the marker on the
        // new position.
        adapter.selectedIndex = position;
        // Casts assume the adapter's callback is an ActivityHost whose activity is a MainActivity;
        // any other type throws ClassCastException.
        MainActivity activity = (MainActivity) ((ActivityHost) adapter.callback).activity;

        activity.loadImageAt(position);

        // refresh the list so the selection marker moves
        holder.adapter.notifyDataSetChanged();
    }
}
