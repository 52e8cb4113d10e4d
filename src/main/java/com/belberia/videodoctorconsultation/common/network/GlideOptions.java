package com.belberia.videodoctorconsultation.common.network;

import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide generated {@link RequestOptions} of this app's {@link GlideRequests}.
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
}
