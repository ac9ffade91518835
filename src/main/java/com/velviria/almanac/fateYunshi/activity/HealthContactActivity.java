package com.velviria.almanac.fateYunshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.fateYunshi.R;
import com.velviria.almanac.fateYunshi.bean.TestingContact;

import java.util.ArrayList;
import java.util.List;

import almanac.health.HealthDataManager;
import health.route.HealthRouter;

/**
 * 体质档案：已存成员列表，点选即设为当前成员
 */
@Route(path = "/health/act/contact")
public class HealthContactActivity extends AlcBaseAdActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private HealthDataManager mManager;
    private List<TestingContact> mContacts;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alc_activity_health_contact);
        setupTitle(R.string.alc_health_contact_title);

        mManager = HealthDataManager.getInstance(this);
        mListView = (ListView) findViewById(R.id.alc_health_contact_list);
        mListView.setOnItemClickListener(this);
        findViewById(R.id.alc_health_contact_add).setOnClickListener(this);
        showContacts();
    }

    private void showContacts() {
        mContacts = mManager.getContacts();
        List<String> rows = new ArrayList<>();
        for (TestingContact contact : mContacts) {
            rows.add(contact.type == -1 ? contact.nickname : contact.nickname + "  " + mManager.getCorporeityName(contact.type));
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < mContacts.size(); i++) {
            mContacts.get(i).isSelect = i == position;
        }
        mManager.saveContacts(mContacts);
        finish();
    }

    @Override
    public void onClick(View v) {
        HealthRouter.openAddContact(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            showContacts();
        }
    }
}
