/*
 * Lists the user's prizes for the product and returns the chosen usable one to the caller.
 * onCreate binds an adapter to mPrizes, reads the pay params from the intent and asks OrderAsync
 * for prizes; a successful reply is parsed as a JSON list, appended to mPrizes and shown. A tap on
 * a usable prize sets result 10001 and finishes.
 */
package oms.mmc.pay.prize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.R;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.pay.util.MMCPayUtil;

/**
 * The user's prizes for the product being bought; picking a usable one hands its id and name back
 * to the pay screen (result 10001, extras "prize" and "prize_name").
 */
public class MMCPrizeActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * The adapter reads this same list, so it is filled in place and then notified.
     */
    private final List<MMCPrizeEntity> mPrizes = new ArrayList<>();
    private MMCPrizeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_velviria_pay_prize_activity);
        ListView listView = findViewById(R.id.com_velviria_pay_prize_list);
        mAdapter = new MMCPrizeAdapter(this, mPrizes, R.layout.com_velviria_pay_prize_item);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        // This extra is required, because the next line reads its fields.
        PayIntentParams params = getIntent().getParcelableExtra("com_velviria_pay_intent_params");
        OrderAsync.getInstance(this).asyncRequestPrize(params.userId, params.productId, null, 1,
                MMCPayUtil.getChannel(this), params.appId, new MMCPayController.PayStatusListener() {
                    @Override
                    public void onStatusChanged(String content, int status) {
                        // Failed replies are ignored, and so are replies that arrive after the
                        // screen closes.
                        if (status != OrderAsync.BaseData.STATUS_SUCCESS || isFinishing()) {
                            return;
                        }
                        try {
                            List<MMCPrizeEntity> prizes = new Gson().fromJson(content, new TypeToken<List<MMCPrizeEntity>>() {
                            }.getType());
                            // A null parse result leaves the list unchanged.
                            if (prizes != null) {
                                mPrizes.addAll(prizes);
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (JsonParseException e) {
                            // Malformed content is logged, and the list stays as it was.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MMCPrizeEntity prize = mPrizes.get(position);
        // 只有可用的奖券才能选择
        if (prize.getPrizestatus() != 0) {
            return;
        }
        // Backing out without a pick leaves the default cancelled result.
        Intent data = new Intent();
        data.putExtra("prize", prize.getPrizeid());
        data.putExtra("prize_name", prize.getPrizename());
        setResult(10001, data);
        finish();
    }
}
