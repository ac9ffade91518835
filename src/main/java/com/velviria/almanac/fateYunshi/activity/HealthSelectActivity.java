package com.velviria.almanac.fateYunshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.fateYunshi.R;
import com.velviria.almanac.fateYunshi.bean.TestingContact;
import com.velviria.almanac.fateYunshi.view.GridViewInScrollView;

import java.util.ArrayList;
import java.util.List;

import almanac.health.HealthDataManager;

/**
 * 直接选择体质：返回所选体质的 type（ext_data）
 */
@Route(path = "/health/act/selected")
public class HealthSelectActivity extends AlcBaseAdActivity implements AdapterView.OnItemClickListener {
    private List<TestingContact> mContacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alc_activity_health_select);
        setupTitle(R.string.alc_health_select_title);

        HealthDataManager manager = HealthDataManager.getInstance(this);
        mContacts = manager.getCorporeityContacts();
        List<String> names = new ArrayList<>();
        for (TestingContact contact : mContacts) {
            names.add(manager.getCorporeityName(contact.type));
        }
        GridViewInScrollView gridView = (GridViewInScrollView) findViewById(R.id.alc_health_select_grid);
        gridView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(RESULT_OK, new Intent().putExtra("ext_data", mContacts.get(position).type));
        finish();
    }
}
