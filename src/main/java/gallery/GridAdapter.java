/*
 * RecyclerView adapter that shows a list of image paths as square cells, each half the screen
 * width wide. Each bind loads the path into the preview through ImageLoader and attaches two click
 * handlers. A tap on the cell sends action 23 and a tap on the corner icon sends action 13, both
 * through the shared listener. All sizes are derived from PackageHelper's screen dimensions.
 */
package gallery;

import android.content.Context;
import android.graphics.Color;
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

import app.gallery.DeleteOrOpenListener;

import databinding.AbstractSelectedPreviewBinding;

import config.PackageHelper;

import loader.ImageLoader;

public final class GridAdapter extends RecyclerView.Adapter {
    public ArrayList<String> items;
    public Context context;
    /**
     * Holds the DeleteOrOpenListener passed to the constructor. OpenClickListener and
     * CloseClickListener cast it back to that type, so it must be one.
     */
    public GridListener listener;

    public GridAdapter(Context context, ArrayList<String> arrayList, DeleteOrOpenListener deleteOrOpenListener) {
        this.context = context;
        this.items = arrayList;
        this.listener = deleteOrOpenListener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GridViewHolder holder = (GridViewHolder) viewHolder;

        ImageLoader.getInstance().load(context, items.get(position), holder.binding.preview);
        // Holders are recycled, so each bind installs new listeners that replace the ones from the
        // holder's previous position.
        holder.binding.mainFrame.setOnClickListener(new OpenClickListener(holder, position));
        holder.binding.selected.setOnClickListener(new CloseClickListener(holder, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned holder's view itself.
        AbstractSelectedPreviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_media, recyclerView, false);
        return new GridViewHolder(binding);
    }

    public final class GridViewHolder extends RecyclerView.ViewHolder {
        public AbstractSelectedPreviewBinding binding;
        public GridAdapter adapter;

        public GridViewHolder(AbstractSelectedPreviewBinding binding) {
            super(binding.getRoot());
            // Holds the enclosing adapter so the click listeners can reach its listener through
            // the holder.
            this.adapter = GridAdapter.this;
            this.binding = binding;

            // A transparent cell background does not show around the image.
            binding.mainFrame.setBackgroundColor(Color.TRANSPARENT);

            // For example, a 1080 px wide screen gives 540 px square cells, two per row of screen
            // width.
            int side = PackageHelper.getInstance().screenWidth / 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(side, side, Gravity.CENTER);
            this.binding.mainFrame.setLayoutParams(params);
            // Padding on each side is 2/720 of the screen width, with integer division, so 1080
            // gives 3 px.
            this.binding.mainFrame.setPadding(PackageHelper.getInstance().screenWidth * 2 / 720,
                    PackageHelper.getInstance().screenWidth * 2 / 720,
                    PackageHelper.getInstance().screenWidth * 2 / 720,
                    PackageHelper.getInstance().screenWidth * 2 / 720);

            this.binding.preview.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The close icon is 50/1280 of the screen height square, so 1920 gives 75 px. Its
            // bottom and right margins are 5/720 of the width, so 1080 gives 5400/720, truncated
            // to 7 px.
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(50 * PackageHelper.getInstance().screenHeight / 1280,
                    50 * PackageHelper.getInstance().screenHeight / 1280, Gravity.BOTTOM | Gravity.RIGHT);
            params1.bottomMargin = params1.rightMargin = 5 * PackageHelper.getInstance().screenWidth / 720;

            this.binding.selected.setLayoutParams(params1);
            this.binding.selected.setVisibility(View.VISIBLE);
            this.binding.selected.setImageResource(R.drawable.close);
        }
    }

    /**
     * The action code tells the listener which control was tapped (23 or 13 in this adapter), and
     * position is the adapter index.
     */
    public interface GridListener {
        void onItemClick(int action, int position);
    }
}
