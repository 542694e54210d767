// Stand-in for androidx.recyclerview.widget.GapWorker.Task (package-private, R8-renamed i0.o): a immediate, b viewVelocity, c distanceToItem, d view.
package i0;

import androidx.recyclerview.widget.RecyclerView;

public class o {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
