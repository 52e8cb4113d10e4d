/*
 * Declares the doctor-profile fragment binding, which holds final references to twenty-nine views
 * and one bindable MyDoctorProfileViewModel. Ten AppCompatEditText fields are paired by name with
 * ten TextInputLayout fields, next to containers for specialities and client focuses, a currency
 * spinner, a save button, an image and a progress bar. Static inflate and bind methods build an
 * instance from R.layout.fragment_my_doctor_profile through ViewDataBinding. setViewModel is
 * abstract, and getViewModel only returns the protected field.
 */
package com.belberia.videodoctorconsultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.belberia.videodoctorconsultation.R;
import com.belberia.videodoctorconsultation.viewmodels.MyDoctorProfileViewModel;

/**
 * Abstract: it declares the view references and the view model accessor, and leaves setViewModel
 * for an implementing class to define.
 */
public abstract class FragmentMyDoctorProfileBinding extends ViewDataBinding {

    // --- Bindable properties

    @Bindable
    protected MyDoctorProfileViewModel mViewModel;

    // --- Bindable properties end

    // --- UI references

    @NonNull
    public final AppCompatButton buttonSave;

    /**
     * The specialities and client focuses each have both a Container and a Layout field, kept as
     * separate LinearLayout references.
     */
    @NonNull
    public final LinearLayout clientFocusesContainer;

    @NonNull
    public final LinearLayout clientFocusesLayout;

    /**
     * currencyLayout is a LinearLayout that is separate from spinnerCurrency; both are kept as
     * fields.
     */
    @NonNull
    public final LinearLayout currencyLayout;

    @NonNull
    public final AppCompatImageView imageDoctor;

    /**
     * The ten AppCompatEditText fields share name suffixes with the ten TextInputLayout fields
     * below, for example inputInfoPhone and inputLayoutInfoPhone.
     */
    @NonNull
    public final AppCompatEditText inputInfoAddress;

    @NonNull
    public final AppCompatEditText inputInfoDescription;

    @NonNull
    public final AppCompatEditText inputInfoEducation;

    @NonNull
    public final AppCompatEditText inputInfoFirstName;

    @NonNull
    public final AppCompatEditText inputInfoGraduationYear;

    @NonNull
    public final AppCompatEditText inputInfoHonors;

    @NonNull
    public final AppCompatEditText inputInfoLastName;

    @NonNull
    public final AppCompatEditText inputInfoPhone;

    @NonNull
    public final AppCompatEditText inputInfoPrice;

    @NonNull
    public final AppCompatEditText inputInfoSalutation;

    /**
     * The TextInputLayout references are kept as their own fields, separate from the edit texts
     * they are paired with by name.
     */
    @NonNull
    public final TextInputLayout inputLayoutInfoAddress;

    @NonNull
    public final TextInputLayout inputLayoutInfoDescription;

    @NonNull
    public final TextInputLayout inputLayoutInfoEducation;

    @NonNull
    public final TextInputLayout inputLayoutInfoFirstName;

    @NonNull
    public final TextInputLayout inputLayoutInfoGraduationYear;

    @NonNull
    public final TextInputLayout inputLayoutInfoHonors;

    @NonNull
    public final TextInputLayout inputLayoutInfoLastName;

    @NonNull
    public final TextInputLayout inputLayoutInfoPhone;

    @NonNull
    public final TextInputLayout inputLayoutInfoPrice;

    @NonNull
    public final TextInputLayout inputLayoutInfoSalutation;

