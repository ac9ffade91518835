/*
 * Builds and animates a layered wallpaper scene for one LingFu on a GuideNode. onCreate runs
 * loadImages once, which configures the shared Paint and then adds background, optional
 * jiachi/kaiguang layer, talisman, glow and particle BitmapNodes, each scaled to the controller's
 * size. Before it is scaled, the talisman bitmap may receive the user label, which drawLabel draws
 * through drawLabelLines and drawTextLine as vertical columns laid out right to left. onReset then
 * advances the glow alpha and the particle positions, which are skipped unless they were created.
 */
package dalroza.wallpaper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import app.guide2.BitmapNode;
import app.guide2.GuideNode;

import java.util.Random;

import oms.mmc.fu.R;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.fu.utils.FuLabelUtils;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.FragmentHost;

public class DalroZaWallpaperRenderer extends GuideNode implements FragmentHost {

    private Context context;
    private LingFu dalroZa;

    /**
     * Stays null unless loadImages adds the glow, which happens only for a jiachi talisman whose
     * bitmap was created; updateGlow checks for that.
     */
    private BitmapNode glowSprite = null;
    private BitmapNode[] particleSprites = null;
    /**
     * Shared by label measurement and drawing; its typeface, color and text size are set in
     * loadImages before any label is drawn.
     */
    private Paint paint = new Paint();

    Random random = new Random();

    public DalroZaWallpaperRenderer(Context context, LingFu dalroZa) {
        this.context = context;
        this.dalroZa = dalroZa;
    }

    /**
     * Draws the label onto bmp itself and returns that same instance, so bmp must be mutable for
     * Canvas to accept it.
     */
    private Bitmap drawLabel(Bitmap bmp, UserLabel userLabel) {
        new StringBuilder().append("[drawLabel] bmp width=").append(bmp.getWidth()).append(", bmp height=")
                .append(bmp.getHeight());
        // 画布
        Canvas mCanvas = new Canvas(bmp);
        // 清除掉下面的背景颜色
        mCanvas.drawColor(Color.TRANSPARENT);
        drawLabelLines(mCanvas, bmp, userLabel);
        mCanvas.save();
        mCanvas.restore();
        return bmp;
    }

    /** 画每行的字 */
    private void drawLabelLines(Canvas mCanvas, Bitmap bmp, UserLabel userLabel) {
        float charWidth = getCharWidth();
        String text = buildLabelText(userLabel);
        if (!TextUtils.isEmpty(text)) {
            drawTextLine(mCanvas, bmp, text, bmp.getWidth() - 13.0F, 0);
            // 下一个标签从左边画起，按它的行数算出起始位置
            UserLabel userLabelLast = userLabel.next;
            if (userLabelLast != null) {
                String textLast = buildLabelText(userLabelLast);
                if (!TextUtils.isEmpty(textLast)) {
                    // One column per non-empty name, jiaRen, time or address field, matching the
                    // lines built in buildLabelText.
                    int mutiplyX = 0;
                    if (!TextUtils.isEmpty(userLabel.next.name)) {
                        mutiplyX += 1;
                    }
                    if (!TextUtils.isEmpty(userLabel.next.jiaRen)) {
                        mutiplyX += 1;
                    }
                    if (!TextUtils.isEmpty(userLabel.next.time)) {
                        mutiplyX += 1;
                    }
                    if (!TextUtils.isEmpty(userLabel.next.addr)) {
                        mutiplyX += 1;
                    }
                    // mutiplyX is at least 1 here, because textLast is non-empty only if one of
                    // the four counted fields is. The value is the block's right edge: with 30 px
                    // characters and two columns, x is 30*2 + 7 + 13 = 80, so drawTextLine puts
                    // the first column at 50 and the second 37 px further left, at the 13 px
                    // margin.
                    drawTextLine(mCanvas, bmp, textLast, charWidth * mutiplyX + (mutiplyX - 1) * 7.0F + 13.0F, 0);
                }
            }
        }
    }

