/*
 * Adapter for the placeholder row a list shows when it has no data or failed to load. Each
 * NoDataBean carries a text and a type code; the holder shows the text, first passed through
 * ChineseConverter when AppConfig.getTextMode returns 0, and picks an icon by type. A click on the
 * row also acts by type: 0 and 4 open a reply screen for the stored topic when topicId is set and
 * the network is available, 1 asks the RefreshCallback to reload, and other types do nothing.
 */
package app.nodata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import route.habit.CommentLauncher;
import app.util4.AppConfig;
import common.NetworkUtils;
import adapter.ItemAdapter;
import app.scroll.RefreshCallback;

import com.alibaba.android.arouter.utils.TextUtils;
import com.velviria.almanac.base.R;
import com.velviria.almanac.modelnterface.module.habit.comment.CommentTransData;

import oms.mmc.holder.MMCBaseHolder;
import oms.mmc.util.ChineseConverter;

public class NoDataAdapter extends ItemAdapter<NoDataAdapter.NoDataBean, NoDataAdapter.NoDataHolder> {

    private String topicTitle;
    private String topicId;
    private String topicUrl;
    /**
     * May be null, in which case a type 1 click is ignored.
     */
    private RefreshCallback refreshListener;


    public NoDataAdapter(RefreshCallback refreshListener) {
        super(R.layout.alc_nodata_error_common_layout);
        this.refreshListener = refreshListener;
    }

    @Override
    protected NoDataHolder createHolder(View view) {
        return new NoDataHolder(view);
    }

    @Override
    public void onItemClick2(View v, NoDataHolder holder) {
        // Only a click on the row view itself is handled; any other view passed in is ignored.
        if (v == holder.itemView) {
            if (holder.getData().getType() == 0 && !TextUtils.isEmpty(topicId)) {

                // With no network the click does nothing and no screen opens.
                if (NetworkUtils.isUnavailable(holder.getContext())) {
                    return;
                }
                // Type 0 passes the topic id, title and url; type 4 below passes only the id.
                CommentTransData bean = new CommentTransData();
                bean.setName(topicId);
                bean.setSummary(topicTitle);
                bean.setRemark(topicUrl);
                CommentLauncher.openReply(v.getContext(), bean);

            } else if (holder.getData().getType() == 1 && refreshListener != null) {

                refreshListener.onRefreshData();

            } else if (holder.getData().getType() == 2) {

            } else if (holder.getData().getType() == 4 && !TextUtils.isEmpty(topicId)) {

                if (NetworkUtils.isUnavailable(holder.getContext())) {
                    return;
                }

                CommentTransData bean = new CommentTransData();
                bean.setName(topicId);
                CommentLauncher.openReply(v.getContext(), bean);

            }
        }
    }

    @Override
    protected void onBindItem(NoDataHolder helper, NoDataBean item, int position) {
        // Passes the whole row view so clicks on it reach onItemClick2.
        bindViewHolder(helper.itemView, helper);
    }

    class NoDataHolder extends MMCBaseHolder<NoDataBean> {

        private TextView emptyText;
        private ImageView emptyImage;

        public NoDataHolder(View itemView) {
            super(itemView);
            emptyText = findViewById(R.id.alc_common_no_data_tv);
            emptyImage = findViewById(R.id.alc_common_no_data_iv);
        }

        @Override
        public void setData(NoDataBean data) {
            // A null text leaves whatever the text view showed before.
            if (null != data.getText() && emptyText != null) {
                int pos = AppConfig.getTextMode(getContext());
                if (0 == pos) {
                    emptyText.setText(ChineseConverter.convert(data.getText()));
                } else {
                    emptyText.setText(data.getText());
                }
            }
            // Without the text view the method stops before touching the icon.
            if (emptyText == null) {
                return;
            }
            // Type 1, the bean's default, shows the load-failure icon, types 3 and 4 show the
            // no-message icon, and any other type hides the image.
            if (data.getType() == 1) {
                emptyImage.setImageResource(R.drawable.alc_load_data_fail);
            } else if (4 == data.getType() || 3 == data.getType()) {
                emptyImage.setImageResource(R.drawable.alc_message_no);
            } else {
                emptyImage.setVisibility(View.GONE);
            }
        }
    }

    public static class NoDataBean {

        private String text;
        private int type = 1;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }


}
