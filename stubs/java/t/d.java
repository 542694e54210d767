// Stand-in for androidx.constraintlayout.core.PriorityGoalRow as renamed by R8 (t.d), for library copies.
package t;

public class d {
}
