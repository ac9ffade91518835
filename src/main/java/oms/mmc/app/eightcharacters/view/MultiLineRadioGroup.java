package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.eightcharacters.R;

/**
 * Radio group that finds RadioButtons at any depth inside its children, so buttons may sit in
 * nested layouts across several rows. It keeps one checked id, -1 when empty.
 */
public class MultiLineRadioGroup extends LinearLayout {

    // holds the checked id; the selection is empty by default
    private int checkedId = -1;

    private OnCheckedListener onCheckedListener;
    private HierarchyChangeListener hierarchyListener;
    private CheckedChangeListener checkedChangeListener;
    /**
     * True while the group itself unchecks a button, so the resulting onCheckedChanged does not
     * run the selection logic again.
     */
    private boolean suppressListener = false;

    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        /**
         * A missing layout_width or layout_height falls back to WRAP_CONTENT, so children may omit
         * them.
         */
        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }
            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    /**
     * Depth-first search. A view that is neither a RadioButton nor a ViewGroup yields an empty
     * list.
     */
    private List<RadioButton> findRadioButtons(View v) {
        List<RadioButton> radioButtons = new ArrayList<RadioButton>();// 用来存放扫描过程中搜索到的RadioButton 。

        if (v instanceof RadioButton) {
            radioButtons.add((RadioButton) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            int count = g.getChildCount();
            for (int i = 0; i < count; i++) {
                radioButtons.addAll(findRadioButtons(g.getChildAt(i)));
            }
        }
        return radioButtons;
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        checkedChangeListener = new CheckedChangeListener();
        hierarchyListener = new HierarchyChangeListener();
        // Calls super because this class's own override only stores a delegate.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    private void setButtonChecked(int checkedId, boolean isChecked) {
        // Searches the whole subtree, including nested layouts. Ids with no matching RadioButton
        // are ignored.
        View checkedView = findViewById(checkedId);
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(isChecked);
        }
    }

    private void applyButtonBackground(Context context, int checkedId, boolean isChecked) {
        View checkedView = findViewById(checkedId);

        if (checkedView != null && checkedView instanceof RadioButton) {
            if (!isChecked) {
                ((RadioButton) checkedView).setBackgroundResource(R.drawable.bazi_yue_unclick_selector);
            } else {
                ((RadioButton) checkedView).setBackgroundResource(R.drawable.bazi_yue_next_year_selector);
            }
        }
    }

    /**
     * Notifies the listener even when the id is -1.
     */
    private void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
        if (onCheckedListener != null) {
            onCheckedListener.onChecked(this, this.checkedId);
        }
    }

    @Override
    public void addView(View child, int index,
                        ViewGroup.LayoutParams params) {

        // Runs before super.addView. A button that is already checked in the added child becomes
        // the selection and the previous one is unchecked. If several are checked, the last one
        // found wins.
        List<RadioButton> buttons = findRadioButtons(child);
        if (buttons != null && buttons.size() > 0) {

            for (RadioButton btn : buttons) {
                if (btn.isChecked()) {
                    if (btn.getId() == View.NO_ID) {
                        btn.setId(View.generateViewId());
                    }
                    suppressListener = true;
                    if (checkedId != -1) {
                        setButtonChecked(checkedId, false);
                    }
                    suppressListener = false;
                    setCheckedId(btn.getId());
                }
            }
        }
        super.addView(child, index, params);
    }

    /**
     * <p>Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection;
     * such an operation is equivalent to invoking {@link #clearCheck()}.</p>
     *
     * @param id the unique id of the radio button to select in this group
     * @see #getCheckedRadioButtonId()
     * @see #clearCheck()
     */
    public void check(int id) {
        // Re-checking the current id does nothing. -1 always goes through, so clearing notifies
        // even when nothing was selected.
        if (id != -1 && (id == checkedId)) {
            return;
        }

        suppressListener = true;
        if (checkedId != -1) {
            setButtonChecked(checkedId, false);
        }
        if (id != -1) {
            setButtonChecked(id, true);
        }
        suppressListener = false;

        setCheckedId(id);
    }

    // 设置选中
    public void setCheckWithoutNotif(int id) {
        if (id != -1 && (id == checkedId)) {
            return;
        }

        suppressListener = true;

        if (checkedId != -1) {
            setButtonChecked(checkedId, false);
        }
        if (id != -1) {
            setButtonChecked(id, true);
        }

        this.checkedId = id;
        suppressListener = false;
    }

    /**
     * Only swaps the button background; checked state and checkedId are untouched. -1 is ignored.
     */
    public void updateButtonStyle(Context context,int id, boolean isChecked) {
        if (id != -1) {
            applyButtonBackground(context, id, isChecked);
        }
    }

    /**
     * <p>Clears the selection. When the selection is cleared, no radio button
     * in this group is selected and {@link #getCheckedRadioButtonId()} returns
     * -1.</p>
     *
     * @see #check(int)
     * @see #getCheckedRadioButtonId()
     */
    public void clearCheck() {
        check(-1);
    }

    /**
     * <p>Register a callback to be invoked when the checked radio button
     * changes in this group.</p>
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(MultiLineRadioGroup.OnCheckedListener listener) {
        onCheckedListener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener
                                                     listener) {
        // the user listener is delegated to our pass-through listener
        hierarchyListener.setDelegate(listener);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new MultiLineRadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MultiLineRadioGroup.LayoutParams;
    }

    @Override
    public MultiLineRadioGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MultiLineRadioGroup.LayoutParams(getContext(), attrs);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(MultiLineRadioGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(MultiLineRadioGroup.class.getName());
    }

    /**
     * <p>Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.</p>
     *
     * @return the unique id of the selected radio button in this group
     * @see #check(int)
     * @see #clearCheck()
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * <p>Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.</p>
     */
    public interface OnCheckedListener {
        /**
         * <p>Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is -1.</p>
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        public void onChecked(MultiLineRadioGroup group, int checkedId);
    }

    /**
     * Any button state change that is not suppressed makes that button's id the selection. The
     * previous button is unchecked first, with suppression on so that the uncheck does not
     * recurse.
     */
    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (suppressListener) {
                return;
            }

            suppressListener = true;
            if (checkedId != -1) {
                setButtonChecked(checkedId, false);
            }
            suppressListener = false;

            int id = buttonView.getId();
            setCheckedId(id);
        }
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows the group to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    private class HierarchyChangeListener implements
            OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegate;

        void setDelegate(OnHierarchyChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct children of this group are wired; buttons nested inside them are found
            // by the recursive search.
            if (parent == MultiLineRadioGroup.this) {
                List<RadioButton> buttons = findRadioButtons(child);
                if (buttons != null && buttons.size() > 0) {
                    for (RadioButton btn : buttons) {
                        if (btn.getId() == View.NO_ID) {
                            // Buttons without an id get a generated one, so findViewById and
                            // checkedId can refer to them.
                            btn.setId(View.generateViewId());
                        }

                        btn.setOnCheckedChangeListener(checkedChangeListener);
                    }
                }
            }

            // The user's listener is forwarded every event, whatever the parent.
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == MultiLineRadioGroup.this) {
                List<RadioButton> buttons = findRadioButtons(child);
                if (buttons != null && buttons.size() > 0) {
                    for (RadioButton btn : buttons) {
                        // Detached so that removed buttons no longer change this group's
                        // selection.
                        btn.setOnCheckedChangeListener(null);
                    }
                }
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }
}
