/*
 * Holds static helpers: one copies picked content into a new cache file, and the other wraps a
 * Throwable in a G1.ResultFailure. The private constructor means the class is never instantiated.
 */
package a;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * copyUriToFile: copies a picked photo into the app's cache directory so that it can be sent as a
 * file part. createFailure stands in for kotlin.ResultKt.createFailure (R8 name a.Checks).
 */
public final class Checks {

    private Checks() {
    }

    /** Copies the content at uri into a new JPEG file in the cache directory; throws when it can't be read. */
    public static File copyUriToFile(Context context, Uri uri) throws IOException {
        // createTempFile gives each pick a unique photo_…jpg name, so repeated picks never
        // overwrite one another.
        File file = File.createTempFile("photo_", ".jpg", context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            // On any read or write failure the half-written file is deleted before the exception
            // is rethrown, so a caller gets either a complete file or none.
            file.delete();
            throw e;
        }
        return file;
    }

    public static Object createFailure(Throwable exception) {
        return new G1.ResultFailure(exception);
    }
}
