// Stand-in for Glide ExceptionPassthroughInputStream (records the IOException a read threw).
package util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Task extends FilterInputStream {
    public IOException error;

    /**
     * Built directly, unlike Glide's class, which is pooled through obtain and release.
     */
    public Task(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        try {
            return super.read();
        } catch (IOException e) {
            error = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        try {
            return super.read(buffer, offset, count);
        } catch (IOException e) {
            error = e;
            throw e;
        }
    }
}
