// Stand-in for kotlin.collections.EmptySet as renamed by R8 (H1.u_2; i_2 = INSTANCE), for library copies.
package H1;

import java.util.Collections;
import java.util.Set;

public final class u_2 {
    public static final Set i_2 = Collections.emptySet();
}
