// Stand-in for androidx.emoji2.text.MetadataListReader (invented name checks.Checks): readMetadata = read(MappedByteBuffer).
package checks;

import java.nio.MappedByteBuffer;

public class Checks {

    public static Object readMetadata(MappedByteBuffer buffer) {
        // Returns null, whereas MetadataListReader.read parses the buffer or throws.
        return null;
    }
}
