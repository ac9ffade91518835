/*
 * An empty AppGlideModule subclass that overrides nothing, so Glide's default configuration
 * applies.
 */
package com.velviria.almanac.glide

import com.bumptech.glide.module.AppGlideModule

class MyAppGlideModule : AppGlideModule()
