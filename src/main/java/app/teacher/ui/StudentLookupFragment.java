/*
 * A fragment that lets staff search for a student and then view that student's attendance history
 * or fee records. The constructor makes the adapters once. onCreateView inflates and binds the
 * layout. onViewCreated wires the lists, search button, text watcher, pull-to-refresh and chip
 * group, then shows the prompt. Once a student is selected, loadSelectedData picks a request by
 * the checked chip, shows the spinner and enqueues the request with a RecordsCallback. binding is
 * shared by all these paths and cleared in onDestroyView, after any queued runnable is removed.
 */
package app.teacher.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.teacher.binding.FragmentStaffLookupBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.model.AttendanceHistoryResponse;
import com.lorvazo.teacherapp.model.FeeResponse;
import com.lorvazo.teacherapp.model.StudentSummary;

import app.task.DelayedTask;

import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import retrofit2.Call;

/**
 * Looks up one student and shows either attendance or fee records. binding is non-null only
 * between x and y.
 */
public final class StudentLookupFragment extends androidx.fragment.app.Fragment {

  /**
   * Set in onCreateView and cleared in onDestroyView. Most methods read it without a null check,
   * so they must only run while the view exists.
   */
  public FragmentStaffLookupBinding binding;
  /**
   * A runnable queued on mainHandler, if any. submit removes it before searching at once, and
   * onDestroyView removes it so it cannot run after the view is gone.
   */
  public Runnable pendingCallback;
  /**
   * Null until a student is picked. clearSelection resets it, and loadSelectedData does nothing
   * while it is null.
   */
  public StudentSummary selectedStudent;
  /**
   * Adapter of placeholderList, built with a FeeRecordHandler tagged 1 that refers back to this
   * fragment.
   */
  public final AttendanceAdapter placeholderAdapter;
  /**
   * Holds attendance-history rows. It is set on attendanceList only when the attendance chip is
   * checked.
   */
  public final MultiTypeAdapter attendanceAdapter;
  /**
   * Set on the same attendanceList for the fee view, so the list shows one kind of record at a
   * time.
   */
  public final FeeRecordAdapter feeAdapter;
  /**
   * Bound to the main looper, so runnables posted here run on the UI thread, where views may be
   * touched.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public StudentLookupFragment() {
    // The adapters are final and built here, not in onCreateView, so one instance of each serves
    // every view the fragment creates.
    FeeRecordHandler placeholderCallback = new FeeRecordHandler(this, 1);
    this.placeholderAdapter = new AttendanceAdapter(placeholderCallback);
    List emptyList = Collections.emptyList();
    // attendanceAdapter starts with an empty list, so the list has rows only after a load.
    MultiTypeAdapter recordsAdapter = new MultiTypeAdapter(2);
    recordsAdapter.items = emptyList;
    this.attendanceAdapter = recordsAdapter;
    // The fee adapter gets its own FeeRecordHandler tagged 0, separate from the placeholder
    // adapter's tag 1.
    FeeRecordHandler feeCallback = new FeeRecordHandler(this, 0);
    this.feeAdapter = new FeeRecordAdapter(feeCallback);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    T1.i.e(inflater, "inflater");
    // Inflated without attaching, because a fragment's view is attached by the fragment manager
    // once onCreateView returns it.
    View inflate = inflater.inflate(R.layout.fragment_staff_lookup, parent, false);
    // i always holds the id of the view looked up last, so the exception below names the first one
    // missing.
    int i = R.id.attendance_chip;
    Chip attendanceChip = (Chip) ViewBindings.findChildViewById(inflate, R.id.attendance_chip);
    if (attendanceChip != null) {
      i = R.id.chip_fee;
      Chip chipFee = (Chip) ViewBindings.findChildViewById(inflate, R.id.chip_fee);
      if (chipFee != null) {
        i = R.id.chip_group;
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(inflate, R.id.chip_group);
        if (chipGroup != null) {
          i = R.id.message_layout;
          LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.message_layout);
          if (messageLayout != null) {
            i = R.id.search_input;
            TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.search_input);
            if (searchInput != null) {
              i = R.id.progress_indicator;
              CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progress_indicator);
              if (progressIndicator != null) {
                i = R.id.rv_attendance;
                RecyclerView attendanceList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_attendance);
                if (attendanceList != null) {
                  i = R.id.rv_placeholders;
                  RecyclerView placeholderList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_placeholders);
                  if (placeholderList != null) {
                    i = R.id.staff_content;
                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.staff_content);
                    if (contentLayout != null) {
                      i = R.id.swipe_refresh;
                      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipe_refresh);
                      if (refreshLayout != null) {
                        i = R.id.tv_search_button;
                        TextView searchButton = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_search_button);
                        if (searchButton != null) {
                          i = R.id.tv_state_message;
                          TextView messageText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_state_message);
                          if (messageText != null) {
                            i = R.id.tv_title;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                            if (titleText != null) {
                              // The layout root must be a LinearLayout or this cast fails.
                              LinearLayout root = (LinearLayout) inflate;
                              FragmentStaffLookupBinding binding = new FragmentStaffLookupBinding(0);
                              binding.attendanceChip = attendanceChip;
                              binding.chipGroup = chipGroup;
                              binding.messageLayout = messageLayout;
                              binding.searchInput = searchInput;
                              binding.progressIndicator = progressIndicator;
                              binding.attendanceList = attendanceList;
                              binding.placeholderList = placeholderList;
                              binding.contentLayout = contentLayout;
                              // refreshLayout and swipeRefresh are both set to the one
                              // SwipeRefreshLayout, so code using either name acts on the same
                              // view.
                              binding.refreshLayout = binding.swipeRefresh = refreshLayout;
                              binding.searchButton = searchButton;
                              binding.messageText = messageText;
                              binding.titleText = titleText;
                              // This is stored only after every lookup has succeeded, so when a
                              // view is missing and the method throws, binding keeps whatever
                              // value it had before.
                              this.binding = binding;
                              T1.i.d(root, "getRoot(...)");
                              return root;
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
    // Reached when any required view is absent from the inflated layout.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    T1.i.e(view, "view");
    // Each step reads this.binding again before using it. Everything here runs in one call on the
    // main thread, just after onCreateView set the binding.
    FragmentStaffLookupBinding binding = this.binding;
    T1.i.b(binding);
    // L() returns requireContext(), which throws IllegalStateException when the fragment is not
    // attached. Its result is not used on this line.
    L();
    LinearLayoutManager placeholderLayout = new LinearLayoutManager(requireContext());
    ((RecyclerView) binding.placeholderList).setLayoutManager(placeholderLayout);
    FragmentStaffLookupBinding binding2 = this.binding;
    T1.i.b(binding2);
    ((RecyclerView) binding2.placeholderList).setAdapter(this.placeholderAdapter);
    FragmentStaffLookupBinding binding3 = this.binding;
    T1.i.b(binding3);
    ((RecyclerView) binding3.placeholderList).setItemAnimator(null);
    FragmentStaffLookupBinding binding4 = this.binding;
    T1.i.b(binding4);
    L();
    LinearLayoutManager layout = new LinearLayoutManager(requireContext());
    ((RecyclerView) binding4.attendanceList).setLayoutManager(layout);
    FragmentStaffLookupBinding binding5 = this.binding;
    T1.i.b(binding5);
    View.OnClickListener searchClickListener = new ClickHandler(2, this);
    ((TextView) binding5.searchButton).setOnClickListener(searchClickListener);
    FragmentStaffLookupBinding binding6 = this.binding;
    T1.i.b(binding6);
    // Pull-to-refresh and chip changes share one listener type, each with its own instance.
    ChipGroupListener refreshListener = new ChipGroupListener(this);
    ((SwipeRefreshLayout) binding6.refreshLayout).setOnRefreshListener(refreshListener);
    FragmentStaffLookupBinding binding7 = this.binding;
    T1.i.b(binding7);
    ChipGroupListener chipListener = new ChipGroupListener(this);
    ((ChipGroup) binding7.chipGroup).setOnCheckedStateChangeListener(chipListener);
    FragmentStaffLookupBinding binding8 = this.binding;
    T1.i.b(binding8);
    SearchTextWatcher searchWatcher = new SearchTextWatcher(1, this);
    ((TextInputEditText) binding8.searchInput).addTextChangedListener(searchWatcher);
    // The screen starts in the empty state until a student is picked.
    clearSelection();
  }

  @Override
  public final void onDestroyView() {
    // The pending callback is removed before binding is dropped, so it cannot run against a
    // destroyed view.
    super.onDestroyView();
    // The runnable is read into a local before the check. If none was queued, nothing is removed.
    Runnable runnable = this.pendingCallback;
    if (runnable != null) {
      this.mainHandler.removeCallbacks(runnable);
    }
    // Code that may run after this point has to check binding for null, as showMessage does.
    this.binding = null;
  }

  /**
   * Needs a live binding. Hides the records, the chips and the refresh area, and shows the search
   * prompt.
   */
  public final void clearSelection() {
    // Clearing the student first means that any later loadSelectedData call returns early until a
    // new student is picked.
    this.selectedStudent = null;
    FragmentStaffLookupBinding binding = this.binding;
    T1.i.b(binding);
    ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
    FragmentStaffLookupBinding binding2 = this.binding;
    T1.i.b(binding2);
    ((ChipGroup) binding2.chipGroup).setVisibility(View.GONE);
    FragmentStaffLookupBinding binding3 = this.binding;
    T1.i.b(binding3);
    ((SwipeRefreshLayout) binding3.refreshLayout).setVisibility(View.GONE);
    FragmentStaffLookupBinding binding4 = this.binding;
    T1.i.b(binding4);
    ((LinearLayout) binding4.messageLayout).setVisibility(View.VISIBLE);
    FragmentStaffLookupBinding binding5 = this.binding;
    T1.i.b(binding5);
    ((TextView) binding5.messageText).setText("Search for a student above to view their attendance and fee.");
  }

