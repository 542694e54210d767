// Stand-in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback as renamed by R8 (o: b = getResult, e = handleEmoji), for library copies.
package androidx.emoji2.text;

public interface o {
    Object b();

    boolean e(CharSequence text, int start, int end, w_2 rasterizer);
}
