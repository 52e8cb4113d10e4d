/*
 * Binds the doctor's own profile form. The photo and ten text inputs are filled from the view
 * model's myDoctorProfile LiveData, one way only, and nothing in this class writes edits back.
 * Setting the view model, or a change to the LiveData's value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and rewrites
 * all eleven bound views. The other mapped views, such as the input layouts, spinner, containers,
 * save button and progress bar, are only handed to the superclass for access by id.
 */
package com.belberia.videodoctorconsultation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belberia.videodoctorconsultation.BR;
import com.belberia.videodoctorconsultation.R;

public class FragmentMyDoctorProfileBindingImpl extends FragmentMyDoctorProfileBinding  {

    /**
     * There are no included layouts, so none are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eighteen id-only views take slots 12 to 29, after the root in slot 0 and the bound image
        // and inputs in slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_layout_info_first_name, 12);
        sViewsWithIds.put(R.id.input_layout_info_last_name, 13);
        sViewsWithIds.put(R.id.input_layout_info_salutation, 14);
        sViewsWithIds.put(R.id.input_layout_info_graduation_year, 15);
        sViewsWithIds.put(R.id.input_layout_info_honors, 16);
        sViewsWithIds.put(R.id.input_layout_info_description, 17);
        sViewsWithIds.put(R.id.input_layout_info_price, 18);
        sViewsWithIds.put(R.id.input_layout_info_address, 19);
        sViewsWithIds.put(R.id.input_layout_info_phone, 20);
        sViewsWithIds.put(R.id.input_layout_info_education, 21);
        sViewsWithIds.put(R.id.currency_layout, 22);
        sViewsWithIds.put(R.id.spinner_currency, 23);
        sViewsWithIds.put(R.id.specialities_layout, 24);
        sViewsWithIds.put(R.id.specialities_container, 25);
        sViewsWithIds.put(R.id.client_focuses_layout, 26);
        sViewsWithIds.put(R.id.client_focuses_container, 27);
        sViewsWithIds.put(R.id.button_save, 28);
        sViewsWithIds.put(R.id.progress, 29);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners

    public FragmentMyDoctorProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 30 slots, indexes 0 through 29, from the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentMyDoctorProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the myDoctorProfile LiveData, local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[23]
            );
        // Each bound view's layout tag is cleared once the view has been found.
        this.imageDoctor.setTag(null);
        this.inputInfoAddress.setTag(null);
        this.inputInfoDescription.setTag(null);
        this.inputInfoEducation.setTag(null);
        this.inputInfoFirstName.setTag(null);
        this.inputInfoGraduationYear.setTag(null);
        this.inputInfoHonors.setTag(null);
        this.inputInfoLastName.setTag(null);
        this.inputInfoPhone.setTag(null);
        this.inputInfoPrice.setTag(null);
        this.inputInfoSalutation.setTag(null);
        // Slot 0 is the root FrameLayout, which this class uses only to clear its tag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the root view can be traced back to it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone is enough for a full pass, because executeBindings tests 0x7,
                // which covers all three flags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable of this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.belberia.videodoctorconsultation.viewmodels.MyDoctorProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belberia.videodoctorconsultation.viewmodels.MyDoctorProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so a new view model makes the next pass re-read
            // myDoctorProfile and move the observer to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged tells observers of this binding that viewModel changed;
        // requestRebind queues a pass of executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyDoctorProfile((androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.MyDoctorProfile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMyDoctorProfile(androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.MyDoctorProfile> ViewModelMyDoctorProfile, int fieldId) {
        // Only a whole-value change (BR._all) marks flag 0x1; other field ids are ignored.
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
        // The snapshot and the reset happen together under the lock, so a change during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belberia.videodoctorconsultation.viewmodels.MyDoctorProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.MyDoctorProfile> viewModelMyDoctorProfile = null;
        com.belberia.videodoctorconsultation.model.MyDoctorProfile viewModelMyDoctorProfileGetValue = null;
        java.lang.String viewModelMyDoctorProfilePhotoUrl = null;
        java.lang.String viewModelMyDoctorProfileFirstName = null;
        java.lang.String viewModelMyDoctorProfileLastName = null;
        java.lang.String viewModelMyDoctorProfileSalutation = null;
        java.lang.String viewModelMyDoctorProfileGraduationYear = null;
        java.lang.String viewModelMyDoctorProfileHonors = null;
        java.lang.String viewModelMyDoctorProfileDescription = null;
        java.lang.Float viewModelMyDoctorProfilePrice = null;
        java.lang.String viewModelMyDoctorProfilePriceStringValueOf = null;
        java.lang.String viewModelMyDoctorProfileAddress = null;
        java.lang.String viewModelMyDoctorProfilePhone = null;
        java.lang.String viewModelMyDoctorProfileEducation = null;

        // 0x7 covers every flag, so any pending change recomputes all the values below.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.myDoctorProfile
                    viewModelMyDoctorProfile = viewModel.getMyDoctorProfile();
                }
                // Called even with a null LiveData, which drops the observer on whatever slot 0
                // held before.
                updateLiveDataRegistration(0, viewModelMyDoctorProfile);


                // getValue reads the value current at bind time; the observer registered above
                // brings later values in through onFieldChange.
                if (viewModelMyDoctorProfile != null) {
                    // read viewModel.myDoctorProfile.getValue()
                    viewModelMyDoctorProfileGetValue = viewModelMyDoctorProfile.getValue();
                }


                // With no view model, no LiveData or no value, every text stays null and each
                // input is cleared.
                if (viewModelMyDoctorProfileGetValue != null) {
                    // read viewModel.myDoctorProfile.getValue().photo_url
                    viewModelMyDoctorProfilePhotoUrl = viewModelMyDoctorProfileGetValue.getPhoto_url();
                    // read viewModel.myDoctorProfile.getValue().first_name
                    viewModelMyDoctorProfileFirstName = viewModelMyDoctorProfileGetValue.getFirst_name();
                    // read viewModel.myDoctorProfile.getValue().last_name
                    viewModelMyDoctorProfileLastName = viewModelMyDoctorProfileGetValue.getLast_name();
                    // read viewModel.myDoctorProfile.getValue().salutation
                    viewModelMyDoctorProfileSalutation = viewModelMyDoctorProfileGetValue.getSalutation();
                    // read viewModel.myDoctorProfile.getValue().graduation_year
                    viewModelMyDoctorProfileGraduationYear = viewModelMyDoctorProfileGetValue.getGraduation_year();
                    // read viewModel.myDoctorProfile.getValue().honors
                    viewModelMyDoctorProfileHonors = viewModelMyDoctorProfileGetValue.getHonors();
                    // read viewModel.myDoctorProfile.getValue().description
                    viewModelMyDoctorProfileDescription = viewModelMyDoctorProfileGetValue.getDescription();
                    // read viewModel.myDoctorProfile.getValue().price
                    viewModelMyDoctorProfilePrice = viewModelMyDoctorProfileGetValue.getPrice();
                    // read viewModel.myDoctorProfile.getValue().address
                    viewModelMyDoctorProfileAddress = viewModelMyDoctorProfileGetValue.getAddress();
                    // read viewModel.myDoctorProfile.getValue().phone
                    viewModelMyDoctorProfilePhone = viewModelMyDoctorProfileGetValue.getPhone();
                    // read viewModel.myDoctorProfile.getValue().education
                    viewModelMyDoctorProfileEducation = viewModelMyDoctorProfileGetValue.getEducation();
                }


                // Price is a nullable Float that becomes text only when present. For example,
                // 120.5f shows as "120.5" and 100f as "100.0", while a missing price clears the
                // field.
                if (viewModelMyDoctorProfilePrice != null) {
                    // read String.valueOf(viewModel.myDoctorProfile.getValue().price)
                    viewModelMyDoctorProfilePriceStringValueOf = java.lang.String.valueOf(viewModelMyDoctorProfilePrice);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The photo goes through the app's loadImage adapter and the inputs through
            // TextViewBindingAdapter.setText. setText skips a field whose text already equals the
            // new value, so an unchanged field keeps its cursor.
            com.belberia.videodoctorconsultation.common.binding.DataBindingAdapterKt.loadImage(this.imageDoctor, viewModelMyDoctorProfilePhotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputInfoAddress, viewModelMyDoctorProfileAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputInfoDescription, viewModelMyDoctorProfileDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputInfoEducation, viewModelMyDoctorProfileEducation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputInfoFirstName, viewModelMyDoctorProfileFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputInfoGraduationYear, viewModelMyDoctorProfileGraduationYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputInfoHonors, viewModelMyDoctorProfileHonors);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputInfoLastName, viewModelMyDoctorProfileLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputInfoPhone, viewModelMyDoctorProfilePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputInfoPrice, viewModelMyDoctorProfilePriceStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputInfoSalutation, viewModelMyDoctorProfileSalutation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.myDoctorProfile
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
