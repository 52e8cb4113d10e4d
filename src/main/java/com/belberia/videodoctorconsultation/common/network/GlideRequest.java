/*
 * Wraps Glide's RequestBuilder so that each option and load call returns
 * GlideRequest<TranscodeType> instead of the base type, letting a caller chain calls without
 * losing the subtype. Each override calls the matching superclass method and casts its result
 * back, so loading, caching and transformation work all stay in RequestBuilder. Two constructors
 * cover the two ways a builder starts: fresh from a Glide instance and request manager, or copied
 * from another builder with a new transcode class. getDownloadOnlyRequest uses the copying
 * constructor to switch the type to File before applying download-only options.
 */
package com.belberia.videodoctorconsultation.common.network;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.net.URL;

/**
 * The Glide generated {@link com.bumptech.glide.RequestBuilder} for {@link GlideRequests}.
 *
 * <p>Every chained call returns a {@link GlideRequest}, so request options can be chained without
 * losing the type.
 *
 * @see com.bumptech.glide.request.RequestOptions
 */
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  // Starts from another builder's settings while changing the result type; the wildcard lets that
  // builder have any transcode type.
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  // Creates a fresh builder tied to one Glide instance, request manager and context; being
  // package-private, it can only be called from code in this package.
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // The copy is made first and DOWNLOAD_ONLY_OPTIONS are applied after it, so the download-only
    // settings override matching ones copied from this builder, and the download path also yields
    // a GlideRequest.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#sizeMultiplier(float)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> sizeMultiplier(float arg0) {
    // The cast is unchecked, which the class-level @SuppressWarnings("unchecked") covers; the same
    // delegate-and-cast shape repeats in every method below.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#useUnlimitedSourceGeneratorsPool(boolean)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean arg0) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#useAnimationPool(boolean)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useAnimationPool(boolean arg0) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#onlyRetrieveFromCache(boolean)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean arg0) {
    // With true, the request is served only from cache and fails instead of fetching the source.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull
      com.bumptech.glide.load.engine.DiskCacheStrategy arg0) {
    // Chooses what the disk cache keeps, for example DiskCacheStrategy.NONE to keep nothing or ALL
    // to keep both source and transformed data.
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#priority(com.bumptech.glide.Priority)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> priority(@NonNull com.bumptech.glide.Priority arg0) {
    return (GlideRequest<TranscodeType>) super.priority(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#placeholder(android.graphics.drawable.Drawable)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable arg0) {
    // placeholder, fallback and error each come in a Drawable form and an int form; the int form
    // names a drawable resource id instead of an already-built Drawable.
    return (GlideRequest<TranscodeType>) super.placeholder(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#placeholder(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(int arg0) {
    return (GlideRequest<TranscodeType>) super.placeholder(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#fallback(android.graphics.drawable.Drawable)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable arg0) {
    // fallback is shown when the model passed to load is null, while error covers a load that was
    // attempted and failed.
    return (GlideRequest<TranscodeType>) super.fallback(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#fallback(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallback(int arg0) {
    return (GlideRequest<TranscodeType>) super.fallback(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#error(android.graphics.drawable.Drawable)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(@Nullable Drawable arg0) {
    return (GlideRequest<TranscodeType>) super.error(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#error(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(int arg0) {
    return (GlideRequest<TranscodeType>) super.error(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#theme(android.content.res.Resources.Theme)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme arg0) {
    return (GlideRequest<TranscodeType>) super.theme(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#skipMemoryCache(boolean)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> skipMemoryCache(boolean arg0) {
    // true bypasses the memory cache for this request only; disk caching is still governed by
    // diskCacheStrategy.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#override(int, int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> override(int arg0, int arg1) {
    // Fixes the target size in pixels as width then height; override(200, 100) asks for 200 by 100
    // instead of the target view's measured size.
    return (GlideRequest<TranscodeType>) super.override(arg0, arg1);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#override(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> override(int arg0) {
    // Single-value form that sets width and height to the same number: override(150) requests 150
    // by 150.
    return (GlideRequest<TranscodeType>) super.override(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#signature(com.bumptech.glide.load.Key)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key arg0) {
    return (GlideRequest<TranscodeType>) super.signature(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#set(com.bumptech.glide.load.Option, Y)
   */
  @NonNull
  @CheckResult
  public <Y extends java.lang.Object> GlideRequest<TranscodeType> set(
      @NonNull
      com.bumptech.glide.load.Option<Y> arg0, @NonNull Y arg1) {
    // Sets one typed option; the generic Y ties the value to its key, so an Option<Integer> only
    // accepts an Integer.
    return (GlideRequest<TranscodeType>) super.set(arg0, arg1);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#decode(java.lang.Class<?>)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> decode(@NonNull java.lang.Class<?> arg0) {
    return (GlideRequest<TranscodeType>) super.decode(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#encodeFormat(android.graphics.Bitmap.CompressFormat)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> encodeFormat(
      @NonNull
      android.graphics.Bitmap.CompressFormat arg0) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#encodeQuality(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> encodeQuality(int arg0) {
    return (GlideRequest<TranscodeType>) super.encodeQuality(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#frame(long)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> frame(long arg0) {
    // Picks the point in a video, in microseconds, to decode as a still image.
    return (GlideRequest<TranscodeType>) super.frame(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#format(com.bumptech.glide.load.DecodeFormat)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> format(@NonNull com.bumptech.glide.load.DecodeFormat arg0) {
    return (GlideRequest<TranscodeType>) super.format(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#disallowHardwareConfig()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> downsample(
      @NonNull
      com.bumptech.glide.load.resource.bitmap.DownsampleStrategy arg0) {
    return (GlideRequest<TranscodeType>) super.downsample(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#timeout(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> timeout(int arg0) {
    // Timeout in milliseconds, used by Glide's HTTP fetching.
    return (GlideRequest<TranscodeType>) super.timeout(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#optionalCenterCrop()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // The optional variants skip resource types with no matching transformation, while the plain
    // forms such as centerCrop require one.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#centerCrop()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#optionalFitCenter()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#fitCenter()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#optionalCenterInside()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#centerInside()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#optionalCircleCrop()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#circleCrop()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap>)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transform(
      @NonNull
      com.bumptech.glide.load.Transformation<android.graphics.Bitmap> arg0) {
    // Passing several transformations combines them, and they run in the order given.
    return (GlideRequest<TranscodeType>) super.transform(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[])
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transform(
      @NonNull
      com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... arg0) {
    return (GlideRequest<TranscodeType>) super.transform(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#transforms(com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[])
   */
  @NonNull
  @CheckResult
  @Deprecated
  public GlideRequest<TranscodeType> transforms(
      @NonNull
      com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... arg0) {
    // Same effect as the varargs transform above, but marked @Deprecated.
    return (GlideRequest<TranscodeType>) super.transforms(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#optionalTransform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap>)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalTransform(
      @NonNull
      com.bumptech.glide.load.Transformation<android.graphics.Bitmap> arg0) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#optionalTransform(java.lang.Class<Y>, com.bumptech.glide.load.Transformation<Y>)
   */
  @NonNull
  @CheckResult
  public <Y extends java.lang.Object> GlideRequest<TranscodeType> optionalTransform(
      @NonNull
      java.lang.Class<Y> arg0,
      @NonNull
      com.bumptech.glide.load.Transformation<Y> arg1) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(arg0, arg1);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#transform(java.lang.Class<Y>, com.bumptech.glide.load.Transformation<Y>)
   */
  @NonNull
  @CheckResult
  public <Y extends java.lang.Object> GlideRequest<TranscodeType> transform(@NonNull
      java.lang.Class<Y> arg0, @NonNull
      com.bumptech.glide.load.Transformation<Y> arg1) {
    // The Class argument picks which resource type the transformation applies to, for example
    // Bitmap.class for bitmap results.
    return (GlideRequest<TranscodeType>) super.transform(arg0, arg1);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#dontTransform()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontTransform() {
    // Clears the transformations set so far on this builder.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#dontAnimate()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#apply(com.bumptech.glide.request.BaseRequestOptions<?>)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> arg0) {
    // Merges the given options into this builder; options set later override earlier ones with the
    // same key.
    return (GlideRequest<TranscodeType>) super.apply(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#transition(com.bumptech.glide.TransitionOptions<?, ? super TranscodeType>)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transition(
      @NonNull
      com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> arg0) {
    // Controls the animation from placeholder to loaded resource; the ? super TranscodeType bound
    // lets a transition written for a supertype be used.
    return (GlideRequest<TranscodeType>) super.transition(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#listener(com.bumptech.glide.request.RequestListener<TranscodeType>)
   */
  @NonNull
  public GlideRequest<TranscodeType> listener(
      @Nullable
      com.bumptech.glide.request.RequestListener<TranscodeType> arg0) {
    // listener replaces any listeners set before, whereas addListener below appends, so calling
    // listener after addListener drops the earlier ones.
    return (GlideRequest<TranscodeType>) super.listener(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#addListener(com.bumptech.glide.request.RequestListener<TranscodeType>)
   */
  @NonNull
  public GlideRequest<TranscodeType> addListener(
      @Nullable
      com.bumptech.glide.request.RequestListener<TranscodeType> arg0) {
    return (GlideRequest<TranscodeType>) super.addListener(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#error(com.bumptech.glide.RequestBuilder<TranscodeType>)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(
      @Nullable
      com.bumptech.glide.RequestBuilder<TranscodeType> arg0) {
    // The given request runs only if this one fails, and its result fills the target in place of
    // the error drawable.
    return (GlideRequest<TranscodeType>) super.error(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#thumbnail(com.bumptech.glide.RequestBuilder<TranscodeType>)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable
      com.bumptech.glide.RequestBuilder<TranscodeType> arg0) {
    // The thumbnail request runs alongside this one and is shown until the full result arrives.
    return (GlideRequest<TranscodeType>) super.thumbnail(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#thumbnail(com.bumptech.glide.RequestBuilder<TranscodeType>[])
   */
  @SafeVarargs()
  @NonNull
  @CheckResult
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable
      com.bumptech.glide.RequestBuilder<TranscodeType>... arg0) {
    // Java accepts @SafeVarargs only on methods that cannot be overridden, which is why this
    // overload is final.
    return (GlideRequest<TranscodeType>) super.thumbnail(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#thumbnail(float)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(float arg0) {
    // The float form loads the same model scaled down; for example, 0.25f gives a quarter-size
    // thumbnail.
    return (GlideRequest<TranscodeType>) super.thumbnail(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(java.lang.Object)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Object arg0) {
    // Each load overload only records the model and returns this builder; nothing is fetched until
    // the request is started, for example by into.
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(android.graphics.Bitmap)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Bitmap arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(android.graphics.drawable.Drawable)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Drawable arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(java.lang.String)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable String arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(android.net.Uri)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Uri arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(java.io.File)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable File arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(java.lang.Integer)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer arg0) {
    // The Integer is read as a raw or drawable resource id, as its annotations state.
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(java.net.URL)
   */
  @NonNull
  @CheckResult
  @Deprecated
  public GlideRequest<TranscodeType> load(@Nullable URL arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(byte[])
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable byte[] arg0) {
    // The byte array holds encoded image data that is already in memory.
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#clone()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    // The copy can be changed without touching this builder, so one configured request can seed
    // several variants, for example clone().override(100).
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
