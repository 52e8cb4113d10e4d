/*
 * Binds the appointment-creation screen to a CreateAppointmentViewModel and a
 * CreateAppointmentClickHandlers object. Five MutableLiveData values (notes, endDate, message,
 * soc_sec_num, startDate) flow into the views through executeBindings. Three text fields push
 * edits back through inverse listeners, and three clickable views reach the handlers via
 * _internalCallbackOnClick. The bit set mDirtyFlags ties this together: setters and LiveData
 * callbacks OR in bits under the object lock, and executeBindings takes and clears the bits and
 * updates only the views whose bits are set. The constructor calls invalidateAll, so the first
 * bind touches every view and attaches every listener.
 */
package com.belberia.videodoctorconsultation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belberia.videodoctorconsultation.BR;
import com.belberia.videodoctorconsultation.R;

/**
 * Implements OnClickListener.Listener so that each of the three click callbacks, built with this
 * object and an id from 1 to 3, ends in _internalCallbackOnClick with that id.
 */
public class ActivityCreateAppointmentBindingImpl extends ActivityCreateAppointmentBinding implements com.belberia.videodoctorconsultation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are bound as child bindings; the app bar include is reached only as a plain
        // View through its id, in slot 7.
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings, and the private constructor
        // casts each slot. Slots 7 to 13 are filled this way; for example, R.id.progress lands in
        // slot 13 and becomes the ProgressBar argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includeAppBar, 7);
        sViewsWithIds.put(R.id.appointment_type_layout, 8);
        sViewsWithIds.put(R.id.spinner_appointment_type, 9);
        sViewsWithIds.put(R.id.input_layout_message, 10);
        sViewsWithIds.put(R.id.input_layout_notes, 11);
        sViewsWithIds.put(R.id.input_layout_soc_sec_num, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the message field's text changes. It reads the current text and writes it into
        // viewModel.message, and does nothing when the view model or its LiveData is null. The
        // write fires the LiveData observer, which marks bit 0x4, so the next bind calls setText
        // with the same text. TextViewBindingAdapter.setText skips text equal to what is shown,
        // which keeps this round trip from looping.
        @Override
        public void onChange() {
            // Inverse of viewModel.message.getValue()
            //         is viewModel.message.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputMessage);
            // localize variables for thread safety
            // viewModel.message
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
            // viewModel
            com.belberia.videodoctorconsultation.viewmodels.CreateAppointmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMessage = viewModel.getMessage();

                boolean viewModelMessageJavaLangObjectNull = false;
                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {




                    viewModelMessage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the message listener, but for the notes field and viewModel.notes; the write
     * marks bit 0x1 again.
     */
    private androidx.databinding.InverseBindingListener inputNotesandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.notes.getValue()
            //         is viewModel.notes.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputNotes);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.belberia.videodoctorconsultation.viewmodels.CreateAppointmentViewModel viewModel = mViewModel;
            // viewModel.notes
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotes = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNotes = viewModel.getNotes();

                boolean viewModelNotesJavaLangObjectNull = false;
                viewModelNotesJavaLangObjectNull = (viewModelNotes) != (null);
                if (viewModelNotesJavaLangObjectNull) {




                    viewModelNotes.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for the soc_sec_num field and viewModel.soc_sec_num; the write marks bit 0x8
     * again.
     */
    private androidx.databinding.InverseBindingListener inputSocSecNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.soc_sec_num.getValue()
            //         is viewModel.soc_sec_num.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputSocSecNum);
            // localize variables for thread safety
            // viewModel.soc_sec_num
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSocSecNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.belberia.videodoctorconsultation.viewmodels.CreateAppointmentViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSocSecNum = viewModel.getSoc_sec_num();

                boolean viewModelSocSecNumJavaLangObjectNull = false;
                viewModelSocSecNumJavaLangObjectNull = (viewModelSocSecNum) != (null);
                if (viewModelSocSecNumJavaLangObjectNull) {




                    viewModelSocSecNum.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    // Callbacks
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each callback's number is the source id passed to _internalCallbackOnClick, so these numbers
     * must match the cases of its switch.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // Callbacks

    private long mDirtyFlags = -1L;
    /**
     * Public entry point. mapBindings walks the root view tree into a 14-slot array (indices 0 to
     * 13), and the private constructor then casts each slot to its view type.
     */
    public ActivityCreateAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching LiveData slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. Each later argument is one bindings slot,
        // such as slot 6 for buttonSave and slot 9 for the spinner.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.view.View) bindings[7]
            , (com.belberia.videodoctorconsultation.common.views.EditAppointmentLabel) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.belberia.videodoctorconsultation.common.views.EditAppointmentLabel) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            );
        // Clears the tag values that mapBindings used to locate the bound views in slots 0 to 6,
        // so those views keep no binding-specific tag.
        this.buttonSave.setTag(null);
        this.inputLayoutEndDate.setTag(null);
        this.inputLayoutStartDate.setTag(null);
        this.inputMessage.setTag(null);
        this.inputNotes.setTag(null);
        this.inputSocSecNum.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.belberia.videodoctorconsultation.generated.callback.OnClickListener(this, 3);
        // Each callback carries its source id; the id, not the clicked view, decides which handler
        // method runs.
        mCallback1 = new com.belberia.videodoctorconsultation.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belberia.videodoctorconsultation.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, which fills every view from the current view model and
        // attaches the click and text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them in. Bit 0x80 alone is enough because
                // every mask tested in executeBindings includes it, so one pass rebinds all five
                // values and reattaches the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, that is, from any setter or LiveData change until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type for a known id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandlers == variableId) {
            setClickHandlers((com.belberia.videodoctorconsultation.CreateAppointmentClickHandlers) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belberia.videodoctorconsultation.viewmodels.CreateAppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandlers(@Nullable com.belberia.videodoctorconsultation.CreateAppointmentClickHandlers ClickHandlers) {
        this.mClickHandlers = ClickHandlers;
        synchronized(this) {
            // No block in executeBindings tests bit 0x20. The click callbacks read mClickHandlers
            // when a click happens, so a new handler takes effect on the next click without
            // rebinding any view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickHandlers);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.belberia.videodoctorconsultation.viewmodels.CreateAppointmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every value mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view
            // model makes the next bind re-read all five LiveData fields and re-register their
            // observers. The text listeners are not reattached because they read mViewModel when
            // they fire.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot passed to
     * updateLiveDataRegistration, so slot 2 is viewModel.message and sets bit 0x4. Returning true
     * asks for a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 2 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSocSecNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStartDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNotes, int fieldId) {
        // LiveData changes are reported with BR._all as fieldId, so only that id marks the bit;
        // any other id leaves the flags untouched and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which the 0xc2 blocks in executeBindings use to refresh the end-date label.
     */
    private boolean onChangeViewModelEndDate(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelEndDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which the 0xc8 blocks use to refresh the soc_sec_num field.
     */
    private boolean onChangeViewModelSocSecNum(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSocSecNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, which the 0xd0 blocks use to refresh the start-date label.
     */
    private boolean onChangeViewModelStartDate(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen together under the lock, so a change made during this pass
        // sets fresh bits and triggers another bind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date viewModelEndDateGetValue = null;
        java.lang.String viewModelSocSecNumGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotes = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSocSecNum = null;
        java.lang.String viewModelMessageGetValue = null;
        java.util.Date viewModelStartDateGetValue = null;
        java.lang.String viewModelStartDateFormatAppointmentEndDateViewModelStartDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        androidx.lifecycle.MutableLiveData<java.util.Date> viewModelStartDate = null;
        com.belberia.videodoctorconsultation.CreateAppointmentClickHandlers clickHandlers = mClickHandlers;
        java.lang.String viewModelEndDateFormatAppointmentEndDateViewModelEndDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.Date> viewModelEndDate = null;
        com.belberia.videodoctorconsultation.viewmodels.CreateAppointmentViewModel viewModel = mViewModel;
        java.lang.String viewModelNotesGetValue = null;

        // 0xdf is every bit except 0x20, so a change to the click handlers alone skips this whole
        // value-reading section.
        if ((dirtyFlags & 0xdfL) != 0) {



                // 0xc1 combines the notes bit with the view-model and full-rebind bits. For
                // example, a message change alone leaves flags at 0x4, and 0x4 & 0xc1 is 0, so
                // notes are neither re-read nor set again.
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read viewModel.notes
                        viewModelNotes = null;
                    if (viewModel != null) {
                        // read viewModel.notes
                        viewModelNotes = viewModel.getNotes();
                    }
                    // Moves the slot-0 observer to the current notes LiveData and drops the one on
                    // any previous view model. With a null view model nothing is observed and the
                    // notes text stays null.
                    updateLiveDataRegistration(0, viewModelNotes);

                    if (viewModelNotes != null) {
                        // read viewModel.notes.getValue()
                        viewModelNotesGetValue = viewModelNotes.getValue();
                    }
                }
                // The raw Date goes through DateExtsKt.formatAppointmentEndDate. It is null when
                // the view model or its LiveData is absent. The resulting string is kept for the
                // label adapter further down.
                if ((dirtyFlags & 0xc2L) != 0) {

                        // read viewModel.endDate
                        viewModelEndDate = null;
                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                    }
                    updateLiveDataRegistration(1, viewModelEndDate);

                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDateGetValue = viewModelEndDate.getValue();
                    }

                        // read com.belberia.videodoctorconsultation.common.exts.DateExtsKt.formatAppointmentEndDate(viewModel.endDate.getValue())
                        viewModelEndDateFormatAppointmentEndDateViewModelEndDateGetValue = com.belberia.videodoctorconsultation.common.exts.DateExtsKt.formatAppointmentEndDate(viewModelEndDateGetValue);
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        // read viewModel.message
                        viewModelMessage = null;
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateLiveDataRegistration(2, viewModelMessage);

                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        // read viewModel.soc_sec_num
                        viewModelSocSecNum = null;
                    if (viewModel != null) {
                        // read viewModel.soc_sec_num
                        viewModelSocSecNum = viewModel.getSoc_sec_num();
                    }
                    updateLiveDataRegistration(3, viewModelSocSecNum);

                    if (viewModelSocSecNum != null) {
                        // read viewModel.soc_sec_num.getValue()
                        viewModelSocSecNumGetValue = viewModelSocSecNum.getValue();
                    }
                }
                // Works like the end-date block, but for startDate with slot 4 and bit 0x10, and
                // it uses the same formatter.
                if ((dirtyFlags & 0xd0L) != 0) {

                        // read viewModel.startDate
                        viewModelStartDate = null;
                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    updateLiveDataRegistration(4, viewModelStartDate);

                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        viewModelStartDateGetValue = viewModelStartDate.getValue();
                    }

                        // read com.belberia.videodoctorconsultation.common.exts.DateExtsKt.formatAppointmentEndDate(viewModel.startDate.getValue())
                        viewModelStartDateFormatAppointmentEndDateViewModelStartDateGetValue = com.belberia.videodoctorconsultation.common.exts.DateExtsKt.formatAppointmentEndDate(viewModelStartDateGetValue);
                }
            }
        // Only bit 0x80 attaches listeners, so they are set after construction or invalidateAll
        // and not on each value change.
        if ((dirtyFlags & 0x80L) != 0) {

            // The save button gets callback id 3, the end-date label id 2 and the start-date label
            // id 1, matching the switch in _internalCallbackOnClick.
            this.buttonSave.setOnClickListener(mCallback3);
            this.inputLayoutEndDate.setOnClickListener(mCallback2);
            this.inputLayoutStartDate.setOnClickListener(mCallback1);
            // Installs a TextWatcher whose only active part is the inverse listener, so every edit
            // of the message text reaches inputMessageandroidTextAttrChanged; the before, on and
            // after hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputMessageandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputNotes, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNotesandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSocSecNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputSocSecNumandroidTextAttrChanged);
        }
        // Each view update uses the same mask as the block that computed its value. A view is set
        // only when its value was read in this pass; otherwise the local would still be null and
        // would blank the view.
        if ((dirtyFlags & 0xc2L) != 0) {

            // The label adapter receives the formatted end-date string, or whatever the formatter
            // returned for a null date.
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setEditAppointmentDescriptionLabel(this.inputLayoutEndDate, viewModelEndDateFormatAppointmentEndDateViewModelEndDateGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setEditAppointmentDescriptionLabel(this.inputLayoutStartDate, viewModelStartDateFormatAppointmentEndDateViewModelStartDateGetValue);
        }
        // Writes the message text. Together with the inverse listener, this keeps the field and
        // viewModel.message in step in both directions.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputMessage, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputNotes, viewModelNotesGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSocSecNum, viewModelSocSecNumGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandlers
        com.belberia.videodoctorconsultation.CreateAppointmentClickHandlers clickHandlers = mClickHandlers;
        // clickHandlers != null
        boolean clickHandlersJavaLangObjectNull = false;
        // sourceId comes from the OnClickListener built in the constructor: 1 from the start-date
        // label, 2 from the end-date label and 3 from the save button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // clickHandlers != null
                clickHandlersJavaLangObjectNull = (clickHandlers) != (null);
                // A click while no click handlers are set is ignored rather than throwing a
                // NullPointerException.
                if (clickHandlersJavaLangObjectNull) {




                    clickHandlers.onStartDateClicked();
                }
                break;
            }
            case 2: {
                // clickHandlers != null
                clickHandlersJavaLangObjectNull = (clickHandlers) != (null);
                if (clickHandlersJavaLangObjectNull) {




                    clickHandlers.onEndDateClicked();
                }
                break;
            }
            case 3: {
                // clickHandlers != null
                clickHandlersJavaLangObjectNull = (clickHandlers) != (null);
                if (clickHandlersJavaLangObjectNull) {




                    clickHandlers.onSaveClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.notes
        flag 1 (0x2L): viewModel.endDate
        flag 2 (0x4L): viewModel.message
        flag 3 (0x8L): viewModel.soc_sec_num
        flag 4 (0x10L): viewModel.startDate
        flag 5 (0x20L): clickHandlers
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
