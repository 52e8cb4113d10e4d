// Stand-in for com.theartofdev.edmodo:android-image-cropper (not served by the registry): only the members this app calls.
package com.theartofdev.edmodo.cropper;

/** Holds the guidelines option (see {@link CropImage.ActivityBuilder#setGuidelines}). */
public final class CropImageView {

    private CropImageView() { }

    public enum Guidelines { ON }
}
