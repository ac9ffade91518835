/*
 * Single no-argument callback interface, guideToMarket, for implementers to handle.
 */
package ui.touch;

public interface MarketGuideListener {
    public void guideToMarket();
}
