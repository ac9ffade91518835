/*
 * Runs the stick-shaking draw: twenty stick bitmaps stand in a cylinder drawn from back and front
 * images, tilt with the accelerometer's x value and randomly rise when the tilt changes fast. Each
 * sensor sample or auto-shake tick stores a clamped angle through applySway. Each onReset frame
 * rotates every stick about the cylinder pivot within its own limits, lifts or settles it and may
 * play the shake sound. The first stick to rise past the cylinder top is named "flyQianSprite",
 * shaking stops, and the parent's child 0 is replaced by QianPopupScene, which looks that sprite
 * up by name.
 */
package fortune.qian;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.util.SoundPlayer;

import app.guide2.BitmapNode;
import app.guide2.SensorNode;
import app.guide2.TextNode;

import java.util.ArrayList;

import oms.mmc.util.RandomUtil;
import app.action.ActionListener;
import action.ActionManager;

public class QianShakeScene extends SensorNode implements ActionListener {

    private BitmapNode[] qianSprites;
    private BitmapNode tongSprite;
    private BitmapNode backSprite;
    private TextNode[] textViews;

    /**
     * Shared tilt state, read by onReset and written by applySway and advanceSwaySteps.
     */
    private Sway sway;
    private SoundPlayer soundPlayer;
    private ActionManager guide;

    private int spriteCount = 20;
    private boolean flying = false;

    /**
     * Holds the current tilt, the previous frame's tilt, the pivot below the cylinder and the
     * angle limits derived from the cylinder's size.
     */
    class Sway {

        private int angle = 9, angleOffset, limitY, centerX, bottomY, targetAngle, busy;
        int[] bounds = new int[2];
        private float topY;
        private int halfWidth;

        /**
         * targetAngle holds the previous frame's angle, so this is how far the tilt changed since
         * the last frame.
         */
        public int getAngleDelta() {
            return Math.abs(angle - targetAngle);
        }

        /**
         * Spreads count limit angles upward from -t*8/9 in steps of t*10/(9*count), where t is
         * atan(halfWidth / height) in degrees. With t = 18 and 20 sticks the limits run from -16
         * to 3 in steps of 1. angleOffset then becomes -(-16 + 3) = 13, so each stick may swing 13
         * degrees above its own limit.
         */
        private ArrayList<Integer> buildSwingList(int count) {
            float w = halfWidth;
            float h = bottomY - topY;
            float t = (float) (Math.atan(w / h) / Math.PI * 180);
            float angle = -t;
            angle = angle * 8 / 9f;

            ArrayList<Integer> list = new ArrayList<Integer>();
            float firstAngle = angle;
            float inc = -angle / count;
            inc = inc * 10 / 8f;
            int i = 0;
            for (; i < count; i++) {
                angle = inc * i + firstAngle;
                // insert at a random position so the limit angles are shuffled
                list.add(RandomUtil.nextInt(i + 1), (int) angle);
            }

            angleOffset = (int) -(firstAngle + angle);

            return list;
        }

        /**
         * Blocks further shake sounds for 280 ms after one plays.
         */
        public void startSettle() {
            busy = 1;
            getController().postDelayed2(new Runnable() {
                @Override
                public void run() {
                    busy = 0;
                }
            }, 280);
        }

        /**
         * Derives the pivot and limits from the cylinder sprite. topY is its top edge and bottomY
         * lies half a height below its bottom edge. halfWidth is half the span of bounds, which is
         * center x plus or minus 56/129 of the width.
         */
        public void bindSprite(BitmapNode sprite) {
            float[] c = sprite.getCenter();

            topY = c[1] - sprite.getHeight() / 2f;
            bounds[0] = (int) (c[0] - sprite.getWidth() * 56 / 129);
            bounds[1] = (int) (c[0] + sprite.getWidth() * 56 / 129);

            centerX = (int) c[0];
            bottomY = (int) (c[1] + sprite.getHeight());

            halfWidth = bounds[1] - bounds[0];
            halfWidth = halfWidth / 2;

        }

    }

