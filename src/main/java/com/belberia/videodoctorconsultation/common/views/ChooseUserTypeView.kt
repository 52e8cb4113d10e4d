/*
 * Inflates an icon-and-title layout into this view and fills both children from its XML
 * attributes, which are read only after the children are found.
 */
package com.belberia.videodoctorconsultation.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.belberia.videodoctorconsultation.R

class ChooseUserTypeView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    var iconView: AppCompatImageView? = null
    var titleView: TextView? = null

    init {
        // Must run first: the findViewById calls below search this view's children, which exist
        // only once the layout has been inflated.
        inflate(context, R.layout.choose_user_type_view, this)

        iconView = findViewById(R.id.imageView_icon)
        titleView = findViewById(R.id.textView_title)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChooseUserTypeView)
        typedArray.let {
            // -1 marks an icon attribute that is not set; in that case no drawable is loaded and
            // the image view keeps whatever the layout gives it.
            it.getResourceId(R.styleable.ChooseUserTypeView_userTypeIcon, -1).let { resId ->
                if (resId != -1) {
                    val drawable = AppCompatResources.getDrawable(getContext(), resId)
                    drawable?.let { d ->
                        iconView?.setImageDrawable(d)
                    }
                }
            }

            titleView?.text = it.getString(R.styleable.ChooseUserTypeView_userTypeTitle)
            it.recycle()
        }
    }
}
