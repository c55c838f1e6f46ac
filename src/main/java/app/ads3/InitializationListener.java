/*
 * Receives the result of ad initialization and, depending on kind, turns the status map into debug
 * log lines.
 */
package app.ads3;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Map;

import initialization.AdapterState;
import initialization.InitListener;
import initialization.InitStatus;

/**
 * kind 0 logs the state of every ad adapter. Any other kind does nothing.
 */
public final class InitializationListener implements InitListener {

	public final int kind;

	public InitializationListener(int kind) {
		super();
		this.kind = kind;
	}

	@Override
	public void onInitializationComplete(@NonNull InitStatus initializationStatus) {
		switch (this.kind) {
			case 0: {
				Map<String, AdapterState> statusMap = initializationStatus.getAdapterStatusMap();
				// Looks each key up again to get its state.
				for (String adapterClass : statusMap.keySet()) {
					AdapterState status = statusMap.get(adapterClass);
					// One line per adapter, for example "Adapter name: X, Description: Ready,
					// Latency: 12".
					Log.d(
							"MyApp",
							String.format(
									"Adapter name: %s, Description: %s, Latency: %d",
									adapterClass, status.getDescription(),
									status.getLatency()));
				}
				break;
			}
            default: {
                break;
            }
        }
	}

}
