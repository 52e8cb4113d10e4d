/*
 * Registers the application's Glide module without changing any Glide defaults.
 */
package com.belberia.videodoctorconsultation.common.network

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
