/*
 * Reads an input stream to its end, keeping all bytes in memory, and decodes them as UTF-8 text;
 * the stream is closed even when a read throws.
 */
package remote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a whole response body as UTF-8 text. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            // Writes only the n bytes this read filled, since the buffer may be partly full; -1
            // marks the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
