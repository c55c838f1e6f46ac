// Stand-in for an ads-SDK element that may be tracked.
package tracking;

import elements.Element;

public final class TrackedElement implements Element {
    public final boolean tracked;

    public TrackedElement(boolean tracked) {
        this.tracked = tracked;
    }
}
