// Stand-in for androidx.constraintlayout.widget.ConstraintAttribute as renamed by R8 (y.b_2: a = parse), for library copies.
package y;

import android.content.Context;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class b_2 {
    /**
     * Reads nothing into custom, unlike ConstraintAttribute.parse.
     */
    public static void a(Context context, XmlPullParser parser, HashMap custom) {
    }
}
