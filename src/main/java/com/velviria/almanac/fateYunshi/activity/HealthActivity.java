package com.velviria.almanac.fateYunshi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.fateYunshi.R;
import com.velviria.almanac.fateYunshi.bean.JieQiHealth;
import com.velviria.almanac.fateYunshi.bean.JieQiHealthList;
import com.velviria.almanac.fateYunshi.bean.TestingContact;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import almanac.health.HealthDataManager;
import health.route.HealthRouter;

/**
 * 养生首页：ext_data 所在节气的养生分组，以及当前选中成员的体质
 */
@Route(path = "/health/act/main")
public class HealthActivity extends AlcBaseAdActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private HealthDataManager mManager;
    private List<JieQiHealthList> mLists;
    private TextView mCorporeityText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alc_activity_health_main);
        setupTitle(R.string.alc_health_title);

        mManager = HealthDataManager.getInstance(this);
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(getIntent().getLongExtra("ext_data", System.currentTimeMillis()));
        JieQiHealth jieQiHealth = mManager.getJieQiHealth(date);
        ((TextView) findViewById(R.id.alc_health_jieqi_name)).setText(jieQiHealth.name);

        mLists = jieQiHealth.datas;
        List<String> names = new ArrayList<>();
        for (JieQiHealthList list : mLists) {
            names.add(list.name);
        }
        ListView listView = (ListView) findViewById(R.id.alc_health_jieqi_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);

        mCorporeityText = (TextView) findViewById(R.id.alc_health_corporeity_text);
        mCorporeityText.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (TestingContact contact : mManager.getContacts()) {
            if (contact.isSelect && contact.type != -1) {
                mManager.bindCorporeityView(mCorporeityText, contact.type);
                return;
            }
        }
        mCorporeityText.setText(R.string.alc_health_corporeity_none);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JieQiHealthList list = mLists.get(position);
        HealthRouter.openDetail(this, list.name, list.items, 0, null);
    }

    @Override
    public void onClick(View v) {
        HealthRouter.openContact(this);
    }
}
