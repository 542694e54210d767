// Stand-in for androidx.emoji2.viewsintegration.EmojiTextViewHelper's helper (R8-renamed a0.g_2).
package a0;

import android.widget.TextView;

public class g_2 {

    public g_2(TextView textView) {
    }
}
