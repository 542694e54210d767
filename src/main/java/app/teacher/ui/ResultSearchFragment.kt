/*
 * Lets the user search for students by a typed query and view the chosen student's result card.
 * Typing goes to a SearchTextWatcher and the search button to a ClickHandler; searchList shows
 * searchAdapter's items, and studentsList shows studentsAdapter's. showResult requests one
 * student's result by admission number. pendingSearch and mainHandler hold a queued search that
 * both search and onDestroyView cancel, and selectedSummary is what pull-to-refresh reloads.
 */
package app.teacher.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.sync2.ApiCallbackHandler
import app.task.DelayedTask
import app.teacher.databinding.ResultSearchBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.lorvazo.teacherapp.api.ApiClient
import com.lorvazo.teacherapp.model.StudentSummary
import com.lorvazo.teacherapp.R

class ResultSearchFragment : Fragment() {

    var _binding: ResultSearchBinding? = null
    /**
     * Throws through !! when used outside the window from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Picking an item runs ResultHandler case 3, which selects the student and starts loading
     * that student's result.
     */
    val searchAdapter = AttendanceAdapter { ResultHandler(3, this).invoke(it) }
    val studentsAdapter = ResultsAdapter(1)
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread, where views may be
     * touched.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The queued search, if any; it is removed from mainHandler before a manual search and when
     * the view is destroyed.
     */
    @JvmField var pendingSearch: Runnable? = null
    /**
     * Student whose result is shown; null after showEmptyState, which turns pull-to-refresh into a
     * no-op.
     */
    var selectedSummary: StudentSummary? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_result_search, container, false)
        // Each required child is looked up in turn; the first missing one fails with its resource name
        val promptLayout = ViewBindings.findChildViewById(view, 2131296475) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296475))
        val searchInput = ViewBindings.findChildViewById(view, 2131296541) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296541))
        val loadingIndicator = ViewBindings.findChildViewById(view, 2131296684) as CircularProgressIndicator?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296684))
        val searchList = ViewBindings.findChildViewById(view, 2131296701) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296701))
        val studentsList = ViewBindings.findChildViewById(view, 2131296702) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296702))
        val resultsPanel = ViewBindings.findChildViewById(view, 2131296733) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296733))
        val refreshLayout = ViewBindings.findChildViewById(view, 2131296773) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296773))
        val searchButton = ViewBindings.findChildViewById(view, 2131296796) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296796))
        val promptText = ViewBindings.findChildViewById(view, 2131296813) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296813))
        val resultHeader = ViewBindings.findChildViewById(view, 2131296836) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296836))
        val root = view as LinearLayout
        _binding = ResultSearchBinding(
            root, promptLayout, searchInput, loadingIndicator, searchList, studentsList,
            resultsPanel, refreshLayout, searchButton, promptText, resultHeader
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.searchList.layoutManager = LinearLayoutManager(requireContext())
        binding.searchList.adapter = searchAdapter
        // No item animator, so list updates from repeated searches appear without animation.
        binding.searchList.itemAnimator = null
        binding.studentsList.layoutManager = LinearLayoutManager(requireContext())
        binding.studentsList.adapter = studentsAdapter
        binding.searchButton.setOnClickListener(ClickHandler(1, this))
        // With a student selected, a swipe reloads that student's result; with none, the indicator
        // is stopped at once, since no request would ever stop it.
        binding.refreshLayout.setOnRefreshListener {
            val summary = selectedSummary
            if (summary != null) {
                showResult(summary)
            } else {
                binding.refreshLayout.isRefreshing = false
            }
        }
        binding.searchInput.addTextChangedListener(SearchTextWatcher(2, this))
        // Starts with the search prompt and no selection.
        showEmptyState()
    }

    fun showResult(student: StudentSummary) {
        binding.promptLayout.visibility = View.GONE
        binding.loadingIndicator.visibility = View.VISIBLE

        // The result is requested by admission number, and the callback key embeds it: admission
        // number 1045 gives "results:1045". The callback also receives this fragment and mode 6.
        ApiClient.get(requireContext())
            .results(student.admissionNo)
            .enqueue(ApiCallbackHandler(requireContext().applicationContext, "results:${student.admissionNo}", this, 6))
    }

    fun search() {
        // The search button runs the typed query at once instead of waiting for the debounce.
        pendingSearch?.let(mainHandler::removeCallbacks)
        // Null text becomes an empty query, and surrounding spaces are trimmed.
        val query = binding.searchInput.text?.toString()?.trim().orEmpty()
        // Queries under two characters are ignored: " a " trims to "a" and nothing runs, while
        // "ab" runs. DelayedTask is run directly on the calling thread here, not posted.
        if (query.length >= 2) DelayedTask(this, 6, query).run()
    }

    fun showEmptyState() {
        // With no selection, a later pull-to-refresh only stops its indicator.
        selectedSummary = null
        // Both the result panel and the refresh layout are hidden, leaving only the prompt
        // visible.
        binding.resultsPanel.visibility = View.GONE
        binding.refreshLayout.visibility = View.GONE
        binding.promptLayout.visibility = View.VISIBLE
        binding.promptText.text = "Search for a student above to view their result card."
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Removed before the binding is cleared, so a queued search cannot run against a view that
        // no longer exists.
        pendingSearch?.let(mainHandler::removeCallbacks)
        _binding = null
    }
}
