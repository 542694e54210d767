// Stand-in for kotlin.collections.builders.SetBuilder as renamed by R8 (I1.i; i_2 = its backing map), for library copies.
package I1;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class i extends AbstractSet {
    public Map i_2 = new LinkedHashMap();

    @Override
    public boolean add(Object element) {
        return i_2.put(element, Boolean.TRUE) == null;
    }

    @Override
    public Iterator iterator() {
        return i_2.keySet().iterator();
    }

    @Override
    public int size() {
        return i_2.size();
    }
}
