package slider;

/** Told the value the user moved a Slider to. */
public interface OnValueChangedListener {
    void onValueChanged(int value);
}
