// Stand-in for the MetadataRepoLoaderCallback of EmojiCompatInitializer$BackgroundDefaultLoader (R8 name l_2), for the library case 1 of MultiTaskRunnable.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class l_2 {
    public l_2(y0.ColorResolver callback, ThreadPoolExecutor executor) {
    }
}
