// Stand-in for androidx.core.widget.TextViewCompat.Api23Impl (private, R8-renamed U.m_2).
package U;

import android.widget.TextView;

public final class m_2 {

    public static int a(TextView textView) {
        return 0;
    }

    public static int d(TextView textView) {
        return 0;
    }
}
