/*
 * Keeps one process-wide registry of MBridge reward-video and interstitial-video handlers under
 * caller-chosen string keys, so code that creates a handler can store it and other code can fetch
 * it later. Every caller reaches the same maps through getInstance, whose instance is built when
 * SingletonHolder is first loaded.
 */
package app.ads2;

import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import java.util.HashMap;
import java.util.Map;

public final class VideoAdHandlers {
    /**
     * Plain HashMaps with no synchronization; a put under an existing key replaces the earlier
     * handler.
     */
    private Map<String, MBRewardVideoHandler> rewardHandlers = new HashMap<>();
    private Map<String, MBInterstitialVideoHandler> interstitialHandlers = new HashMap<>();

    public static VideoAdHandlers getInstance() {
        return SingletonHolder.instance;
    }

    public void putInterstitialHandler(String key, MBInterstitialVideoHandler handler) {
        if (interstitialHandlers != null) {
            interstitialHandlers.put(key, handler);
        }
    }

    public void putRewardHandler(String key, MBRewardVideoHandler handler) {
        if (rewardHandlers != null) {
            rewardHandlers.put(key, handler);
        }
    }

    /**
     * Returns null both when the key is absent and when null was stored under it.
     */
    public MBInterstitialVideoHandler getInterstitialHandler(String key) {
        if (interstitialHandlers != null && interstitialHandlers.containsKey(key)) {
            return interstitialHandlers.get(key);
        }
        return null;
    }

    public MBRewardVideoHandler getRewardHandler(String key) {
        if (rewardHandlers != null && rewardHandlers.containsKey(key)) {
            return rewardHandlers.get(key);
        }
        return null;
    }

    private static final class SingletonHolder {
        private static final VideoAdHandlers instance = new VideoAdHandlers();
    }

    private VideoAdHandlers() {
    }
}
