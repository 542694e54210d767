// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback (invented name work.ColorResolver).
package work;

public interface ColorResolver {
    void onLoaded(app.sync2.AttendanceItemBinding metadataRepo);

    void onFailed(Throwable throwable);
}
