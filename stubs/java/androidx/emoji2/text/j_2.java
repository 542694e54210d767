// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoader (R8 name j_2; a = load), for the library case 1 of MultiTaskRunnable.
package androidx.emoji2.text;

public interface j_2 {
    void a(l_2 callback);
}
