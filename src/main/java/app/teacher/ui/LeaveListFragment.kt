/*
 * Shows a teacher's leave requests in a list and lets them file a new one. onCreateView checks
 * every required child view and builds the binding. onViewCreated then wires the list,
 * pull-to-refresh, type chips, date fields and submit button, and starts the first load. Loading
 * and submitting run as enqueued network calls whose callbacks get this fragment back, so
 * showError and onLeaveSubmitted may run after the view is gone and check binding first. Two
 * Calendar fields hold the chosen dates between the pickers and the request.
 */
package app.teacher.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.DatePickerDialog
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.lorvazo.teacherapp.api.ApiClient
import app.sync2.LeaveListCallback
import app.widget.DelegateHolder
import com.lorvazo.teacherapp.model.LeaveApplyRequest
import com.lorvazo.teacherapp.model.LeaveApplyResponse
import retrofit2.Callback
import com.lorvazo.teacherapp.R
import app.teacher.databinding.FragmentLeaveListBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Leave Application Tab Fragment – Shows leave requests
 * with calendar-based date range selectors and leave type chips.
 */
class LeaveListFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; methods that may run from a callback test
     * it for null, and the rest use !! and expect a live view.
     */
    @JvmField var binding: FragmentLeaveListBinding? = null
    /**
     * Created with the fragment and starting with no items, so it outlives each view and is
     * attached again in onViewCreated.
     */
    @JvmField val adapter = MultiTypeAdapter(1).apply { items = emptyList<Any>() }
    /**
     * Locale.US keeps digits and separators fixed whatever the device locale; a Calendar month
     * index 2 with day 5 gives a string ending in -03-05.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Order matters: the first entry is the chip checked by default and the fallback type in
     * submitLeave.
     */
    val leaveTypes = listOf("Casual", "Sick", "Annual", "Other")

    /**
     * Both start at the current moment; the picker sets only year, month and day, so the time of
     * day stays as created.
     */
    val fromDate = Calendar.getInstance()
    val toDate = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_leave_list, container, false)
        // Id of the first required child that is missing, reported below
        var id = R.id.btn_submit
        val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_submit)
        // Each nested lookup stores the id before checking it; if chip_group is absent, id is left
        // at R.id.chip_group and the later views are never looked up.
        if (submitButton != null) {
            id = R.id.chip_group
            val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chip_group)
            if (chipGroup != null) {
                id = R.id.error_layout
                val errorLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.error_layout)
                if (errorLayout != null) {
                    id = R.id.et_from_date
                    val fromDateInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_from_date)
                    if (fromDateInput != null) {
                        id = R.id.et_reason
                        val reasonInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_reason)
                        if (reasonInput != null) {
                            id = R.id.et_to_date
                            val toDateInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_to_date)
                            if (toDateInput != null) {
                                id = R.id.progress_indicator
                                val progressIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(
                                    view,
                                    R.id.progress_indicator
                                )
                                if (progressIndicator != null) {
                                    id = R.id.recycler_view
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                                    if (recyclerView != null) {
                                        id = R.id.swipe_refresh
                                        val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(
                                            view,
                                            R.id.swipe_refresh
                                        )
                                        if (swipeRefresh != null) {
                                            id = R.id.tv_error
                                            val errorText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_error)
                                            if (errorText != null) {
                                                // The root must be a LinearLayout, otherwise the
                                                // cast throws ClassCastException instead of the
                                                // NullPointerException below.
                                                binding = FragmentLeaveListBinding(
                                                    view as LinearLayout, submitButton, chipGroup, errorLayout,
                                                    fromDateInput, reasonInput, toDateInput, progressIndicator,
                                                    recyclerView, swipeRefresh, errorText
                                                )
                                                return binding!!.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/entry form.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        binding!!.swipeRefresh.setOnRefreshListener { loadLeaves() }

        // Build leave type chips
        binding!!.chipGroup.removeAllViews()
        // Each chip gets a generated id so checkedChipId can find it, and its tag carries the type
        // string that submitLeave reads; removeAllViews above drops chips from any earlier
        // inflate.
        leaveTypes.forEachIndexed { index, type ->
            val chip = layoutInflater.inflate(
                R.layout.item_leave_type_chip,
                binding!!.chipGroup,
                false
            ) as Chip
            chip.id = View.generateViewId()
            chip.text = type
            chip.tag = type
            binding!!.chipGroup.addView(chip)
            // Checking after addView marks the first type, Casual, as the default while the chip
            // belongs to the group.
            if (index == 0) chip.isChecked = true
        }

        // Date field click → Calendar dialog
        binding!!.fromDateButton.setText(dateFormat.format(fromDate.time))
        binding!!.fromDateButton.setOnClickListener { showDatePicker(true) }

        binding!!.toDateField.setText(dateFormat.format(toDate.time))
        binding!!.toDateField.setOnClickListener { showDatePicker(false) }

        binding!!.submitButton.setOnClickListener {
            submitLeave()
        }

        // Loads once on every view creation; later loads come from pull-to-refresh or a successful
        // submit.
        loadLeaves()
    }

    fun showError(message: String) {
        // Guarded because a failed load can report back after onDestroyView cleared binding.
        if (binding != null) {
            binding!!.recyclerView.visibility = View.GONE
            binding!!.errorLayout.visibility = View.VISIBLE
            binding!!.errorText.text = message
        }
    }

    fun loadLeaves() {
        binding!!.errorLayout.visibility = View.GONE
        // During pull-to-refresh the swipe spinner already shows progress, so the central
        // indicator stays hidden.
        if (!binding!!.swipeRefresh.isRefreshing) {
            binding!!.progressIndicator.visibility = View.VISIBLE
        }
        val call = ApiClient.get(requireContext()).leaveList()
        val applicationContext = requireContext().applicationContext
        // The callback gets the application context, which stays valid after the fragment goes,
        // plus this fragment itself.
        call.enqueue(LeaveListCallback(applicationContext, 2, this))
    }

    /**
     * Sends the checked type, both dates and the trimmed reason to leave_apply.php. Submit stays
     * disabled until DelegateHolder has the answer; on success it calls onLeaveSubmitted.
     */
    fun submitLeave() {
        val b = binding ?: return
        // With no chip checked, checkedChipId finds nothing and the type falls back to the first
        // entry.
        val type = b.chipGroup.findViewById<Chip>(b.chipGroup.checkedChipId)?.tag as? String ?: leaveTypes[0]
        b.submitButton.isEnabled = false
        // A null reason becomes an empty string and surrounding spaces are dropped, so "  fever "
        // is sent as "fever".
        val request = LeaveApplyRequest(type, dateFormat.format(fromDate.time), dateFormat.format(toDate.time), b.reasonInput.text?.toString()?.trim().orEmpty())
        @Suppress("UNCHECKED_CAST")
        ApiClient.get(requireContext()).applyLeave(request).enqueue(DelegateHolder(2, this) as Callback<LeaveApplyResponse>)
    }

    // After a successful application the list is loaded again, so it shows the new request.
    fun onLeaveSubmitted() {
        if (binding != null) loadLeaves()
    }

    fun showDatePicker(isFrom: Boolean) {
        // cal is the field itself, so the chosen day stays in fromDate or toDate for later pickers
        // and for submitLeave.
        val cal = if (isFrom) fromDate else toDate
        // The dialog opens on the stored date, and its listener uses binding? since it can fire
        // after the view is destroyed.
        val datePicker = DatePickerDialog(
            requireContext(),
            { _, y, m, d ->
                cal.set(y, m, d)
                (if (isFrom) binding?.fromDateInput else binding?.toDateInput)?.setText(dateFormat.format(cal.time))
            },
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; the fields, adapter and dates stay with the fragment for the next
        // view.
        binding = null
    }
}
