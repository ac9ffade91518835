/*
 * Wraps the Universal Image Loader singleton behind a lazily built singleton of its own. Display
 * and load calls are passed straight to the library. init sets up the library's global
 * configuration with memory and disk caching and MD5-named cache files, and it has to run before
 * images are requested, so the library has a configuration to work with.
 */
package image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoader2
{
	private ImageLoader imageLoader;

	public static ImageLoader2 getInstance()
	{
		return Holder.getInstance();
	}
	
	private static final class Holder
	{
		/**
		 * The holder class is only initialised on the first getInstance call, and the JVM's class
		 * initialisation makes that creation happen once, even across threads.
		 */
		private static final ImageLoader2 INSTANCE = new ImageLoader2();

		static ImageLoader2 getInstance()
		{
			return Holder.INSTANCE;
		}
	}

	private ImageLoader2()
	{
		// Keeps a reference to the library singleton, which is the same object init configures
		// through ImageLoader.getInstance(), so it does not matter whether this constructor runs
		// before or after init.
		imageLoader = ImageLoader.getInstance();
	}

	public void displayImage(String uri, ImageView imageAware)
	{
		imageLoader.displayImage(uri, imageAware);
	}

	public void displayImageWithListener(String uri, ImageView imageAware,
			ImageLoadingListener listener)
	{
		imageLoader.displayImage(uri, imageAware, listener);
	}

	public DiskCache getDiskCache()
	{
		return imageLoader.getDiskCache();
	}

	public void init(Context context)
	{
		// These options become the defaults for every display call that does not pass its own
		// options.
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();

		ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(
				context);

		// Sets the priority of the library's worker threads to 3.
		configBuilder.threadPriority(3);
		// Keeps at most one decoded size of each image in the memory cache.
		configBuilder.denyCacheImageMultipleSizesInMemory();
		configBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
		configBuilder.diskCacheSize(50 * 1024 * 1024);
		configBuilder.defaultDisplayImageOptions(displayOptions);
		// LIFO serves the most recently queued image first, which suits lists that scroll past
		// older requests.
		configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
		// Turns on the library's debug logging.
		configBuilder.writeDebugLogs();

		ImageLoaderConfiguration config = configBuilder.build();

		ImageLoader.getInstance().init(config);
	}

	public void loadImage(String uri, ImageLoadingListener listener)
	{
		imageLoader.loadImage(uri, listener);
	}
}
