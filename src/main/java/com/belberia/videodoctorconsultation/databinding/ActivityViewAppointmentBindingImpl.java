/*
 * Binds the appointment details screen. It pulls the appointment and doctor out of the view
 * model's appointmentDetails LiveData into an image and seven detail rows, and routes clicks on
 * the edit and attend buttons to the click handlers object. Setters and the LiveData observer only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Flag 3 is set only by
 * invalidateAll, which the constructor calls, so the first pass both attaches the click listeners
 * and fills every view.
 */
package com.belberia.videodoctorconsultation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belberia.videodoctorconsultation.BR;
import com.belberia.videodoctorconsultation.R;

public class ActivityViewAppointmentBindingImpl extends ActivityViewAppointmentBinding implements com.belberia.videodoctorconsultation.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so none are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views needed by id only, with no bound expression, take slots 11 to 13 of the bindings
        // array, after the root in slot 0 and the bound views in slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includeAppBar, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Both click listeners are built once in the constructor and dispatch to
     * _internalCallbackOnClick with source id 9 or 10.
     */
    private final android.view.View.OnClickListener mCallback10;

    public ActivityViewAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into 14 slots, indexes 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityViewAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the appointmentDetails LiveData, registered as
        // local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[2]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[5]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[3]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[6]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[7]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[8]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[4]
            );
        // Each mapped view's layout tag is cleared once the view has been found.
        this.buttonAttend.setTag(null);
        this.buttonEdit.setTag(null);
        this.imageDoctor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewAppointmentDoctor.setTag(null);
        this.viewAppointmentEndDate.setTag(null);
        this.viewAppointmentInfo.setTag(null);
        this.viewAppointmentIsDone.setTag(null);
        this.viewAppointmentNotes.setTag(null);
        this.viewAppointmentSocSecNum.setTag(null);
        this.viewAppointmentStartDate.setTag(null);
        // Stores this binding on the root so the root view can be traced back to it.
        setRootTag(root);
        // listeners
        mCallback9 = new com.belberia.videodoctorconsultation.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.belberia.videodoctorconsultation.generated.callback.OnClickListener(this, 10);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x8, not ORed. Because executeBindings tests 0xd
                // (binary 1101: flags 0, 2 and 3), this one bit also triggers the full data pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag counts as pending, including the clickHandlers flag that
            // executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout doesn't declare, so the caller can tell the variable
        // wasn't taken.
        if (BR.clickHandlers == variableId) {
            setClickHandlers((com.belberia.videodoctorconsultation.ViewAppointmentClickHandlers) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belberia.videodoctorconsultation.viewmodels.ViewAppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandlers(@Nullable com.belberia.videodoctorconsultation.ViewAppointmentClickHandlers ClickHandlers) {
        this.mClickHandlers = ClickHandlers;
        synchronized(this) {
            // Flag 0x2 is outside both masks in executeBindings, so this rebind changes no view;
            // the new handlers are read at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandlers);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.belberia.videodoctorconsultation.viewmodels.ViewAppointmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the 0xd mask, so a new view model makes the next pass re-read
            // appointmentDetails and move the LiveData observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind queues a pass of executeBindings instead of running it now, so several
        // setter calls share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppointmentDetails((androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.response.AppointmentDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppointmentDetails(androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.response.AppointmentDetails> ViewModelAppointmentDetails, int fieldId) {
        // Only a whole-value change (BR._all) marks flag 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belberia.videodoctorconsultation.ViewAppointmentClickHandlers clickHandlers = mClickHandlers;
        com.belberia.videodoctorconsultation.viewmodels.ViewAppointmentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.response.AppointmentDetails> viewModelAppointmentDetails = null;
        com.belberia.videodoctorconsultation.model.response.AppointmentDetails viewModelAppointmentDetailsGetValue = null;
        com.belberia.videodoctorconsultation.model.Appointment viewModelAppointmentDetailsAppointment = null;
        com.belberia.videodoctorconsultation.model.response.UserDoctor viewModelAppointmentDetailsDoctor = null;
        com.belberia.videodoctorconsultation.model.Doctor viewModelAppointmentDetailsDoctorDoctor = null;
        java.lang.String viewModelAppointmentDetailsAppointmentDoctorName = null;
        java.lang.String viewModelAppointmentDetailsDoctorName = null;
        java.lang.String viewModelAppointmentDetailsAppointmentDoctorNameJavaLangObjectNullViewModelAppointmentDetailsDoctorName = null;
        java.lang.String viewModelAppointmentDetailsAppointmentMessage = null;
        java.lang.String viewModelAppointmentDetailsAppointmentNotes = null;
        java.lang.String viewModelAppointmentDetailsAppointmentSocSecNum = null;
        java.lang.String viewModelAppointmentDetailsDoctorDoctorPhotoUrl = null;
        java.lang.String viewModelAppointmentDetailsFormatAppointmentDetailsStartDate = null;
        java.lang.String viewModelAppointmentDetailsFormatAppointmentDetailsEndDate = null;
        boolean viewModelAppointmentDetailsAppointmentIsDone = false;
        java.lang.String viewModelAppointmentDetailsAppointmentIsDoneText = null;

        // Mask 0xd: appointmentDetails changed, the view model was replaced, or invalidateAll ran.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.appointmentDetails
                    viewModelAppointmentDetails = viewModel.getAppointmentDetails();
                }
                // Called even when the LiveData is null, which drops the observer on whatever slot
                // 0 held before.
                updateLiveDataRegistration(0, viewModelAppointmentDetails);


                // The two date texts are formatted from the LiveData object itself, while every
                // other value comes from its current value.
                if (viewModelAppointmentDetails != null) {
                    // read viewModel.appointmentDetails.getValue()
                    viewModelAppointmentDetailsGetValue = viewModelAppointmentDetails.getValue();
                    // read DateExtsKt.formatAppointmentDetailsStartDate(viewModel.appointmentDetails)
                    viewModelAppointmentDetailsFormatAppointmentDetailsStartDate = com.belberia.videodoctorconsultation.common.exts.DateExtsKt.formatAppointmentDetailsStartDate(viewModelAppointmentDetails);
                    // read DateExtsKt.formatAppointmentDetailsEndDate(viewModel.appointmentDetails)
                    viewModelAppointmentDetailsFormatAppointmentDetailsEndDate = com.belberia.videodoctorconsultation.common.exts.DateExtsKt.formatAppointmentDetailsEndDate(viewModelAppointmentDetails);
                }


                // Every read below is null-guarded, so a missing view model, value, appointment or
                // doctor leaves the matching texts null instead of throwing.
                if (viewModelAppointmentDetailsGetValue != null) {
                    // read viewModel.appointmentDetails.getValue().appointment
                    viewModelAppointmentDetailsAppointment = viewModelAppointmentDetailsGetValue.getAppointment();
                    // read viewModel.appointmentDetails.getValue().doctor
                    viewModelAppointmentDetailsDoctor = viewModelAppointmentDetailsGetValue.getDoctor();
                }


                if (viewModelAppointmentDetailsAppointment != null) {
                    // read viewModel.appointmentDetails.getValue().appointment.doctor_name
                    viewModelAppointmentDetailsAppointmentDoctorName = viewModelAppointmentDetailsAppointment.getDoctor_name();
                    // read viewModel.appointmentDetails.getValue().appointment.message
                    viewModelAppointmentDetailsAppointmentMessage = viewModelAppointmentDetailsAppointment.getMessage();
                    // read viewModel.appointmentDetails.getValue().appointment.notes
                    viewModelAppointmentDetailsAppointmentNotes = viewModelAppointmentDetailsAppointment.getNotes();
                    // read viewModel.appointmentDetails.getValue().appointment.soc_sec_num
                    viewModelAppointmentDetailsAppointmentSocSecNum = viewModelAppointmentDetailsAppointment.getSoc_sec_num();
                }
                // The doctor's name read here is only a fallback for the doctor row. For example,
                // with appointment.doctor_name null and doctor.name set, the row shows
                // doctor.name.
                if (viewModelAppointmentDetailsDoctor != null) {
                    // read viewModel.appointmentDetails.getValue().doctor.name
                    viewModelAppointmentDetailsDoctorName = viewModelAppointmentDetailsDoctor.getName();
                    // read viewModel.appointmentDetails.getValue().doctor.doctor
                    viewModelAppointmentDetailsDoctorDoctor = viewModelAppointmentDetailsDoctor.getDoctor();
                }
                // The photo URL also needs the nested doctor object; any missing link passes a
                // null URL to loadImage.
                if (viewModelAppointmentDetailsDoctorDoctor != null) {
                    // read viewModel.appointmentDetails.getValue().doctor.doctor.photo_url
                    viewModelAppointmentDetailsDoctorDoctorPhotoUrl = viewModelAppointmentDetailsDoctorDoctor.getPhoto_url();
                }


                // read viewModel.appointmentDetails.getValue().appointment.doctor_name ?? viewModel.appointmentDetails.getValue().doctor.name
                viewModelAppointmentDetailsAppointmentDoctorNameJavaLangObjectNullViewModelAppointmentDetailsDoctorName = ((viewModelAppointmentDetailsAppointmentDoctorName) != (null)) ? (viewModelAppointmentDetailsAppointmentDoctorName) : (viewModelAppointmentDetailsDoctorName);
                // read AppointmentExtsKt.isDone(viewModel.appointmentDetails.getValue().appointment)
                viewModelAppointmentDetailsAppointmentIsDone = com.belberia.videodoctorconsultation.common.exts.AppointmentExtsKt.isDone(viewModelAppointmentDetailsAppointment);
                // The done text is picked only when an appointment exists; without one the row
                // gets null, whatever isDone returned.
                if (viewModelAppointmentDetailsAppointment != null) {
                    // read AppointmentExtsKt.isDone(viewModel.appointmentDetails.getValue().appointment) ? @string/view_appointment_done_yes : @string/view_appointment_done_no
                    viewModelAppointmentDetailsAppointmentIsDoneText = ((viewModelAppointmentDetailsAppointmentIsDone) ? (viewAppointmentIsDone.getResources().getString(R.string.view_appointment_done_yes)) : (viewAppointmentIsDone.getResources().getString(R.string.view_appointment_done_no)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on the pass after invalidateAll: mCallback9 goes to the
            // edit button and mCallback10 to the attend button.
            this.buttonAttend.setOnClickListener(mCallback10);
            this.buttonEdit.setOnClickListener(mCallback9);
        }
        // This uses the same mask as the reads above, so views are written only when their values
        // were recomputed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.loadImage(this.imageDoctor, viewModelAppointmentDetailsDoctorDoctorPhotoUrl);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.viewAppointmentDoctor, viewModelAppointmentDetailsAppointmentDoctorNameJavaLangObjectNullViewModelAppointmentDetailsDoctorName);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.viewAppointmentEndDate, viewModelAppointmentDetailsFormatAppointmentDetailsEndDate);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.viewAppointmentInfo, viewModelAppointmentDetailsAppointmentMessage);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.viewAppointmentIsDone, viewModelAppointmentDetailsAppointmentIsDoneText);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.viewAppointmentNotes, viewModelAppointmentDetailsAppointmentNotes);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.viewAppointmentSocSecNum, viewModelAppointmentDetailsAppointmentSocSecNum);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.viewAppointmentStartDate, viewModelAppointmentDetailsFormatAppointmentDetailsStartDate);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 9: {
                // localize variables for thread safety
                // clickHandlers
                com.belberia.videodoctorconsultation.ViewAppointmentClickHandlers clickHandlers = mClickHandlers;
                // Reading the field once into a local means the null check and the call see the
                // same handlers; with none set, the click is dropped.
                if (clickHandlers != null) {
                    clickHandlers.onEditClicked();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // clickHandlers
                com.belberia.videodoctorconsultation.ViewAppointmentClickHandlers clickHandlers = mClickHandlers;
                if (clickHandlers != null) {
                    clickHandlers.onAttendClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.appointmentDetails
        flag 1 (0x2L): clickHandlers
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
