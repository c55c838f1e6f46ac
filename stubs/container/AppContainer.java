// Stand-in for an ads-SDK service container.
package container;

import reporting.Reporter;

public final class AppContainer {
    public static final AppContainer INSTANCE = new AppContainer();
    public final Reporter reporter = new Reporter();
}
