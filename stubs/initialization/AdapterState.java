// Stand-in for GMA AdapterStatus.
package initialization;

/**
 * Lacks the initialization state GMA's AdapterStatus reports.
 */
public final class AdapterState {
    private final String description;
    private final int latency;

    public AdapterState(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    public int getLatency() {
        return latency;
    }
}
