/*
 * Holds typed references to the views of the activity_doctor_details layout: an image, a scroll
 * container, a progress bar, a contact button and nine DoctorDetailsItem rows. It also holds two
 * bindable variables, click handlers and a view model, that the layout's expressions read. A
 * static inflate or bind call goes through ViewDataBinding to build the view tree and a concrete
 * subclass, which passes every view into the protected constructor. The abstract setters then
 * leave storing the handlers and view model, and refreshing the views, to that subclass.
 */
package com.belberia.videodoctorconsultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belberia.videodoctorconsultation.DoctorDetailsClickHandlers;
import com.belberia.videodoctorconsultation.R;
import com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem;
import com.belberia.videodoctorconsultation.viewmodels.DoctorDetailsViewModel;

public abstract class ActivityDoctorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonContactDoctor;

  /**
   * First of nine DoctorDetailsItem fields, each referring to a separate row view in the layout,
   * from address through specialities.
   */
  @NonNull
  public final DoctorDetailsItem doctorDetailsItemAddress;

  @NonNull
  public final DoctorDetailsItem doctorDetailsItemClientFocuses;

  @NonNull
  public final DoctorDetailsItem doctorDetailsItemDescription;

  @NonNull
  public final DoctorDetailsItem doctorDetailsItemEducation;

  @NonNull
  public final DoctorDetailsItem doctorDetailsItemGraduationYear;

  @NonNull
  public final DoctorDetailsItem doctorDetailsItemHonors;

  @NonNull
  public final DoctorDetailsItem doctorDetailsItemPhone;

  @NonNull
  public final DoctorDetailsItem doctorDetailsItemPrice;

  @NonNull
  public final DoctorDetailsItem doctorDetailsItemSpecialities;

  @NonNull
  public final AppCompatImageView imageDoctor;

  /**
   * Only a plain View reference, so views inside the included part are reached by looking them up
   * from this view.
   */
  @NonNull
  public final View includeAppBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  @Bindable
  protected DoctorDetailsClickHandlers mClickHandlers;

  @Bindable
  protected DoctorDetailsViewModel mViewModel;

  protected ActivityDoctorDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonContactDoctor,
      DoctorDetailsItem doctorDetailsItemAddress,
      DoctorDetailsItem doctorDetailsItemClientFocuses,
      DoctorDetailsItem doctorDetailsItemDescription,
      DoctorDetailsItem doctorDetailsItemEducation,
      DoctorDetailsItem doctorDetailsItemGraduationYear,
      DoctorDetailsItem doctorDetailsItemHonors, DoctorDetailsItem doctorDetailsItemPhone,
      DoctorDetailsItem doctorDetailsItemPrice, DoctorDetailsItem doctorDetailsItemSpecialities,
      AppCompatImageView imageDoctor, View includeAppBar, NestedScrollView nestedScrollView,
      ProgressBar progress) {
    // The base class is set up with the component, root and observed-field count first, then each
    // view argument is stored unchanged; the @NonNull fields depend on non-null arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContactDoctor = buttonContactDoctor;
    this.doctorDetailsItemAddress = doctorDetailsItemAddress;
    this.doctorDetailsItemClientFocuses = doctorDetailsItemClientFocuses;
    this.doctorDetailsItemDescription = doctorDetailsItemDescription;
    this.doctorDetailsItemEducation = doctorDetailsItemEducation;
    this.doctorDetailsItemGraduationYear = doctorDetailsItemGraduationYear;
    this.doctorDetailsItemHonors = doctorDetailsItemHonors;
    this.doctorDetailsItemPhone = doctorDetailsItemPhone;
    this.doctorDetailsItemPrice = doctorDetailsItemPrice;
    this.doctorDetailsItemSpecialities = doctorDetailsItemSpecialities;
    this.imageDoctor = imageDoctor;
    this.includeAppBar = includeAppBar;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
  }

  /**
   * The subclass implementation decides how the handlers reach the views; null is accepted.
   */
  public abstract void setClickHandlers(@Nullable DoctorDetailsClickHandlers clickHandlers);

  @Nullable
  public DoctorDetailsClickHandlers getClickHandlers() {
    // Returns the stored field directly, so it is null until the subclass setter has stored
    // handlers.
    return mClickHandlers;
  }

  public abstract void setViewModel(@Nullable DoctorDetailsViewModel viewModel);

  @Nullable
  public DoctorDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from DataBindingUtil's current default, which may be null.
    // attachToRoot decides whether the new root is added to root or root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_doctor_details and returns the binding ViewDataBinding creates for it.
    return ViewDataBinding.<ActivityDoctorDetailsBinding>inflateInternal(inflater, R.layout.activity_doctor_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<ActivityDoctorDetailsBinding>inflateInternal(inflater, R.layout.activity_doctor_details, null, false, component);
  }

  public static ActivityDoctorDetailsBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout; it delegates with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoctorDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the view using this layout's id, and the result is
    // cast to this class's type.
    return (ActivityDoctorDetailsBinding)bind(component, view, R.layout.activity_doctor_details);
  }
}