    /**
     * progress is a plain ProgressBar reference; this class does not change its visibility.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final LinearLayout specialitiesContainer;

    @NonNull
    public final LinearLayout specialitiesLayout;

    @NonNull
    public final AppCompatSpinner spinnerCurrency;

    // --- UI references end

    protected FragmentMyDoctorProfileBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatButton buttonSave,
        LinearLayout clientFocusesContainer,
        LinearLayout clientFocusesLayout,
        LinearLayout currencyLayout,
        AppCompatImageView imageDoctor,
        AppCompatEditText inputInfoAddress,
        AppCompatEditText inputInfoDescription,
        AppCompatEditText inputInfoEducation,
        AppCompatEditText inputInfoFirstName,
        AppCompatEditText inputInfoGraduationYear,
        AppCompatEditText inputInfoHonors,
        AppCompatEditText inputInfoLastName,
        AppCompatEditText inputInfoPhone,
        AppCompatEditText inputInfoPrice,
        AppCompatEditText inputInfoSalutation,
        TextInputLayout inputLayoutInfoAddress,
        TextInputLayout inputLayoutInfoDescription,
        TextInputLayout inputLayoutInfoEducation,
        TextInputLayout inputLayoutInfoFirstName,
        TextInputLayout inputLayoutInfoGraduationYear,
        TextInputLayout inputLayoutInfoHonors,
        TextInputLayout inputLayoutInfoLastName,
        TextInputLayout inputLayoutInfoPhone,
        TextInputLayout inputLayoutInfoPrice,
        TextInputLayout inputLayoutInfoSalutation,
        ProgressBar progress,
        LinearLayout specialitiesContainer,
        LinearLayout specialitiesLayout,
        AppCompatSpinner spinnerCurrency

) {
        // localFieldCount is handed to ViewDataBinding unchanged, and every view reference is then
        // stored in a final field.
        super(bindingComponent, root, localFieldCount);

        // --- UI references initialization

        this.buttonSave = buttonSave;
        this.clientFocusesContainer = clientFocusesContainer;
        this.clientFocusesLayout = clientFocusesLayout;
        this.currencyLayout = currencyLayout;
        this.imageDoctor = imageDoctor;
        this.inputInfoAddress = inputInfoAddress;
        this.inputInfoDescription = inputInfoDescription;
        this.inputInfoEducation = inputInfoEducation;
        this.inputInfoFirstName = inputInfoFirstName;
        this.inputInfoGraduationYear = inputInfoGraduationYear;
        this.inputInfoHonors = inputInfoHonors;
        this.inputInfoLastName = inputInfoLastName;
        this.inputInfoPhone = inputInfoPhone;
        this.inputInfoPrice = inputInfoPrice;
        this.inputInfoSalutation = inputInfoSalutation;
        this.inputLayoutInfoAddress = inputLayoutInfoAddress;
        this.inputLayoutInfoDescription = inputLayoutInfoDescription;
        this.inputLayoutInfoEducation = inputLayoutInfoEducation;
        this.inputLayoutInfoFirstName = inputLayoutInfoFirstName;
        this.inputLayoutInfoGraduationYear = inputLayoutInfoGraduationYear;
        this.inputLayoutInfoHonors = inputLayoutInfoHonors;
        this.inputLayoutInfoLastName = inputLayoutInfoLastName;
        this.inputLayoutInfoPhone = inputLayoutInfoPhone;
        this.inputLayoutInfoPrice = inputLayoutInfoPrice;
        this.inputLayoutInfoSalutation = inputLayoutInfoSalutation;
        this.progress = progress;
        this.specialitiesContainer = specialitiesContainer;
        this.specialitiesLayout = specialitiesLayout;
        this.spinnerCurrency = spinnerCurrency;

        // --- UI references initialization end

    }

    // --- Bindable properties Accessors

    public MyDoctorProfileViewModel getViewModel() {
        // Returns the model last given to setViewModel, or null before the first call.
        return mViewModel;
    }
    /**
     * The only bindable variable here; unlike the appointment bindings, no click handlers object
     * is declared.
     */
    public abstract void setViewModel(@Nullable MyDoctorProfileViewModel viewModel);

    // --- Bindable properties Accessors end

    // --- Inflate Methods

    @NonNull
    public static FragmentMyDoctorProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return FragmentMyDoctorProfileBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyDoctorProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_my_doctor_profile under the given root; attachToRoot decides whether
        // the result is added to it.
        return ViewDataBinding.<FragmentMyDoctorProfileBinding>inflateInternal(inflater, R.layout.fragment_my_doctor_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyDoctorProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Used when there is no parent; it ends in the deprecated overload below with a null root.
        return FragmentMyDoctorProfileBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyDoctorProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null root and attachToRoot false, so the layout is not attached to any
        // parent view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_doctor_profile, null, false, bindingComponent);
    }

    // --- Inflate Methods end

    // --- Binding methods

    @NonNull
    public static FragmentMyDoctorProfileBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyDoctorProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is bound against the fragment_my_doctor_profile layout id, and the result is
        // cast to this type.
        return (FragmentMyDoctorProfileBinding) bind(bindingComponent, view, R.layout.fragment_my_doctor_profile);
    }

    // --- Binding methods end

}
