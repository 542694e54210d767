// Stand-in for androidx.emoji2.text.TypefaceEmojiSpan as renamed by R8 (x_2), for library copies.
package androidx.emoji2.text;

public class x_2 {
    public x_2(w_2 rasterizer) {
    }
}
