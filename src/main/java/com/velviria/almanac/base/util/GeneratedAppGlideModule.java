package com.velviria.almanac.base.util;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds nothing of its own. All image loading setup comes from AppGlideModule.
 */
public class GeneratedAppGlideModule extends AppGlideModule {
}
