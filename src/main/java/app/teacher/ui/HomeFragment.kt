/*
 * Builds the teacher's home dashboard: a greeting from stored preferences, seven navigation cards,
 * unread badges and one card per assigned class. onCreateView binds the SwipeRefreshLayout root
 * and its children into binding. onViewCreated fills the header, wires the cards, shows the
 * classes already held in AssignedClassStore, then requests fresh classes plus circular and
 * message data for the badges. showClasses rebuilds the class cards from any list and can be
 * called repeatedly, and openTab switches the host MainActivity's bottom navigation; view access
 * depends on binding, which exists only between onCreateView and onDestroyView.
 */
package app.teacher.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.biometric.AssignedClassStore
import app.sync2.ResponseHandler
import app.teacher.databinding.DashboardBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.lorvazo.teacherapp.R
import com.lorvazo.teacherapp.api.ApiClient
import com.lorvazo.teacherapp.model.AssignedClass
import com.lorvazo.teacherapp.ui.MainActivity

class HomeFragment : Fragment() {

    /**
     * Exposed as a plain public Java field; null before onCreateView and after onDestroyView,
     * which is what showClasses checks before touching any view.
     */
    @JvmField var binding: DashboardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Each required child is looked up in turn; the first missing one fails with its resource name
        val classesContainer = ViewBindings.findChildViewById(view, 2131296406) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296406))
        val circularsBadge = ViewBindings.findChildViewById(view, 2131296455) as View?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296455))
        val messagesBadge = ViewBindings.findChildViewById(view, 2131296456) as View?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296456))
        val navCard0 = ViewBindings.findChildViewById(view, 2131296689) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296689))
        val navCard1 = ViewBindings.findChildViewById(view, 2131296690) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296690))
        val navCard2 = ViewBindings.findChildViewById(view, 2131296691) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296691))
        val navCard3 = ViewBindings.findChildViewById(view, 2131296692) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296692))
        val navCard4 = ViewBindings.findChildViewById(view, 2131296693) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296693))
        val navCard5 = ViewBindings.findChildViewById(view, 2131296694) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296694))
        val navCard6 = ViewBindings.findChildViewById(view, 2131296695) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296695))
        // The inflated root itself is the refresh layout, and a different root type fails here
        // with ClassCastException; it is passed twice to DashboardBinding, as the root and as
        // refreshLayout.
        val refreshLayout = view as SwipeRefreshLayout
        val avatarText = ViewBindings.findChildViewById(view, 2131296792) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296792))
        val classCountText = ViewBindings.findChildViewById(view, 2131296801) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296801))
        val classesEmpty = ViewBindings.findChildViewById(view, 2131296814) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296814))
        val nameText = ViewBindings.findChildViewById(view, 2131296843) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296843))
        val roleText = ViewBindings.findChildViewById(view, 2131296844) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296844))
        binding = DashboardBinding(
            refreshLayout, classesContainer, circularsBadge, messagesBadge,
            navCard0, navCard1, navCard2, navCard3, navCard4, navCard5, navCard6,
            refreshLayout, avatarText, classCountText, classesEmpty, nameText, roleText
        )
        return refreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is always set at this point, since onCreateView ran just before.
        val binding = this.binding!!
        val prefs = requireContext().getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE)
        // A missing key falls back to "Teacher"; a stored empty string is kept as it is.
        val teacherName = prefs.getString("teacher_name", null) ?: "Teacher"
        // The avatar is the uppercased first character of the trimmed name: "  anita" gives "A",
        // while a blank name such as "   " has no first character and gives "?".
        binding.avatarText.text = teacherName.trim().firstOrNull()?.toString()?.uppercase() ?: "?"
        binding.nameText.text = teacherName
        binding.roleText.text = "Staff Faculty • Welcome Back"

        // Card i gets NavigationClickListener action i (a tab, circulars, leave or messages). Reordering the cards in the layout
        // means changing this mapping too.
        binding.navCard0.setOnClickListener(NavigationClickListener(this, 0))
        binding.navCard1.setOnClickListener(NavigationClickListener(this, 1))
        binding.navCard2.setOnClickListener(NavigationClickListener(this, 2))
        binding.navCard3.setOnClickListener(NavigationClickListener(this, 3))
        binding.navCard4.setOnClickListener(NavigationClickListener(this, 4))
        binding.navCard5.setOnClickListener(NavigationClickListener(this, 5))
        binding.navCard6.setOnClickListener(NavigationClickListener(this, 6))
        
        // Pull-to-refresh reloads only the class list, not the two badges.
        binding.refreshLayout.setOnRefreshListener { loadClasses() }

        // Classes already in the store appear at once, and loadClasses then requests fresh ones
        // from the server.
        showClasses(AssignedClassStore.classes)
        loadClasses()

        // Each badge request gets its own UnreadBadgeCallback index: 0 for the circulars query
        // called with argument 1, and 1 for message threads.
        ApiClient.get(requireContext()).circulars(1).enqueue(UnreadBadgeCallback(this, 0))
        ApiClient.get(requireContext()).messageThreads().enqueue(UnreadBadgeCallback(this, 1))
    }

    fun loadClasses() {
        // Setting the refresh indicator here also shows progress on the first automatic load, not
        // only after a swipe; binding!! throws if this runs after onDestroyView.
        binding!!.refreshLayout.isRefreshing = true
        // The response goes to a ResponseHandler built with the application context, mode 1 and
        // this fragment.
        ApiClient.get(requireContext()).classes()
            .enqueue(ResponseHandler(requireContext().applicationContext, 1, this))
    }

    fun showClasses(classes: List<AssignedClass>) {
        // No-op when the view does not exist.
        val currentBinding = binding ?: return
        // Clearing first lets this run repeatedly, for example with cached classes and then with
        // the fresh response, without duplicating cards.
        currentBinding.classesContainer.removeAllViews()

        // Three classes give "3 Active"; an empty list gives blank count text and shows the empty
        // message instead.
        currentBinding.classCountText.text = if (classes.isNotEmpty()) "${classes.size} Active" else ""
        currentBinding.classesEmpty.visibility = if (classes.isEmpty()) View.VISIBLE else View.GONE

        classes.forEach { assignedClass ->
            val card = layoutInflater.inflate(R.layout.item_class_assignment, currentBinding.classesContainer, false)
            val badge = ViewBindings.findChildViewById(card, 2131296348) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + card.resources.getResourceName(2131296348))
            val btnAttendance = ViewBindings.findChildViewById(card, 2131296363) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: " + card.resources.getResourceName(2131296363))
            val btnClassResult = ViewBindings.findChildViewById(card, 2131296364) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: " + card.resources.getResourceName(2131296364))
            val btnTwinFaces = ViewBindings.findChildViewById(card, 2131296365) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: " + card.resources.getResourceName(2131296365))
            val btnGroupResult = ViewBindings.findChildViewById(card, 2131296366) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: " + card.resources.getResourceName(2131296366))
            val campusText = ViewBindings.findChildViewById(card, 2131296798) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + card.resources.getResourceName(2131296798))
            val displayNameText = ViewBindings.findChildViewById(card, 2131296799) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + card.resources.getResourceName(2131296799))
            val subtext = ViewBindings.findChildViewById(card, 2131296800) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + card.resources.getResourceName(2131296800))
            val cardView = card as MaterialCardView
            
            displayNameText.text = assignedClass.displayName
            // Only a null campus becomes "Main"; a blank campus prints "Campus: " unchanged.
            campusText.text = "Campus: ${assignedClass.campus ?: "Main"}"
            
            // A class with no subjects shows the badge and the subtext "Homeroom Incharge";
            // subjects [Math, Physics] instead hide the badge and give "Subjects: Math, Physics".
            if (assignedClass.subjects.isEmpty()) {
                badge.visibility = View.VISIBLE
                subtext.text = "Homeroom Incharge"
            } else {
                badge.visibility = View.GONE
                subtext.text = "Subjects: ${assignedClass.subjects.joinToString(", ")}"
            }

            // Result buttons are made visible and wired only for a homeroom class with a non-blank
            // campus; otherwise they keep whatever visibility the card layout gives them. A null
            // campus displays as Main above but still leaves these buttons unwired.
            if (assignedClass.isHomeroom && !assignedClass.campus.isNullOrBlank()) {
                btnClassResult.visibility = View.VISIBLE
                // The lambda captures this card's assignedClass, so each button opens the result
                // for its own class.
                btnClassResult.setOnClickListener { v ->
                    com.lorvazo.teacherapp.ui.MainActivity.openClassResult(v.context, assignedClass)
                }
            }

            if (assignedClass.isHomeroom && !assignedClass.campus.isNullOrBlank()) {
                btnGroupResult.visibility = View.VISIBLE
                btnGroupResult.setOnClickListener { v ->
                    com.lorvazo.teacherapp.ui.MainActivity.openGroupResult(v.context, assignedClass)
                }
            }

            // Both of these buttons only switch the bottom navigation tab and pass no class to the
            // destination.
            btnAttendance.setOnClickListener {
                openTab(R.id.navigation_attendance)
            }
            
            btnTwinFaces.setOnClickListener {
                openTab(R.id.navigation_marks)
            }

            currentBinding.classesContainer.addView(cardView)
        }
    }

    /**
     * Does nothing when the host is not MainActivity or its bottom navigation view is not found.
     * Setting selectedItemId acts like the user tapping that item, so the navigation's selection
     * listener performs the tab switch.
     */
    fun openTab(itemId: Int) {
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            val bottomNav = mainActivity.findViewById<BottomNavigationView>(2131296357)
            bottomNav?.selectedItemId = itemId
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this, showClasses returns early instead of touching destroyed views.
        binding = null
    }
}
