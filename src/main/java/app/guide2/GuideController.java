/*
 * Runs a guide as steps on a Handler: each step stops the root node's children, calls onStep so a
 * subclass can change them, then starts them, and a step delay above -1 repeats this on a timer
 * with a reset tick (onReset) queued first. The worker-thread handler holds back every message and
 * posted Runnable except INIT_GUIDE until that message, with width and height set, marks the
 * controller started. Separately the controller keeps an ordered DrawNode list, drawn over a
 * background color, and a string-keyed extras map.
 */
package app.guide2;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuideController implements Handler.Callback {

    /**
     * Message codes for the handler: PREPARE_GUIDE is the reset tick, and FORCE_NEXT_STEP runs one
     * step without scheduling the next.
     */
    private static final int PREPARE_GUIDE = 1000;
    private static final int NEXT_STEP = 1001;
    private static final int INIT_GUIDE = 1002;
    private static final int FORCE_NEXT_STEP = 1003;
    /**
     * Bundle key for the time a held-back message is re-queued at, so every later re-queue reuses
     * the first one.
     */
    private static final String ATTIME = "atTime";
    private List<DrawNode> nodes;
    private Context context;
    private RootNode rootNode;
    private HashMap<String, Object> extras;
    /**
     * -1 means no repeat: NEXT_STEP schedules another step only when this is above -1.
     */
    private int stepDelay = -1;
    private boolean started = false, useMainThread;
    private Handler handler;
    // 画布控制
    private int height, width;
    private int backgroundColor;

    public GuideController() {
        this(false);
    }

    private GuideController(boolean useMainThread) {
        this.useMainThread = useMainThread;
        init();
    }

    private void sendDelayed(int delayMs, int msg) {
        Message message = new Message();
        message.what = msg;
        handler.sendMessageDelayed(message, delayMs);
    }

    private void sendStepMessage(int delay) {
        restartAfter(delay, FORCE_NEXT_STEP);
    }

    private void restartAfter(int delay, int message) {
        sendTick(0);
        sendDelayed(delay, message);
    }

    private HashMap<String, Object> getExtras() {
        if (extras == null) {
            extras = new HashMap<>();
        }
        return extras;
    }

    private void sendTick(int delay) {
        Message message = new Message();
        message.what = PREPARE_GUIDE;
        handler.sendMessageDelayed(message, delay);
    }

    private void init() {
        rootNode = new RootNode();
        nodes = new ArrayList<>();
        // 是否使用主线程
        if (useMainThread) {
            // 当前在主线程中
            handler = new Handler(Looper.getMainLooper(), this);
        } else {
            HandlerThread ht = new HandlerThread("guideThread");
            ht.start();
            handler = new Handler(ht.getLooper(), this) {
                @Override
                public void dispatchMessage(Message msg) {
                    // 未开始时除初始化消息外, 其余消息按原定时间重新投递
                    if (started || INIT_GUIDE == msg.what) {
                        super.dispatchMessage(msg);
                    } else {
                        // The first pass has no stored time, so a message due at 1000 gets 999
                        // stored and later passes reuse 999; INIT_GUIDE, sent at time 0, still
                        // sorts ahead of it.
                        long when = msg.getData().getLong(ATTIME, msg.getWhen() - 1);
                        Message message = Message.obtain(msg);
                        message.getData().putLong(ATTIME, when);
                        sendMessageAtTime(message, when);
                    }
                }
            };
        }
    }

    // 由子类实现每一步的处理
    protected void onStep() {
        // Without an override, each step ends in a NullPointerException on the handler's thread.
        throw null;
    }

    protected void startGuide() {
        postDelayed2(new Runnable() {
            @Override
            public void run() {
                // Skips when a step or tick is already queued, so repeated calls don't start a
                // second step chain; onResume lets children such as SensorNode re-register.
                if (!handler.hasMessages(NEXT_STEP) && !handler.hasMessages(PREPARE_GUIDE)) {
                    sendDelayed(0, NEXT_STEP);
                    rootNode.onResume();
                }
            }
        }, 0);
    }

    protected boolean dispatchTouch(MotionEvent event) {
        return rootNode.onTouchEvent(event);
    }

    public boolean postDelayed2(Runnable runnable, long delay) {
        return handler.postDelayed(runnable, delay);
    }

    public void putExtra(String key, Object value) {
        getExtras().put(key, value);
    }

    public void clearNodes() {
        nodes.clear();
    }

    public void reset() {
        // A reset tick or forced step that is already queued is not removed.
        rootNode.clearChildren();
        clearNodes();
        clearExtras();
        handler.removeMessages(NEXT_STEP);
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    public void setStepDelay(int stepDelay) {
        // Acts only when started and idle: e.g. 3000 queues a tick now and NEXT_STEP in 3 s, which
        // then repeats every 3 s; 0 or below forces a single step now.
        if (!hasPendingStep() && started) {
            if (stepDelay > 0) {
                restartAfter(stepDelay, NEXT_STEP);
            } else {
                sendStepMessage(0);
            }
        }
        this.stepDelay = stepDelay;
    }

    protected void setHeight(int height) {
        this.height = height;
    }

    protected void setWidth(int width) {
        this.width = width;
    }

    public void scheduleStep(int delay, final GuideNode node) {
        postDelayed2(new Runnable() {
            @Override
            public void run() {
                // Replaces child 0, or appends when the root is empty; a node already present is
                // left as is, and a new one gets onCreate when the root already has a controller.
                rootNode.setChild(0, node);
            }
        }, delay);
    }

    public void startStep(final GuideNode node) {
        scheduleStep(0, node);
    }

    public void insertNode(int index, DrawNode node) {
        nodes.add(index, node);
    }

    public void addNode(DrawNode node) {
        nodes.add(node);
    }

    public void clearExtras() {
        if (extras != null) {
            extras.clear();
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Items paint in list order over the background fill, so higher-index items cover earlier
     * ones.
     */
    protected void drawNodes(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        for (int i = 0; i < nodes.size(); i++) {
            nodes.get(i).draw(canvas);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case PREPARE_GUIDE:
                rootNode.onReset();
                break;
            case NEXT_STEP:
                // Rescheduling first puts the tick ahead of anything onStep posts, such as the
                // Runnable from startStep; with no break, NEXT_STEP then runs the forced-step
                // code.
                if (getStepDelay() > -1) {
                    restartAfter(getStepDelay(), NEXT_STEP);
                }
            case FORCE_NEXT_STEP:
                rootNode.onStop();
                onStep();
                rootNode.onStart();
                break;
            case INIT_GUIDE:
                synchronized (rootNode) {
                    // Without positive width and height the message does nothing and is not
                    // retried; requestStart has to be sent again after setWidth and setHeight.
                    if (!started && getWidth() > 0 && getHeight() > 0) {
                        started = true;
                        // The controller is set first so RootNode can attach children that
                        // addChild couldn't attach while the root had none.
                        rootNode.setController(this);
                        rootNode.onCreate();
                    }
                }
                break;
        }
        return true;
    }

    public Context getContext() {
        return context;
    }

    public <T> T getExtra(String key) {
        return (T) getExtras().get(key);
    }

    public <T> T getExtraOrDefault(String key, T defaultValue) {
        if (getExtra(key) != null) {
            return getExtra(key);
        } else {
            return defaultValue;
        }
    }

    public <T extends DrawNode> T getNode(int index) {
        return (T) nodes.get(index);
    }

    public <T extends DrawNode> T findNode(String tag) {
        for (DrawNode node : nodes) {
            // Unnamed nodes have name "", so findNode("") returns the first of them; a null tag
            // throws NullPointerException.
            if (tag.equals(node.getName())) {
                return (T) node;
            }
        }
        return null;
    }

    public int getNodeCount() {
        return nodes.size();
    }

    public int getStepDelay() {
        return stepDelay;
    }

    public int indexOfNode(DrawNode node) {
        return nodes.indexOf(node);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean hasPendingStep() {
        return handler.hasMessages(NEXT_STEP);
    }

    public boolean isStarted() {
        return started;
    }

    protected void requestStart() {
        handler.sendEmptyMessageAtTime(INIT_GUIDE, 0);
    }

    protected void release() {
        handler.removeMessages(NEXT_STEP);
        if (!useMainThread) {
            handler.getLooper().quit();
        }
    }

    protected void finishGuide() {
        // Posted, so it runs after work already queued; it stops the repeat and pauses the
        // children.
        postDelayed2(new Runnable() {
            @Override
            public void run() {
                handler.removeMessages(NEXT_STEP);
                rootNode.onPause();
            }
        }, 0);
    }

    private class RootNode extends NodeGroup {
        @Override
        protected void onCreate() {
            super.onCreate();
            // Attaches children added before start, giving each the controller and its onCreate
            // call.
            for (int i = 0; i < getChildren().size(); i++) {
                attachChild(getChildren().get(i));
            }
        }
    }
}
