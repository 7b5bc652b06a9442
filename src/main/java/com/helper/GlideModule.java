package com.helper;

import glidemodule.BaseGlideModule;

import com.bumptech.glide.d_2;

/**
 * Plugs Glide builder configuration into the app through BaseGlideModule.
 */
public class GlideModule extends BaseGlideModule {
    @Override
    public final void configure(d_2 glideBuilder) {
        throw null;
    }
}
