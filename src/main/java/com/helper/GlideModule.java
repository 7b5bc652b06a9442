/*
 * Subclasses BaseGlideModule and overrides Glide's builder configuration hook, configure.
 */
package com.helper;

import glidemodule.BaseGlideModule;

import com.bumptech.glide.GlideBuilder;

public class GlideModule extends BaseGlideModule {
    @Override
    public final void configure(GlideBuilder glideBuilder) {
        throw null;
    }
}
