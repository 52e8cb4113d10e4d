/*
 * Binds the doctor details screen to a view model and a click-handler object. The setters and the
 * LiveData change callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes the flags under a lock and reads the view model's doctor and contact-button LiveData. It
 * derives display texts and visibility flags from them and pushes those into the detail item
 * views, the photo and the toolbar. The contact button's listener is attached only on a full
 * invalidate, and each click is forwarded to whatever click handlers are set at that moment.
 */
package com.belberia.videodoctorconsultation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belberia.videodoctorconsultation.BR;
import com.belberia.videodoctorconsultation.R;

/**
 * Implementing the callback Listener interface lets mCallback1 route contact-button clicks back
 * into _internalCallbackOnClick on this object.
 */
public class ActivityDoctorDetailsBindingImpl extends ActivityDoctorDetailsBinding implements com.belberia.videodoctorconsultation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included bound layouts, mapBindings gets null here and collects only plain
        // views.
        sIncludes = null;
        // Maps view ids that carry no binding expression but still need a field to their slot in
        // the bindings array; slots 12, 13 and 14 are the indices the constructor casts to
        // includeAppBar, nestedScrollView and progress.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includeAppBar, 12);
        sViewsWithIds.put(R.id.nestedScrollView, 13);
        sViewsWithIds.put(R.id.progress, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener instance, created once with source id 1, is reused across every rebind instead
     * of being rebuilt.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    // dirty flags: 0x1 canDisplayContactButton, 0x2 doctor, 0x4 canDisplayContactButton value,
    // 0x8 clickHandlers, 0x10 viewModel, 0x20 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills an array of 15 views. The private constructor then
     * reads indices 0 to 14 by position, so each index must match the cast made there.
     */
    public ActivityDoctorDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDoctorDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[5]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[10]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[3]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[7]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[2]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[8]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[6]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[4]
            , (com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            );
        // The tags that let mapBindings find these views are cleared once the views are held in
        // fields.
        this.buttonContactDoctor.setTag(null);
        this.doctorDetailsItemAddress.setTag(null);
        this.doctorDetailsItemClientFocuses.setTag(null);
        this.doctorDetailsItemDescription.setTag(null);
        this.doctorDetailsItemEducation.setTag(null);
        this.doctorDetailsItemGraduationYear.setTag(null);
        this.doctorDetailsItemHonors.setTag(null);
        this.doctorDetailsItemPhone.setTag(null);
        this.doctorDetailsItemPrice.setTag(null);
        this.doctorDetailsItemSpecialities.setTag(null);
        this.imageDoctor.setTag(null);
        // Index 0 is the layout root, which the superclass constructor does not take as a named
        // field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so that later binding lookups on that view return
        // this object.
        setRootTag(root);
        // listeners
        mCallback1 = new com.belberia.videodoctorconsultation.generated.callback.OnClickListener(this, 1);
        // Must come last, after all fields and mCallback1 exist, because the first bind pass reads
        // them and attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings (0x37, 0x35,
                // 0x32, 0x20) contains 0x20, so this one bit makes the next pass refresh
                // everything.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags are zeroed only at the start of executeBindings, so any bit still set means a
            // pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id and returns false for ids this layout does not declare, so a
     * caller can tell the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandlers == variableId) {
            setClickHandlers((com.belberia.videodoctorconsultation.DoctorDetailsClickHandlers) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belberia.videodoctorconsultation.viewmodels.DoctorDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandlers(@Nullable com.belberia.videodoctorconsultation.DoctorDetailsClickHandlers ClickHandlers) {
        this.mClickHandlers = ClickHandlers;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandlers);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belberia.videodoctorconsultation.viewmodels.DoctorDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is the outer contact-button
     * LiveData, 1 the doctor, 2 the inner Boolean LiveData. Returning true tells the caller a
     * rebind is needed. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanDisplayContactButton((androidx.lifecycle.LiveData<androidx.lifecycle.LiveData<java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onChangeViewModelDoctor((androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.Doctor>) object, fieldId);
            case 2 :
                return onChangeViewModelCanDisplayContactButtonGetValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the field dirty; any other field id is ignored and
     * reports no change. The two handlers below follow the same rule with bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelCanDisplayContactButton(androidx.lifecycle.LiveData<androidx.lifecycle.LiveData<java.lang.Boolean>> ViewModelCanDisplayContactButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoctor(androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.Doctor> ViewModelDoctor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanDisplayContactButtonGetValue(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanDisplayContactButtonGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The two variables are read once, so the whole pass works from one consistent handler and
        // view model even if a setter runs meanwhile.
        com.belberia.videodoctorconsultation.DoctorDetailsClickHandlers clickHandlers = mClickHandlers;
        com.belberia.videodoctorconsultation.viewmodels.DoctorDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<androidx.lifecycle.LiveData<java.lang.Boolean>> viewModelCanDisplayContactButton = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanDisplayContactButtonGetValue = null;
        java.lang.Boolean viewModelCanDisplayContactButtonGetValueGetValue = null;
        androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.Doctor> viewModelDoctor = null;
        com.belberia.videodoctorconsultation.model.Doctor viewModelDoctorGetValue = null;
        float viewModelDoctorPrice = 0f;
        java.util.List<com.belberia.videodoctorconsultation.model.ClientFocus> viewModelDoctorClientFocuses = null;
        java.util.List<com.belberia.videodoctorconsultation.model.Speciality> viewModelDoctorSpecialities = null;
        java.lang.String viewModelDoctorAddress = null;
        java.lang.String viewModelDoctorHonors = null;
        java.lang.String viewModelDoctorPhone = null;
        java.lang.String viewModelDoctorEducation = null;
        java.lang.String viewModelDoctorPhotoUrl = null;
        java.lang.String viewModelDoctorCurrency = null;
        java.lang.String viewModelDoctorGraduationYear = null;
        java.lang.String viewModelDoctorDescription = null;
        java.lang.String viewModelDoctorFormattedName = null;
        java.lang.String viewModelDoctorClientFocusTitleList = null;
        java.lang.String viewModelDoctorSpecialityTitleList = null;
        java.lang.String viewModelDoctorPriceAndCurrency = null;
        int viewModelDoctorClientFocusesCount = 0;
        int viewModelDoctorAddressLength = 0;
        int viewModelDoctorSpecialitiesCount = 0;
        int viewModelDoctorHonorsLength = 0;
        int viewModelDoctorPhoneLength = 0;
        int viewModelDoctorEducationLength = 0;
        int viewModelDoctorGraduationYearLength = 0;
        int viewModelDoctorDescriptionLength = 0;
        boolean viewModelDoctorPriceAboveZero = false;
        boolean viewModelDoctorClientFocusesHasMinimum1 = false;
        boolean viewModelDoctorAddressHasMinimum1 = false;
        boolean viewModelDoctorSpecialitiesHasMinimum1 = false;
        boolean viewModelDoctorHonorsHasMinimum1 = false;
        boolean viewModelDoctorPhoneHasMinimum1 = false;
        boolean viewModelDoctorEducationHasMinimum1 = false;
        boolean viewModelDoctorGraduationYearHasMinimum1 = false;
        boolean viewModelDoctorDescriptionHasMinimum1 = false;

        // 0x37 is 0x1|0x2|0x4|0x10|0x20, so the read phase runs for any change except a
        // click-handler-only change (0x8).
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x35 covers the outer LiveData (0x1), the inner LiveData (0x4), a new view model
            // (0x10) and a full invalidate (0x20).
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canDisplayContactButton
                        viewModelCanDisplayContactButton = viewModel.getCanDisplayContactButton();
                    }
                    // Registration runs even when the value is null, so slot 0 always follows the
                    // current view model's LiveData, or nothing.
                    updateLiveDataRegistration(0, viewModelCanDisplayContactButton);


                    if (viewModelCanDisplayContactButton != null) {
                        // read viewModel.canDisplayContactButton.getValue()
                        viewModelCanDisplayContactButtonGetValue = viewModelCanDisplayContactButton.getValue();
                    }
                    // The inner LiveData has its own slot. If the outer one emits a new inner
                    // LiveData, bit 0x1 reruns this block and slot 2 moves to the new inner; if
                    // the inner value flips, bit 0x4 reruns it too.
                    updateLiveDataRegistration(2, viewModelCanDisplayContactButtonGetValue);


                    // A missing chain leaves the Boolean null, and showHide receives that null as
                    // is.
                    if (viewModelCanDisplayContactButtonGetValue != null) {
                        // read viewModel.canDisplayContactButton.getValue().getValue()
                        viewModelCanDisplayContactButtonGetValueGetValue = viewModelCanDisplayContactButtonGetValue.getValue();
                    }
            }
            // 0x32 is doctor changed (0x2), a new view model (0x10) or a full invalidate (0x20).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.doctor
                        viewModelDoctor = viewModel.getDoctor();
                    }
                    updateLiveDataRegistration(1, viewModelDoctor);


                    if (viewModelDoctor != null) {
                        // read viewModel.doctor.getValue()
                        viewModelDoctorGetValue = viewModelDoctor.getValue();
                    }


                    // With no doctor every field keeps its default: price 0f, lists and strings
                    // null. getFormattedName below still gets called, with a null doctor.
                    if (viewModelDoctorGetValue != null) {
                        // read viewModel.doctor.getPrice()
                        viewModelDoctorPrice = viewModelDoctorGetValue.getPrice();
                        // read viewModel.doctor.getClient_focuses()
                        viewModelDoctorClientFocuses = viewModelDoctorGetValue.getClient_focuses();
                        // read viewModel.doctor.getAddress()
                        viewModelDoctorAddress = viewModelDoctorGetValue.getAddress();
                        // read viewModel.doctor.getSpecialities()
                        viewModelDoctorSpecialities = viewModelDoctorGetValue.getSpecialities();
                        // read viewModel.doctor.getHonors()
                        viewModelDoctorHonors = viewModelDoctorGetValue.getHonors();
                        // read viewModel.doctor.getPhone()
                        viewModelDoctorPhone = viewModelDoctorGetValue.getPhone();
                        // read viewModel.doctor.getEducation()
                        viewModelDoctorEducation = viewModelDoctorGetValue.getEducation();
                        // read viewModel.doctor.getPhoto_url()
                        viewModelDoctorPhotoUrl = viewModelDoctorGetValue.getPhoto_url();
                        // read viewModel.doctor.getCurrency()
                        viewModelDoctorCurrency = viewModelDoctorGetValue.getCurrency();
                        // read viewModel.doctor.getGraduation_year()
                        viewModelDoctorGraduationYear = viewModelDoctorGetValue.getGraduation_year();
                        // read viewModel.doctor.getDescription()
                        viewModelDoctorDescription = viewModelDoctorGetValue.getDescription();
                    }


                    // read viewModel.doctor.getFormattedName()
                    viewModelDoctorFormattedName = com.belberia.videodoctorconsultation.common.exts.DoctorExtsKt.getFormattedName(viewModelDoctorGetValue);
                    // read viewModel.doctor.getPrice() > 0f
                    viewModelDoctorPriceAboveZero = (viewModelDoctorPrice) > (0f);
                    // read viewModel.doctor.getClient_focuses().toClientFocusTitleList()
                    viewModelDoctorClientFocusTitleList = com.belberia.videodoctorconsultation.common.exts.DoctorExtsKt.toClientFocusTitleList(viewModelDoctorClientFocuses);
                    // read viewModel.doctor.getSpecialities().toSpecialityTitleList()
                    viewModelDoctorSpecialityTitleList = com.belberia.videodoctorconsultation.common.exts.DoctorExtsKt.toSpecialityTitleList(viewModelDoctorSpecialities);


                    // Each null list or string keeps its count at 0, and an empty one also yields
                    // 0. Its "HasMinimum1" flag then comes out false and the matching item is
                    // hidden; for example a null or "" address gives length 0, so the flag is
                    // false.
                    if (viewModelDoctorClientFocuses != null) {
                        // read viewModel.doctor.getClient_focuses().size()
                        viewModelDoctorClientFocusesCount = viewModelDoctorClientFocuses.size();
                    }
                    if (viewModelDoctorAddress != null) {
                        // read viewModel.doctor.getAddress().length()
                        viewModelDoctorAddressLength = viewModelDoctorAddress.length();
                    }
                    if (viewModelDoctorSpecialities != null) {
                        // read viewModel.doctor.getSpecialities().size()
                        viewModelDoctorSpecialitiesCount = viewModelDoctorSpecialities.size();
                    }
                    if (viewModelDoctorHonors != null) {
                        // read viewModel.doctor.getHonors().length()
                        viewModelDoctorHonorsLength = viewModelDoctorHonors.length();
                    }
                    if (viewModelDoctorPhone != null) {
                        // read viewModel.doctor.getPhone().length()
                        viewModelDoctorPhoneLength = viewModelDoctorPhone.length();
                    }
                    if (viewModelDoctorEducation != null) {
                        // read viewModel.doctor.getEducation().length()
                        viewModelDoctorEducationLength = viewModelDoctorEducation.length();
                    }
                    if (viewModelDoctorGraduationYear != null) {
                        // read viewModel.doctor.getGraduation_year().length()
                        viewModelDoctorGraduationYearLength = viewModelDoctorGraduationYear.length();
                    }
                    if (viewModelDoctorDescription != null) {
                        // read viewModel.doctor.getDescription().length()
                        viewModelDoctorDescriptionLength = viewModelDoctorDescription.length();
                    }


                    // read viewModel.doctor.getClient_focuses().size() > 0
                    viewModelDoctorClientFocusesHasMinimum1 = (viewModelDoctorClientFocusesCount) > (0);
                    // read viewModel.doctor.getAddress().length() > 0
                    viewModelDoctorAddressHasMinimum1 = (viewModelDoctorAddressLength) > (0);
                    // read viewModel.doctor.getSpecialities().size() > 0
                    viewModelDoctorSpecialitiesHasMinimum1 = (viewModelDoctorSpecialitiesCount) > (0);
                    // read viewModel.doctor.getHonors().length() > 0
                    viewModelDoctorHonorsHasMinimum1 = (viewModelDoctorHonorsLength) > (0);
                    // read viewModel.doctor.getPhone().length() > 0
                    viewModelDoctorPhoneHasMinimum1 = (viewModelDoctorPhoneLength) > (0);
                    // read viewModel.doctor.getEducation().length() > 0
                    viewModelDoctorEducationHasMinimum1 = (viewModelDoctorEducationLength) > (0);
                    // read viewModel.doctor.getGraduation_year().length() > 0
                    viewModelDoctorGraduationYearHasMinimum1 = (viewModelDoctorGraduationYearLength) > (0);
                    // read viewModel.doctor.getDescription().length() > 0
                    viewModelDoctorDescriptionHasMinimum1 = (viewModelDoctorDescriptionLength) > (0);
                    // read String.valueOf(viewModel.doctor.getPrice()) + " " + viewModel.doctor.getCurrency()
                    viewModelDoctorPriceAndCurrency = java.lang.String.valueOf(viewModelDoctorPrice) + " " + viewModelDoctorCurrency;
            }
        }
        // The contact button's visibility comes from the unwrapped Boolean, which is null when any
        // link in the chain is missing.
        if ((dirtyFlags & 0x35L) != 0) {

            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.showHide(this.buttonContactDoctor, viewModelCanDisplayContactButtonGetValueGetValue);
        }
        // Only invalidateAll sets 0x20, so the listener is attached on the first pass and after
        // each full invalidate, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonContactDoctor.setOnClickListener(mCallback1);
        }
        // Each detail item receives its text and a visibility flag computed from the same doctor
        // field, so an item shows only when its value is non-empty.
        if ((dirtyFlags & 0x32L) != 0) {

            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.doctorDetailsItemAddress, viewModelDoctorAddress);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.showHide(this.doctorDetailsItemAddress, viewModelDoctorAddressHasMinimum1);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.doctorDetailsItemClientFocuses, viewModelDoctorClientFocusTitleList);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.showHide(this.doctorDetailsItemClientFocuses, viewModelDoctorClientFocusesHasMinimum1);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.doctorDetailsItemDescription, viewModelDoctorDescription);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.showHide(this.doctorDetailsItemDescription, viewModelDoctorDescriptionHasMinimum1);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.doctorDetailsItemEducation, viewModelDoctorEducation);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.showHide(this.doctorDetailsItemEducation, viewModelDoctorEducationHasMinimum1);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.doctorDetailsItemGraduationYear, viewModelDoctorGraduationYear);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.showHide(this.doctorDetailsItemGraduationYear, viewModelDoctorGraduationYearHasMinimum1);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.doctorDetailsItemHonors, viewModelDoctorHonors);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.showHide(this.doctorDetailsItemHonors, viewModelDoctorHonorsHasMinimum1);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.doctorDetailsItemPhone, viewModelDoctorPhone);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.showHide(this.doctorDetailsItemPhone, viewModelDoctorPhoneHasMinimum1);
            // The price text is String.valueOf(price) + " " + currency; 25f with "EUR" gives "25.0
            // EUR". With no doctor the text becomes "0.0 null", and the next line hides the item
            // because 0f is not above zero.
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.doctorDetailsItemPrice, viewModelDoctorPriceAndCurrency);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.showHide(this.doctorDetailsItemPrice, viewModelDoctorPriceAboveZero);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setDoctorDetailsFromValue(this.doctorDetailsItemSpecialities, viewModelDoctorSpecialityTitleList);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.showHide(this.doctorDetailsItemSpecialities, viewModelDoctorSpecialitiesHasMinimum1);
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.loadImage(this.imageDoctor, viewModelDoctorPhotoUrl);
            // The toolbar title goes to includeAppBar, the plain View taken from slot 12.
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.setToolbarTitleFromLiveData(this.includeAppBar, viewModelDoctorFormattedName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandlers
        com.belberia.videodoctorconsultation.DoctorDetailsClickHandlers clickHandlers = mClickHandlers;

        // Handlers are optional: with none set, a click on the contact button does nothing.
        if (clickHandlers != null) {
            clickHandlers.onClickContactDoctorFired();
        }
    }
}
