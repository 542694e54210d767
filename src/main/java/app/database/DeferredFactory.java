/*
 * A zero-argument function object that runs one of ten small jobs when invoked, picked by kind,
 * with target cast to whatever type that job needs. Kinds 0 to 8 size a state array from a flow
 * array, refresh a fragment's counts, build a defaulter adapter labelled with class and section,
 * close the lock screen after an unlock, pass a list through, or collect peer certificates into a
 * list. Any other kind builds and configures an SQLite open helper.
 */
package app.database;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

import androidx.lifecycle.L_2;
import androidx.lifecycle.X_2;

import app.biometric.BiometricLockHelper;
import app.teacher.ui.AttendanceFragment;
import app.teacher.ui.DefaulterAdapter;
import app.teacher.ui.FeeDefaultersFragment;

import com.lorvazo.teacherapp.ui.LockActivity;

import j0.m_2;

import java.io.File;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;

import o0.f_2;
import o0.g_2;

/** Zero-argument function whose result is chosen by {@code kind} and built from {@code target}. */
public final class DeferredFactory extends Lambda<Object> implements Function0<Object> {

    /**
     * Values 0 to 8 each have their own case; every other value, negatives included, falls to the
     * SQLite branch in default.
     */
    public final int kind;

    /**
     * Cast in invoke to the type the chosen kind expects, so a mismatched kind and target pair
     * throws ClassCastException only when invoked.
     */
    public final Object target;

    public DeferredFactory(int kind, Object target) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // Only allocates: three flows give a ConstraintState[3] holding nulls, which the
                // caller must fill.
                return new ConstraintState[((Flow[]) obj).length];
            case 1:
                ((AttendanceFragment) obj).updateCounts();
                return Unit.INSTANCE;
            case 2:
                FeeDefaultersFragment fragment = (FeeDefaultersFragment) obj;
                String str = fragment.getClassName() + " - " + fragment.getSection();
                return new DefaulterAdapter(str);
            case 3:
                LockActivity lockActivity = (LockActivity) obj;
                // The flag is cleared before finishing so a later lock can show its dialog again.
                lockActivity.dialogShown = false;
                // elapsedRealtime counts from boot and ignores wall-clock changes; both timestamps
                // get the same reading.
                BiometricLockHelper.lastUnlockTimestamp = SystemClock.elapsedRealtime();
                BiometricLockHelper.lastAuthTimestamp = BiometricLockHelper.lastUnlockTimestamp;
                lockActivity.finish();
                return Unit.INSTANCE;
            case 4:
                return L_2.f((X_2) obj);
            case 5:
                return (List) obj;
            case 6:
                try {
                    // Kotlin functions may throw checked exceptions without declaring them; this lets the catch compile.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // Returns the supplier's list as is; only SSLPeerUnverifiedException becomes
                    // an empty list, and any other exception propagates.
                    return (List) ((Function0) obj).invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    return EmptyList.INSTANCE;
                }
            case 7:
                return ((m_2) obj).m();
            case 8:
                i2.m_2 handshake = ((m2.l_2) obj).e;
                Iterable certificates = handshake.a();
                ArrayList<X509Certificate> list = new ArrayList<>(
                        certificates instanceof Collection ? ((Collection) certificates).size() : 10);
                for (Certificate certificate : (Iterable<Certificate>) certificates) {
                    // Any certificate that is not X.509 makes this cast throw ClassCastException.
                    list.add((X509Certificate) certificate);
                }
                return list;
            default:
                g_2 databaseSpec = (g_2) obj;
                // Only when j is non-null and l is true is j resolved under getNoBackupFilesDir()
                // to an absolute path; otherwise j is passed unchanged, null included.
                SQLiteOpenHelper driver = (databaseSpec.j == null || !databaseSpec.l) ? new f_2(databaseSpec.i_2, databaseSpec.j, new i0.x_2(12), databaseSpec.k, databaseSpec.m) : new f_2(databaseSpec.i_2, new File(databaseSpec.i_2.getNoBackupFilesDir(), databaseSpec.j).getAbsolutePath(), new i0.x_2(12), databaseSpec.k, databaseSpec.m);
                // Write-ahead logging is set from o before the helper is returned, so it is in
                // place before any caller opens the database.
                driver.setWriteAheadLoggingEnabled(databaseSpec.o);
                return driver;
        }
    }
}
