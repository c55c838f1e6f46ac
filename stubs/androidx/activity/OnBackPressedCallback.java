// Stand-in for AndroidX Activity OnBackPressedCallback (minimal working subset).
package androidx.activity;

public abstract class OnBackPressedCallback {
    private boolean enabled;

    /**
     * Unlike the AndroidX class, this stub has no remove() method.
     */
    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
