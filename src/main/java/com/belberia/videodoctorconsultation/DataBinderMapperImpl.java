/*
 * Resolves the data-binding classes for six layouts. getDataBinder turns a layout resource id into
 * a local code from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's
 * tag is the exact tag string for that layout before building the matching BindingImpl.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns BR variable ids back into names. collectDependencies returns the
 * library's base-adapters mapper as the single dependency of this mapper.
 */
package com.belberia.videodoctorconsultation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belberia.videodoctorconsultation.databinding.ActivityCreateAppointmentBindingImpl;
import com.belberia.videodoctorconsultation.databinding.ActivityDoctorDetailsBindingImpl;
import com.belberia.videodoctorconsultation.databinding.ActivityEditAppointmentBindingImpl;
import com.belberia.videodoctorconsultation.databinding.ActivityViewAppointmentBindingImpl;
import com.belberia.videodoctorconsultation.databinding.FragmentMyDoctorProfileBindingImpl;
import com.belberia.videodoctorconsultation.databinding.FragmentMyProfileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCREATEAPPOINTMENT = 1;

  private static final int LAYOUT_ACTIVITYDOCTORDETAILS = 2;

  private static final int LAYOUT_ACTIVITYEDITAPPOINTMENT = 3;

  private static final int LAYOUT_ACTIVITYVIEWAPPOINTMENT = 4;

  private static final int LAYOUT_FRAGMENTMYDOCTORPROFILE = 5;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Each layout resource id gets its own code; the switch in getDataBinder relies on exactly
    // these six pairs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_appointment, LAYOUT_ACTIVITYCREATEAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_details, LAYOUT_ACTIVITYDOCTORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_appointment, LAYOUT_ACTIVITYEDITAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_appointment, LAYOUT_ACTIVITYVIEWAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_doctor_profile, LAYOUT_FRAGMENTMYDOCTORPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not in the table this gives 0, which skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag is treated as an error: it throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEAPPOINTMENT: {
          // Example: layout id activity_create_appointment with tag
          // "layout/activity_create_appointment_0" builds ActivityCreateAppointmentBindingImpl,
          // and any other tag throws IllegalArgumentException naming the tag received; the other
          // five cases follow the same pattern.
          if ("layout/activity_create_appointment_0".equals(tag)) {
            return new ActivityCreateAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORDETAILS: {
          if ("layout/activity_doctor_details_0".equals(tag)) {
            return new ActivityDoctorDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITAPPOINTMENT: {
          if ("layout/activity_edit_appointment_0".equals(tag)) {
            return new ActivityEditAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWAPPOINTMENT: {
          if ("layout/activity_view_appointment_0".equals(tag)) {
            return new ActivityViewAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYDOCTORPROFILE: {
          if ("layout/fragment_my_doctor_profile_0".equals(tag)) {
            return new FragmentMyDoctorProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_doctor_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and none of the six layouts is handled here, so every
    // path ends in null or the missing-tag exception.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded: a miss gives 0. For example, "layout/fragment_my_profile_0" gives
    // R.layout.fragment_my_profile and any other string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0, 1 and 2, which are BR's three constants.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper is created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialized on first use, so this table is built only when
   * convertBrIdToString first needs it; InnerLayoutIdLookup works the same way for getLayoutId.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandlers");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // The keys are the same tag strings getDataBinder compares against, so the tag-to-id and
      // id-to-binding directions agree.
      sKeys.put("layout/activity_create_appointment_0", R.layout.activity_create_appointment);
      sKeys.put("layout/activity_doctor_details_0", R.layout.activity_doctor_details);
      sKeys.put("layout/activity_edit_appointment_0", R.layout.activity_edit_appointment);
      sKeys.put("layout/activity_view_appointment_0", R.layout.activity_view_appointment);
      sKeys.put("layout/fragment_my_doctor_profile_0", R.layout.fragment_my_doctor_profile);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
    }
  }
}
