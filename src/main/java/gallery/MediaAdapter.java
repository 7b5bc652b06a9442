/*
 * RecyclerView adapter of square thumbnails, one fifth of the screen width each, that marks the
 * item at selectedIndex. The selected field is shown only on that item. Each bind attaches a
 * MediaClickListener. That listener writes a new selectedIndex, asks the host's MainActivity to
 * load that image, and rebinds every item so the marker moves.
 */
package gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.indiaframe.R;

import java.util.ArrayList;

import databinding.AbstractSelectedPreviewBinding;

import config.PackageHelper;

import host.ActivityHost;

import loader.ImageLoader;

public final class MediaAdapter extends RecyclerView.Adapter {
    public ArrayList<String> items;
    public Context context;
    /**
     * Starts at 0, so the first item is marked before any tap. MediaClickListener writes this
     * field and then triggers a rebind.
     */
    public int selectedIndex = 0;

    /**
     * Holds the ActivityHost passed to the constructor. MediaClickListener casts it back to reach
     * the host's activity.
     */
    public SelectionListener callback;

    public MediaAdapter(Context context, ArrayList<String> items, ActivityHost callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        AbstractSelectedPreviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_media, recyclerView, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaAdapter.MediaViewHolder holder = ((MediaAdapter.MediaViewHolder) viewHolder);

        // Every bind sets visibility either way, so a recycled holder never keeps a stale marker.
        if (holder.adapter.selectedIndex == position) {
            holder.binding.selected.setVisibility(View.VISIBLE);
        } else {
            holder.binding.selected.setVisibility(View.GONE);

        }

        ImageLoader.getInstance().load(context, items.get(position), holder.binding.preview);
        // A new listener per bind captures the current position for this recycled holder.
        holder.binding.mainFrame.setOnClickListener(new MediaClickListener(holder, position));
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public AbstractSelectedPreviewBinding binding;
        public MediaAdapter adapter;

        public MediaViewHolder(AbstractSelectedPreviewBinding binding) {
            super(binding.getRoot());
            this.adapter = MediaAdapter.this;
            this.binding = binding;

            int screenWidth = PackageHelper.getInstance().screenWidth;
            // For example, a 1080 px wide screen gives 216 px thumbnails.
            int itemSize = screenWidth / 5;

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemSize, itemSize, Gravity.CENTER);
            // Left and right margins are 5/720 of the width, so 1080 gives 7 px after integer
            // division.
            layoutParams.leftMargin = layoutParams.rightMargin = 5 * screenWidth / 720;

            this.binding.mainFrame.setLayoutParams(layoutParams);
            this.binding.preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Declares no methods. It serves only as the type of callback, so ActivityHost must implement
     * it.
     */
    public interface SelectionListener {
    }
}
