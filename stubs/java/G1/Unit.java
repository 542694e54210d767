// Stand-in for kotlin.Unit under the invented name G1.Unit (FeeRecordHandler): INSTANCE is the real Unit.INSTANCE.
package G1;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
