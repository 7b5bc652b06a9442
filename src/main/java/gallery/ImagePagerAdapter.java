/*
 * ViewPager adapter that shows one full-size preview per image path. Each page's root view serves
 * as its own key object. isViewFromObject therefore compares the view with the key, and
 * destroyItem removes that same view from the container.
 */
package gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.selnedex.indiaframe.R;

import java.util.ArrayList;

import databinding.AbstractPreviewBinding;

import androidx.viewpager.widget.PagerAdapter;

import loader.ImageLoader;

public final class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<String> items;
    public Context context;

    public ImagePagerAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // Inflated unattached. The root is added to the container below by hand, as PagerAdapter
        // requires.
        AbstractPreviewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.image_list_item, viewGroup, false);

        // Makes the preview fill its parent and center within it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        binding.preview.setLayoutParams(params);
        ImageLoader.getInstance().load(context, items.get(position), binding.preview);

        // Inserts the page at child index 0 of the container.
        viewGroup.addView(binding.getRoot(), 0);
        // The returned root is the key that ViewPager later passes to isViewFromObject and
        // destroyItem.
        return binding.getRoot();
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        // Matches only when the page view equals the key returned from instantiateItem.
        return view.equals(o);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object o) {
        // The key is the page root itself, so it can be cast and removed directly.
        viewGroup.removeView((View) o);
    }
}
