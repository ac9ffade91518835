/*
 * Shows one goods picture over the whole screen: onCreate takes the ShengPinBaseInfo from the
 * Intent, hands its goods_distinct_pic to ImageLoader2 for the ImageView, and closes the screen on
 * a tap.
 */
package com.velviria.callerel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import app.imageload.ImageLoader2;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;

/**
 * The held goods' picture over the whole screen, as a wallpaper; a tap closes it.
 */
public class CbgWallpaperActivity extends BaseMMCFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        setContentView(R.layout.cbg_activity_wallpaper);
        ShengPinBaseInfo goods = (ShengPinBaseInfo) getIntent().getSerializableExtra("shengpinbaseinfo");
        ImageView picture = findViewById(R.id.cbg_wallpaper_iv);
        // Without goods no load is started and the view keeps whatever the layout gives it, but
        // the tap listener below is still set, so the screen can always be closed.
        if (goods != null) {
            ImageLoader2.getInstance().loadImage(this, goods.getGoods_distinct_pic(), picture, R.drawable.cbg_sp_list_default);
        }
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
