// Stand-in for SlidingUpPanelLayout.PanelSlideListener (onPanelSlide without the view).
package panel;

public interface PanelSlideListener {
    void onPanelSlide(float slideOffset);
}
