/*
 * Base for a unit of fragment work run by FragmentTaskQueue; type selects how the queue handles
 * it, and delayMillis is the wait after execute before the next task runs.
 */
package ui.fragment.queue;

import androidx.fragment.app.FragmentManager;

public abstract class FragmentTask {
    public int type = 0;
    public FragmentManager fragmentManager;
    public long delayMillis = 0;

    public FragmentTask() {
    }

    public FragmentTask(int type) {
        this.type = type;
    }

    public FragmentTask(int type, FragmentManager fragmentManager) {
        this(type);
        this.fragmentManager = fragmentManager;
    }

    public abstract void execute();
}
