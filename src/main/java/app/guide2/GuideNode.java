/*
 * Base of every node in a guide step: lifecycle hooks that do nothing until overridden, called by
 * NodeGroup and the controller, plus links to the controller and parent group that attachChild
 * fills in.
 */
package app.guide2;

import android.content.Context;
import android.view.MotionEvent;

public class GuideNode {

    private GuideController controller;
    private NodeGroup parent;


    protected void onCreate() {
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    protected void onReset() {
    }

    protected void onPause() {
    }

    protected void onResume() {
    }

    protected boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Before the node is attached, getController() is null, so this throws NullPointerException.
     */
    protected Context getContext() {
        return getController().getContext();
    }

    protected GuideController getController() {
        return controller;
    }

    void setController(GuideController controller) {
        this.controller = controller;
    }

    void setParent(NodeGroup parent) {
        this.parent = parent;
    }

    protected NodeGroup getParent() {
        return parent;
    }

}
