/*
 * Holds child nodes in an ordered list and passes each lifecycle call to every child in list
 * order, and a touch event until one child consumes it. Children get their controller and one
 * onCreate call through attachChild, which acts only once this group itself has a controller.
 */
package app.guide2;

import android.view.MotionEvent;

import java.util.ArrayList;

public class NodeGroup extends GuideNode {
    private ArrayList<GuideNode> children;

    public NodeGroup() {
        children = new ArrayList<>();
    }


    @Override
    protected void onStart() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).onStart();
        }
    }

    @Override
    protected void onStop() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).onStop();
        }
    }

    @Override
    protected void onReset() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).onReset();
        }
    }

    @Override
    protected void onPause() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).onPause();
        }
    }

    @Override
    protected void onResume() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).onResume();
        }
    }

    @Override
    protected boolean onTouchEvent(MotionEvent event) {
        for (int i = 0; i < children.size(); i++) {
            // The first child returning true ends the loop; later children never see the event.
            if (children.get(i).onTouchEvent(event)) {
                return true;
            }
        }
        return false;
    }

    void attachChild(GuideNode node) {
        // Runs only when this group has a controller and the node has a different one, so a node
        // moved within the same controller gets no second onCreate.
        if (getController() != null && getController() != node.getController()) {
            node.setController(getController());
            node.setParent(this);
            node.onCreate();
        }
    }

    public boolean addChild(int index, GuideNode node) {
        // Duplicates are rejected with false; an index greater than size throws
        // IndexOutOfBoundsException from the list.
        if (children.contains(node)) {
            return false;
        }
        children.add(index, node);
        attachChild(node);
        node.setParent(this);
        return true;
    }

    public boolean addChild(GuideNode node) {
        return addChild(children.size(), node);
    }

    ArrayList<GuideNode> getChildren() {
        return children;
    }

    public void clearChildren() {
        children.clear();
    }

    public boolean setChild(int index, GuideNode node) {
        if (children.contains(node)) {
            return false;
        }
        // An index at or past the end appends instead, e.g. setChild(3, n) on a one-child group
        // puts n at index 1; the replaced child gets no stop or pause call.
        if (children.size() > index) {
            children.set(index, node);
            attachChild(node);
        } else {
            children.add(node);
            attachChild(node);
        }
        return true;
    }
}
