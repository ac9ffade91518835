/*
 * An eager singleton with one loader slot. The slot is a plain field without locking, and setting
 * it again replaces the loader for all later callers.
 */
package imageloader;

/**
 * Holds the image loader that the application sets at start-up; null until then, and the views
 * that ask for it then load nothing.
 */
public class ImageLoaderProvider {

    private static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

    private ImageLoader strategy;

    public static ImageLoaderProvider getInstance() {
        return INSTANCE;
    }

    public ImageLoader getStrategy() {
        return strategy;
    }

    public void setStrategy(ImageLoader strategy) {
        this.strategy = strategy;
    }
}
