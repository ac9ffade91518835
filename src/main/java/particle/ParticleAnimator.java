/*
 * Animates a value from 0 to 1 over 500 ms while a bitmap breaks into shrinking dots. The
 * constructor samples the bitmap into a grid of Particles centred on startPoint. Each update
 * invalidates the weakly held view, or cancels if the view is gone or hidden. draw(Canvas) paints
 * the current frame, and the end of the animation calls onParticleAnimationEnd on the view.
 */
package particle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * 粒子动画
 */
public class ParticleAnimator extends ValueAnimator {
    private Particle[][] particles;
    /**
     * Held weakly so the running animation does not keep the view alive.
     */
    private WeakReference<BitmapUtils> viewRef;

    public ParticleAnimator(Bitmap bitmap, PointF startPoint, BitmapUtils view) {
        viewRef = new WeakReference<>(view);
        setFloatValues(0f,1f);
        setDuration(500);
        particles = createParticles(bitmap, startPoint);
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                BitmapUtils view = viewRef.get();
                if (view != null && view.isShown()) {
                    view.invalidate();
                } else {
                    cancel();
                }
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BitmapUtils view = viewRef.get();
                if (view != null) {
                    view.onParticleAnimationEnd();
                }
            }
        });
    }

    private Particle[][] createParticles(Bitmap bitmap, PointF startPoint) {
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();
        // The cell size is a sixth of the shorter side. A 120×60 bitmap gives r = 10 and a grid of
        // 6 rows by 12 columns, each cell coloured by the pixel at its top-left corner.
        float r = Math.min(bWidth, bHeight) / 6f;
        float baseX = startPoint.x - bitmap.getWidth() / 2f;
        float baseY = startPoint.y - bitmap.getHeight() / 2f;
        Particle[][] particles = new Particle[(int) (bHeight / r)][(int) (bWidth / r)];
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                Particle p = new Particle();
                float temX = j * r;
                float temY = i * r;
                p.color = bitmap.getPixel((int) temX, (int) temY);
                p.posX = temX + baseX;
                p.posY = temY + baseY;
                p.radius = r;
                p.size = Math.max(bWidth, bHeight);
                particles[i][j] = p;
            }
        }
        // The bitmap is recycled after sampling, so callers must not use it afterwards.
        bitmap.recycle();
        return particles;
    }

    public void draw(Canvas canvas) {
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                // Each particle moves on every call, so the jitter builds up with each redraw.
                particles[i][j].drawFrame(Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }
    }

    private class Particle {
        float posX;
        float posY;
        float radius;
        int color;
        int size;
        Paint paint;
        Random random;


        public Particle() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }

        public void drawFrame(float interpolatedTime, Canvas canvas) {
            paint.setColor(color);
            // The step lies within about ±0.05·size per axis. nextInt needs size greater than
            // zero, which a non-empty bitmap ensures.
            posX += 0.1f * random.nextInt(size) * (random.nextFloat() - 0.5f);
            posY += 0.1f * random.nextInt(size) * (random.nextFloat() - 0.5f);

            // The radius falls linearly from radius to 0 as interpolatedTime goes from 0 to 1.
            canvas.drawCircle(posX, posY, radius - (interpolatedTime * radius), paint);
        }

    }
}
