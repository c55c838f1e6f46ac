// Stand-in for SlidingUpPanelLayout.PanelState.
package panel;

public enum SlidePanelState {
    EXPANDED,
    COLLAPSED,
    ANCHORED,
    HIDDEN,
    DRAGGING
}
