// Stand-in for Glide RecyclableBufferedInputStream's buffer and mark limit.
package bitmap;

public final class SizedBuffer {
    public final byte[] data;
    public int size;

    public SizedBuffer(byte[] data) {
        this.data = data;
    }
}