    /**
     * Called from onReset once a stick leaves the cylinder; setting flying stops any other stick
     * rising and ends the auto-shake loop.
     */
    private void startFlyAway() {
        flying = true;
        setSoundEnabled(false);//关闭摇签声音

        onPause();

        // Drops the other sticks back to limitY and swings them through 9 steps before the parent
        // swaps in QianPopupScene.
        getController().postDelayed2(new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < qianSprites.length; i++) {
                    if ("flyQianSprite".equals(qianSprites[i].getName())) {
                        continue;
                    }
                    qianSprites[i].translateYTo(sway.limitY);
                }
                advanceSwaySteps(9);

                getParent().setChild(0, new QianPopupScene());
            }

        }, 0);
        guide.addActionListener(this);
    }

    /**
     * Clamps to [-18, 18] and then negates, so an x reading of 25 becomes -18 and -5 becomes 5.
     */
    private void applySway(int angle) {
        sway.angle = angle;
        if (sway.angle < -18) {
            sway.angle = -18;
        } else if (sway.angle > 18) {
            sway.angle = 18;
        }

        sway.angle = -sway.angle;
    }

    /**
     * Sets angles 1 to steps and runs one frame for each; consecutive angles differ by 1, so delta
     * stays at or below the rise threshold of 3 unless the previous frame's angle was far off.
     */
    private void advanceSwaySteps(int steps) {
        for (int step = 0; step < steps; step++) {
            sway.angle = step + 1;
            onReset();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // 1000/30 truncates to 33 ms per step, about 30 frames a second.
        getController().setStepDelay(1000 / 30);

        qianSprites = new BitmapNode[spriteCount];
        textViews = new TextNode[2];

        // The integer division runs first, so a height of 1005 gives a top of 500.
        int top = getController().getHeight() / 10 * 5;
        int center = getController().getWidth() / 2;

        tongSprite = new BitmapNode(R.drawable.garratix_tong_fore, getContext());
        tongSprite.translateYTo(top);
        tongSprite.translateXTo(center);

        backSprite = new BitmapNode(R.drawable.garratix_tong_back, getContext());
        backSprite.translateYTo(top - (tongSprite.getHeight() * 54 / 100f) + backSprite.getHeight() / 2f);
        backSprite.translateXTo(center);

        textViews[0] = new TextNode(getController().getExtraOrDefault("qian_name", ""));
        textViews[0].setColor(getContext().getResources().getColor(R.color.garratix_tong_text));
        textViews[0].setTextSize(26);
        textViews[0].translateYTo(top - tongSprite.getHeight() / 9f);
        textViews[0].translateXTo(center);

        textViews[1] = new TextNode(getContext().getString(R.string.garratix_qian));
        textViews[1].setColor(getContext().getResources().getColor(R.color.garratix_tong_text));
        textViews[1].setTextSize(40);
        textViews[1].translateYTo(top + tongSprite.getHeight() / 9f);
        textViews[1].translateXTo(center);

        getController().addNode(backSprite);

        sway = new Sway();
        sway.bindSprite(tongSprite);

        Bitmap qianBit = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.garratix_qian);

        // Resting y for the sticks: they sink back to it and rise from it.
        sway.limitY = top - qianBit.getHeight() / 2;
        ArrayList list = sway.buildSwingList(spriteCount);

        // Sticks are added after the back image and before the front image and labels, and each
        // carries its shuffled limit angle as the "limitAngle" extra.
        for (int i = 0; i < qianSprites.length; i++) {
            qianSprites[i] = new BitmapNode(qianBit);
            qianSprites[i].translateYTo(sway.limitY);
            qianSprites[i].translateXTo(center);
            qianSprites[i].putExtra("limitAngle", list.get(i));
            getController().addNode(qianSprites[i]);
        }

        getController().addNode(tongSprite);

        getController().addNode(textViews[0]);
        getController().addNode(textViews[1]);

        registerSensor(Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME);

        // Fans the sticks out once before any sensor input arrives.
        advanceSwaySteps(6);

        guide = new ActionManager(getController());
        Bundle b = new Bundle();
        b.putString("name", "QianPlayGuide");
        guide.dispatchAction("ACTION_ONCREATE_DRAWGUIDE", b);
        guide.addActionListener(this);
    }

    @Override
    protected void onReset() {
        float delta = sway.getAngleDelta();
        for (int i = 0; i < qianSprites.length; i++) {
            // Normalizes rotation to -180..180, so 350 reads as -10.
            int angle = qianSprites[i].getRotation();
            if (angle > 180) angle -= 360;

            int inc = sway.angle > 0 ? (1 + Math.abs(angle) / 2) : -(1 + Math.abs(angle) / 2);
            // Integer step that shrinks as a stick tilts further. With a sway angle of -10, a
            // stick at 0 turns -10, while one at 4 turns -30/5 = -6.
            inc = (sway.angle * (1 + Math.abs(angle) / 2)) / (1 + Math.abs(angle) / 1);

            int limit = (Integer) qianSprites[i].getExtra("limitAngle");

            if (inc != 0) {
                int test = angle + inc;
                // test uses the angle from before this rotation, and the stick is snapped back
                // into limit..limit+angleOffset if it would leave that range.
                qianSprites[i].rotate(inc, sway.centerX, sway.bottomY);

                //防止溢出
                if (test < limit) {
                    qianSprites[i].rotateTo(limit, sway.centerX, sway.bottomY);
                } else if (test > (limit + sway.angleOffset)) {
                    qianSprites[i].rotateTo(limit + sway.angleOffset, sway.centerX, sway.bottomY);
                }
            }

            // A stick rises only when the tilt changed by more than 3 degrees, with a chance of 1
            // in (int)delta per frame, and it moves up 0.4*delta. For example, a delta of 10 gives
            // a 1 in 10 chance of lifting 4 px.
            if (delta > 3f
                    && RandomUtil.nextInt((int) delta) == 0 && !flying) {
                qianSprites[i].translate(0, -delta * 0.4f);
                // Once the stick's center plus 30% of its height is above the cylinder top, it has
                // left the cylinder.
                if (qianSprites[i].getCenter()[1] + qianSprites[i].getHeight() * 0.3 < sway.topY) {
                    qianSprites[i].setName("flyQianSprite");
                    startFlyAway();
                }

            } else if (qianSprites[i].getCenter()[1] < sway.limitY) {
                // Moves by 4 - delta, which is downward only when delta is under 4. A delta of 2
                // sinks 2 px, while a delta of 10 lifts 6 px.
                qianSprites[i].translate(0, 4 - delta);
            }
        }

        // Sound needs a player, no sound in the last 280 ms, a tilt beyond 4 degrees and a change
        // above 1. delta is capped at 28 so delta/28 stays within 0..1; for example, 14 gives 0.5.
        if (soundPlayer != null && sway.busy == 0 && Math.abs(sway.angle) > 4) {
            if (delta > 1) {
                if (delta > 28) delta = 28;

                soundPlayer.play(0, delta / 28);
                sway.startSettle();
            }
        }

        // Remembered so that the next frame's delta measures the change.
        sway.targetAngle = sway.angle;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onAction(String action, Bundle info) {
        if (action.equals("ACTION_SOUND_SWITCH")) {
            setSoundEnabled(info.getBoolean("switch"));
        } else if (action.equals("ACTION_AUTO_SHAKE_QIAN")) {
            getController().postDelayed2(new Runnable() {

                @Override
                public void run() {
                    int angle = RandomUtil.nextInt(37) - 18;
                    applySway(angle);

                    if (!flying) {
                        getController().postDelayed2(this, 25);
                    }
                }

            }, 60);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();

        float[] values = event.values;

        super.onSensorChanged(event);

        if (type == Sensor.TYPE_ACCELEROMETER) {
            // Only the x-axis acceleration, truncated to int, drives the tilt.
            applySway((int) values[0]);
        }
    }

    /**
     * Turning sound off releases the player and clears the field, so onReset skips playing.
     */
    public void setSoundEnabled(boolean enabled) {
        if (enabled) {
            soundPlayer = new SoundPlayer(getContext(), new int[]{R.raw.lingji_yaoqian});
            soundPlayer.setLoop(0, 0);
        } else if (soundPlayer != null) {
            soundPlayer.stopAll();
            soundPlayer.release();
            soundPlayer = null;
        }
    }

}