    /**
     * 每次画字都是从右边到左边竖着画出来的，一个字符一个字符往下排，
     * 超出画布高度或遇到换行时换到左边的一列
     */
    private void drawTextLine(Canvas mCanvas, Bitmap bmp, String text, float x, float y) {
        new StringBuilder().append("[drawLabel] drawText: text=").append(text).append(", x=").append(x).append(",y=")
                .append(y);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        String tempText;
        char[] textChar = text.toCharArray();
        float charWidth = 0;
        for (char charAt : textChar) {
            tempText = String.valueOf(charAt);
            // Only the first character is measured, and that width is reused for every column
            // step, so mixed-width text keeps the first character's spacing.
            if (charWidth == 0) {
                charWidth = paint.measureText(tempText);
                // 传入的x是右边的位置，需要转为字符左边的位置
                x -= (charWidth);
            }

            // 换行：换到左边一列，并从顶部重新开始
            if ("\n".equals(tempText)) {
                // A newline moves one column width plus a 7 px gap to the left and sets y to 0, so
                // the next character gets the 13 px top offset of a fresh column.
                x -= (7.0F + charWidth);
                y = 0;
                continue;
            }

            /* 空格或者列首只往下移固定的间距 */
            if (" ".equals(tempText) || y == 0) {
                y += 13.0F;
            } else {
                // 下一个字往下排一行
                y += getLineHeight();
            }

            // A column overflows only once y passes the height plus one line plus 13 px; for
            // height 1000 and line height 39 that is y > 1052. The next character then starts one
            // line plus 8 dp down, in the next column to the left.
            if (y > bmp.getHeight() + getLineHeight() + 13.0F) {
                y = getLineHeight() + (BrowserUtil.dipToPx(context, 8.0F));
                x -= (7.0F + charWidth);
            }
            mCanvas.drawText(tempText, x, y - fontMetrics.ascent, paint);
        }
    }

