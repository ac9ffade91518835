package com.velviria.almanac.fateYunshi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.fateYunshi.R;
import com.velviria.almanac.fateYunshi.bean.Corporeity;
import com.velviria.almanac.fateYunshi.bean.HealthBaseItem;
import com.velviria.almanac.fateYunshi.bean.TestResultBean;
import com.velviria.almanac.fateYunshi.bean.TestingContact;

import java.util.ArrayList;
import java.util.List;

import almanac.health.HealthDataManager;
import health.route.HealthRouter;

/**
 * 自测结果：ext_data 为各体质的得分，得分最高者为测得的体质，可看其调理或存为成员
 */
@Route(path = "/health/act/testresult")
public class HealthResultActivity extends AlcBaseAdActivity implements View.OnClickListener {
    private HealthDataManager mManager;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alc_activity_health_result);
        setupTitle(R.string.alc_health_result_title);

        mManager = HealthDataManager.getInstance(this);
        List<TestResultBean> results = (List<TestResultBean>) getIntent().getSerializableExtra("ext_data");
        TestResultBean best = results.get(0);
        List<String> rows = new ArrayList<>();
        for (TestResultBean result : results) {
            if (result.converScore > best.converScore) {
                best = result;
            }
            rows.add(mManager.getCorporeityName(result.type) + "  " + result.converScore);
        }
        mType = best.type;
        mManager.bindCorporeityView((TextView) findViewById(R.id.alc_health_result_corporeity), mType);
        ((ListView) findViewById(R.id.alc_health_result_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        findViewById(R.id.alc_health_result_detail).setOnClickListener(this);
        findViewById(R.id.alc_health_result_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.alc_health_result_detail) {
            Corporeity corporeity = mManager.getCorporeity(mType);
            List<HealthBaseItem> items = new ArrayList<>(corporeity.analysis);
            items.add(corporeity.health);
            items.add(corporeity.fruit);
            items.addAll(corporeity.fruit.list);
            items.add(corporeity.diet);
            items.addAll(corporeity.diet.list);
            HealthRouter.openDetail(this, corporeity.title, items, 0, null);
        } else {
            TestingContact contact = new TestingContact();
            contact.type = mType;
            HealthRouter.openAddContactWithData(this, contact);
        }
    }
}
