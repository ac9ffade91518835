/*
 * Callback receiving progress information and a caller-supplied context during processing.
 */
package app.callback;

public interface ProcessCallback extends ResUtil {

    /**
     * @param processInfo 返回流程
     */
    void onProcess(ProcessInfo processInfo, Object context);

}
