/*
 * Provides the "load more" footer row: a fixed layout whose holder shows a looping frame
 * animation. Its LoadMoreData is never read, so every footer looks the same.
 */
package adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import model.LoadMoreData;
import oms.mmc.holder.MMCBaseHolder;
import oms.mmc.recycler.adapter.R;

/**
 * Uses the single-argument ItemAdapter constructor, so there are no listeners or config.
 */
public class LoadMoreAdapter extends ItemAdapter<LoadMoreData, LoadMoreAdapter.LoadMoreHolder> {
    public LoadMoreAdapter() {
        super(R.layout.lib_adapter_loadmore);
    }

    @Override
    protected LoadMoreHolder createHolder(View inflate) {
        return new LoadMoreHolder(inflate);
    }

    class LoadMoreHolder extends MMCBaseHolder<LoadMoreData> {
        final ImageView loadingImage;
        final AnimationDrawable animation;

        LoadMoreHolder(View itemView) {
            super(itemView);
            loadingImage = itemView.findViewById(R.id.alc_sub_loading_img);
            // The drawable is assigned here so getBackground can return it, and the cast requires
            // it to be an AnimationDrawable.
            loadingImage.setBackgroundResource(R.drawable.lib_adapter_loadmore_default);
            animation = (AnimationDrawable) loadingImage.getBackground();


            // Starting is posted to the next animation frame rather than done inside the
            // constructor.
            loadingImage.postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    animation.start();
                }
            });
        }

        @Override
        public void setData(LoadMoreData data) {
        }
    }

}
