/*
 * Shows doctors as rows of a recycler list and opens a detail screen when a row is tapped. The
 * base adapter builds DoctorItemBinder holders through newViewHolder or newFooterHolder, using the
 * layout from getNormalLayoutResId. withBindHolder then fills each holder's image, name and
 * description from its Doctor. A tap passes that Doctor to navigateToDoctor, which starts
 * DoctorDetailsActivity with the doctor's id.
 */
package com.belberia.videodoctorconsultation.doctors.adapters

import android.view.View

import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter
import com.belberia.videodoctorconsultation.DoctorDetailsActivity
import com.belberia.videodoctorconsultation.common.binding.loadImage
import com.belberia.videodoctorconsultation.model.Doctor

/**
 * The adapter starts with no items, because an empty array is spread into the base constructor.
 */
class DoctorsAdapter : easyRegularAdapter<Doctor, DoctorItemBinder>(*emptyArray()) {

    //---------------------------------------------------------------------------------------------
    //region Inherited
    //---------------------------------------------------------------------------------------------
    override fun withBindHolder(holder: DoctorItemBinder?, data: Doctor?, position: Int) {
        // A null Doctor leaves the row as it was, including any click listener from an earlier
        // bind.
        data?.let {
            holder?.image?.let { loadImage(it, data.photo_url) }
            // For example, first_name "Ann" and last_name "Lee" show as "Ann Lee".
            holder?.title?.text = "${data.first_name} ${data.last_name}"

            holder?.description?.text = data.description

            // Inside this lambda, `it` is still the bound Doctor, because the lambda names its own
            // parameter view.
            holder?.view?.setOnClickListener { view: View ->
                navigateToDoctor(it, view)
            }
        }
    }

    override fun newViewHolder(view: View): DoctorItemBinder {
        return DoctorItemBinder(view, true)
    }

    override fun newFooterHolder(view: View?): DoctorItemBinder {
        // If the base adapter passes a null view, this throws a NullPointerException.
        return DoctorItemBinder(view!!, false)
    }

    override fun getNormalLayoutResId(): Int {
        return DoctorItemBinder.layout
    }
    //---------------------------------------------------------------------------------------------
    //endregion Inherited
    //---------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------
    //region Functions
    //---------------------------------------------------------------------------------------------
    private fun navigateToDoctor(doctor: Doctor, view: View) {
        // If the view has no context, the tap does nothing.
        view.context?.let {
            it.startActivity(DoctorDetailsActivity.newInstance(it, doctor.id))
        }
    }
    //---------------------------------------------------------------------------------------------
    //endregion Functions
    //---------------------------------------------------------------------------------------------
}
