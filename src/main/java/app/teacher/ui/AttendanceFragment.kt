/*
 * Shows the attendance roster for one assigned class on one chosen day, with totals of present,
 * absent and late. onCreateView builds the binding from the inflated layout. onViewCreated wires
 * the date picker, buttons, refresh and class chips, then starts the first load, and onDestroyView
 * clears the binding again. Each load reads the class from AssignedClassStore.selectedClass and
 * the day from the shared calendar field, so the picker and the chips change those first and then
 * call loadAttendanceRoster. The adapter holds updateCounts as its extra callback.
 */
package app.teacher.ui

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.biometric.AssignedClassStore
import app.sync2.ApiCallbackHandler
import androidx.viewbinding.ViewBindings
import app.widget.FragmentAttendanceBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.lorvazo.teacherapp.R
import com.lorvazo.teacherapp.api.ApiClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AttendanceFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. onViewCreated and loadAttendanceRoster
     * dereference it with !!, while updateCounts and showMessage return quietly when it is null.
     */
    @JvmField var binding: FragmentAttendanceBinding? = null
    @JvmField val attendanceAdapter = ResultsAdapter(0)

    /**
     * Formats the calendar for the date field, the request and the cache key. Locale.US keeps the
     * pattern's digits in Western form whatever the device locale.
     */
    @JvmField val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Holds the chosen day and starts at the current time. It lives on the fragment rather than
     * the view, so a recreated view shows the day picked before.
     */
    @JvmField val calendar = Calendar.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lambdas below capture this local rather than the field, so they keep pointing at
        // this view's binding.
        val binding = binding!!

        binding.rosterRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.rosterRecycler.adapter = attendanceAdapter
        // The adapter gets updateCounts as its extra callback, so the totals can be recomputed
        // from inside the adapter.
        attendanceAdapter.extra = { updateCounts() }

        // Shows the calendar's day before any pick, matching what the first load sends.
        binding.dateInput.setText(dateFormat.format(calendar.time))
        binding.dateInput.setOnClickListener {
            // Both the dialog and Calendar count months from zero. Picking a date updates the
            // field and fetches the roster for it.
            DatePickerDialog(
                requireContext(),
                { _, year, month, day ->
                    calendar.set(year, month, day)
                    binding.dateInput.setText(dateFormat.format(calendar.time))
                    loadAttendanceRoster()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Both buttons share one listener class; each receives this fragment, with 1 here and 2
        // for the right button.
        binding.leftButton.setOnClickListener(AttendanceClickListener(this, 1))
        // Saves the statuses set on the roster.
        binding.rightButton.setOnClickListener(AttendanceClickListener(this, 2))

        // The guard keeps a late refresh from reaching requireContext inside loadAttendanceRoster,
        // which throws once the fragment is no longer attached.
        binding.swipeRefresh.setOnRefreshListener { if (isAdded && !isDetached) loadAttendanceRoster() }

        // Read once. The chip listener below captures this same list, so chip tags index into it.
        val classes = AssignedClassStore.classes

        // One chip per assigned class; the previously chosen class is checked again.
        binding.classChips.setOnCheckedStateChangeListener(null)
        // The listener is removed first, so clearing the old chips and checking the new one start
        // no load; a single load is started explicitly at the end.
        binding.classChips.removeAllViews()
        if (classes.isEmpty()) {
            // With no classes, the message is shown and the counts are zeroed. No chip listener is
            // installed and nothing is loaded.
            showMessage(getString(R.string.line_up_no_assignments))
            return
        }
        val current = AssignedClassStore.selectedClass
        // Matches the stored class by className and section. When nothing matches, indexOfFirst
        // yields -1, which takeIf turns into null and the elvis into 0. Example: stored 8/A with
        // the list [7/B, 8/A] gives 1; stored 9/C gives 0.
        val autoIndex = classes.indexOfFirst { it.className == current?.className && it.section == current?.section }.takeIf { it >= 0 } ?: 0
        classes.forEachIndexed { index, assignedClass ->
            val chip = layoutInflater.inflate(R.layout.view_filter_chip, binding.classChips, false) as Chip
            chip.id = View.generateViewId()
            chip.text = assignedClass.displayName
            // The tag holds the list index, which the checked-state listener reads back to find
            // the class.
            chip.tag = index
            binding.classChips.addView(chip)
            // Checked while no listener is set, so this selection does not start a load.
            if (index == autoIndex) chip.isChecked = true
        }
        // Written back so the store names the class whose chip is checked, even when the stored
        // class was absent from the list.
        AssignedClassStore.selectedClass = classes[autoIndex]

        binding.classChips.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            val index = (group.findViewById<Chip>(checkedIds.firstOrNull() ?: return@OnCheckedStateChangeListener)?.tag as? Int) ?: return@OnCheckedStateChangeListener
            // An index past the end of the captured list is ignored the same way.
            AssignedClassStore.selectedClass = classes.getOrNull(index) ?: return@OnCheckedStateChangeListener
            loadAttendanceRoster()
        })
        // The one initial load, run after the chips and the store agree on the class.
        loadAttendanceRoster()
    }

    /** requireContext(), under the name the screen's Java listeners call it by. */
    fun L(): Context = requireContext()

    /**
     * With no selected class it returns without touching the screen. A class without a campus
     * shows a message instead of sending a request. Otherwise the list and the empty state are
     * hidden and the loader is shown before the call is queued.
     */
    fun loadAttendanceRoster() {
        val assignedClass = AssignedClassStore.selectedClass ?: return
        // Campus comes from the assignment itself.
        val campus = assignedClass.campus ?: run {
            showMessage("This assignment has no campus set - ask an admin to fix it on Subjects & Class Assignment.")
            return
        }

        binding!!.rosterRecycler.visibility = View.GONE
        binding!!.emptyLayout.visibility = View.GONE
        binding!!.loadingIndicator.visibility = View.VISIBLE
        val date = dateFormat.format(calendar.time)

        // Cache key for this class, campus and date.
        val cacheKey = "attendanceRoster:${assignedClass.className}|${assignedClass.section}|$campus|$date"
        // The key uses the same values as the request. For example, class 7, section B and campus
        // North give attendanceRoster:7|B|North| followed by the formatted day. The handler
        // receives the application context, this key and this fragment.
        ApiClient.get(requireContext()).attendanceRoster(assignedClass.className, assignedClass.section, campus, date)
            .enqueue(ApiCallbackHandler(requireContext().applicationContext, cacheKey, this, 3))
    }

    // Recounts the totals from the statuses held by the adapter.
    fun updateCounts() {
        // Skips the work when no view is bound, so a callback after onDestroyView does nothing.
        if (binding == null) return
        // The total counts every row in the adapter's data, marked or not.
        val total = (attendanceAdapter.data as List<*>).size
        var present = 0
        var absent = 0
        var late = 0
        // Only the values P, A and L are counted; a row with no entry or another value adds to the
        // total only. Example: 30 rows with 25 P, 2 A and 1 L show 30, 25, 2 and 1, leaving 2 rows
        // in no column.
        attendanceAdapter.keyed.values.forEach {
            when (it) {
                "P" -> present++
                "A" -> absent++
                "L" -> late++
            }
        }
        binding!!.totalCount.text = total.toString()
        binding!!.presentCount.text = present.toString()
        binding!!.absentCount.text = absent.toString()
        binding!!.lateCount.text = late.toString()
    }

    /**
     * Replaces the roster with the message and zeroes all four counts. The loading indicator is
     * not touched here.
     */
    fun showMessage(message: String) {
        val b = binding ?: return
        b.emptyText.text = message
        b.emptyLayout.visibility = View.VISIBLE
        b.rosterRecycler.visibility = View.GONE
        b.totalCount.text = "0"
        b.presentCount.text = "0"
        b.absentCount.text = "0"
        b.lateCount.text = "0"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the fragment manager attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_attendance, container, false)
        // Every required child is looked up in turn; the first missing one is reported.
        var missingId = 2131296372
        // missingId is set to each ID just before its lookup. When a lookup returns null, the
        // nesting falls through to the throw while missingId still holds that ID.
        val leftButton = ViewBindings.findChildViewById(view, 2131296372) as MaterialButton?
        if (leftButton != null) {
            missingId = 2131296374
            val rightButton = ViewBindings.findChildViewById(view, 2131296374) as MaterialButton?
            if (rightButton != null) {
                missingId = 2131296395
                val classChips = ViewBindings.findChildViewById(view, 2131296395) as ChipGroup?
                if (classChips != null) {
                    missingId = 2131296424
                    val absentCount = ViewBindings.findChildViewById(view, 2131296424) as TextView?
                    if (absentCount != null) {
                        missingId = 2131296425
                        val lateCount = ViewBindings.findChildViewById(view, 2131296425) as TextView?
                        if (lateCount != null) {
                            missingId = 2131296426
                            val presentCount = ViewBindings.findChildViewById(view, 2131296426) as TextView?
                            if (presentCount != null) {
                                missingId = 2131296427
                                val totalCount = ViewBindings.findChildViewById(view, 2131296427) as TextView?
                                if (totalCount != null) {
                                    missingId = 2131296475
                                    val emptyLayout = ViewBindings.findChildViewById(view, 2131296475) as LinearLayout?
                                    if (emptyLayout != null) {
                                        missingId = 2131296533
                                        val dateInput = ViewBindings.findChildViewById(view, 2131296533) as TextInputEditText?
                                        if (dateInput != null) {
                                            missingId = 2131296684
                                            val loadingIndicator = ViewBindings.findChildViewById(view, 2131296684) as CircularProgressIndicator?
                                            if (loadingIndicator != null) {
                                                missingId = 2131296699
                                                val rosterRecycler = ViewBindings.findChildViewById(view, 2131296699) as RecyclerView?
                                                if (rosterRecycler != null) {
                                                    missingId = 2131296773
                                                    val swipeRefresh = ViewBindings.findChildViewById(view, 2131296773) as SwipeRefreshLayout?
                                                    if (swipeRefresh != null) {
                                                        missingId = 2131296813
                                                        val emptyText = ViewBindings.findChildViewById(view, 2131296813) as TextView?
                                                        if (emptyText != null) {
                                                            // The layout's root must be a LinearLayout; any
                                                            // other root type fails this cast.
                                                            val root = view as LinearLayout
                                                            // The binding is assigned only here, after every
                                                            // child was found.
                                                            binding = FragmentAttendanceBinding(
                                                                root, leftButton, rightButton, classChips,
                                                                absentCount, lateCount, presentCount, totalCount,
                                                                emptyLayout, dateInput, loadingIndicator,
                                                                rosterRecycler, swipeRefresh, emptyText
                                                            )
                                                            return root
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
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        // Throwing here means the fragment never runs with a partial binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the field no longer holds the destroyed views. Code reached later
        // must cope with null.
        binding = null
    }
}
