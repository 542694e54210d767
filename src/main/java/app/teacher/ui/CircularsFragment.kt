/*
 * Shows a list of circulars fetched from the API, with pull-to-refresh and an error panel.
 * onCreateView binds the layout's five required children into _binding. onViewCreated then
 * attaches the adapter and the refresh listener and starts the first loadCirculars. The request's
 * outcome goes to a SyncCallback that receives this fragment, and showError is the static route
 * for displaying a failure message, which does nothing once onDestroyView has cleared _binding.
 */
package app.teacher.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.sync2.SyncCallback
import app.teacher.databinding.FragmentCircularsBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lorvazo.teacherapp.api.ApiClient
import com.lorvazo.teacherapp.R

class CircularsFragment : Fragment() {

    var _binding: FragmentCircularsBinding? = null
    /**
     * Non-null accessor meant only for the window between onCreateView and onDestroyView; outside
     * it the !! throws NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Created with the fragment rather than with the view, so it keeps its items when the view is
     * destroyed and rebuilt; it starts with an empty item list.
     */
    val adapter = MultiTypeAdapter(0).apply { items = emptyList<Any>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_circulars, container, false)
        // Each required child is looked up in turn; the first missing one fails with its resource name
        val errorPanel = ViewBindings.findChildViewById(view, 2131296475) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296475))
        val loadingIndicator = ViewBindings.findChildViewById(view, 2131296684) as CircularProgressIndicator?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296684))
        val circularsList = ViewBindings.findChildViewById(view, 2131296699) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296699))
        val refreshLayout = ViewBindings.findChildViewById(view, 2131296773) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296773))
        val errorText = ViewBindings.findChildViewById(view, 2131296813) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296813))
        val root = view as FrameLayout
        _binding = FragmentCircularsBinding(root, errorPanel, loadingIndicator, circularsList, refreshLayout, errorText)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.circularsList.layoutManager = LinearLayoutManager(requireContext())
        binding.circularsList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadCirculars() }
        loadCirculars()
    }

    fun loadCirculars() {
        binding.errorPanel.visibility = View.GONE
        // During a pull-to-refresh the refresh layout's own indicator is already showing, so the
        // central spinner is turned on only for the first or a programmatic load; this method
        // never hides it again.
        if (!binding.refreshLayout.isRefreshing) binding.loadingIndicator.visibility = View.VISIBLE
        // The callback is built with the application context, mode 1 and this fragment, not with
        // the fragment's own context.
        ApiClient.get(requireContext()).circulars().enqueue(
            SyncCallback(requireContext().applicationContext, 1, this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic fun showError(fragment: CircularsFragment, message: String) {
            // Returns silently when the view is gone, so a call arriving after onDestroyView
            // changes nothing instead of throwing.
            val binding = fragment._binding ?: return
            binding.refreshLayout.visibility = View.GONE
            binding.errorPanel.visibility = View.VISIBLE
            binding.errorText.text = message
        }
    }
}
