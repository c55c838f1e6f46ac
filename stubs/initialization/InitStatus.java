// Stand-in for GMA InitializationStatus.
package initialization;

import java.util.Map;

public final class InitStatus {
    private final Map<String, AdapterState> adapters;

    public InitStatus(Map<String, AdapterState> adapters) {
        this.adapters = adapters;
    }

    public Map<String, AdapterState> getAdapterStatusMap() {
        return adapters;
    }
}