  public final void loadSelectedData() {
    StudentSummary student = this.selectedStudent;
    // Does nothing until a student is selected.
    if (student == null) {
      return;
    }
    // The message is hidden and the progress indicator shown before the request starts. Nothing in
    // this method hides the indicator again, so it stays visible after this method returns.
    FragmentStaffLookupBinding binding = this.binding;
    T1.i.b(binding);
    ((LinearLayout) binding.messageLayout).setVisibility(View.GONE);
    FragmentStaffLookupBinding binding2 = this.binding;
    T1.i.b(binding2);
    ((CircularProgressIndicator) binding2.progressIndicator).setVisibility(View.VISIBLE);
    FragmentStaffLookupBinding binding3 = this.binding;
    T1.i.b(binding3);
    // When the attendance chip is checked, attendance history loads; otherwise fees load. The
    // list's adapter is swapped to match.
    if (((Chip) binding3.attendanceChip).isChecked()) {
      FragmentStaffLookupBinding binding4 = this.binding;
      T1.i.b(binding4);
      ((RecyclerView) binding4.attendanceList).setAdapter(this.attendanceAdapter);
      Call<AttendanceHistoryResponse> call =
          ApiClient.INSTANCE
              .get(L())
              .attendanceHistory(student.getAdmissionNo(), 90);
      // The call is enqueued, not executed, so this method returns at once with the spinner
      // showing. The callback receives the application context, which lives longer than this
      // fragment's view.
      Context context = L();
      // This key's prefix differs from the fee request's key.
      String cacheKey = C1.a_2.s("attendanceHistory:", student.getAdmissionNo());
      // The callback gets the application context, the cache key and this fragment. The last
      // argument is 0 here and 1 for the fee request.
      call.enqueue(new RecordsCallback(context.getApplicationContext(), cacheKey, this, 0));
    } else {
      // The fee branch follows the attendance steps, but with the fee adapter, the fee request, a
      // cache key with the fee prefix, and 1 as the last callback argument.
      FragmentStaffLookupBinding binding4 = this.binding;
      T1.i.b(binding4);
      ((RecyclerView) binding4.attendanceList).setAdapter(this.feeAdapter);
      Call<FeeResponse> call =
          ApiClient.INSTANCE
              .get(L())
              .fee(student.getAdmissionNo());
      Context context = L();
      String cacheKey = C1.a_2.s("fee:", student.getAdmissionNo());
      call.enqueue(new RecordsCallback(context.getApplicationContext(), cacheKey, this, 1));
    }
  }

