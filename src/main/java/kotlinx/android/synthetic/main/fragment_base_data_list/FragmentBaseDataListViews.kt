// Stands in for the view accessors that the Kotlin Android Extensions plugin would have generated for
// layout/fragment_base_data_list.xml (`import kotlinx.android.synthetic.main.fragment_base_data_list.*`);
// the plugin is not available to this build. Only the names that BaseDataListFragment uses are declared.
@file:Suppress("ObjectPropertyName", "unused")

package kotlinx.android.synthetic.main.fragment_base_data_list

import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belberia.videodoctorconsultation.R
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView

val Fragment.recyclerview_base_data_list: UltimateRecyclerView
    get() = requireView().findViewById(R.id.recyclerview_base_data_list)

val Fragment.swiperefresh_base_list: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.swiperefresh_base_list)

val Fragment.progress_base_data_list: ProgressBar
    get() = requireView().findViewById(R.id.progress_base_data_list)

val Fragment.textView_empty: TextView
    get() = requireView().findViewById(R.id.textView_empty)
