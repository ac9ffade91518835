/*
 * Creates one of three kinds of video render view inside a parent and forwards later size,
 * capture, release and GL settings to it. createRenderView picks the view kind from the VideoType
 * render type and stores the result. Every other instance method does nothing, or returns 0 or
 * null, until then. The static helpers size and center a child view in a RelativeLayout or
 * FrameLayout parent.
 */
package app.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;

import app.glrender.BaseGLRenderer;
import app.player2.SurfaceHolderCallback;

import app.videoutil.MeasureHelper;
import app.videoutil.VideoType;

/**
 * 渲染
 */
public class VideoRenderHolder {

    /**
     * 渲染器
     */
    protected IGSYRenderView renderView;

    /**
     * Any parent other than RelativeLayout or FrameLayout gets no view added.
     */
    public static void addToGroup(ViewGroup thisView, View view) {
        int layoutSize = getLayoutSize();
        if (thisView instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutSize, layoutSize);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            thisView.addView(view, params);
        } else if (thisView instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutSize, layoutSize);
            params.gravity = Gravity.CENTER;
            thisView.addView(view, params);
        }
    }

    /**
     * Both dimensions use the same value: a nonzero show type gives WRAP_CONTENT, zero gives
     * MATCH_PARENT.
     */
    public static int getLayoutSize() {
        return (VideoType.getShowType() != 0) ? ViewGroup.LayoutParams.WRAP_CONTENT
                : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void createRenderView(Context context, ViewGroup parent,
                                 int mGLRotate,
                                 SurfaceHolderCallback mSurfaceHolderCallback,
                                 MeasureHelper.VideoParamsListener mHeightWidthRadio,
                                 GSYVideoGLView.ShaderInterface mGLEffectFilter,
                                 float[] mGLMVPMatrix,
                                 BaseGLRenderer mGLSurfaceListener,
                                 int mGLRenderMode) {

        // Render type 1 creates a SurfaceView and 2 a GL view; any other value falls back to a
        // TextureView. Only the GL branch uses the effect filter, MVP matrix, renderer and render
        // mode.
        if (VideoType.getRenderType() == 1) {
            /// SurfaceView
            renderView = GSYSurfaceView.addSurfaceView(context, parent,
                    mGLRotate, mSurfaceHolderCallback,
                    mHeightWidthRadio);

        } else if (VideoType.getRenderType() == 2) {
            /// GLSurfaceView
            renderView = GSYVideoGLView.addGLView(context, parent,
                    mGLRotate, mSurfaceHolderCallback,
                    mHeightWidthRadio, mGLEffectFilter,
                    mGLMVPMatrix, mGLSurfaceListener,
                    mGLRenderMode);
        } else {
            /// TextureView
            renderView = GSYTextureView.addTextureView(context, parent,
                    mGLRotate, mSurfaceHolderCallback,
                    mHeightWidthRadio);
        }
    }

    /**
     * Returns the current height of the created platform View, or 0 before createRenderView.
     */
    public int getRenderHeight() {
        return renderView != null ? renderView.getRenderView().getHeight() : 0;
    }

    public View getRenderView() {
        return renderView != null ? renderView.getRenderView() : null;
    }

    public int getRenderWidth() {
        return renderView != null ? renderView.getRenderView().getWidth() : 0;
    }

    public Bitmap captureBitmap() {
        return renderView != null ? renderView.initCover() : null;
    }

    /**
     * Does nothing when no render view has been created.
     */
    public void release() {
        if (renderView != null) {
            renderView.c();
        }
    }

    public void requestLayout2() {
        if (renderView != null) {
            renderView.getRenderView().requestLayout();
        }
    }

    /**
     * These GL setters forward to the render view and are dropped, not stored, when none exists
     * yet, so values needed from the start must go through createRenderView.
     */
    public void setEffectFilter(GSYVideoGLView.ShaderInterface mGLEffectFilter) {
        if (renderView != null) {
            renderView.setGLEffectFilter(mGLEffectFilter);
        }
    }

    public void setRenderMode(int mGLRenderMode) {
        if (renderView != null) {
            renderView.setRenderMode(mGLRenderMode);
        }
    }

    public void setGLRenderer(BaseGLRenderer mGlSurfaceViewRenderListener) {
        if (renderView != null) {
            renderView.setGLRenderer(mGlSurfaceViewRenderListener);
        }
    }

    public void setMvpMatrix(float[] matrix) {
        if (renderView != null) {
            renderView.setGLMVPMatrix(matrix);
        }
    }

    /**
     * Rotates the platform View itself by the given degrees; nothing happens before
     * createRenderView.
     */
    public void setRotation2(float rotate) {
        if (renderView != null) {
            renderView.getRenderView().setRotation(rotate);
        }
    }


}
