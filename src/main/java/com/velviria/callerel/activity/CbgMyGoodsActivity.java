/*
 * Lists the goods the user holds, reading them from GoodsDatabase rather than the network. The
 * list is rebuilt in onResume, so changes made on a goods page show when the user comes back.
 * loadUserGoods walks every goods type and every goods of that type, gathering the held records
 * stored under each goods id. A tap on a row opens that goods through ActivityNavigator.
 */
package com.velviria.callerel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.callerel.R;
import com.velviria.callerel.adapter.MyGoodsAdapter;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinType;

import java.util.ArrayList;
import java.util.List;

import app.callerel.core.ActivityNavigator;
import data.GoodsDatabase;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;

/**
 * 我的宝物: the goods the user holds, as stored by the shop's last sync; a row opens its goods.
 */
public class CbgMyGoodsActivity extends BaseMMCFragmentActivity {

    /**
     * The deity a held goods is offered to at the qifutai; listId is the user goods id.
     */
    public static class DaxianItem {
        /**
         * DaxianItem has getters only, and nothing in this class sets or reads its fields.
         */
        private String listId;
        private String name;

        public String getListId() {
            return listId;
        }

        public String getName() {
            return name;
        }
    }

    private MyGoodsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        setContentView(R.layout.cbg_activity_my_goods);
        ((TextView) findViewById(R.id.cbg_top_title)).setText(R.string.cbg_main_my_treasure);
        findViewById(R.id.cbg_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView goodsRv = findViewById(R.id.cbg_my_goods_rv);
        goodsRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyGoodsAdapter(this);
        mAdapter.setOnLookAtShengPinListener(new MyGoodsAdapter.OnLookAtShengPinListener() {
            @Override
            public void onLookAtShengPin(ShengPinBaseInfo info, ShengPin item) {
                ActivityNavigator.startMyDalroZaProduct(CbgMyGoodsActivity.this, info, item);
            }
        });
        goodsRv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, including the first one right after onCreate, so the first
        // fill of the list also happens here.
        mAdapter.setUserData(loadUserGoods());
        mAdapter.notifyDataSetChanged();
    }

    private List<ShengPin> loadUserGoods() {
        GoodsDatabase db = GoodsDatabase.getInstance(this);
        List<ShengPin> userGoods = new ArrayList<>();
        // With no types stored, the result is an empty list, not null.
        for (ShengPinType type : db.getGoodsTypes()) {
            for (ShengPinBaseInfo goods : db.getGoodsByType(type.getGoodsType())) {
                // The held record is looked up again by goods id. Goods the user has never held
                // give null, or a record with no list, and add nothing.
                ShengPinBaseInfo held = db.getShengPinBaseInfo(goods.getGoods_id());
                if (held != null && held.getList() != null) {
                    userGoods.addAll(held.getList());
                }
            }
        }
        return userGoods;
    }
}
