/*
 * Shows a marks roster for one assigned class, subject and term. The screen also has a date field
 * and a maximum-marks value passed to the adapter. onCreateView builds the binding; onViewCreated
 * wires the views, requests the term list and builds the class chips; onDestroyView clears the
 * binding. Control runs from a checked class chip to populateSubjects, which rebuilds the subject
 * chips, and from a checked subject or a picked term to loadMarksRoster. The class lives in
 * AssignedClassStore.previousClass and the subject in selectedSubject, and a load needs both plus
 * a non-blank term and a campus.
 */
package app.teacher.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.biometric.AssignedClassStore
import app.sync2.ApiCallbackHandler
import app.sync2.ResponseHandler
import androidx.viewbinding.ViewBindings
import app.databinding.MarksBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorvazo.teacherapp.R
import com.lorvazo.teacherapp.api.ApiClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MarksFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Most methods use it with !!, but
     * showMessage returns when it is null.
     */
    @JvmField var binding: MarksBinding? = null
    /**
     * Receives a setMaxMarks call on every change to the searchInput text.
     */
    @JvmField val rosterAdapter = MarksAdapter()

    /**
     * Formats the chosen day shown in the date field.
     */
    @JvmField val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Starts at the current time and is changed only by the date picker.
     */
    @JvmField val calendar = Calendar.getInstance()

    // The subject whose chip is currently checked.
    @JvmField var selectedSubject: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A local copy, so the listeners below keep the binding of this view.
        val b = binding!!

        b.rosterRecycler.layoutManager = LinearLayoutManager(requireContext())
        b.rosterRecycler.adapter = rosterAdapter
        b.dateInput.setText(dateFormat.format(calendar.time))
        b.dateInput.setOnClickListener {
            DatePickerDialog(requireContext(), { _, year, month, day ->
                calendar.set(year, month, day)
                // Picking a date updates the field only; no roster load starts here.
                b.dateInput.setText(dateFormat.format(calendar.time))
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }

        // loadMarksRoster reads the term back from the dropdown's text rather than from the
        // clicked item.
        b.termDropdown.setOnItemClickListener { _, _, _, _ -> loadMarksRoster() }

        b.actionButton.setOnClickListener(MarksClickListener(this, 1))

        // loadMarksRoster calls requireContext, which throws once the fragment is no longer
        // attached, so a late refresh is skipped. A refresh that sent no request (an early
        // return or message) stops spinning at once; otherwise the response stops it.
        b.swipeRefresh.setOnRefreshListener {
            if (isAdded && !isDetached) loadMarksRoster()
            if (b.loadingIndicator.visibility != View.VISIBLE) b.swipeRefresh.isRefreshing = false
        }

        b.searchInput.addTextChangedListener {
            // Text that does not parse as a number, including empty text, falls back to 100.0.
            // Example: 40 gives 40.0, 12.5 gives 12.5 and abc gives 100.0.
            rosterAdapter.setMaxMarks(it?.toString().orEmpty().toDoubleOrNull() ?: 100.0)
        }

        // The response handler fills the Term dropdown.
        ApiClient.get(requireContext()).terms()
            .enqueue(ResponseHandler(requireContext().applicationContext, 2, this))

        // One chip per assigned class; the previously chosen class is checked again.
        val classes = AssignedClassStore.classes
        // The listener is removed before the chips are cleared and refilled, so this setup starts
        // no reload; populateSubjects runs once at the end instead.
        b.classChips.setOnCheckedStateChangeListener(null)
        b.classChips.removeAllViews()
        if (classes.isEmpty()) {
            // Without classes, the message is shown, and no subject chips or load are set up.
            showMessage(getString(R.string.line_up_no_assignments))
            return
        }
        val prev = AssignedClassStore.previousClass
        // Matches the stored class by className and section; with no match, indexOfFirst returns
        // -1, which is mapped to 0. Example: stored 8/A in [7/B, 8/A] gives 1.
        val autoIndex = classes.indexOfFirst { it.className == prev?.className && it.section == prev?.section }.takeIf { it >= 0 } ?: 0
        classes.forEachIndexed { index, assignedClass ->
            val chip = layoutInflater.inflate(R.layout.view_filter_chip, b.classChips, false) as Chip
            chip.id = View.generateViewId()
            chip.text = assignedClass.displayName
            // The list index, read back by the listener below.
            chip.tag = index
            b.classChips.addView(chip)
            if (index == autoIndex) chip.isChecked = true
        }
        // Stores the class actually checked, so populateSubjects and loadMarksRoster read the same
        // one.
        AssignedClassStore.previousClass = classes[autoIndex]

        b.classChips.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            val index = (group.findViewById<Chip>(checkedIds.firstOrNull() ?: return@OnCheckedStateChangeListener)?.tag as? Int) ?: return@OnCheckedStateChangeListener
            AssignedClassStore.previousClass = classes.getOrNull(index) ?: return@OnCheckedStateChangeListener
            // Changing class rebuilds the subject chips, which in turn reloads the roster for the
            // first subject.
            populateSubjects()
        })
        populateSubjects()
    }

    // Rebuilds the subject chips for the selected class and checks the first one.
    fun populateSubjects() {
        val assignedClass = AssignedClassStore.previousClass
        // A null class or a null subject list is treated as empty.
        val available = assignedClass?.subjects ?: emptyList()

        val b = binding!!
        b.subjectChips.setOnCheckedStateChangeListener(null)
        b.subjectChips.removeAllViews()
        // Cleared before the early return, so a later loadMarksRoster stops at the subject check
        // instead of loading an old subject for this class.
        selectedSubject = null

        if (available.isEmpty()) {
            showMessage("No subject is assigned to you for this class - only a homeroom assignment.")
            return
        }

        available.forEachIndexed { index, value ->
            val chip = layoutInflater.inflate(R.layout.view_filter_chip, b.subjectChips, false) as Chip
            chip.id = View.generateViewId()
            chip.text = value
            // The tag is the subject name itself, not an index, so the listener reads it back as a
            // String.
            chip.tag = value
            b.subjectChips.addView(chip)
            // Checked before the listener is attached, so only the explicit load at the end runs.
            if (index == 0) chip.isChecked = true
        }

        selectedSubject = available.first()
        b.subjectChips.setOnCheckedStateChangeListener(ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            selectedSubject = group.findViewById<Chip>(checkedIds.firstOrNull() ?: return@OnCheckedStateChangeListener)?.tag as? String
            loadMarksRoster()
        })

        // Loads the roster for the first subject.
        loadMarksRoster()
    }

    /**
     * Checks, in order, for a class, a subject, a term and a campus. A missing class or subject
     * returns with no change to the screen, while a blank term or a missing campus shows a
     * message. Only then is the loader shown and the request queued.
     */
    fun loadMarksRoster() {
        val assignedClass = AssignedClassStore.previousClass ?: return
        val subject = selectedSubject ?: return

        // A null text becomes empty and whitespace is trimmed, so a term of only spaces counts as
        // missing.
        val term = binding!!.termDropdown.text?.toString()?.trim().orEmpty()
        if (term.isEmpty()) {
            showMessage("Pick a Term above to load the roster.")
            return
        }

        val campus = assignedClass.campus ?: run {
            showMessage("This assignment has no campus set - ask an admin to fix it on Subjects & Class Assignment.")
            return
        }

        binding!!.rosterRecycler.visibility = View.GONE
        binding!!.emptyLayout.visibility = View.GONE
        binding!!.loadingIndicator.visibility = View.VISIBLE

        // Term and Subject are part of the key so each combination is cached separately.
        val cacheKey = "marksRoster:${assignedClass.className}|${assignedClass.section}|$campus|$subject|$term"
        // Example: class 7, section B, campus North, subject Math and term T1 give
        // marksRoster:7|B|North|Math|T1. The handler receives the application context, this key
        // and this fragment.
        ApiClient.get(requireContext()).marksRoster(assignedClass.className, assignedClass.section, campus, subject, term)
            .enqueue(ApiCallbackHandler(requireContext().applicationContext, cacheKey, this, 5))
    }

    /**
     * Hides the roster behind the message. Neither the loading indicator nor any count is changed.
     */
    fun showMessage(message: String) {
        val b = binding ?: return
        b.emptyText.text = message
        b.emptyLayout.visibility = View.VISIBLE
        b.rosterRecycler.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false; the fragment manager attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_marks, container, false)
        // Every required child is looked up in turn; the first missing one is reported.
        var missingId = 2131296374
        // missingId is set to each ID just before its lookup. When a lookup returns null, the
        // nesting falls through to the throw while missingId still holds that ID.
        val actionButton = ViewBindings.findChildViewById(view, 2131296374) as MaterialButton?
        if (actionButton != null) {
            missingId = 2131296395
            val classChips = ViewBindings.findChildViewById(view, 2131296395) as ChipGroup?
            if (classChips != null) {
                missingId = 2131296399
                val subjectChips = ViewBindings.findChildViewById(view, 2131296399) as ChipGroup?
                if (subjectChips != null) {
                    missingId = 2131296475
                    val emptyLayout = ViewBindings.findChildViewById(view, 2131296475) as LinearLayout?
                    if (emptyLayout != null) {
                        missingId = 2131296534
                        val dateInput = ViewBindings.findChildViewById(view, 2131296534) as TextInputEditText?
                        if (dateInput != null) {
                            missingId = 2131296542
                            val termDropdown = ViewBindings.findChildViewById(view, 2131296542) as AutoCompleteTextView?
                            if (termDropdown != null) {
                                missingId = 2131296544
                                val searchInput = ViewBindings.findChildViewById(view, 2131296544) as TextInputEditText?
                                if (searchInput != null) {
                                    missingId = 2131296555
                                    // This child is only checked for presence and is not kept in
                                    // the binding.
                                    if ((ViewBindings.findChildViewById(view, 2131296555) as TextInputLayout?) != null) {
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
                                                        // The root must be a LinearLayout; any other root
                                                        // type fails this cast.
                                                        val root = view as LinearLayout
                                                        // Assigned only after every child was found.
                                                        binding = MarksBinding(
                                                            root, actionButton, classChips, subjectChips, emptyLayout,
                                                            dateInput, termDropdown, searchInput, loadingIndicator,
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
        // getResourceName turns the numeric ID into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        // Throwing here means the fragment never runs with a partial binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the field no longer holds the destroyed views. The !! uses
        // elsewhere throw if reached after this.
        binding = null
    }
}
