/*
 * Wraps the Universal Image Loader singleton in its own lazily created singleton and forwards
 * displayImage to it.
 */
package oms.mmc.app.eightcharacters.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoader2 {

  private ImageLoader imageLoader;

  public static ImageLoader2 getInstance() {
    return InstanceHolder.getInstance();
  }

  private ImageLoader2() {
    imageLoader = ImageLoader.getInstance();
  }

  /**
   * The holder class, and so the instance, is initialized only when getInstance first runs, and
   * JVM class initialization guarantees it is built once.
   */
  private static final class InstanceHolder {
    private final static ImageLoader2 instance = new ImageLoader2();

    static ImageLoader2 getInstance() {
      return instance;
    }
  }

  /**
   * The library must already be initialized with a configuration, or displayImage throws.
   */
  public void displayImage(String uri, ImageView imageView) {
    imageLoader.displayImage(uri, imageView);
  }

}
