/*
 * Per-cell drawing hooks keyed on AlmanacDay. An implementer must supply the seven abstract hooks;
 * the three side hooks have empty bodies and can be left alone. Two hooks return a boolean, so the
 * caller learns something about each cell from the implementation.
 */
package decor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.velviria.almanac.base.algorithmic.modul.AlmanacDay;

/**
 * Draws what a calendar mode adds to a day cell: background, images, the day's texts and marks.
 * The calendar views call it for each cell; the side columns draw nothing unless a mode gives them.
 */
public interface DPDecor {

    /**
     * DatePickerDecor returns true here only when it has painted the cell.
     */
    boolean drawBackground(Canvas canvas, Rect rect, float radius, Paint paint, AlmanacDay data);

    void drawCover(Canvas canvas, Rect rect, float radius, Paint paint, AlmanacDay data, Bitmap bitmap);

    /**
     * Takes a point x, y rather than the day, so the implementation places the bitmap itself;
     * DatePickerDecor centres it on that point.
     */
    void drawImage(Canvas canvas, Rect rect, float x, float y, Paint paint, Bitmap bitmap, boolean needFull);

    void drawOverlayText(Canvas canvas, Rect rect, float left, float y, Paint paint, AlmanacDay data, boolean needFull);

    void drawDayText(Canvas canvas, Rect rect, float left, float y, Paint paint, AlmanacDay data, boolean needFull);

    void drawCornerMark(Canvas canvas, Rect rect, Paint paint, AlmanacDay data);

    boolean isDrawDefault(AlmanacDay data);

    /**
     * Empty default, so an implementation overrides only the side hooks it draws.
     */
    default void drawDecorTopLeft(Canvas canvas, Rect rect, Paint paint, AlmanacDay data) {
    }

    default void drawDecorTop(Canvas canvas, Rect rect, Paint paint, AlmanacDay data) {
    }

    default void drawDecorRight(Canvas canvas, Rect rect, Paint paint, AlmanacDay data) {
    }
}
