package gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.indiaframe.R;

import java.util.ArrayList;

import app.gallery.DeleteOrOpenListener;

import databinding.AbstractSelectedPreviewBinding;

import adapters.RecyclerAdapter;

import loader.ImageLoader;

/**
 * Grid of image cells, each with an always-visible close icon. Taps on a cell or its icon reach
 * the listener as an action code and a position.
 */
public final class GridAdapter extends RecyclerAdapter {
    public ArrayList<String> items;
    public Context context;
    public GridListener listener;

    public GridAdapter(Context context, ArrayList<String> arrayList, DeleteOrOpenListener deleteOrOpenListener) {
        this.context = context;
        this.items = arrayList;
        this.listener = deleteOrOpenListener;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void d(RecyclerView.y viewHolder, int i) {
        GridViewHolder holder = (GridViewHolder) viewHolder;

        ImageLoader.getInstance().load(context, items.get(i), holder.binding.preview);
        // A cell tap reports code 23 and an icon tap reports code 13. Both use the position
        // captured at this bind.
        holder.binding.mainFrame.setOnClickListener(new RemoveClickListener(holder, i));
        holder.binding.selected.setOnClickListener(new CloseClickListener(holder, i));
    }

    @Override
    public final RecyclerView.y e(RecyclerView recyclerView, int i) {
        AbstractSelectedPreviewBinding binding = (AbstractSelectedPreviewBinding) androidx.databinding.d_2.b(LayoutInflater.from(recyclerView.getContext()), R.layout.list_media, recyclerView);
        return new GridViewHolder(binding);
    }

    public final class GridViewHolder extends RecyclerView.y {
        public AbstractSelectedPreviewBinding binding;
        public GridAdapter adapter;

        public GridViewHolder(AbstractSelectedPreviewBinding binding) {
            super(binding.K);
            this.adapter = GridAdapter.this;
            this.binding = binding;

            // Colour 0 is fully transparent, so the cell background does not show around the
            // image.
            binding.mainFrame.setBackgroundColor(0);

            // Each cell side is half the screen width, with padding scaled from a 720 px base. At
            // 720 px, cells are 360 px with 2 px padding.
            int side = screenSize.width / 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(side, side, Gravity.CENTER);
            this.binding.mainFrame.setLayoutParams(params);
            this.binding.mainFrame.setPadding(screenSize.width * 2 / 720,
                    screenSize.width * 2 / 720,
                    screenSize.width * 2 / 720,
                    screenSize.width * 2 / 720);

            this.binding.preview.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // 85 = bottom | right
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(50 * screenSize.height / 1280,
                    50 * screenSize.height / 1280, 85);
            // The icon side scales with screen height and its margins with width. At 1280 x 720,
            // the icon is 50 px with 5 px bottom and right margins.
            params1.bottomMargin = params1.rightMargin = 5 * screenSize.width / 720;

            this.binding.selected.setLayoutParams(params1);
            // The shared layout's selected view is turned into a permanent close button here
            // instead of a selection marker.
            this.binding.selected.setVisibility(View.VISIBLE);
            this.binding.selected.setImageResource(R.drawable.close);
        }
    }

    public interface GridListener {
    }
}
