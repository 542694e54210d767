// Stand-in for androidx.tracing.Trace internals (invented name tracing.TraceSupport).
package tracing;

public class TraceSupport {
    public static int tag;
}