  /** Hides the records and shows {@code message} in the state area, if the view still exists. */
  public static final void showMessage(StudentLookupFragment fragment, String message) {
    // Unlike clearSelection, this leaves the chip group and content layout as they are. Only the
    // refresh area is hidden and the message area shown.
    FragmentStaffLookupBinding binding = fragment.binding;
    // The view may be gone when this runs; without a binding, the message is dropped.
    if (binding != null) {
      ((SwipeRefreshLayout) binding.refreshLayout).setVisibility(View.GONE);
      FragmentStaffLookupBinding binding2 = fragment.binding;
      T1.i.b(binding2);
      ((LinearLayout) binding2.messageLayout).setVisibility(View.VISIBLE);
      FragmentStaffLookupBinding binding3 = fragment.binding;
      T1.i.b(binding3);
      ((TextView) binding3.messageText).setText(message);
    }
  }

  /** requireContext(), under the name the screen's callbacks call it by. */
  public final Context L() {
    // Because requireContext() throws when the fragment is detached, every caller of L() gets a
    // context only while the fragment is attached.
    return requireContext();
  }

  /** The search button: searches at once for the trimmed text of the search box. */
  public final void submit() {
    // Returns quietly when the view is gone, unlike the methods that expect a live binding.
    FragmentStaffLookupBinding binding = this.binding;
    if (binding == null) {
      return;
    }
    // A queued runnable is cancelled first, so it does not run after this immediate search.
    Runnable runnable = this.pendingCallback;
    if (runnable != null) {
      this.mainHandler.removeCallbacks(runnable);
    }
    // Surrounding whitespace is trimmed: "  1234 " becomes "1234", and input of only spaces
    // becomes empty, so no task runs.
    String query = StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) binding.searchInput).getText())).toString();
    if (query.length() > 0) {
      // The task runs directly on this thread, not posted to mainHandler, so it starts at once.
      new DelayedTask(this, 5, query).run();
    }
  }
}
