// Stand-in for androidx.emoji2.text.EmojiCompatInitializer$BackgroundDefaultLoader (R8 name H.EmojiFontLoader), for the library case 1 of MultiTaskRunnable.
package H;

import android.content.Context;

public class EmojiFontLoader {
    public Context context;
}
