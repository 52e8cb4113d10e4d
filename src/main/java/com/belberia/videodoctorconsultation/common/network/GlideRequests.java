/*
 * A Glide request manager that hands out this app's typed GlideRequest builders instead of plain
 * request builders, so calls can chain straight into the generated options. Each as, load and
 * download method calls the superclass and narrows the result by casting. The casts hold because
 * the superclass builds its builders through as(), which this class overrides to create
 * GlideRequest instances. Default options are stored as GlideOptions through setRequestOptions,
 * and the default-option methods return this manager so calls can keep chaining.
 */
package com.belberia.videodoctorconsultation.common.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * The Glide generated {@link com.bumptech.glide.RequestManager}.
 *
 * <p>Hands out {@link GlideRequest} builders and wraps request options in {@link GlideOptions}.
 *
 * @see com.bumptech.glide.request.RequestOptions
 */
@SuppressLint("VisibleForTests")
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class GlideRequests extends RequestManager {
  // All four arguments go to RequestManager unchanged; the lifecycle and tree node tie this
  // manager's requests to the component that owns them.
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Every builder this manager returns starts here, sharing this manager and the inherited glide
    // and context fields, which is what makes the casts below hold.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions toApply) {
    // The superclass returns this same manager, so the cast only narrows the type for chaining and
    // cannot fail.
    return (GlideRequests) super.applyDefaultRequestOptions(toApply);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(
      @NonNull RequestOptions defaultOptions) {
    // Same narrowing as above, but this replaces the defaults instead of merging into them.
    return (GlideRequests) super.setDefaultRequestOptions(defaultOptions);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(
      @NonNull RequestListener<Object> requestListener) {
    // The listener is added to the manager's defaults, and the cast again returns this manager for
    // chaining.
    return (GlideRequests) super.addDefaultRequestListener(requestListener);
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Options that are already GlideOptions are stored as they are, with no copy.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      // A plain RequestOptions is applied onto an empty GlideOptions, so the stored defaults are
      // always GlideOptions and keep the generated option methods.
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    // The superclass builds this through as(Bitmap.class) and then applies bitmap decoding, so the
    // object really is a GlideRequest.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(
      @RawRes @DrawableRes @androidx.annotation.Nullable Integer resourceId) {
    // The resource id may name a raw or a drawable resource, as its two annotations allow.
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  @Deprecated
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable URL url) {
    // Kept as a typed override so the deprecated URL overload also returns a GlideRequest.
    return (GlideRequest<Drawable>) super.load(url);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@androidx.annotation.Nullable Object model) {
    // Models with no more specific overload end up here and still produce a Drawable request.
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> download(@androidx.annotation.Nullable Object model) {
    // Unlike downloadOnly, the model is given at once, so the returned builder is already loaded.
    return (GlideRequest<File>) super.download(model);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }
}
