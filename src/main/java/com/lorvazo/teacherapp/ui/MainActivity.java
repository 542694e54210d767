/*
 * Hosts the teacher app's main screen: a toolbar, a bottom navigation bar, an offline banner and a
 * container whose content is swapped between fragments. onCreate builds the view binding by hand
 * and shows the root fragment. It also fetches assigned classes when the shared AssignedClassStore
 * is empty, schedules three unique periodic background jobs, registers the app-wide network
 * callback unless one is registered, and starts a data sync when online. Other screens reach this
 * activity through static helpers that unwrap a view's context and push fragments onto the back
 * stack. onStart and onStop work with BiometricLockHelper to show the lock screen and stamp the
 * last unlocked use, while onResume refreshes the menu, requests circulars and recounts queued
 * offline saves for the banner.
 */
package com.lorvazo.teacherapp.ui;

import sync.ConnectivityCallback;
import app.sync.DataSync;
import app.sync.PendingMutationSync;

import app.teacher.ui.ActivityActionLambda;
import app.teacher.ui.ActivityCallbacks;
import app.teacher.ui.AttendanceFragment;
import app.teacher.ui.StudentLookupFragment;
import app.teacher.ui.FeeDefaultersFragment;
import app.teacher.ui.TrendsFragment;
import app.teacher.ui.CircularsCallback;
import app.teacher.ui.HomeFragment;
import app.teacher.ui.ItemClickListener;
import app.teacher.ui.MainActivityCallback;
import app.teacher.ui.MarksFragment;
import app.teacher.ui.ResultSearchFragment;
import app.teacher.ui.ToastLambda;

import app.biometric.AssignedClassStore;
import app.biometric.BiometricLockHelper;

import com.lorvazo.teacherapp.databinding.ActivityMainBinding;
import app.sync2.SyncCallback;
import androidx.work.Constraints;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import common.CompanionObject;

import app.cache.CacheDatabase;

import app.tasks.TaskRunnable;

import app.teacher.util.AppUtils;
import androidx.viewbinding.ViewBindings;

import kotlin.io.CloseableKt;

import androidx.work.PeriodicWorkRequest;
import androidx.work.NetworkType;
import androidx.work.ExistingPeriodicWorkPolicy;

import retrofit2.Call;

