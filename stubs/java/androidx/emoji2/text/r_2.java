// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader (R8-renamed r_2; a_3 context, c fontProviderHelper, d lock, h callback).
package androidx.emoji2.text;

import android.content.Context;

public class r_2 {
    public Context a_3;
    public common.CompanionObject c;
    public Object d;
    public java.util.concurrent.ThreadPoolExecutor f; // mExecutor, added by g3 (MultiTaskRunnable)
    public work.ColorResolver h;

    public void b() {
    }

    public standin.fonts.FontResult d() {
        return null;
    }
}
