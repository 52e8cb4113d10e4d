/*
 * Connects the edit-appointment screen's views to an EditAppointmentViewModel and an
 * EditAppointmentClickHandlers object. Setting either variable, or a change in one of four
 * observed LiveData values, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock, reads only the values whose bits are set, and writes
 * them into the matching views. Four click listeners are built once in the constructor, and each
 * tap goes through _internalCallbackOnClick to whatever handlers object is current at that moment.
 * The flag map at the end of the class lists what each bit means.
 */
package com.belberia.videodoctorconsultation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belberia.videodoctorconsultation.BR;
import com.belberia.videodoctorconsultation.R;

/**
 * The Listener interface is what lets the four OnClickListener objects call back into
 * _internalCallbackOnClick with their source ids.
 */
public class ActivityEditAppointmentBindingImpl extends ActivityEditAppointmentBinding implements com.belberia.videodoctorconsultation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids that mapBindings looks up to their slots in the bindings array; these
        // seven views take slots 9 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includeAppBar, 9);
        sViewsWithIds.put(R.id.appointment_type_layout, 10);
        sViewsWithIds.put(R.id.spinner_appointment_type, 11);
        sViewsWithIds.put(R.id.input_layout_message, 12);
        sViewsWithIds.put(R.id.input_layout_notes, 13);
        sViewsWithIds.put(R.id.input_layout_soc_sec_num, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityEditAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 16 slots, because the highest slot read from bindings is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching registration slots 0 to 3 in
        // executeBindings and the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.view.View) bindings[9]
            , (com.belberia.videodoctorconsultation.common.views.EditAppointmentLabel) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.belberia.videodoctorconsultation.common.views.EditAppointmentLabel) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            );
        // Resets each bound view's tag to null once mapBindings has found the view, so the view
        // keeps no leftover tag value.
        this.buttonSaveOnly.setTag(null);
        this.buttonSaveSendEmail.setTag(null);
        this.checkboxIsDone.setTag(null);
        this.inputLayoutEndDate.setTag(null);
        this.inputLayoutStartDate.setTag(null);
        this.inputMessage.setTag(null);
        this.inputNotes.setTag(null);
        this.inputSocSecNum.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.belberia.videodoctorconsultation.generated.callback.OnClickListener(this, 3);
        // Source ids 1 and 2 go to the start and end date layouts and ids 3 and 4 go to the two
        // save buttons, as executeBindings attaches them; the switch in _internalCallbackOnClick
        // must use the same ids.
        mCallback1 = new com.belberia.videodoctorconsultation.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.belberia.videodoctorconsultation.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.belberia.videodoctorconsultation.generated.callback.OnClickListener(this, 2);
        // The field initializer has already set every bit of mDirtyFlags; invalidateAll replaces
        // that with 0x40 alone, which still makes the first pass run every section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of ORing it, which is enough because 0x40 is part of
                // every mask checked in executeBindings (0x6f, 0x61, 0x62, 0x64, 0x68 and 0x40
                // itself). Any bits pending before are covered by this full pass.
                mDirtyFlags = 0x40L;
        }
        // Schedules a rebind rather than calling executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do; the read uses the same
            // lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than clickHandlers or viewModel, so the caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.clickHandlers == variableId) {
            // The cast throws ClassCastException if the caller passes an object of the wrong type
            // for this id.
            setClickHandlers((com.belberia.videodoctorconsultation.EditAppointmentClickHandlers) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belberia.videodoctorconsultation.viewmodels.EditAppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandlers(@Nullable com.belberia.videodoctorconsultation.EditAppointmentClickHandlers ClickHandlers) {
        this.mClickHandlers = ClickHandlers;
        synchronized(this) {
            // Bit 0x10 is in none of the masks in executeBindings, so new handlers do not change
            // any view. The click listeners read mClickHandlers when the tap happens, so the new
            // handlers take effect at once.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandlers);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.belberia.videodoctorconsultation.viewmodels.EditAppointmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in the masks for all four LiveData sections, so replacing the view model
            // rereads every value and moves each observer registration over to the new model's
            // LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 endDate, 1 startDate, 2
        // appointmentTitle, 3 appointment. A true result tells the base class to schedule a
        // rebind, and any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeViewModelStartDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 2 :
                return onChangeViewModelAppointmentTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAppointment((androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.Appointment>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelEndDate, int fieldId) {
        // Only BR._all marks the end date as changed; any other fieldId is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 marks startDate, so the next pass runs only the sections whose masks
                    // include it (0x62).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppointmentTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelAppointmentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 marks appointmentTitle, which selects the toolbar title section
                    // (mask 0x64).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppointment(androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.Appointment> ViewModelAppointment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 marks appointment, which selects the checkbox and three text inputs
                    // (mask 0x68).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and clears them in one locked step. A change that arrives while views
        // are being written sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppointmentGetValueNotes = null;
        java.lang.String viewModelEndDateGetValueFormatAppointmentEndDate = null;
        java.lang.String viewModelAppointmentGetValueSoc_sec_num = null;
        boolean viewModelAppointmentGetValueIsDone = false;
        java.lang.String viewModelStartDateGetValueFormatAppointmentStartDate = null;
        // The two variables are copied into locals so that one pass works with the same objects
        // throughout.
        com.belberia.videodoctorconsultation.EditAppointmentClickHandlers clickHandlers = mClickHandlers;
        com.belberia.videodoctorconsultation.viewmodels.EditAppointmentViewModel viewModel = mViewModel;
        java.lang.String viewModelAppointmentGetValueMessage = null;
        java.lang.String viewModelAppointmentTitleGetValue = null;
        com.belberia.videodoctorconsultation.model.Appointment viewModelAppointmentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.Date> viewModelEndDate = null;
        java.util.Date viewModelEndDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.Date> viewModelStartDate = null;
        java.util.Date viewModelStartDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAppointmentTitle = null;
        androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.Appointment> viewModelAppointment = null;

        // 0x6f covers bits 0, 1, 2, 3, 5 and 6, meaning any LiveData, the view model, or a full
        // invalidation. It leaves out 0x10, so a clickHandlers-only change reads nothing.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is endDate (0x1), viewModel (0x20) or a full invalidation (0x40). For example,
            // after setViewModel dirtyFlags is 0x20, and 0x20 & 0x61 = 0x20, so the end date is
            // reread.
            if ((dirtyFlags & 0x61L) != 0) {

                    // With no view model, viewModelEndDate stays null, and so do the value and the
                    // date passed to the formatter.
                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                    }
                    // This runs on every pass through the branch, null or not, so slot 0 follows
                    // whatever LiveData the current view model supplies. A later change to that
                    // LiveData comes back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelEndDate);


                    // formatAppointmentEndDate is called even when the date is null, so the label
                    // text for a missing date comes from that function.
                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDateGetValue = viewModelEndDate.getValue();
                    }


                    // read DateExtsKt.formatAppointmentEndDate(viewModel.endDate.getValue())
                    viewModelEndDateGetValueFormatAppointmentEndDate = com.belberia.videodoctorconsultation.common.exts.DateExtsKt.formatAppointmentEndDate(viewModelEndDateGetValue);
            }
            // 0x62 is startDate, viewModel or a full invalidation, and it registers slot 1 the
            // same way as the end date.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    updateLiveDataRegistration(1, viewModelStartDate);


                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        viewModelStartDateGetValue = viewModelStartDate.getValue();
                    }


                    // read DateExtsKt.formatAppointmentStartDate(viewModel.startDate.getValue())
                    viewModelStartDateGetValueFormatAppointmentStartDate = com.belberia.videodoctorconsultation.common.exts.DateExtsKt.formatAppointmentStartDate(viewModelStartDateGetValue);
            }
            // 0x64 selects the title; unlike the dates, the raw string is passed on without
            // formatting.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appointmentTitle
                        viewModelAppointmentTitle = viewModel.getAppointmentTitle();
                    }
                    updateLiveDataRegistration(2, viewModelAppointmentTitle);


                    if (viewModelAppointmentTitle != null) {
                        // read viewModel.appointmentTitle.getValue()
                        viewModelAppointmentTitleGetValue = viewModelAppointmentTitle.getValue();
                    }
            }
            // 0x68 is appointment, viewModel or a full invalidation. All four appointment-derived
            // values are read together because they share one LiveData.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appointment
                        viewModelAppointment = viewModel.getAppointment();
                    }
                    updateLiveDataRegistration(3, viewModelAppointment);


                    if (viewModelAppointment != null) {
                        // read viewModel.appointment.getValue()
                        viewModelAppointmentGetValue = viewModelAppointment.getValue();
                    }


                    // When the appointment value is null, message, notes and social security
                    // number stay null and are written to the inputs as null. isDone is still
                    // called, with null.
                    if (viewModelAppointmentGetValue != null) {
                        // read viewModel.appointment.getValue().message
                        viewModelAppointmentGetValueMessage = viewModelAppointmentGetValue.getMessage();
                        // read viewModel.appointment.getValue().soc_sec_num
                        viewModelAppointmentGetValueSoc_sec_num = viewModelAppointmentGetValue.getSoc_sec_num();
                        // read viewModel.appointment.getValue().notes
                        viewModelAppointmentGetValueNotes = viewModelAppointmentGetValue.getNotes();
                    }


                    // read AppointmentExtsKt.isDone(viewModel.appointment.getValue())
                    viewModelAppointmentGetValueIsDone = com.belberia.videodoctorconsultation.common.exts.AppointmentExtsKt.isDone(viewModelAppointmentGetValue);
            }
        }
        // In this class only invalidateAll and the field's starting value set 0x40, so listeners
        // are attached on the first pass and again after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buttonSaveOnly.setOnClickListener(mCallback3);
            this.buttonSaveSendEmail.setOnClickListener(mCallback4);
            this.inputLayoutEndDate.setOnClickListener(mCallback2);
            this.inputLayoutStartDate.setOnClickListener(mCallback1);
        }
        // Each write block uses the same mask as the block that read its values, so a view is only
        // updated when its values were actually reread on this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxIsDone, viewModelAppointmentGetValueIsDone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputMessage, viewModelAppointmentGetValueMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputNotes, viewModelAppointmentGetValueNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSocSecNum, viewModelAppointmentGetValueSoc_sec_num);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The title goes to the included app bar through a custom adapter that takes the plain
            // String value.
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setToolbarTitleFromLiveData(this.includeAppBar, viewModelAppointmentTitleGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The end date layout gets the formatted text through the same label adapter that is
            // used for the start date below.
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setEditAppointmentDescriptionLabel(this.inputLayoutEndDate, viewModelEndDateGetValueFormatAppointmentEndDate);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setEditAppointmentDescriptionLabel(this.inputLayoutStartDate, viewModelStartDateGetValueFormatAppointmentStartDate);
        }
    }

    // dispatches the click callbacks created in the constructor by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // The handlers object is read at click time; if it is null, the tap does nothing. An
        // unknown source id also does nothing.
        switch (sourceId) {
            case 1: {
                com.belberia.videodoctorconsultation.EditAppointmentClickHandlers clickHandlers = mClickHandlers;
                if (clickHandlers != null) {
                    clickHandlers.onStartDateClicked();
                }
                break;
            }
            case 2: {
                com.belberia.videodoctorconsultation.EditAppointmentClickHandlers clickHandlers = mClickHandlers;
                if (clickHandlers != null) {
                    clickHandlers.onEndDateClicked();
                }
                break;
            }
            case 3: {
                com.belberia.videodoctorconsultation.EditAppointmentClickHandlers clickHandlers = mClickHandlers;
                if (clickHandlers != null) {
                    clickHandlers.onSaveOnlyClicked();
                }
                break;
            }
            case 4: {
                com.belberia.videodoctorconsultation.EditAppointmentClickHandlers clickHandlers = mClickHandlers;
                if (clickHandlers != null) {
                    clickHandlers.onSaveAndSendEmailClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endDate
        flag 1 (0x2L): viewModel.startDate
        flag 2 (0x4L): viewModel.appointmentTitle
        flag 3 (0x8L): viewModel.appointment
        flag 4 (0x10L): clickHandlers
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
