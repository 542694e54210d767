/*
 * Static helpers shared across the teacher app, alongside abstract hooks that subclasses
 * implement. Session helpers keep state in the "teacher_app_prefs" SharedPreferences; clearSession
 * and saveLastSeenCircularId build their keys from the normalized school base URL that
 * getSchoolBaseUrl returns. loadApiToken decrypts a stored token with an AES-GCM key held in the
 * Android keystore. Other helpers resolve theme attributes, adjust TextView baselines and line
 * spacing, build text layout parameters, write a trie into a buffer, group exam results and
 * enqueue the outbox sync work.
 */
package app.teacher.util;

import U.o;
import U.q_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.text.InputFilter;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.lorvazo.teacherapp.model.ExamResult;
import com.lorvazo.teacherapp.offline.SyncWorker;
import androidx.biometric.R;

import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import y0.A_2;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;

import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.widget.MultiComparator;
import kotlin.text.StringsKt;

public abstract class AppUtils {
    /**
     * Volatile, so a value written by one thread is visible to reads on any other.
     */
    public static volatile boolean networkCallbackRegistered;

    public static void adjustEditorForParents(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        // editorInfo is read only after the null check on inputConnection, so a null editorInfo
        // with a null connection returns without throwing.
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        // Walks up the view hierarchy; nothing is done with the parents.
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            parent = parent.getParent();
        }
    }

    /**
     * Wraps str in double quotes and percent-encodes only line feed, carriage return and the
     * double quote; e.g. a"b becomes "a%22b", and every other character, backslash and percent
     * included, is copied unchanged.
     */
    public static void appendQuotedString(StringBuilder sb, String str) {
        sb.append('\"');
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt == '\n') {
                sb.append("%0A");
            } else if (charAt == '\r') {
                sb.append("%0D");
            } else if (charAt == '\"') {
                sb.append("%22");
            } else {
                sb.append(charAt);
            }
        }
        sb.append('\"');
    }

    // Writes a trie node for the sorted byte strings in [fromIndex, toIndex) into the buffer,
    // recursing into child nodes that are written to separate buffers and appended afterwards.
    public static void writeTrie(long nodeOffset, w2.h node, int byteOffset, ArrayList byteStrings, int fromIndex, int toIndex, ArrayList indexes) {
        // Preconditions: the range [fromIndex, toIndex) is non-empty and every element's c() is at
        // least byteOffset; otherwise IllegalArgumentException is thrown.
        if (fromIndex >= toIndex) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        for (int i = fromIndex; i < toIndex; i++) {
            if (((w2.k_2) byteStrings.get(i)).c() < byteOffset) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }
        w2.k_2 first = (w2.k_2) byteStrings.get(fromIndex);
        w2.k_2 last = (w2.k_2) byteStrings.get(toIndex - 1);
        int valueIndex;
        // An element whose c() equals byteOffset ends at this node: its index from indexes becomes
        // the node's value and it leaves the range; with no such element the value is -1.
        if (byteOffset == first.c()) {
            valueIndex = ((Number) indexes.get(fromIndex)).intValue();
            fromIndex++;
            first = (w2.k_2) byteStrings.get(fromIndex);
        } else {
            valueIndex = -1;
        }
        // When f(byteOffset) differs between the first and last element a branch node is written,
        // otherwise a node for the run of leading positions where the first and last elements
        // agree.
        if (first.f(byteOffset) != last.f(byteOffset)) {
            // Counts distinct f(byteOffset) values by counting changes between neighbours, which
            // relies on the list being sorted so equal values are adjacent.
            int branchCount = 1;
            for (int i = fromIndex + 1; i < toIndex; i++) {
                if (((w2.k_2) byteStrings.get(i - 1)).f(byteOffset) != ((w2.k_2) byteStrings.get(i)).f(byteOffset)) {
                    branchCount++;
                }
            }
            // childOffset skips this node's own entries: two header values, branchCount bytes and
            // branchCount pointers; e.g. nodeOffset 0, node.j 0 and 3 branches give 0 + 0 + 2 + 6
            // = 8.
            long childOffset = node.j / 4 + nodeOffset + 2 + branchCount * 2;
            // Branch nodes start with the positive branch count, prefix nodes with the negated
            // prefix length.
            node.h0(branchCount);
            node.h0(valueIndex);
            for (int i = fromIndex; i < toIndex; i++) {
                byte current = ((w2.k_2) byteStrings.get(i)).f(byteOffset);
                if (i == fromIndex || current != ((w2.k_2) byteStrings.get(i - 1)).f(byteOffset)) {
                    node.h0(current & 0xff);
                }
            }
            w2.h children = new w2.h();
            int rangeEnd;
            // Each pass finds rangeEnd, the end of the run of elements sharing the current byte,
            // and writes one pointer for that run.
            for (; fromIndex < toIndex; fromIndex = rangeEnd) {
                byte current = ((w2.k_2) byteStrings.get(fromIndex)).f(byteOffset);
                int next = fromIndex + 1;
                int i = next;
                while (true) {
                    if (i >= toIndex) {
                        rangeEnd = toIndex;
                        break;
                    }
                    if (current != ((w2.k_2) byteStrings.get(i)).f(byteOffset)) {
                        rangeEnd = i;
                        break;
                    }
                    i++;
                }
                // A run of one element that ends right after this byte is stored as its index
                // directly; any other run gets a negated offset into children and a recursive call
                // one byte deeper.
                if (next == rangeEnd && byteOffset + 1 == ((w2.k_2) byteStrings.get(fromIndex)).c()) {
                    node.h0(((Number) indexes.get(fromIndex)).intValue());
                } else {
                    node.h0((int) (children.j / 4 + childOffset) * -1);
                    writeTrie(childOffset, children, byteOffset + 1, byteStrings, fromIndex, rangeEnd, indexes);
                }
            }
            // Children are appended after all of this node's pointers, matching the offsets
            // computed from childOffset.
            node.J(children);
        } else {
            int min = Math.min(first.c(), last.c());
            int prefixLength = 0;
            // Counts matching positions of the first and last elements from byteOffset, bounded by
            // the smaller c(); in a sorted range those positions agree in every element.
            for (int i = byteOffset; i < min && first.f(i) == last.f(i); i++) {
                prefixLength++;
            }
            // Here the node holds two header values, prefixLength bytes and one pointer, hence the
            // + prefixLength + 1.
            long childOffset = node.j / 4 + nodeOffset + 2 + prefixLength + 1L;
            node.h0(-prefixLength);
            node.h0(valueIndex);
            int prefixEnd = prefixLength + byteOffset;
            for (; byteOffset < prefixEnd; byteOffset++) {
                node.h0(first.f(byteOffset) & 0xff);
            }
            // With one element left it must end exactly at prefixEnd, else IllegalStateException;
            // its index is then written in place of a child pointer.
            if (fromIndex + 1 == toIndex) {
                if (prefixEnd != ((w2.k_2) byteStrings.get(fromIndex)).c()) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                node.h0(((Number) indexes.get(fromIndex)).intValue());
            } else {
                w2.h children = new w2.h();
                node.h0((int) (children.j / 4 + childOffset) * -1);
                writeTrie(childOffset, children, prefixEnd, byteStrings, fromIndex, toIndex, indexes);
                node.J(children);
            }
        }
    }

    public static void clearSession(Context context) {
        T1.i.e(context, "context");
        String schoolBaseUrl = getSchoolBaseUrl(context);
        // The base URL is read before editing so that school's token key can be removed; with no
        // configured school only teacher_reg and teacher_name are cleared, and apply writes
        // asynchronously.
        SharedPreferences.Editor edit = context.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).edit();
        if (schoolBaseUrl != null) {
            edit.remove("api_token|" + schoolBaseUrl);
        }
        edit.remove("teacher_reg").remove("teacher_name").apply();
    }

    public static final boolean isNotGetOrHead(String method) {
        T1.i.e(method, "method");
        // Comparison is case-sensitive, so "get" counts as neither GET nor HEAD and returns true.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static TypedValue resolveTypedValueOrThrow(int attr, Context context, String componentName) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(context, attr);
        if (resolveThemeAttribute != null) {
            return resolveThemeAttribute;
        }
        // The message names the component and the attribute's resource name to point at the
        // missing theme setting.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{componentName, context.getResources().getResourceName(attr)}));
    }

    public static boolean isSupported() {
        return q2.e_2.d;
    }

    public static String getBiometricErrorMessage(Context context, int errorCode) {
        if (context == null) {
            return "";
        }
        // Mapping: 1 gives hardware unavailable, 7 and 9 lockout, 10 user canceled, 11 no
        // fingerprints, 12 hardware absent; any other code is logged and gets the default message.
        if (errorCode != 1) {
            if (errorCode != 7 && errorCode != 9) {
                if (errorCode == 10) {
                    return context.getString(R.string.fingerprint_error_user_canceled);
                }
                if (errorCode == 11) {
                    return context.getString(R.string.fingerprint_error_no_fingerprints);
                }
                if (errorCode == 12) {
                    return context.getString(R.string.fingerprint_error_hw_not_present);
                }
                Log.e("BiometricUtils", "Unknown error code: " + errorCode);
                return context.getString(R.string.default_error_msg);
            }
            return context.getString(R.string.fingerprint_error_lockout);
        }
        return context.getString(R.string.fingerprint_error_hw_not_available);
    }

    public static String getSchoolBaseUrl(Context context) {
        T1.i.e(context, "context");
        String string = context.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("school_base_url", null);
        // Missing values, and blank values, are both reported as null.
        if (string == null || StringsKt.isBlank(string)) {
            string = null;
        }
        if (string == null) {
            return null;
        }
        // Normalizes by trimming, stripping every trailing '/' and lowercasing with Locale.ROOT,
        // so " ABC// " becomes "abc" and keys built from it match.
        String lowerCase = StringsKt.trimEnd(StringsKt.trim(string).toString(), '/').toLowerCase(Locale.ROOT);
        T1.i.d(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    // The key suffix of the signed-in school's per-user preferences (last seen circular id).
    public static String currentUserKey(Context context) {
        return getSchoolBaseUrl(context);
    }

    public static int getResourceIdFromAttr(Context context, int attr) {
        // Resolves attr against the Animation_Activity style; -1 is returned when the attribute
        // has no resource id, and the TypedArray is recycled before returning.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public static M.d getTextPaintParams(TextView textView) {
        TextDirectionHeuristic textDirectionHeuristic;
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 28 the parameters come from the TextView via o.c; older versions build them
        // from a copy of its paint, its break strategy, hyphenation frequency and a chosen text
        // direction.
        if (sdkInt >= 28) {
            return new M.d(o.c(textView));
        }
        TextPaint textPaint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic firstStrongLtr = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = U.m_2.a(textView);
        int hyphenationFrequency = U.m_2.d(textView);
        // A password transformation forces LTR; otherwise the view's text direction picks the
        // heuristic.
        if (!(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            // Masking with 15 and comparing with 3 tests for the phone input class
            // (InputType.TYPE_CLASS_PHONE).
            if (sdkInt < 28 || (textView.getInputType() & 15) != 3) {
                boolean isRtl = textView.getLayoutDirection() == 1;
                switch (textView.getTextDirection()) {
                    case 2:
                        textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        textDirectionHeuristic = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        textDirectionHeuristic = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                        break;
                    case 6:
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                        break;
                    case 7:
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    // Unlisted directions, such as inherit or first-strong, follow the layout
                    // direction, where 1 means right-to-left.
                    default:
                        textDirectionHeuristic = isRtl ? TextDirectionHeuristics.FIRSTSTRONG_RTL : TextDirectionHeuristics.FIRSTSTRONG_LTR;
                        break;
                }
            } else {
                String[] digitStrings = o.b(U.n_2.a(textView.getTextLocale()));
                byte directionality = Character.getDirectionality(digitStrings[0].codePointAt(0));
                if (directionality == 1 || directionality == 2) {
                    textDirectionHeuristic = TextDirectionHeuristics.RTL;
                } else {
                    textDirectionHeuristic = TextDirectionHeuristics.LTR;
                }
            }
            firstStrongLtr = textDirectionHeuristic;
        } else {
            firstStrongLtr = TextDirectionHeuristics.LTR;
        }
        return new M.d(textPaint, firstStrongLtr, breakStrategy, hyphenationFrequency);
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue typedValue = resolveThemeAttribute(context, attr);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN; any other type, or an unresolved attribute,
        // yields defaultValue.
        if (typedValue != null && typedValue.type == 18) {
            return typedValue.data != 0;
        }
        return defaultValue;
    }

    public static void scheduleOutboxSync(Context context) {
        Set contentUriTriggers = H1.j_2.B0(new LinkedHashSet<>());
        // The work waits for a connected network.
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, contentUriTriggers);
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SyncWorker.class);
        builder.setConstraints(constraints);
        OneTimeWorkRequest request = (OneTimeWorkRequest) builder.build();
        WorkManager workManager = WorkManager.getInstance(context.getApplicationContext());
        List requests = Collections.singletonList(request);
        // REPLACE on the unique name "outbox_sync_now" cancels any pending request under that
        // name, so repeated calls leave a single queued sync.
        workManager.enqueueUniqueWork("outbox_sync_now", ExistingWorkPolicy.REPLACE, requests);
    }

    public static TypedValue resolveThemeAttribute(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so a reference to another attribute or resource is followed to its
        // final value; null means the theme does not define attr.
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static void saveLastSeenCircularId(Context context, int circularId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE);
        String schoolBaseUrl = getSchoolBaseUrl(context);
        // Keyed per school, like the API token; with no school configured the key is only the
        // prefix and the bar.
        sharedPreferences.edit().putInt("last_seen_circular_id|" + (schoolBaseUrl == null ? "" : schoolBaseUrl), circularId).apply();
    }

    public static void setLastBaselinePadding(TextView textView, int lastBaselineToBottomHeight) {
        int bottom;
        a.a_2.h(lastBaselineToBottomHeight);
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        if (textView.getIncludeFontPadding()) {
            bottom = fontMetricsInt.bottom;
        } else {
            bottom = fontMetricsInt.descent;
        }
        // bottom, or descent without font padding, is the extent below the baseline and the
        // padding makes up the rest, e.g. height 20 and descent 5 give bottom padding 15; heights
        // not above that extent change nothing.
        if (lastBaselineToBottomHeight > Math.abs(bottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), lastBaselineToBottomHeight - bottom);
        }
    }

    public static void setLineHeightFromBaseline(TextView textView, int lineHeight) {
        a.a_2.h(lineHeight);
        int fontMetricsInt = textView.getPaint().getFontMetricsInt((Paint.FontMetricsInt) null);
        // getFontMetricsInt(null) returns the font's recommended line spacing; the difference is
        // added as extra spacing, e.g. 24 against 19 adds 5, and equal values leave the view
        // untouched.
        if (lineHeight != fontMetricsInt) {
            textView.setLineSpacing((float) (lineHeight - fontMetricsInt), 1.0f);
        }
    }

    public static void setFirstBaselinePadding(TextView textView, int firstBaselineToTopHeight) {
        int top;
        a.a_2.h(firstBaselineToTopHeight);
        if (Build.VERSION.SDK_INT >= 28) {
            o.d(textView, firstBaselineToTopHeight);
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        if (textView.getIncludeFontPadding()) {
            top = fontMetricsInt.top;
        } else {
            top = fontMetricsInt.ascent;
        }
        // top or ascent is negative above the baseline, so the padding is the height plus it, e.g.
        // height 30 and ascent -22 give top padding 8.
        if (firstBaselineToTopHeight > Math.abs(top)) {
            textView.setPadding(textView.getPaddingLeft(), firstBaselineToTopHeight + top, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    public static final void setTeacherTag(View view, m0.d teacherTag) {
        T1.i.e(view, "<this>");
        // The tag is stored under a fixed resource id, so readers must use the same id to find it.
        view.setTag(2131296889, teacherTag);
    }

    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        // Wrapping applies only up to API 27; a callback already wrapped in q_2, or null, is
        // returned as is, so it is never wrapped twice.
        if (Build.VERSION.SDK_INT > 27 || (callback instanceof q_2) || callback == null) {
            return callback;
        }
        return new q_2(callback, textView);
    }

    public abstract boolean canMergeDiff(J0.i owner, J0.d expected, J0.d update);

    public abstract boolean canMergeCounts(s.g_2 owner, s.c_2 expected, s.c_2 update);

    public abstract boolean canMergeValues(J0.i owner, Object expected, Object update);

    public abstract boolean canMergeEntries(s.g_2 owner, Object expected, Object update);

    public abstract boolean canMergeRanges(J0.i owner, J0.h expected, J0.h update);

    public abstract boolean canMergeFlags(s.g_2 owner, s.f_2 expected, s.f_2 update);

    public abstract List filterByKey(List list, String key);

    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    public abstract float getFloatValue(Object target);

    public abstract void mergeRanges(J0.h target, J0.h next);

    public abstract void mergeFlags(s.f_2 target, s.f_2 next);

    public abstract void setRangeOwner(J0.h target, Thread thread);

    public abstract void setFlagOwner(s.f_2 target, Thread thread);

    public abstract void setSelectionEnabled(boolean enabled);

    public abstract void setScrollEnabled(boolean enabled);

    public abstract void setValueAnimated(Object target, float value);

    public static String loadApiToken(Context context, String baseUrl) {
        T1.i.e(context, "context");
        if (baseUrl == null || StringsKt.isBlank(baseUrl)) {
            return null;
        }
        String string = context.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getString("api_token|" + baseUrl, null);
        if (string == null) {
            return null;
        }
        try {
            // The stored value is Base64 with flag 2 (NO_WRAP); decoded bytes 0 to 12 serve as the
            // GCM IV and the bytes from 12 on as cipher text with its tag.
            byte[] decoded = Base64.decode(string, 2);
            T1.i.b(decoded);
            byte[] iv = H1.i.S(decoded, 0, 12);
            byte[] cipherText = H1.i.S(decoded, 12, decoded.length);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load((KeyStore.LoadStoreParameter) null);
            Key key = keyStore.getKey("teacher_app_token_key", (char[]) null);
            SecretKey secretKey = null;
            if (key instanceof SecretKey) {
                secretKey = (SecretKey) key;
            }
            // When the key alias is missing, a new AES key for encrypt and decrypt (purpose 3) is
            // created; a token sealed with an earlier key then fails authentication and null is
            // returned.
            if (secretKey == null) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(new KeyGenParameterSpec.Builder("teacher_app_token_key", 3).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).build());
                secretKey = keyGenerator.generateKey();
                T1.i.d(secretKey, "generateKey(...)");
            }
            // Mode 2 is Cipher.DECRYPT_MODE, with a 128-bit GCM tag.
            cipher.init(2, secretKey, new GCMParameterSpec(128, iv));
            byte[] plain = cipher.doFinal(cipherText);
            T1.i.d(plain, "doFinal(...)");
            return new String(plain, Z1.a_2.a);
        } catch (Exception e) {
            return null;
        }
    }

    public static final LinkedHashMap groupResultsBySubject(List list) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ExamResult examResult = (ExamResult) it.next();
            String className = examResult.getClassName();
            String termLabel = null;
            String classLabel;
            // Class and term labels that are absent or empty after StringsKt.trim are passed on as
            // null.
            if (className == null || (classLabel = StringsKt.trim(className).toString()) == null || classLabel.length() == 0) {
                classLabel = null;
            }
            String term = examResult.getTerm();
            if (term != null) {
                String trimmedTerm = StringsKt.trim(term).toString();
                if (trimmedTerm != null && trimmedTerm.length() != 0) {
                    termLabel = trimmedTerm;
                }
            }
            // The group key comes from classLabel and termLabel with " • " as separator; when it
            // is empty the results go under "Other".
            String groupKey = H1.j_2.w0(H1.i.V(new String[]{classLabel, termLabel}), " • ", null, null, null, 62);
            if (groupKey.length() == 0) {
                groupKey = "Other";
            }
            // Groups keep first-seen order here; the entries are then sorted with
            // MultiComparator(1) and copied into a new LinkedHashMap, so the returned map iterates
            // in sorted order.
            Object group = linkedHashMap.get(groupKey);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(groupKey, group);
            }
            ((List) group).add(examResult);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        Collection entrySet = linkedHashMap.entrySet();
        T1.i.d(entrySet, "<get-entries>(...)");
        MultiComparator comparator = new MultiComparator(1);
        Iterable sortedEntries;
        // Zero or one entry needs no sorting and is copied as is.
        if (entrySet.size() <= 1) {
            sortedEntries = H1.j_2.z0(entrySet);
        } else {
            Object[] array = entrySet.toArray(new Object[0]);
            T1.i.e(array, "<this>");
            if (array.length > 1) {
                Arrays.sort(array, comparator);
            }
            sortedEntries = H1.i.P(array);
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
            Object key = entry.getKey();
            T1.i.d(key, "<get-key>(...)");
            Object value = entry.getValue();
            T1.i.d(value, "<get-value>(...)");
            linkedHashMap2.put(key, value);
        }
        return linkedHashMap2;
    }

    public static final Integer computePercentage(Double score, Double maxScore) {
        // Returns null for a missing score, a missing maximum or a maximum of zero or less, which
        // also avoids dividing by zero.
        if (score == null || maxScore == null || maxScore.doubleValue() <= 0.0d) {
            return null;
        }
        double percentage = (score.doubleValue() / maxScore.doubleValue()) * 100;
        // A NaN score makes the percentage NaN and throws IllegalArgumentException.
        if (Double.isNaN(percentage)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // The percentage is clamped to the int range before rounding, so an infinite score gives
        // Integer.MAX_VALUE; e.g. 45 of 60 gives 75.0, rounded to 75, which is passed with 100 to
        // A_2.f.
        return A_2.f(percentage > 2.147483647E9d ? Integer.MAX_VALUE
                : percentage < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(percentage), 100);
    }

    public static final H0.j_2 toResultInfo(H0.o workSpec) {
        T1.i.e(workSpec, "<this>");
        return new H0.j_2(workSpec.a, workSpec.t_3);
    }
}
