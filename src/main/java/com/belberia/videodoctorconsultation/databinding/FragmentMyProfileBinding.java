/*
 * Declares the data-binding class for the fragment_my_profile layout. It holds final fields for
 * seven of the layout's views and the bound MyProfileViewModel. Its static factories either
 * inflate the layout or bind a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_my_profile, and the DataBinding
 * runtime builds the concrete subclass, which hands the views to the constructor and implements
 * setViewModel. A caller creates the binding once and then calls setViewModel; getViewModel
 * returns whatever that setter stored.
 */
package com.belberia.videodoctorconsultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.belberia.videodoctorconsultation.R;
import com.belberia.videodoctorconsultation.viewmodels.MyProfileViewModel;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonLogoff;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final AppCompatEditText inputInfoPassword;

  @NonNull
  public final AppCompatEditText inputInfoUsername;

  @NonNull
  public final TextInputLayout inputLayoutInfoPassword;

  @NonNull
  public final TextInputLayout inputLayoutInfoUsername;

  @NonNull
  public final ProgressBar progress;

  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * FragmentMyProfileBindingImpl passes 1, for the user LiveData.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonLogoff, AppCompatButton buttonSave, AppCompatEditText inputInfoPassword,
      AppCompatEditText inputInfoUsername, TextInputLayout inputLayoutInfoPassword,
      TextInputLayout inputLayoutInfoUsername, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogoff = buttonLogoff;
    this.buttonSave = buttonSave;
    this.inputInfoPassword = inputInfoPassword;
    this.inputInfoUsername = inputInfoUsername;
    this.inputLayoutInfoPassword = inputLayoutInfoPassword;
    this.inputLayoutInfoUsername = inputLayoutInfoUsername;
    this.progress = progress;
  }

  /**
   * Passing null is allowed, and on the next rebind the username field's text is then set to null.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so layout_ attributes on its root view are not
    // applied until the view is added to one.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, null, false, component);
  }

  public static FragmentMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_my_profile; if that view already has a binding,
    // DataBindingUtil returns that one instead of creating a second.
    return (FragmentMyProfileBinding)bind(component, view, R.layout.fragment_my_profile);
  }
}
