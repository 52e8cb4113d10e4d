package com.belberia.videodoctorconsultation.common.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.belberia.videodoctorconsultation.R
import com.belberia.videodoctorconsultation.common.views.DoctorDetailsItem
import com.belberia.videodoctorconsultation.common.views.EditAppointmentLabel

/**
 * A Data Binding Adapter that uses Glide to load an image from a URL and
 * sets it on the ImageView
 */
@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, imageUrl: String?) {
    Glide.with(view.context)
            .load(imageUrl)
            .error(R.drawable.no_photo)
            .placeholder(R.drawable.no_photo)
            .into(view)
}

/**
 * A Data Binding Adapter that shows the view unless the value is false, in which case the view is gone.
 */
@BindingAdapter("visibleIf")
fun showHide(view: View, show: Boolean?) {
    view.visibility = if (show?:true) View.VISIBLE else View.GONE
}

/**
 * A Data Binding Adapter that sets doctor details description from a LiveData value
 */
@BindingAdapter("doctorDetailsFromLiveData")
fun setDoctorDetailsFromValue(view: DoctorDetailsItem, value: String?) {
    view.descriptionView?.text = value
}

/**
 * A Data Binding Adapter that sets doctor title value from a LiveData string value
 */
@BindingAdapter("doctorTitleFromLiveData")
fun setDoctorTitleFromValue(view: DoctorDetailsItem, value: String) {
    view.titleView?.text = value
}

/**
 * A Data Binding Adapter that sets toolbar title value from a LiveData string value
 */
@BindingAdapter("toolbarTitleFromLiveData")
fun setToolbarTitleFromLiveData(parentView: View, value: String?) {
    parentView.findViewById<TextView>(R.id.textview_toolbar_title)?.text = value
}

/**
 * A Data Binding Adapter that sets title value from a LiveData string value
 */
@BindingAdapter("titleFromLiveData")
fun setTitleFromLiveData(view: EditText, value: String?) {
    view.setText(value)
}

/**
 * A Data Binding Adapter that sets edit appointment description label value from a live data string value
 */
@BindingAdapter("editAppointmentDescriptionLabel")
fun setEditAppointmentDescriptionLabel(view: EditAppointmentLabel, value: String) {
    view.descriptionView?.text = value
}
