/*
 * Binds fragment_my_profile by mapping the inflated views into an array, keeping dirty bits in
 * mDirtyFlags and showing the view model's user name in inputInfoUsername on each rebind.
 * setViewModel, invalidateAll and a change of the observed user LiveData (through onFieldChange)
 * set bits and request a rebind. executeBindings, which the binding runtime runs later, takes and
 * clears the bits, re-registers the observer on the current viewModel.user and writes the name.
 */
package com.belberia.videodoctorconsultation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belberia.videodoctorconsultation.BR;
import com.belberia.videodoctorconsultation.R;

public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view's slot in the bindings array; slots 0 (the root FrameLayout) and 1 (the
        // username input) are found by binding tags on those views, which the constructor clears
        // with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_layout_info_username, 2);
        sViewsWithIds.put(R.id.input_layout_info_password, 3);
        sViewsWithIds.put(R.id.input_info_password, 4);
        sViewsWithIds.put(R.id.button_save, 5);
        sViewsWithIds.put(R.id.button_logoff, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners

    public FragmentMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, the user LiveData as local field 0; each cast
        // must match the slot table, e.g. bindings[6] is button_logoff.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.inputInfoUsername.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the bit meaning everything; executeBindings re-reads the whole
                // chain when any of the three bits is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.belberia.videodoctorconsultation.viewmodels.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belberia.videodoctorconsultation.viewmodels.MyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 records that the view model object itself changed; requestRebind then schedules
            // executeBindings instead of binding at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.User> ViewModelUser, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true makes the runtime request a rebind,
        // and any other field id returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.belberia.videodoctorconsultation.viewmodels.MyProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.belberia.videodoctorconsultation.model.User> viewModelUser = null;
        com.belberia.videodoctorconsultation.model.User viewModelUserGetValue = null;
        java.lang.String viewModelUserName = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                // Re-registered on each pass so the observer follows a new LiveData after
                // setViewModel; a null viewModel removes the old observer.
                updateLiveDataRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserGetValue = viewModelUser.getValue();
                }


                // Until the LiveData holds a value, getValue() is null, the name stays null and
                // the field is cleared.
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().name
                    viewModelUserName = viewModelUserGetValue.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // setText returns early when the new text equals the current text, so a rebind with
            // the same name does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputInfoUsername, viewModelUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
