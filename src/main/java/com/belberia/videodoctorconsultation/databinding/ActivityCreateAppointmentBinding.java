/*
 * Holds typed references to the views of the activity_create_appointment layout, plus two bindable
 * variables that the layout's expressions read: a click-handler object and a view model. Callers
 * get an instance through one of the static inflate or bind methods. These go through
 * ViewDataBinding, which builds the view tree and a concrete subclass, and that subclass fills
 * every final view field through the protected constructor. Callers then supply handlers and a
 * view model through the abstract setters, whose storage and view updates are up to the subclass.
 */
package com.belberia.videodoctorconsultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.belberia.videodoctorconsultation.CreateAppointmentClickHandlers;
import com.belberia.videodoctorconsultation.R;
import com.belberia.videodoctorconsultation.common.views.EditAppointmentLabel;
import com.belberia.videodoctorconsultation.viewmodels.CreateAppointmentViewModel;

public abstract class ActivityCreateAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appointmentTypeLayout;

  @NonNull
  public final AppCompatButton buttonSave;

  /**
   * Typed only as View, so any view inside this included part has to be looked up from it rather
   * than through a typed field here.
   */
  @NonNull
  public final View includeAppBar;

  @NonNull
  public final EditAppointmentLabel inputLayoutEndDate;

  @NonNull
  public final TextInputLayout inputLayoutMessage;

  @NonNull
  public final TextInputLayout inputLayoutNotes;

  @NonNull
  public final TextInputLayout inputLayoutSocSecNum;

  @NonNull
  public final EditAppointmentLabel inputLayoutStartDate;

  @NonNull
  public final AppCompatEditText inputMessage;

  @NonNull
  public final AppCompatEditText inputNotes;

  @NonNull
  public final EditText inputSocSecNum;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatSpinner spinnerAppointmentType;

  @Bindable
  protected CreateAppointmentClickHandlers mClickHandlers;

  @Bindable
  protected CreateAppointmentViewModel mViewModel;

  protected ActivityCreateAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout appointmentTypeLayout, AppCompatButton buttonSave,
      View includeAppBar, EditAppointmentLabel inputLayoutEndDate,
      TextInputLayout inputLayoutMessage, TextInputLayout inputLayoutNotes,
      TextInputLayout inputLayoutSocSecNum, EditAppointmentLabel inputLayoutStartDate,
      AppCompatEditText inputMessage, AppCompatEditText inputNotes, EditText inputSocSecNum,
      ProgressBar progress, AppCompatSpinner spinnerAppointmentType) {
    // The base class receives the binding component, root view and count of locally observed
    // fields before any view field is assigned. Each view argument is stored as given, so the
    // @NonNull promise on the fields rests on the caller of this constructor passing non-null
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentTypeLayout = appointmentTypeLayout;
    this.buttonSave = buttonSave;
    this.includeAppBar = includeAppBar;
    this.inputLayoutEndDate = inputLayoutEndDate;
    this.inputLayoutMessage = inputLayoutMessage;
    this.inputLayoutNotes = inputLayoutNotes;
    this.inputLayoutSocSecNum = inputLayoutSocSecNum;
    this.inputLayoutStartDate = inputLayoutStartDate;
    this.inputMessage = inputMessage;
    this.inputNotes = inputNotes;
    this.inputSocSecNum = inputSocSecNum;
    this.progress = progress;
    this.spinnerAppointmentType = spinnerAppointmentType;
  }

  /**
   * Abstract, so how the value is stored and applied to the views is decided by the concrete
   * subclass; a null argument is allowed.
   */
  public abstract void setClickHandlers(@Nullable CreateAppointmentClickHandlers clickHandlers);

  @Nullable
  public CreateAppointmentClickHandlers getClickHandlers() {
    // Only reads the field, so it reflects whatever the subclass setter last stored, or null
    // before that.
    return mClickHandlers;
  }

  public abstract void setViewModel(@Nullable CreateAppointmentViewModel viewModel);

  @Nullable
  public CreateAppointmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which can be null. With
    // attachToRoot true the inflated root is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateAppointmentBinding>inflateInternal(inflater, R.layout.activity_create_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated root is left unattached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivityCreateAppointmentBinding>inflateInternal(inflater, R.layout.activity_create_appointment, null, false, component);
  }

  public static ActivityCreateAppointmentBinding bind(@NonNull View view) {
    // Meant for a view tree already inflated from this layout, so the bindings attach to existing
    // views instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateAppointmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for the given view and this layout id; the result is cast
    // to this class's type.
    return (ActivityCreateAppointmentBinding)bind(component, view, R.layout.activity_create_appointment);
  }
}
