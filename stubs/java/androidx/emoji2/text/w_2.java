// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer as renamed by R8 (w_2: c = its cache flags), for library copies.
package androidx.emoji2.text;

public class w_2 {
    public int c;
}
