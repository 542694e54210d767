// Stand-in for kotlin.jvm.functions.Function1 under the invented name S1.ClickCallback (FeeRecordHandler).
package S1;

public interface ClickCallback extends kotlin.jvm.functions.Function1 {
}
