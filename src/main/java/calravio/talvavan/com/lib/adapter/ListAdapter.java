/*
 * Fills each list row from a material entry: the title, a content line read from the entry's JSON
 * extend info, the picture from its image URL, and a go button whose tap forwards the activity and
 * the item to the MaterialAction.
 */
package calravio.talvavan.com.lib.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.json.JSONObject;

import app.imageload.ImageLoader2;

import calravio.ui.MaterialAction;

public class ListAdapter extends BaseQuickAdapter<CalraVioEntity.MaterialBean, BaseViewHolder> {
    private final Activity activity;
    private final MaterialAction clickItemInterface;

    public ListAdapter(Activity activity, int layoutResId, List<CalraVioEntity.MaterialBean> data, MaterialAction clickItemInterface) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickItemInterface = clickItemInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CalraVioEntity.MaterialBean item) {

        helper.setText(R.id.fslp_kysp_title_tv, item.getTitle());
        final JSONObject extendJson;
        // Null or empty extend info clears the content text explicitly, because the row may be
        // recycled and would otherwise keep the previous item's content.
        if (TextUtils.isEmpty(item.getExtend_info())) {
            helper.setText(R.id.fslp_kysp_content_tv, "");
        } else {
            try {
                extendJson = new JSONObject(item.getExtend_info());
                // optString returns an empty string when "content" is absent, so extend info such
                // as {"time":5} shows a blank line rather than failing.
                helper.setText(R.id.fslp_kysp_content_tv, extendJson.optString("content"));
            } catch (Exception e) {
                // Malformed JSON also blanks the content, so one bad entry neither leaves stale
                // text nor stops the rest of the row from binding.
                helper.setText(R.id.fslp_kysp_content_tv, "");
                e.printStackTrace();
            }


        }
        ImageView imageView = helper.getView(R.id.fslp_kysp_pic_iv);
        ImageLoader2.getInstance().displayImage(activity, item.getImg_url(),
                imageView, 0);
        View button = helper.getView(R.id.fslp_kysp_once_go);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemInterface.show2(activity, item);
            }
        });
    }
}
