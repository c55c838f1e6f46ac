// Stand-in for an ads-SDK listener registry (observers guarded by a lock).
package components;

import java.util.ArrayList;
import java.util.Collection;

public final class Registry {
    public final Object lock = new Object();
    public final Collection<Object> listeners = new ArrayList<>();
}
