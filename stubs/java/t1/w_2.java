// Stand-in for com.google.gson.TypeAdapter as renamed by R8 (t1.w_2: a = read), for library copies.
package t1;

import z1.a_2;

public abstract class w_2 {
    public abstract Object a(a_2 reader);
}
