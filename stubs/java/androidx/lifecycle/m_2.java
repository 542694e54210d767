// Stand-in for androidx.lifecycle.Lifecycle.Event (R8-renamed m_2).
package androidx.lifecycle;

/**
 * Holds only two plain objects, whereas Lifecycle.Event is an enum with more values.
 */
public class m_2 {
    public static final m_2 ON_PAUSE = new m_2();
    public static final m_2 ON_STOP = new m_2();
}
