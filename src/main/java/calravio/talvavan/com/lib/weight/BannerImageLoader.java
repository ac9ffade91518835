/*
 * Banner adapter that fills each page by loading its url string into the page's image view with
 * Glide.
 */
package calravio.talvavan.com.lib.weight;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

/**
 * Loads each banner page's image url into the page; the urls come through the banner's setDatas.
 */
public class BannerImageLoader extends BannerImageAdapter<String> {

    public BannerImageLoader() {
        // Starts with no data list; pages appear once data is set on the banner.
        super(null);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        // Glide.with(itemView) ties the load to the lifecycle of the view's host.
        Glide.with(holder.itemView).load(url).into(holder.imageView);
    }
}
