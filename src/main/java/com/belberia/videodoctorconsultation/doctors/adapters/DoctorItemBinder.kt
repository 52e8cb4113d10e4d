/*
 * A list row holder for doctor items in an UltimateRecyclerView. The isItem flag decides whether
 * the image, title and description views are looked up. When it is false, all three stay null, so
 * code that binds data must check them first. The companion holds the layout resource for doctor
 * rows.
 */
package com.belberia.videodoctorconsultation.doctors.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder
import com.belberia.videodoctorconsultation.R

class DoctorItemBinder(itemView: View, isItem: Boolean) : UltimateRecyclerviewViewHolder<Any>(itemView) {

    //---------------------------------------------------------------------------------------------
    //region Properties
    //---------------------------------------------------------------------------------------------
    var image: ImageView? = null
    /**
     * Null for footer holders, and also when the layout lacks this id.
     */
    var title: TextView? = null
    /**
     * Null under the same conditions as title.
     */
    var description: TextView? = null
    //---------------------------------------------------------------------------------------------
    //endregion Properties
    //---------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------
    //region Inherited
    //---------------------------------------------------------------------------------------------
    init {
        // Footer holders have no item views to bind
        if (isItem) {
            // Each lookup returns null if the inflated layout has no view with that id.
            image = view.findViewById<AppCompatImageView>(R.id.doctor_image_view)
            title = view.findViewById<AppCompatTextView>(R.id.doctor_item_title)
            description = view.findViewById<AppCompatTextView>(R.id.doctor_item_description)
        }
    }

    companion object {
        /**
         * A mutable var shared by every holder; changing it affects all later uses of the doctor
         * row layout.
         */
        var layout = R.layout.list_item_doctor
    }
    //---------------------------------------------------------------------------------------------
    //endregion Inherited
    //---------------------------------------------------------------------------------------------
}
