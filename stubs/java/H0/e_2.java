// Stand-in for androidx.emoji2.viewsintegration.EmojiEditTextHelper's helper (R8-renamed H0.e_2).
package H0;

import android.widget.EditText;

public class e_2 {

    public e_2(EditText editText) {
    }
}
