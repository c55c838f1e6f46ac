// Stand-in for Glide Key (updateDiskCacheKey feeds the key's identity into a digest).
package keys;

import java.security.MessageDigest;

public interface Key {
    void update(MessageDigest digest);
}
