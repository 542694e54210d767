// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback (R8 name y0.ColorResolver), for the library case 1 of MultiTaskRunnable.
package y0;

public class ColorResolver {
    public void onLoadFailed(Throwable throwable) {
    }
}
