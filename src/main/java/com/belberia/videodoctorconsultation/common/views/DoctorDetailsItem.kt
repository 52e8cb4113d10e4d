/*
 * Inflates a title-and-description layout into this view and sets both texts from the
 * DoctorDetailsItem XML attributes in its constructor.
 */
package com.belberia.videodoctorconsultation.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belberia.videodoctorconsultation.R

class DoctorDetailsItem(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs)  {

    var titleView: TextView? = null
    var descriptionView: TextView? = null

    init {
        inflate(context, R.layout.doctor_details_item_view, this)

        titleView = findViewById(R.id.textView_title)
        descriptionView = findViewById(R.id.textView_description)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoctorDetailsItem)
        typedArray.let {
            // getString returns null for an attribute that is not set in XML, so that text is left
            // empty.
            titleView?.text = it.getString(R.styleable.DoctorDetailsItem_detailsTitle)
            descriptionView?.text = it.getString(R.styleable.DoctorDetailsItem_detailsDescription)
            // Recycled after both reads; the TypedArray must not be used after this call.
            it.recycle()
        }
    }

}
