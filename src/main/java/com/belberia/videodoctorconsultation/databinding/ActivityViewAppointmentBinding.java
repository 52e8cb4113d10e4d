/*
 * Declares the view-appointment screen binding, which holds final references to its thirteen views
 * plus two bindable variables: a ViewAppointmentClickHandlers and a ViewAppointmentViewModel. The
 * static inflate and bind methods build an instance from R.layout.activity_view_appointment
 * through ViewDataBinding, using DataBindingUtil's default component when none is passed. The
 * setters are abstract, and the getters only return the protected fields.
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

import com.belberia.videodoctorconsultation.R;
import com.belberia.videodoctorconsultation.ViewAppointmentClickHandlers;
import com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem;
import com.belberia.videodoctorconsultation.viewmodels.ViewAppointmentViewModel;

/**
 * Abstract: setClickHandlers and setViewModel have no body here, so binding the two variables to
 * views is left to an implementing class.
 */
public abstract class ActivityViewAppointmentBinding extends ViewDataBinding {

    // --- Bindable properties

    @Bindable
    protected ViewAppointmentClickHandlers mClickHandlers;

    /**
     * mViewModel and mClickHandlers are protected so that the setter implementation can store
     * them; until then they are null.
     */
    @Bindable
    protected ViewAppointmentViewModel mViewModel;

    // --- Bindable properties end

    // --- UI references

    @NonNull
    public final AppCompatButton buttonAttend;

    @NonNull
    public final AppCompatButton buttonEdit;

    @NonNull
    public final AppCompatImageView imageDoctor;

    /**
     * The app bar is held as a plain View, not as a specific view type.
     */
    @NonNull
    public final View includeAppBar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final DoctorDetailsItem viewAppointmentDoctor;

    @NonNull
    public final DoctorDetailsItem viewAppointmentEndDate;

    @NonNull
    public final DoctorDetailsItem viewAppointmentInfo;

    @NonNull
    public final DoctorDetailsItem viewAppointmentIsDone;

    @NonNull
    public final DoctorDetailsItem viewAppointmentNotes;

    @NonNull
    public final DoctorDetailsItem viewAppointmentSocSecNum;

    @NonNull
    public final DoctorDetailsItem viewAppointmentStartDate;

    // --- UI references end

    protected ActivityViewAppointmentBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatButton buttonAttend,
        AppCompatButton buttonEdit,
        AppCompatImageView imageDoctor,
        View includeAppBar,
        NestedScrollView nestedScrollView,
        ProgressBar progress,
        DoctorDetailsItem viewAppointmentDoctor,
        DoctorDetailsItem viewAppointmentEndDate,
        DoctorDetailsItem viewAppointmentInfo,
        DoctorDetailsItem viewAppointmentIsDone,
        DoctorDetailsItem viewAppointmentNotes,
        DoctorDetailsItem viewAppointmentSocSecNum,
        DoctorDetailsItem viewAppointmentStartDate

) {
        // localFieldCount goes to ViewDataBinding as the number of observed fields this binding
        // may register.
        super(bindingComponent, root, localFieldCount);

        // --- UI references initialization

        this.buttonAttend = buttonAttend;
        this.buttonEdit = buttonEdit;
        this.imageDoctor = imageDoctor;
        this.includeAppBar = includeAppBar;
        this.nestedScrollView = nestedScrollView;
        this.progress = progress;
        this.viewAppointmentDoctor = viewAppointmentDoctor;
        this.viewAppointmentEndDate = viewAppointmentEndDate;
        this.viewAppointmentInfo = viewAppointmentInfo;
        this.viewAppointmentIsDone = viewAppointmentIsDone;
        this.viewAppointmentNotes = viewAppointmentNotes;
        this.viewAppointmentSocSecNum = viewAppointmentSocSecNum;
        this.viewAppointmentStartDate = viewAppointmentStartDate;

        // --- UI references initialization end

    }

    // --- Bindable properties Accessors

    public ViewAppointmentClickHandlers getClickHandlers() {
        // Returns whatever was last stored through setClickHandlers, or null if it was never set.
        return mClickHandlers;
    }
    public abstract void setClickHandlers(@Nullable ViewAppointmentClickHandlers clickHandlers);

    public ViewAppointmentViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable ViewAppointmentViewModel viewModel);

    // --- Bindable properties Accessors end

    // --- Inflate Methods

    @NonNull
    public static ActivityViewAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component through to the four-argument overload; root
        // and attachToRoot follow the usual LayoutInflater rules.
        return ActivityViewAppointmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityViewAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_view_appointment and returns the binding for that
        // layout.
        return ViewDataBinding.<ActivityViewAppointmentBinding>inflateInternal(inflater, R.layout.activity_view_appointment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityViewAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so the deprecated overload below inflates with a null root and
        // attachToRoot false.
        return ActivityViewAppointmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityViewAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root, the layout is inflated without being attached to any parent view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_view_appointment, null, false, bindingComponent);
    }

    // --- Inflate Methods end

    // --- Binding methods

    @NonNull
    public static ActivityViewAppointmentBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityViewAppointmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is bound against the activity_view_appointment layout id, and the result is
        // cast to this type.
        return (ActivityViewAppointmentBinding) bind(bindingComponent, view, R.layout.activity_view_appointment);
    }

    // --- Binding methods end

}
