// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig (R8 name g_2; b = metadata loader), for the library case 1 of MultiTaskRunnable.
package androidx.emoji2.text;

public class g_2 {
    public Object b;
}
