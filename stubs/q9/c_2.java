// Stand-in for SlidingUpPanelLayout.PanelSlideListener (obfuscated name; a = onPanelSlide without the view).
package q9;

public interface c_2 {
    void a(float slideOffset);
}
