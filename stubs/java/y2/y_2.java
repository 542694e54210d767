// Stand-in for retrofit2.OkHttpCall as renamed by R8 (y2.y_2: e = parseResponse), for library copies.
package y2;

import i2.C_2;

public class y_2 implements d {
    /**
     * Returns null, while retrofit's parseResponse returns a Response or throws.
     */
    public O_2 e(C_2 rawResponse) {
        return null;
    }
}