    /**
     * ascent is negative, so this is the full glyph height rounded up: ascent -30.2 and descent
     * 7.9 give ceil(38.1) = 39.
     */
    private float getLineHeight() {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    private float getCharWidth() {
        return paint.measureText("字");
    }

    /** 粒子往上飘，飘出顶部后随机从底部重新出现 */
    private void updateParticles() {
        if (null == particleSprites) {
            return;
        }
        // A particle above the top edge has a 1 in 5 chance per call to respawn at the bottom with
        // a random x and alpha 100 to 255; until then it keeps rising 1 px per call like the rest.
        for (int i = 0; i < particleSprites.length; i++) {
            if (particleSprites[i].getCenter()[1] < 0 && random.nextInt(5) == 0) {
                particleSprites[i].translateYTo(getController().getHeight());
                particleSprites[i].translateXTo(random.nextInt(getController().getWidth()));
                particleSprites[i].setAlpha(random.nextInt(156) + 100);
            } else {
                particleSprites[i].translate(0, -1);
            }
        }
    }

    /** 光晕的透明度来回渐变 */
    private void updateGlow() {
        if (null == glowSprite) {
            return;
        }
        // Reads the alpha and direction that loadImages stored on the node. Starting at 5, alpha
        // rises by 5 to 255, turns and falls to -5, then turns again, because each bound is
        // checked before the step.
        int alpha = (int) glowSprite.getExtra("alpha");
        boolean isAdd = (boolean) glowSprite.getExtra("isAdd");
        if (alpha > 254 && isAdd) {
            isAdd = false;
        }
        if (alpha < 0 && !isAdd) {
            isAdd = true;
        }
        if (isAdd) {
            alpha += 5;
        } else {
            alpha -= 5;
        }
        glowSprite.putExtra("alpha", alpha);
        glowSprite.putExtra("isAdd", isAdd);
        glowSprite.setAlpha(alpha);
    }

    /**
     * Every layer is scaled to the controller's width and height, and particle positions come from
     * random ints bounded by them, so both must be positive when this runs.
     */
    private void loadImages() {
        String f = getContext().getString(R.string.fy_font);
        Typeface typeface = null;
        if (!TextUtils.isEmpty(f)) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), f);
        }

        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.fy_wallpager_font_size));

        Bitmap mBck = BitmapFactory.decodeResource(getAppResources(), R.drawable.fy_dalroza_default);
        // Nodes are drawn in the order they are added: background, then the jiachi/kaiguang layer,
        // then the talisman, then the glow, then the particles.
        Bitmap scaledBck = Bitmap.createScaledBitmap(mBck, getController().getWidth(), getController().getHeight(), true);
        getController().addNode(new BitmapNode(scaledBck));
        // Recycled only when createScaledBitmap made a new bitmap at the controller size.
        if (scaledBck != mBck) {
            mBck.recycle();
        }

        // This extra layer is added for jiachi or kaiguang, but the glow and particles below
        // require jiachi.
        if (dalroZa.isJiachi() || dalroZa.isKaiguang()) {
            mBck = BitmapFactory.decodeResource(getAppResources(), R.drawable.fy_dalroza_bck_jia);
            scaledBck = Bitmap.createScaledBitmap(mBck, getController().getWidth(), getController().getHeight(), true);
            getController().addNode(new BitmapNode(scaledBck));
            if (scaledBck != mBck) {
                mBck.recycle();
            }
        }

        // With a null talisman bitmap, none of the label, glow or particles are added.
        Bitmap mFuMask = FuLabelUtils.createFuBitmap(getContext(), dalroZa);
        if (mFuMask != null) {
            // The label is drawn only if name, addr or time is non-empty; jiaRen alone does not
            // trigger it, though buildLabelText includes jiaRen once drawing happens.
            if (dalroZa.userLabel != null && (!TextUtils.isEmpty(dalroZa.userLabel.name) || !TextUtils.isEmpty(dalroZa.userLabel.addr) || !TextUtils.isEmpty(dalroZa.userLabel.time))) {
                mFuMask = drawLabel(mFuMask, dalroZa.userLabel);
            }
            Bitmap scaledFu = Bitmap.createScaledBitmap(mFuMask, getController().getWidth(), getController().getHeight(), true);
            getController().addNode(new BitmapNode(scaledFu));
            if (scaledFu != mFuMask) {
                mFuMask.recycle();
            }

            if (dalroZa.isJiachi()) {
                Bitmap glow = BitmapFactory.decodeResource(getAppResources(), R.drawable.fy_dalroza_light_wai);
                // The glow node is added above the talisman and its alpha is animated.
                Bitmap scaledGlow = Bitmap.createScaledBitmap(glow, getController().getWidth(), getController().getHeight(), true);
                glowSprite = new BitmapNode(scaledGlow);
                getController().addNode(glowSprite);
                glowSprite.putExtra("alpha", 5);
                glowSprite.putExtra("isAdd", true);
                if (scaledGlow != glow) {
                    glow.recycle();
                }

                Bitmap particle = BitmapFactory.decodeResource(getAppResources(), R.drawable.fy_dot);
                // All 40 particles share one decoded bitmap, each with scale 0.3 to 0.8 from
                // (nextInt(6) + 3) * 0.1, alpha 100 to 255 and a random position inside the
                // controller bounds.
                particleSprites = new BitmapNode[40];
                for (int i = 0; i < particleSprites.length; i++) {
                    particleSprites[i] = new BitmapNode(particle);
                    float s = (random.nextInt(6) + 3) * 0.1f;
                    particleSprites[i].setAlpha(random.nextInt(156) + 100);
                    particleSprites[i].scale(s, s);
                    particleSprites[i].translateXTo(random.nextInt(getController().getWidth()));
                    particleSprites[i].translateYTo(random.nextInt(getController().getHeight()));
                    getController().addNode(particleSprites[i]);
                }
            }
        }
    }

    /** 由姓名、家人、时间、地址组成的文本 */
    private String buildLabelText(UserLabel userLabel) {
        // Each non-empty field becomes one "label value" line, and the lines are joined with "\n",
        // which drawTextLine turns into a new column. With only name "A" and time "B" set, the
        // result is labelName + " A\n" + labelTime + " B"; with all four empty it is "". The
        // jiaRen line uses a fixed prefix instead of a label field.
        StringBuilder text = new StringBuilder();

        if (!TextUtils.isEmpty(userLabel.name)) {
            text.append(userLabel.labelName).append(" ").append(userLabel.name);
        }

        if (!TextUtils.isEmpty(userLabel.jiaRen)) {
            text.append(TextUtils.isEmpty(text) ? "" : "\n").append("家人").append(" ").append(userLabel.jiaRen);
        }

        if (!TextUtils.isEmpty(userLabel.time)) {
            text.append(TextUtils.isEmpty(text) ? "" : "\n").append(userLabel.labelTime).append(" ").append(userLabel.time);
        }

        if (!TextUtils.isEmpty(userLabel.addr)) {
            text.append(TextUtils.isEmpty(text) ? "" : "\n").append(userLabel.labelAddr).append(" ").append(userLabel.addr);
        }
        new StringBuilder().append("text= ").append(text);
        return text.toString();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getController().setStepDelay(40);
        // loadImages runs only here, so the layers and sprites are built once each time the node
        // is created.
        loadImages();
    }

    @Override
    protected void onReset() {
        super.onReset();
        // Each call advances the glow by one alpha step and moves each particle once.
        updateGlow();
        updateParticles();
    }

    protected Resources getAppResources() {
        return context.getResources();
    }
}
