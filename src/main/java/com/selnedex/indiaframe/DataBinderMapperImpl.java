/*
 * Maps layout resource ids to generated data-binding classes for the app's ten layouts. A static
 * SparseIntArray turns each layout id into a small local number. The single-view getDataBinder
 * switches on that number, checks the root view's tag against the expected layout tag, and builds
 * the matching binding. Unknown layouts return null, while a known layout with a missing or
 * mismatched tag throws. collectDependencies adds the androidx base-adapters mapper as one further
 * mapper.
 */
package com.selnedex.indiaframe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.PhotoEditBindingImpl;
import databinding.NoDataBindingImpl;
import databinding.PreviewBindingImpl;
import databinding.SelectedPreviewBindingImpl;
import databinding.ProgressBindingImpl;
import databinding.MainMenuBindingImpl;
import databinding.NativeAdBindingImpl;
import databinding.PagerBindingImpl;
import databinding.ImageViewBindingImpl;
import databinding.SplashBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values run from 1 to 10. A layout not put here reads back
     * as 0 from SparseIntArray.get, which both getDataBinder methods treat as unknown. The
     * capacity of 10 matches the entries put below.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(10);

    static {
        layoutIdMap.put(R.layout.activity_main, 1);
        layoutIdMap.put(R.layout.download_grid, 2);
        layoutIdMap.put(R.layout.image_list_item, 3);
        layoutIdMap.put(R.layout.list_media, 4);
        layoutIdMap.put(R.layout.loader, 5);
        layoutIdMap.put(R.layout.main, 6);
        layoutIdMap.put(R.layout.native_dialog, 7);
        layoutIdMap.put(R.layout.pager_screen, 8);
        layoutIdMap.put(R.layout.result, 9);
        layoutIdMap.put(R.layout.splash, 10);
    }

    /**
     * Returns a new one-element list holding the androidx base-adapters mapper, the only
     * dependency this mapper declares.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        ViewDataBinding viewDataBinding;
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // SparseIntArray.get gives 0 for a missing key, so any layout id not registered above ends
        // here with null rather than an exception.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // For a known layout the root must be tagged, because the tag and not only the layout id
        // picks the binding class; a null tag fails here before the switch.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For example, R.layout.loader maps to 5, and a view tagged "layout/loader_0" gets a
        // ProgressBindingImpl; the same layout with any other tag throws IllegalArgumentException
        // naming loader.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_main_0".equals(tag)) {
                    viewDataBinding = new PhotoEditBindingImpl(view);
                    return viewDataBinding;
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 2:
                if ("layout/download_grid_0".equals(tag)) {
                    viewDataBinding = new NoDataBindingImpl(view);
                    return viewDataBinding;
                }
                throw new IllegalArgumentException("The tag for download_grid is invalid. Received: " + tag);
            case 3:
                if ("layout/image_list_item_0".equals(tag)) {
                    viewDataBinding = new PreviewBindingImpl(view);
                    return viewDataBinding;
                }
                throw new IllegalArgumentException("The tag for image_list_item is invalid. Received: " + tag);
            case 4:
                if ("layout/list_media_0".equals(tag)) {
                    viewDataBinding = new SelectedPreviewBindingImpl(view);
                    return viewDataBinding;
                }
                throw new IllegalArgumentException("The tag for list_media is invalid. Received: " + tag);
            case 5:
                if ("layout/loader_0".equals(tag)) {
                    viewDataBinding = new ProgressBindingImpl(view);
                    return viewDataBinding;
                }
                throw new IllegalArgumentException("The tag for loader is invalid. Received: " + tag);
            case 6:
                if ("layout/main_0".equals(tag)) {
                    viewDataBinding = new MainMenuBindingImpl(view);
                    return viewDataBinding;
                }
                throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
            case 7:
                if ("layout/native_dialog_0".equals(tag)) {
                    viewDataBinding = new NativeAdBindingImpl(view);
                    return viewDataBinding;
                }
                throw new IllegalArgumentException("The tag for native_dialog is invalid. Received: " + tag);
            case 8:
                if ("layout/pager_screen_0".equals(tag)) {
                    viewDataBinding = new PagerBindingImpl(view);
                    return viewDataBinding;
                }
                throw new IllegalArgumentException("The tag for pager_screen is invalid. Received: " + tag);
            case 9:
                if ("layout/result_0".equals(tag)) {
                    viewDataBinding = new ImageViewBindingImpl(view);
                    return viewDataBinding;
                }
                throw new IllegalArgumentException("The tag for result is invalid. Received: " + tag);
            case 10:
                if ("layout/splash_0".equals(tag)) {
                    viewDataBinding = new SplashBindingImpl(view);
                    return viewDataBinding;
                }
                throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
            // Reached only for a number above 10, which the map as filled never holds; it returns
            // null like an unknown layout.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array has no root view to inspect and yields null before the map is consulted.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
