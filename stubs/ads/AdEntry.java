// Stand-in for an ads-SDK registry entry (a placement and its priority).
package ads;

public final class AdEntry {
    public final Placement placement;
    public final int priority;

    public AdEntry(String placementId, int priority) {
        this.placement = new Placement(placementId);
        this.priority = priority;
    }

    public static final class Placement {
        public final String id;

        public Placement(String id) {
            this.id = id;
        }
    }
}
