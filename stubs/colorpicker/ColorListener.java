// Stand-in for the colour picker's colour listener (com.ricky.color_picker, not served; the code names it
// colorpicker.ColorListener): told of the colour under the finger while it moves, and of the one where it
// is lifted.
package colorpicker;

public interface ColorListener {
    void onColorSelected(int color);

    void onColorChanged(int color);
}
