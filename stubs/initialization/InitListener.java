// Stand-in for GMA OnInitializationCompleteListener.
package initialization;

public interface InitListener {
    void onInitializationComplete(InitStatus status);
}
