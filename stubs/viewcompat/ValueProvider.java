// Stand-in for AndroidX OnApplyWindowInsetsListener.
package viewcompat;

import android.view.View;

public interface ValueProvider {
    WindowInsets onApplyWindowInsets(View view, WindowInsets insets);
}
