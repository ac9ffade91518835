package oms.mmc.fu.huafuhuanyuan;

/**
 * Told by HuaFuFragment as the burning (化符) runs: when the cards start to move, when the fire
 * goes out, and when the order is gone and the merit dialog shows.
 */
public interface HuaFuCallback {

    void animationStart();

    void endAnimation();

    void huaFuSuccess();
}
