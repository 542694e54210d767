/*
 * A multipurpose holder whose behaviour depends on the kind field and on the two untyped slots,
 * primary and secondary, that each constructor fills differently. As a Retrofit callback it
 * handles a classes response for a home screen (kind 1) or a terms response for a marks screen
 * (any other kind). It caches successful bodies, and on an error other than 401 or on a transport
 * failure it falls back to the JSON cached for the current school. The other methods cast the
 * slots to the types they expect, so each must only be called on an instance built by the matching
 * constructor. groupIndexOf is static and does not touch the slots.
 */
package app.sync2;

import app.teacher.ui.MarksFragment;
import app.teacher.ui.HomeFragment;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.teacher.databinding.DashboardBinding;
import app.databinding.MarksBinding;

import app.widget.DelegateHolder;
import app.cache.CacheDatabase;
import app.cache.CachedResponseEntity;
import app.sync.ResponseCache;
import app.biometric.AssignedClassStore;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;

import androidx.lifecycle.z_2;

import com.lorvazo.teacherapp.api.ApiErrors;
import com.lorvazo.teacherapp.model.ClassesResponse;
import com.lorvazo.teacherapp.model.TermsResponse;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

import y0.v_2;
import y0.x_2;
import y0.y_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type parameter is never used inside the class; each callback branch casts the response body
 * to a concrete model type chosen by kind.
 */
public final class ResponseHandler<T> implements Callback<T>, y_2 {
    /**
     * Set once per constructor: 0 by the database constructor, 4 by both animation constructors,
     * and the caller's value by the int and three-argument constructors. onResponse and onFailure
     * only test for 1; every other value takes the terms branch.
     */
    public final int kind;
    /**
     * Its meaning depends on kind and constructor: a Context for the callbacks, the database, an
     * Animation, a sparse array, a DelegateHolder, or null.
     */
    public Object primary;
    /**
     * Paired with primary: a fragment for the callbacks, a RefreshListener, an AnimatorSet, a
     * sparse array, a Handler, or null.
     */
    public Object secondary;

