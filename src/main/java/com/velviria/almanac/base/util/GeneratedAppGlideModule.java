package com.velviria.almanac.base.util;

import imageloader.BaseImageModule;

/**
 * Adds nothing of its own. All image loading setup comes from BaseImageModule.
 */
public class GeneratedAppGlideModule extends BaseImageModule {
}
