/*
 * Inflates a label layout with a title and a description into this view and sets both texts from
 * the EditAppointmentLabel XML attributes.
 */
package com.belberia.videodoctorconsultation.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belberia.videodoctorconsultation.R

class EditAppointmentLabel(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs)  {

    var titleView: TextView? = null
    var descriptionView: TextView? = null

    init {
        // ConstraintLayout.inflate is the static View.inflate, so the layout's views are added as
        // children of this LinearLayout.
        ConstraintLayout.inflate(context, R.layout.edit_appointment_label_view, this)

        titleView = findViewById(R.id.edit_appointment_label_title)
        descriptionView = findViewById(R.id.edit_appointment_label_description)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditAppointmentLabel)
        typedArray.let {
            // An attribute missing from XML gives null here and leaves that text empty.
            titleView?.text = it.getString(R.styleable.EditAppointmentLabel_labelTitle)
            descriptionView?.text = it.getString(R.styleable.EditAppointmentLabel_labelDescription)
            it.recycle()
        }
    }

}
