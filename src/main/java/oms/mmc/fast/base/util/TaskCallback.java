/*
 * Callbacks a task uses to report back to the object running it.
 */
package oms.mmc.fast.base.util;

interface TaskCallback {
    void onTaskReady();
    void onTaskFinished();
}