import androidx.work.WorkManager;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.model.AssignedClass;
import com.lorvazo.teacherapp.model.ClassesResponse;
import com.lorvazo.teacherapp.offline.PrefetchWorker;
import com.lorvazo.teacherapp.offline.SchoolWideSyncWorker;
import com.lorvazo.teacherapp.offline.SyncWorker;
import com.lorvazo.teacherapp.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class MainActivity extends AppCompatActivity {
    public static final int $stable;
    /**
     * Set once in onCreate; every method that reads it throws UninitializedPropertyAccessException
     * if it runs earlier.
     */
    public ActivityMainBinding binding;
    /**
     * Item id that onCreate passes to createFragment; this starting value matches none of the four
     * ids createFragment checks, so the first root screen is a HomeFragment.
     */
    public int selectedItemId = 2131296626;
    /**
     * Permission-request launcher, registered in the constructor because registerForActivityResult
     * must be called before the activity reaches STARTED.
     */
    public final ActivityResultLauncher launcher;
    /** True while the lock screen that onStart opened is up; stopping under it is no unlocked use. */
    public boolean lockShown;
    /** The app-wide network callback, when this screen registered it; onDestroy releases it. */
    public ConnectivityCallback connectivityCallback;

    static {
        $stable = 0;
    }

    public MainActivity() {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        ActivityCallbacks callback = new ActivityCallbacks(0);
        this.launcher = registerForActivityResult(contract, callback);
    }

    /**
     * Ends the session: it clears stored session data and empties the process-wide
     * AssignedClassStore so the next account starts with no classes or selection. It then opens
     * LoginActivity with the given intent flags and finishes this screen.
     */
    public static final void logout(final MainActivity mainActivity) {
        // Throws NullPointerException when mainActivity is null, before any state is changed.
        mainActivity.getClass();
        AppUtils.clearSession(mainActivity);
        List classes = AssignedClassStore.classes;
        AssignedClassStore.classes = EmptyList.INSTANCE;
        AssignedClassStore.selectedClass = null;
        AssignedClassStore.previousClass = null;
        Intent intent = new Intent((Context) mainActivity, (Class<?>) LoginActivity.class);
        intent.setFlags(268468224);
        mainActivity.startActivity(intent);
        mainActivity.finish();
    }

    /**
     * Does nothing for zero or negative counts; 1 gets the singular wording, and 3, for example,
     * gives "3 offline saves could not be applied and were not saved. Please redo them." as a long
     * toast.
     */
    public static final void showFailedSavesToast(MainActivity mainActivity, int failedCount) {
        if (failedCount > 0) {
            Toast.makeText(mainActivity,
                    failedCount == 1 ? "1 offline save could not be applied and was not saved. Please redo it."
                    : failedCount + " offline saves could not be applied and were not saved. Please redo them.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Home's class card (homeroom classes): the class's fee defaulters, over the current screen.
     */
    public static final void openClassResult(Context context, AssignedClass assignedClass) {
        // When the context chain reaches no MainActivity, the click opens nothing.
        MainActivity activity = mainActivityOf(context);
        if (activity != null) {
            Bundle args = new Bundle();
            args.putString("class", assignedClass.getClassName());
            args.putString("section", assignedClass.getSection());
            args.putString("campus", assignedClass.getCampus());
            Fragment fragment = new FeeDefaultersFragment();
            fragment.setArguments(args);
            // pushFragment adds a back-stack entry, so Back returns to the screen that held the
            // card.
            activity.pushFragment(fragment);
        }
    }

    /**
     * Home's class card (homeroom classes): the class's trends, over the current screen.
     */
    public static final void openGroupResult(Context context, AssignedClass assignedClass) {
        MainActivity activity = mainActivityOf(context);
        if (activity != null) {
            activity.pushFragment(TrendsFragment.newInstance(assignedClass));
        }
    }

    // A view's context may wrap the activity (e.g. a ContextThemeWrapper).
    private static MainActivity mainActivityOf(Context context) {
        // Unwraps getBaseContext until a MainActivity is found or the context is no
        // ContextWrapper; a chain that ends in some other plain Context yields null.
        while (context instanceof ContextWrapper && !(context instanceof MainActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof MainActivity ? (MainActivity) context : null;
    }

    public static Fragment createFragment(int i) {
        // Maps a navigation item id to a new fragment: the four listed ids give attendance, marks,
        // result search and student lookup. Any other id, including selectedItemId's starting
        // value, gives HomeFragment. Each call builds a fresh instance.
        return i == 2131296625 ? new AttendanceFragment() : i == 2131296628 ? new MarksFragment() : i == 2131296629 ? new ResultSearchFragment() : i == 2131296627 ? new StudentLookupFragment() : new HomeFragment();
    }

    /**
     * Runs a biometric prompt through BiometricLockHelper.authenticate, titled with the
     * biometric_disable_title string, and passes it two callback objects built with this activity.
     */
    public final void showLogoutConfirmation() {
        String string = getString(R.string.biometric_disable_title);

        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        BiometricLockHelper.authenticate(this, string, new ActivityActionLambda(this, 0), new ToastLambda(this, 0));
    }

    /**
     * Replaces the content of container 2131296502, the same id onCreate requires for its
     * FrameLayout, and records the change as an unnamed back-stack entry so Back restores the
     * previous fragment; showRootFragment later clears these entries.
     */
    public final void pushFragment(final Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        backStackRecord.replace(2131296502, fragment);
        if (!backStackRecord.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        backStackRecord.addToBackStack(null);
        // commit is asynchronous; the replacement happens when the fragment manager next runs its
        // pending transactions.
        backStackRecord.commit();
    }

    /**
     * Brings toolbar item 2131296315 in line with the current biometric state: it is shown only
     * when biometrics are available and checked only when the lock is enabled. onResume calls this
     * on every return to the screen.
     */
    public final void refreshMenuItems() {
        ActivityMainBinding mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MenuItem findItem = ((MaterialToolbar) mainBinding.toolbar).getMenu().findItem(2131296315);
        // A menu without that item leaves nothing to update.
        if (findItem == null) {
            return;
        }
        findItem.setVisible(BiometricLockHelper.isBiometricAvailable(this));
        findItem.setChecked(BiometricLockHelper.isBiometricLockEnabled(this));
    }

    // Clears the back stack, then shows the fragment without adding it to the back stack
    public final void showRootFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop and the commit below
        // are both queued and run in that order, so the new root is shown over an empty back
        // stack.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentManager fragmentManager2 = getSupportFragmentManager();
        FragmentTransaction backStackRecord = fragmentManager2.beginTransaction();
        backStackRecord.replace(2131296502, fragment);
        // Without addToBackStack, Back from this fragment leaves the activity instead of returning
        // to an earlier screen.
        backStackRecord.commit();
    }

    /**
     * Counts pending and failed rows for the current school in pending_mutations, checks the
     * active network, then shows or hides the banner and sets its text. The database and
     * preference reads happen on the calling thread.
     */
    public final void updateOfflineBanner() {
        boolean isOnline = true;
        int visible = View.VISIBLE;
        CompanionObject databaseHolder = CacheDatabase.lock;
        Context appContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        SQLiteOpenHelper database = databaseHolder.getInstance(appContext);
        String baseUrl = getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
        String pendingSchool;
        if (baseUrl != null) {
            // A blank URL counts as missing.
            if (StringsKt.isBlank(baseUrl)) {
                baseUrl = null;
            }
            if (baseUrl != null) {
                // Normalizes the stored base URL into the school key: it is trimmed, every
                // trailing '/' is removed and it is lower-cased, so " Abc// " becomes "abc".
                pendingSchool = StringsKt.trimEnd(StringsKt.trim(baseUrl).toString(), '/').toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(pendingSchool, "toLowerCase(...)");
            } else {
                pendingSchool = null;
            }
        } else {
            pendingSchool = null;
        }
        String emptySchool = "";
        // Offline saves still queued for the current school
        String[] pendingArgs = {"pending", pendingSchool == null ? "" : pendingSchool};
        Cursor cursorPending = database.getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM pending_mutations WHERE status = ? AND school = ?", pendingArgs);
        int pendingCount;
        try {
            // COUNT(*) always yields exactly one row, so moveToFirst and getInt(0) read the count,
            // which is 0 when no rows match.
            cursorPending.moveToFirst();
            pendingCount = cursorPending.getInt(0);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursorPending, e);
            }
        }
        CloseableKt.closeFinally(cursorPending, null);

        // The second count repeats the same lookup and normalization but filters on status failed.
        Context appContext2 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext2, "getApplicationContext(...)");
        SQLiteOpenHelper database2 = databaseHolder.getInstance(appContext2);
        String baseUrl2 = getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
        String schoolUrl;
        if (baseUrl2 != null) {
            if (StringsKt.isBlank(baseUrl2)) {
                baseUrl2 = null;
            }
            if (baseUrl2 != null) {
                schoolUrl = StringsKt.trimEnd(StringsKt.trim(baseUrl2).toString(), '/').toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(schoolUrl, "toLowerCase(...)");
            } else {
                schoolUrl = null;
            }
        } else {
            schoolUrl = null;
        }
        // Offline saves the server rejected for the current school
        String[] failedArgs = {"failed", schoolUrl != null ? schoolUrl : emptySchool};
        Cursor cursorFailed = database2.getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM pending_mutations WHERE status = ? AND school = ?", failedArgs);
        int failedCount;
        try {
            cursorFailed.moveToFirst();
            failedCount = cursorFailed.getInt(0);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursorFailed, e);
            }
        }
        CloseableKt.closeFinally(cursorFailed, null);

        Object systemService = getSystemService("connectivity");
        // A missing connectivity service leaves isOnline true, so the banner then depends only on
        // the two counts.
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (capabilities != null) {
                    // Online needs an active network whose capabilities include capability 12; no
                    // active network or no capabilities counts as offline.
                    isOnline = capabilities.hasCapability(12);
                } else {
                    isOnline = false;
                }
            } else {
                isOnline = false;
            }
        }
        ActivityMainBinding mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) mainBinding.offlineBanner).setVisibility(isOnline && pendingCount <= 0 && failedCount <= 0 ? View.GONE : visible);
        ActivityMainBinding attendanceItemBinding2 = this.binding;
        if (attendanceItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String bannerText;
        // Failed saves take priority, with the pending count added when both exist. Offline text
        // comes next, with or without pending saves. The last branch is visible only online with
        // pending saves, so 2 pending gives "2 change(s) syncing...".
        if (failedCount > 0 && pendingCount > 0) {
            int failedValue = failedCount;
            bannerText = failedValue + " save(s) could not be applied - " + pendingCount + " still waiting to sync";
        } else if (failedCount > 0) {
            int failedValue2 = failedCount;
            bannerText = failedValue2 + " save(s) could not be applied - please redo them";
        } else if (!isOnline && pendingCount > 0) {
            bannerText = "Offline - " + pendingCount + " change(s) waiting to sync";
        } else if (!isOnline) {
            bannerText = "Offline - showing saved data";
        } else {
            bannerText = pendingCount + " change(s) syncing...";
        }
        ((TextView) attendanceItemBinding2.offlineBanner).setText(bannerText);
    }

    /**
     * Builds the binding by looking up the four required child views of activity_main. Each
     * missing view sets i to its id and falls through to the NullPointerException at the end;
     * setup runs and returns only when all four are found.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Call<ClassesResponse> call;
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflaterInflate = getLayoutInflater();
        View view = layoutInflaterInflate.inflate(R.layout.activity_main, null, false);

        // Starts at the bottom navigation id, so a missing bottom navigation reports that id.
        int i = 2131296357;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, 2131296357);
        if (bottomNavigationView != null) {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131296502);
            if (frameLayout != null) {
                TextView offlineBanner = (TextView) ViewBindings.findChildViewById(view, 2131296830);
                if (offlineBanner != null) {
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131296864);
                    if (materialToolbar != null) {
                        LinearLayout root = (LinearLayout) view;
                        ActivityMainBinding viewMainBinding = new ActivityMainBinding(root, bottomNavigationView, offlineBanner, materialToolbar, 2);
                        this.binding = viewMainBinding;
                        setContentView(root);

                        ActivityMainBinding viewMainBinding2 = this.binding;
                        // Queues a TaskRunnable on the root view, so it runs later on the main
                        // thread rather than during onCreate.
                        if (viewMainBinding2 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; } ((LinearLayout) viewMainBinding2.root).post(new TaskRunnable(1, this));

                        ActivityMainBinding mainBinding = this.binding;
                        if (mainBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialToolbar) mainBinding.toolbar).inflateMenu(R.menu.main_menu);

                        ActivityMainBinding attendanceItemBinding2 = this.binding;
                        if (attendanceItemBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialToolbar) attendanceItemBinding2.toolbar).setOnMenuItemClickListener(new MainActivityCallback(this));

                        ActivityMainBinding attendanceItemBinding3 = this.binding;
                        if (attendanceItemBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The action view of item 2131296316, when present, gets its own click
                        // listener built with that view and this activity; without the item or its
                        // view no listener is set.
                        MenuItem menuItemFindItem = ((MaterialToolbar) attendanceItemBinding3.toolbar).getMenu().findItem(2131296316);
                        if (menuItemFindItem != null) {
                            final View actionView = menuItemFindItem.getActionView();
                            if (actionView != null) {
                                View.OnClickListener listener = new ItemClickListener(actionView, 1, this);
                                actionView.setOnClickListener(listener);
                            }
                        }

                        ActivityMainBinding attendanceItemBinding4 = this.binding;
                        if (attendanceItemBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((BottomNavigationView) attendanceItemBinding4.bottomNavigation).setOnItemSelectedListener(new MainActivityCallback(this));

                        // Assigned classes are fetched only when the process-wide store is empty;
                        // the request runs asynchronously, and SyncCallback receives the
                        // application context and this activity.
                        if (AssignedClassStore.classes.isEmpty()) {
                            call = ApiClient.INSTANCE.get(this).classes();
                            Context applicationContext = getApplicationContext();
                            call.enqueue(new SyncCallback(applicationContext, 2, this));
                        }
                        // Every run of onCreate replaces any shown content and clears the back
                        // stack through showRootFragment.
                        showRootFragment(createFragment(this.selectedItemId));

                        // Periodic background jobs as a fallback for syncing and prefetching
                        Set syncTriggers = CollectionsKt.toSet(new LinkedHashSet<>());
                        Constraints workConstraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, syncTriggers);
                        // Fifteen minutes is the shortest period WorkManager allows for periodic
                        // work.
                        PeriodicWorkRequest.Builder workInstance = new PeriodicWorkRequest.Builder(SyncWorker.class, 15L, TimeUnit.MINUTES);
                        workInstance.setConstraints(workConstraints);
                        PeriodicWorkRequest syncRequest = workInstance.build();
                        // Each job runs only with a connected network. KEEP leaves a job already
                        // scheduled under the same unique name untouched, so recreating this
                        // screen does not restart its period.
                        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("outbox_sync_backstop", ExistingPeriodicWorkPolicy.KEEP, syncRequest);

                        Set periodicTriggers = CollectionsKt.toSet(new LinkedHashSet<>());
                        Constraints periodicConstraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, periodicTriggers);
                        // Prefetch repeats every 2 hours and the school-wide sync every 24 hours,
                        // under the same network constraint and KEEP policy.
                        PeriodicWorkRequest.Builder periodicWorkInstance = new PeriodicWorkRequest.Builder(PrefetchWorker.class, 2L, TimeUnit.HOURS);
                        periodicWorkInstance.setConstraints(periodicConstraints);
                        PeriodicWorkRequest periodicRequest = periodicWorkInstance.build();
                        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("prefetch_sync_backstop", ExistingPeriodicWorkPolicy.KEEP, periodicRequest);

                        Set schoolWideTriggers = CollectionsKt.toSet(new LinkedHashSet<>());
                        Constraints schoolWideConstraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, schoolWideTriggers);
                        PeriodicWorkRequest.Builder schoolWideWorkInstance = new PeriodicWorkRequest.Builder(SchoolWideSyncWorker.class, 24L, TimeUnit.HOURS);
                        schoolWideWorkInstance.setConstraints(schoolWideConstraints);
                        PeriodicWorkRequest schoolWideRequest = schoolWideWorkInstance.build();
                        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("school_wide_sync_backstop", ExistingPeriodicWorkPolicy.KEEP, schoolWideRequest);

                        ActivityActionLambda networkCallback = new ActivityActionLambda(this, 2);

                        // Register the app-wide network callback only once at a time
                        if (!AppUtils.networkCallbackRegistered) {
                            // The flag is set before the manager lookup. Only the registering
                            // screen stores its callback in connectivityCallback, which is how
                            // onDestroy knows it owns the registration.
                            AppUtils.networkCallbackRegistered = true;
                            Context networkContext = getApplicationContext();
                            Object connectivityService = networkContext.getSystemService("connectivity");
                            final ConnectivityManager networkCallbackConnectivityManager = connectivityService instanceof ConnectivityManager ? (ConnectivityManager) connectivityService : null;
                            if (networkCallbackConnectivityManager != null) {
                                NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
                                this.connectivityCallback = new ConnectivityCallback(0, networkCallback);
                                // Registered on the application's ConnectivityManager for networks
                                // with capability 12; the callback wraps a lambda that holds this
                                // activity.
                                networkCallbackConnectivityManager.registerNetworkCallback(requestBuilder.addCapability(12).build(), this.connectivityCallback);
                            }
                        }

                        Object mainContextService = getSystemService("connectivity");
                        final ConnectivityManager mainConnectivityManager = mainContextService instanceof ConnectivityManager ? (ConnectivityManager) mainContextService : null;

                        // Unlike updateOfflineBanner, this check starts offline. A missing
                        // connectivity service counts as online, and no active network or no
                        // capabilities stays offline; DataSync.syncIfDue is asked for a sync only
                        // when online.
                        boolean isOnline = false;
                        if (mainConnectivityManager == null) {
                            isOnline = true;
                        } else {
                            Network activeNetwork = mainConnectivityManager.getActiveNetwork();
                            if (activeNetwork != null) {
                                NetworkCapabilities capabilities = mainConnectivityManager.getNetworkCapabilities(activeNetwork);
                                if (capabilities != null) {
                                    isOnline = capabilities.hasCapability(12);
                                }
                            }
                        }
                        if (isOnline) {
                            ActivityActionLambda callback = new ActivityActionLambda(this, 3);
                            DataSync.INSTANCE.syncIfDue(this, false, callback);
                        }
                        return;
                    }
                    i = 2131296864;
                } else {
                    i = 2131296830;
                }
            } else {
                i = 2131296502;
            }
        }

        // getResourceName turns the missing view's id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Runs on every return to the foreground: it refreshes the biometric menu item, requests
     * circulars with argument 1 asynchronously, and recounts offline saves for the banner.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshMenuItems();

        ApiClient.INSTANCE.get(this).circulars(1).enqueue(new CircularsCallback(this, 0));
        updateOfflineBanner();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Evaluated on every start, before LockActivity opens and stops this screen, so onStop
        // already sees the flag.
        this.lockShown = BiometricLockHelper.isLockRequired(this);
        if (this.lockShown) {
            startActivity(new Intent((Context) this, (Class<?>) LockActivity.class));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // elapsedRealtime is monotonic and keeps counting during sleep, so the stored time is
        // unaffected by changes to the wall clock. Stopping under the lock screen stamps nothing.
        if (!this.lockShown) {
            BiometricLockHelper.lastUnlockTimestamp = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The callback holds this screen: release it, so that the next main screen registers its own.
        if (this.connectivityCallback != null) {
            ((ConnectivityManager) getApplicationContext().getSystemService("connectivity")).unregisterNetworkCallback(this.connectivityCallback);
            AppUtils.networkCallbackRegistered = false;
        }
    }
}
