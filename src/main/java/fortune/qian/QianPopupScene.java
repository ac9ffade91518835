/*
 * Animates the stick that QianShakeScene named "flyQianSprite" flying off and landing, with its
 * draw number shown as vertical text that moves with it. onCreate reads the "qian_index" extra,
 * builds the label and places it on the stick. Each onReset call then advances one frame: first it
 * pushes every other node right while the stick climbs left and up, then it drops the stick to
 * landingY. At landingY the stick is enlarged and ACTION_FLYQIAN_END is dispatched once. After
 * that, a press and release inside an area around the stick dispatches ACTION_ONTOUCH.
 */
package fortune.qian;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;

import com.velviria.almanac.almanac.R;

import app.guide2.BitmapNode;
import app.guide2.GuideNode;
import app.guide2.TextNode;
import app.guide2.TransformNode;

import action.ActionManager;

public class QianPopupScene extends GuideNode {

    /**
     * Counts down the climb frames; at 0 onReset switches to the descent, and -8 marks the landing
     * as done.
     */
    private int frames = 40;
    private BitmapNode flySprite;
    private TextNode textView;
    private float scale;
    private int landingY;
    private boolean touched = false;
    private ActionManager guide;

    /**
     * Builds the number from its lowest digit up, prepending a unit word for each nonzero digit
     * and a digit word for each digit outside the trailing run of zeros. For example, 105 gives
     * numbers[1] weis[2] numbers[0] numbers[5] weis[0], and 20 gives numbers[2] weis[1]. Zero
     * yields an empty string, and a negative number throws when its minus sign is parsed.
     */
    private String formatChineseNumber(int number) {
        String[] chineseNumbers = getController().getContext().getResources().getStringArray(R.array.garratix_china_number);
        String[] chineseNumberWeis = getController().getContext().getResources().getStringArray(R.array.garratix_china_wei);

        char[] numbers = (number + "").toCharArray();
        int zeroCount = 0;

        String chineseNumber = "";
        for (int i = 0; i < numbers.length; i++) {
            String n = numbers[numbers.length - i - 1] + "";
            int m = Integer.parseInt(n);
            if (m > 0)
                chineseNumber = chineseNumberWeis[i] + chineseNumber;
            // zeroCount equals i only while every lower digit was also zero, so trailing zeros are
            // dropped but interior zeros still emit a digit word.
            if (m == 0 && zeroCount == i) {
                zeroCount++;
            } else {
                chineseNumber = chineseNumbers[m] + chineseNumber;
            }
        }
        return chineseNumber;
    }

    /**
     * Puts a newline between every pair of characters so the label reads top to bottom; for
     * example, "ab" becomes "a\nb".
     */
    private String formatIndexText(String indexText) {
        String content = getController().getContext().getResources().getString(R.string.garratix_index_qian);
        char[] cs = String.format(content, indexText).toCharArray();
        String str = "";
        for (int i = 0; i < cs.length; i++) {
            str = str + cs[i];
            if (i == (cs.length - 1)) {
                continue;
            }
            str = str + "\n";
        }
        return str;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        flySprite = (BitmapNode) getController().findNode("flyQianSprite");
        // The cast and unboxing assume the extra is a non-null Integer.
        Integer qianIndex = (Integer) getController().getExtra("qian_index");
        textView = new TextNode(formatIndexText(formatChineseNumber(qianIndex)));
        textView.setTextSize(12);
        textView.setColor(Color.BLACK);

        // For a width of 800, s is 200 and scale is 5, so 40 frames shift the other nodes 200 px
        // right and the stick 240 px left and 200 px up.
        float s = getController().getWidth() / 4;
        landingY = getController().getHeight() * 4 / 10;
        scale = s / (float) frames;
        float[] c = flySprite.getCenter();
        textView.translateXTo(c[0]);
        textView.translateYTo(c[1]);

        textView.rotateTo(flySprite.getRotation());

        getController().insertNode(getController().indexOfNode(flySprite) + 1, textView);

        guide = new ActionManager(getController());
    }

    @Override
    protected void onReset() {
        // The landing is finished, so further frames do nothing.
        if (frames == -8) {
            return;
        }

        if (frames > 0) {
            for (int i = 0; i < getController().getNodeCount(); i++) {
                // Every node is cast to TransformNode, so the controller must hold only such
                // nodes.
                TransformNode n = (TransformNode) getController().getNode(i);
                if (flySprite == n || textView == n) continue;
                n.translate(scale, 0);
            }

            flySprite.rotate(-15);
            flySprite.translate(-scale * 1.2f, -scale);

            textView.rotate(-15);
            textView.translate(-scale * 1.2f, -scale);

            frames--;
        } else {
            // Screen y grows downward, so the stick keeps falling 2*scale per frame while its
            // center is above landingY.
            if (landingY > flySprite.getCenter()[1]) {
                flySprite.rotate(-12);
                flySprite.translate(0, scale * 2);

                textView.rotate(-12);
                textView.translate(0, scale * 2);
            } else {
                flySprite.rotateTo(0);
                textView.rotateTo(0);

                flySprite.scale(2, 2);
                textView.scale(2, 2);

                // Setting -8 before dispatching keeps ACTION_FLYQIAN_END from being sent a second
                // time.
                frames = -8;

                Bundle b = new Bundle();
                b.putString("name", "QianPopupGuide");
                guide.dispatchAction("ACTION_FLYQIAN_END", b);
            }
        }
    }

    @Override
    protected boolean onTouchEvent(MotionEvent event) {

        // Corners in the stick's own coordinates span twice its width, centred on it, and its full
        // height; they are passed through flySprite.mapPoints before the hit test.
        float[] clickableArea = {-flySprite.getWidth() / 2f,
                0,
                flySprite.getWidth() * 3f / 2f,
                flySprite.getHeight()};
        flySprite.mapPoints(clickableArea);

        RectF rect = new RectF(clickableArea[0], clickableArea[1], clickableArea[2], clickableArea[3]);
        // A tap counts only if both the down and the up fall inside; moving outside clears
        // touched, and events inside are always consumed.
        if (rect.contains(event.getX(), event.getY())) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touched = true;
            } else if (MotionEvent.ACTION_UP == event.getAction() && touched) {
                Bundle b = new Bundle();
                b.putString("name", "QianPopupGuide");
                guide.dispatchAction("ACTION_ONTOUCH", b);

            }
            return true;
        } else {
            touched = false;
        }
        return false;
    }
}
