package app.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;
import com.velviria.almanac.settings.bean.MessageItem;
import com.velviria.almanac.util.res.AlmanacPreferences;

import feature.AppFeatures;

import net.sydalor.WeatherError;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取消息记录 数据
 */
public class MessageRepository {

    /**
     * 解析消息的jason格式
     */
    public static List<MessageItem> parseMessages(Context context, String response) {
        // Parse errors return the items parsed so far, never null.
        List<MessageItem> mMessageItems = new ArrayList<>();
        //利用该类存储用户是否已经读了的状态
        SharedPreferences mMessageTag = PreferenceManager.getDefaultSharedPreferences(context);

        try {
            JSONObject json = new JSONObject(response);
            String jsonVipList = json.optString("list");

            // A missing "list" gives "", which throws JSONException and yields an empty list.
            JSONArray messageJsonArray = new JSONArray(jsonVipList);
            for (int i = 0; i < messageJsonArray.length(); i++) {
                JSONObject jsonObject = messageJsonArray.getJSONObject(i);
                MessageItem messageItem = new MessageItem();
                int id = jsonObject.optInt("id");
                messageItem.setId(id);
                messageItem.setUrl(jsonObject.optString("url"));
                messageItem.setTitle(jsonObject.optString("title"));
                messageItem.setContent(jsonObject.optString("content"));
                messageItem.setCreate_at(jsonObject.optLong("create_at"));
                messageItem.setType(jsonObject.optInt("type"));

                JSONObject extraJason = jsonObject.optJSONObject("extra");
                MessageItem.Extra extra = new MessageItem.Extra();
                // An item without "extra" makes extraJason null, and the NullPointerException here
                // is not caught.
                extra.setAction(extraJason.optInt("action"));
                extra.setActionContent(extraJason.optString("actioncontent"));
                messageItem.setExtra(extra);
                int mTagIndex = mMessageTag.getInt("message_" + String.valueOf(id), 0);
                messageItem.setIs_read(mTagIndex);
                mMessageItems.add(messageItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.error(" 获取消息模块 jason格式有误！");
        }
        return mMessageItems;
    }

    /**获取消息记录*/
    public static void fetchMessages(Context context) {
        // Overseas builds never fetch messages.
        if (AppFeatures.isOverseas(context)) {
            return;
        }
        ApiClient.loadNotice(context, new BaseHttpCallback(context) {
            @Override
            public void onSuccess(String response) {
                // The raw response is cached before parsing, even if parsing fails.
                AlmanacPreferences.setMessageCache(context, response);
                //构建出messageItem
                List<MessageItem> messageItems = MessageRepository.parseMessages(context, response);
                //保存未读数量
                MessageRepository.updateUnreadCount(context, messageItems);
            }

            @Override
            public void onError(WeatherError e) {
                super.onError(e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**更新未读消息的计数器*/
    public static void updateUnreadCount(Context context, List<MessageItem> mMessageItems) {
        int unreadCount = 0;
        for (int i = 0; i < mMessageItems.size(); i++) {
            // Counts items with is_read 0, e.g. 2 unread of 5 stores 2.
            if (mMessageItems.get(i).getIs_read() == 0) {
                unreadCount = unreadCount + 1;
            }
        }

        new StringBuilder().append("[message] unreadCount:").append(unreadCount);
        AlmanacPreferences.setMessageCount(context, unreadCount);
    }

}