    /**
     * Callback form: with kind 1, primary must be a Context and secondary a HomeFragment; with any
     * other kind, a Context and a MarksFragment, or the casts in onResponse and onFailure throw.
     */
    public ResponseHandler(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * insertTags uses the RefreshListener stored in secondary, and both tag methods cast primary
     * back to WorkDatabase.
     */
    public ResponseHandler(WorkDatabase workDatabase) {
        kind = 0;
        primary = workDatabase;
        secondary = new RefreshListener(workDatabase, 6);
        new DatabaseStatement(workDatabase, 20);
    }

    // Returns the index of the group holding the item at position, with groups of groupSize items.
    public static int groupIndexOf(int position, int groupSize) {
        // slot counts items in the current group and resets to 0 when it reaches groupSize. For a
        // positive groupSize the result equals position / groupSize; for position 5 and size 3 the
        // loop ends with group 1 and slot 2, and 1 is returned.
        int slot = 0;
        int group = 0;
        for (int index = 0; index < position; index++) {
            slot++;
            if (slot == groupSize) {
                group++;
                slot = 0;
            } else if (slot > groupSize) {
                group++;
                slot = 1;
            }
        }
        // With a positive groupSize, slot ends at most at groupSize - 1, so this check only
        // changes the result when groupSize is zero or less.
        return slot + 1 > groupSize ? group + 1 : group;
    }

    /**
     * Returns every distinct tag stored for one work spec id, in cursor order.
     */
    public ArrayList getTags(String workSpecId) {
        j0.k_2 query = j0.k_2.a("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        // A null id goes through a separate call on the query instead of the string binding call.
        if (workSpecId == null) {
            query.v(1);
        } else {
            query.w(workSpecId, 1);
        }
        WorkDatabase workDatabase = (WorkDatabase) primary;
        workDatabase.b();
        Cursor cursor = workDatabase.n(query, null);
        try {
            // The list is sized from the cursor's row count, and a NULL tag column is kept as a
            // null entry rather than skipped.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.b();
        }
    }

    /**
     * Builds one WorkTag per tag, with the tag first and the id second, and writes each one
     * separately. An empty set does nothing.
     */
    public void insertTags(String id, Set tags) {
        Iterator iterator = tags.iterator();
        while (iterator.hasNext()) {
            String tag = (String) iterator.next();
            WorkTag workTag = new WorkTag(tag, id);
            WorkDatabase workDatabase = (WorkDatabase) primary;
            workDatabase.b();
            workDatabase.c();
            // k runs in the finally block even when insert throws. The exception then leaves the
            // loop, and tags written earlier stay written.
            try {
                ((RefreshListener) secondary).insert(workTag);
                workDatabase.p();
            } finally {
                workDatabase.k();
            }
        }
    }

    /**
     * The Animator is wrapped in a new AnimatorSet held in secondary, with primary left null.
     * Which slot is non-null tells this form apart from the Animation form, since both use kind 4.
     */
    public ResponseHandler(Animator animator) {
        kind = 4;
        primary = null;
        AnimatorSet animatorSet = new AnimatorSet();
        secondary = animatorSet;
        animatorSet.play(animator);
    }

    public ResponseHandler(Animation animation) {
        kind = 4;
        primary = animation;
        secondary = null;
    }

    /**
     * type 6 gives two empty ArrayLists, type 7 leaves both slots null, and type 8 creates the z_2
     * and J0.k_2 pair. Every other type gives two SparseIntArrays, which clearCounts relies on.
     */
    public ResponseHandler(int type) {
        kind = type;
        if (type != 6) {
            if (type != 7) {
                if (type != 8) {
                    primary = new SparseIntArray();
                    secondary = new SparseIntArray();
                    return;
                }
                primary = new z_2();
                secondary = new J0.k_2();
                // Must run after both slots are assigned, because addListener casts both primary
                // and secondary.
                addListener(y_2.h);
                return;
            }
            return;
        }
        primary = new ArrayList();
        secondary = new ArrayList();
    }

    /**
     * Only valid for the int constructor with a type other than 6, 7 or 8. It empties primary only
     * and leaves secondary's entries in place.
     */
    public void clearCounts() {
        ((SparseIntArray) primary).clear();
    }

    /**
     * The state always goes to primary's f. It then reaches secondary through j if it is an x_2,
     * or through k with its d field if it is a v_2. The x_2 test comes first, so an object of both
     * types only takes the j path, and any other type reaches primary alone.
     */
    public void addListener(a.a_2 state) {
        ((z_2) primary).f(state);
        J0.k_2 future = (J0.k_2) secondary;
        if (state instanceof x_2) {
            future.j((x_2) state);
        } else if (state instanceof v_2) {
            future.k(((v_2) state).d);
        }
    }

    /**
     * Expects a DelegateHolder in primary and a Handler in secondary. A status of 0 posts a
     * runnable carrying the result's a value; any other status posts one carrying the status. In
     * both cases the work runs on the handler's thread, not the caller's.
     */
    public void postResult(L.e_2 result) {
        int status = result.b;
        Handler handler = (Handler) secondary;
        DelegateHolder delegateHolder = (DelegateHolder) primary;
        if (status == 0) {
            handler.post(new A0.a_2(delegateHolder, result.a, 7, false));
        } else {
            handler.post(new G0.e_2(delegateHolder, status, 1));
        }
    }

    /**
     * Reads the current element's attributes to find its id, then keeps reading from the parser's
     * current position to build one constraint set. The set is stored in the SparseArray in
     * secondary under that id.
     */
    public void parseConstraintSet(Context context, XmlResourceParser xmlResourceParser) {
        y.n_2 constraintSet = new y.n_2();
        int attributeCount = xmlResourceParser.getAttributeCount();
        int index = 0;
        while (index < attributeCount) {
            String attributeName = xmlResourceParser.getAttributeName(index);
            String attributeValue = xmlResourceParser.getAttributeValue(index);
            // Attributes other than id, and null names or values, are skipped until an id is
            // found.
            if (attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
                index++;
                continue;
            }
            int id = -1;
            // A value containing a slash is resolved by the name after the first slash, as an id
            // resource in the app's package.
            if (attributeValue.contains("/")) {
                id = context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName());
            }
            // Without a resolved id, the value after its first character is parsed as an integer,
            // so "x42" gives 42. A non-numeric remainder throws NumberFormatException out of the
            // method, since only parser and IO exceptions are caught. A one-character value logs
            // an error and is stored under -1.
            if (id == -1) {
                if (attributeValue.length() > 1) {
                    id = Integer.parseInt(attributeValue.substring(1));
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                // The numbers tested below are the XmlPullParser event types: 0 start of document,
                // 1 end of document, 2 start tag, 3 end tag. The loop ends at the end of the
                // document or at the closing constraint set tag.
                int eventType = xmlResourceParser.getEventType();
                y.i constraint = null;
                while (eventType != 1) {
                    if (eventType != 0) {
                        if (eventType != 2) {
                            if (eventType == 3) {
                                // End tag names are lowercased with Locale.ROOT before matching,
                                // while start tag names below are matched exactly as written.
                                String lowerCase = xmlResourceParser.getName().toLowerCase(Locale.ROOT);
                                int endTag;
                                switch (lowerCase) {
                                    case "guideline":
                                        endTag = 3;
                                        break;
                                    case "constraint":
                                        endTag = 1;
                                        break;
                                    case "constraintoverride":
                                        endTag = 2;
                                        break;
                                    case "constraintset":
                                        endTag = 0;
                                        break;
                                    default:
                                        endTag = -1;
                                        break;
                                }
                                // The closing constraint set tag ends the parsing.
                                if (endTag == 0) {
                                    break;
                                }
                                // When a constraint, override or guideline element closes, the
                                // constraint built for it is stored in the set's c map under its a
                                // field and cleared, so later child tags need a new open element.
                                if (endTag == 1 || endTag == 2 || endTag == 3) {
                                    constraintSet.c.put(constraint.a, constraint);
                                    constraint = null;
                                }
                            }
                        } else {
                            String name = xmlResourceParser.getName();
                            int tagType;
                            switch (name) {
                                case "Layout":
                                    tagType = 6;
                                    break;
                                case "Motion":
                                    tagType = 7;
                                    break;
                                case "ConstraintOverride":
                                    tagType = 1;
                                    break;
                                case "PropertySet":
                                    tagType = 4;
                                    break;
                                case "Transform":
                                    tagType = 5;
                                    break;
                                case "Guideline":
                                    tagType = 2;
                                    break;
                                case "CustomMethod":
                                    tagType = 9;
                                    break;
                                case "Barrier":
                                    tagType = 3;
                                    break;
                                case "CustomAttribute":
                                    tagType = 8;
                                    break;
                                case "Constraint":
                                    tagType = 0;
                                    break;
                                default:
                                    tagType = -1;
                                    break;
                            }
                            // Constraint, Guideline and Barrier create a constraint with flag
                            // false, and ConstraintOverride creates one with flag true; Guideline
                            // and Barrier then adjust the d part. The remaining known tags fill
                            // parts of the open constraint, and unknown tags are ignored.
                            switch (tagType) {
                                case 0:
                                    constraint = y.n_2.d(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    break;
                                case 1:
                                    constraint = y.n_2.d(context, Xml.asAttributeSet(xmlResourceParser), true);
                                    break;
                                case 2:
                                    constraint = y.n_2.d(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    constraint.d.a = true;
                                    break;
                                case 3:
                                    constraint = y.n_2.d(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    constraint.d.h0 = 1;
                                    break;
                                // Child tags outside an open constraint throw a RuntimeException
                                // carrying the parser's line number, which leaves the method since
                                // it is not a caught parser or IO exception.
                                case 4:
                                    if (constraint != null) {
                                        constraint.b.a(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                case 5:
                                    if (constraint != null) {
                                        constraint.e.a(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                case 6:
                                    if (constraint != null) {
                                        constraint.d.a(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                case 7:
                                    if (constraint != null) {
                                        constraint.c.a(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                // CustomAttribute and CustomMethod share one handler, which
                                // receives the parser itself rather than an attribute set, along
                                // with the constraint's f collection.
                                case 8:
                                case 9:
                                    if (constraint != null) {
                                        y.b_2.a(context, xmlResourceParser, constraint.f);
                                        break;
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                default:
                                    break;
                            }
                        }
                    } else {
                        xmlResourceParser.getName();
                    }
                    // Advances to the next event; the start-document branch above only reads the
                    // name and moves on.
                    eventType = xmlResourceParser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            ((SparseArray) secondary).put(id, constraintSet);
            // Only the first id attribute is used.
            break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // kind 1 handles the classes response for HomeFragment; every other kind handles the terms
        // response for MarksFragment.
        switch (kind) {
            case 1: {
                okhttp3.Response raw = response.raw();
                boolean successful = raw.isSuccessful();
                Context appContext = (Context) primary;
                HomeFragment homeFragment = (HomeFragment) secondary;
                Object body;
                ClassesResponse classesResponse;
                List classes;
                // Success needs an HTTP 2xx status, a non-null body and getOk() true. The body is
                // cached under "classes" before the fragment checks, so the cache is refreshed
                // even when the screen is gone.
                if (successful && (body = response.body()) != null && (classesResponse = (ClassesResponse) body).getOk()) {
                    ResponseCache.cacheResponse(appContext, "classes", body);
                    // Skips the UI work, and the class store update, when the fragment is detached
                    // or its view binding has been cleared.
                    if (!homeFragment.isAdded()) {
                        return;
                    }
                    DashboardBinding binding = homeFragment.binding;
                    if (binding == null) {
                        return;
                    }
                    binding.swipeRefresh.setRefreshing(false);
                    List storedClasses = AssignedClassStore.classes;
                    AssignedClassStore.setClasses(classesResponse.getClasses());
                    classes = classesResponse.getClasses();
                } else {
                    // A 401 never falls back to the cache. It only stops the refresh indicator,
                    // and the result of messageFrom is not used here.
                    if (raw.code() == 401) {
                        ApiErrors.INSTANCE.messageFrom(response);
                        if (!homeFragment.isAdded()) {
                            return;
                        }
                        DashboardBinding binding2 = homeFragment.binding;
                        if (binding2 == null) {
                            return;
                        }
                        binding2.swipeRefresh.setRefreshing(false);
                        return;
                    }
                    // Falls back to the last cached response for the school.
                    Object obj = null;
                    String string = appContext.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
                    // The stored base URL is trimmed, stripped of trailing slashes and lowercased,
                    // so "  Abc/ " becomes "abc". A missing or blank value gives a null key part
                    // for buildCacheKey.
                    String lowerCase = (string == null || StringsKt.isBlank(string)) ? null : StringsKt.trimEnd(StringsKt.trim(string).toString(), '/').toLowerCase(Locale.ROOT);
                    CacheDatabase database = CacheDatabase.lock.getInstance(appContext);
                    CachedResponseEntity cached = new DelegateHolder(1, database).getCachedResponse(ResponseCache.buildCacheKey(lowerCase, "classes"));
                    if (cached != null) {
                        try {
                            // Any parse failure is swallowed, so a corrupt cache entry is handled
                            // the same as a missing one.
                            obj = new Gson().fromJson(cached.json, ClassesResponse.class);
                        } catch (Exception ignored) {
                        }
                    }
                    // With neither a good response nor a cached one, the refresh indicator is
                    // stopped and the list is left as it was.
                    if (obj == null) {
                        ApiErrors.INSTANCE.messageFrom(response);
                        if (!homeFragment.isAdded()) {
                            return;
                        }
                        DashboardBinding binding3 = homeFragment.binding;
                        if (binding3 == null) {
                            return;
                        }
                        binding3.swipeRefresh.setRefreshing(false);
                        return;
                    }
                    ClassesResponse cachedClasses = (ClassesResponse) obj;
                    if (!homeFragment.isAdded()) {
                        return;
                    }
                    DashboardBinding binding4 = homeFragment.binding;
                    if (binding4 == null) {
                        return;
                    }
                    binding4.swipeRefresh.setRefreshing(false);
                    List storedClasses = AssignedClassStore.classes;
                    AssignedClassStore.setClasses(cachedClasses.getClasses());
                    classes = cachedClasses.getClasses();
                }
                // Reached from both the live and the cached path, after the class store has been
                // replaced with the same list.
                homeFragment.showClasses(classes);
                return;
            }
            default: {
                okhttp3.Response raw = response.raw();
                boolean successful = raw.isSuccessful();
                List emptyList = CollectionsKt.emptyList();
                Context appContext = (Context) primary;
                MarksFragment marksFragment = (MarksFragment) secondary;
                Object body;
                TermsResponse termsResponse;
                if (successful && (body = response.body()) != null && (termsResponse = (TermsResponse) body).getOk()) {
                    ResponseCache.cacheResponse(appContext, "terms", body);
                    // As in the classes branch, the body is cached before checking that the
                    // fragment and its binding still exist.
                    if (!marksFragment.isAdded() || marksFragment.binding == null) {
                        return;
                    }
                    // A null terms list is replaced by an empty one, so the adapter never receives
                    // null.
                    List terms = termsResponse.getTerms();
                    if (terms == null) {
                        terms = emptyList;
                    }
                    MarksBinding binding = marksFragment.binding;
                    binding.termsDropdown.setAdapter(new ArrayAdapter(marksFragment.requireContext(), 17367043, terms));
                    return;
                } else if (raw.code() == 401) {
                    ApiErrors.INSTANCE.messageFrom(response);
                    if (!marksFragment.isAdded()) {
                        return;
                    }
                    MarksBinding binding2 = marksFragment.binding;
                    if (binding2 != null) {
                        binding2.termsDropdown.setAdapter(new ArrayAdapter(marksFragment.requireContext(), 17367043, emptyList));
                    }
                    return;
                } else {
                    // Falls back to the last cached response for the school.
                    Object obj = null;
                    String string = appContext.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
                    String lowerCase = (string == null || StringsKt.isBlank(string)) ? null : StringsKt.trimEnd(StringsKt.trim(string).toString(), '/').toLowerCase(Locale.ROOT);
                    CacheDatabase database = CacheDatabase.lock.getInstance(appContext);
                    CachedResponseEntity cached = new DelegateHolder(1, database).getCachedResponse(ResponseCache.buildCacheKey(lowerCase, "terms"));
                    if (cached != null) {
                        try {
                            obj = new Gson().fromJson(cached.json, TermsResponse.class);
                        } catch (Exception ignored) {
                        }
                    }
                    // A usable cached entry fills the dropdown exactly as a live response would.
                    if (obj != null) {
                        TermsResponse cachedTerms = (TermsResponse) obj;
                        if (!marksFragment.isAdded() || marksFragment.binding == null) {
                            return;
                        }
                        List terms = cachedTerms.getTerms();
                        if (terms == null) {
                            terms = emptyList;
                        }
                        MarksBinding binding3 = marksFragment.binding;
                        binding3.termsDropdown.setAdapter(new ArrayAdapter(marksFragment.requireContext(), 17367043, terms));
                        return;
                    }
                    // With no usable cache, the dropdown is reset to an empty adapter.
                    ApiErrors.INSTANCE.messageFrom(response);
                    if (!marksFragment.isAdded()) {
                        return;
                    }
                    MarksBinding binding4 = marksFragment.binding;
                    if (binding4 != null) {
                        binding4.termsDropdown.setAdapter(new ArrayAdapter(marksFragment.requireContext(), 17367043, emptyList));
                    }
                    return;
                }
            }
        }
    }

    /**
     * A transport failure has no response to inspect, so each branch goes straight to the cache
     * for the current school, keyed as in onResponse.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            case 1: {
                Object obj = null;
                Context appContext = (Context) primary;
                String string = appContext.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
                String lowerCase = (string == null || StringsKt.isBlank(string)) ? null : StringsKt.trimEnd(StringsKt.trim(string).toString(), '/').toLowerCase(Locale.ROOT);
                CacheDatabase database = CacheDatabase.lock.getInstance(appContext);
                CachedResponseEntity cached = new DelegateHolder(1, database).getCachedResponse(ResponseCache.buildCacheKey(lowerCase, "classes"));
                if (cached != null) {
                    try {
                        obj = new Gson().fromJson(cached.json, ClassesResponse.class);
                    } catch (Exception ignored) {
                    }
                }
                HomeFragment homeFragment = (HomeFragment) secondary;
                // A cached classes response updates the store and the list just as a live one
                // does. Without one, only the refresh indicator is stopped.
                if (obj != null) {
                    ClassesResponse classesResponse = (ClassesResponse) obj;
                    if (homeFragment.isAdded()) {
                        DashboardBinding binding = homeFragment.binding;
                        if (binding != null) {
                            binding.swipeRefresh.setRefreshing(false);
                            List storedClasses = AssignedClassStore.classes;
                            AssignedClassStore.setClasses(classesResponse.getClasses());
                            homeFragment.showClasses(classesResponse.getClasses());
                        }
                    }
                } else {
                    throwable.getMessage();
                    if (homeFragment.isAdded()) {
                        DashboardBinding binding = homeFragment.binding;
                        if (binding != null) {
                            binding.swipeRefresh.setRefreshing(false);
                        }
                    }
                }
                return;
            }
            default: {
                Object obj = null;
                Context appContext = (Context) primary;
                String string = appContext.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
                String lowerCase = (string == null || StringsKt.isBlank(string)) ? null : StringsKt.trimEnd(StringsKt.trim(string).toString(), '/').toLowerCase(Locale.ROOT);
                CacheDatabase database = CacheDatabase.lock.getInstance(appContext);
                CachedResponseEntity cached = new DelegateHolder(1, database).getCachedResponse(ResponseCache.buildCacheKey(lowerCase, "terms"));
                if (cached != null) {
                    try {
                        obj = new Gson().fromJson(cached.json, TermsResponse.class);
                    } catch (Exception ignored) {
                    }
                }
                List emptyList = CollectionsKt.emptyList();
                MarksFragment marksFragment = (MarksFragment) secondary;
                // Cached terms fill the dropdown, with null terms treated as empty; otherwise the
                // dropdown gets an empty adapter if the view still exists.
                if (obj != null) {
                    TermsResponse termsResponse = (TermsResponse) obj;
                    if (!marksFragment.isAdded() || marksFragment.binding == null) {
                        return;
                    }
                    List terms = termsResponse.getTerms();
                    if (terms == null) {
                        terms = emptyList;
                    }
                    MarksBinding binding = marksFragment.binding;
                    binding.termsDropdown.setAdapter(new ArrayAdapter(marksFragment.requireContext(), 17367043, terms));
                } else {
                    throwable.getMessage();
                    if (!marksFragment.isAdded()) {
                        return;
                    }
                    MarksBinding binding = marksFragment.binding;
                    if (binding == null) {
                        return;
                    }
                    binding.termsDropdown.setAdapter(new ArrayAdapter(marksFragment.requireContext(), 17367043, emptyList));
                }
                return;
            }
        }
    }
}
