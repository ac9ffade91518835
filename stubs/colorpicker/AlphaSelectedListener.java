// Stand-in for the colour picker's alpha listener (com.ricky.color_picker, not served; the code names it
// colorpicker.AlphaSelectedListener): the slider position, 0 (transparent) to 1 (opaque), while it moves
// and where it is let go.
package colorpicker;

public interface AlphaSelectedListener {
    void onAlphaSelected(float position);

    void onAlphaChanged(float position);
}
