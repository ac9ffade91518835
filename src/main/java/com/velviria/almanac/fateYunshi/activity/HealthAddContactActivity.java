package com.velviria.almanac.fateYunshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.fateYunshi.R;
import com.velviria.almanac.fateYunshi.bean.TestingContact;

import java.util.Calendar;

import almanac.health.HealthDataManager;
import almanac.picker.DatePickerHelper;
import app.calendar.CalendarUtils;
import health.route.HealthRouter;

/**
 * 添加成员：姓名、性别、生日与体质（自测或直接选择）；ext_data 为带入的成员（如测试结果的体质）
 */
@Route(path = "/health/act/addcontact")
public class HealthAddContactActivity extends AlcBaseAdActivity implements View.OnClickListener, DatePickerHelper.DatePickedListener {
    private EditText mNameEditText;
    private RadioGroup mSexRadioGroup;
    private TextView mBirthTextView;
    private TextView mCorporeityTextView;
    private TestingContact mContact;
    private Calendar mBirCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alc_activity_health_add_contact);
        setupTitle(R.string.alc_health_add_contact_title);

        mNameEditText = (EditText) findViewById(R.id.alc_health_add_contact_name);
        mSexRadioGroup = (RadioGroup) findViewById(R.id.alc_health_add_contact_sex);
        mBirthTextView = (TextView) findViewById(R.id.alc_health_add_contact_birth);
        mCorporeityTextView = (TextView) findViewById(R.id.alc_health_add_contact_corporeity);
        mBirthTextView.setOnClickListener(this);
        mCorporeityTextView.setOnClickListener(this);
        findViewById(R.id.alc_health_add_contact_test).setOnClickListener(this);
        findViewById(R.id.alc_health_add_contact_save).setOnClickListener(this);

        mContact = (TestingContact) getIntent().getSerializableExtra("ext_data");
        if (mContact == null) {
            mContact = new TestingContact();
        }
        mBirthTextView.setText(CalendarUtils.formatTime(mBirCalendar.getTimeInMillis() / 1000, "yyyy年MM月dd日"));
        showCorporeity();
    }

    private void showCorporeity() {
        if (mContact.type != -1) {
            mCorporeityTextView.setText(HealthDataManager.getInstance(this).getCorporeityName(mContact.type));
        }
    }

    @Override
    public void datePickerListener(int type, TextView textView, Calendar calendar) {
        mBirCalendar = calendar;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.alc_health_add_contact_birth) {
            DatePickerHelper.showDatePicker(this, mBirthTextView, this, mBirCalendar, 1048320L);
        } else if (v.getId() == R.id.alc_health_add_contact_corporeity) {
            HealthRouter.openSelected(this);
        } else if (v.getId() == R.id.alc_health_add_contact_test) {
            HealthRouter.openTest(this);
        } else if (v.getId() == R.id.alc_health_add_contact_save) {
            save();
        }
    }

    private void save() {
        String name = mNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.alc_health_add_contact_name_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mBirCalendar.getTimeInMillis() > System.currentTimeMillis()) {
            Toast.makeText(this, R.string.alc_health_add_contact_birth_more_than, Toast.LENGTH_SHORT).show();
            return;
        }
        mContact.nickname = name;
        mContact.sex = mSexRadioGroup.getCheckedRadioButtonId() == R.id.alc_health_add_contact_man ? 1 : 0;
        mContact.birth = mBirCalendar.getTimeInMillis();
        HealthDataManager.getInstance(this).saveContact(mContact);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 自测与直接选择都以 1002 返回体质 type
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            mContact.type = data.getIntExtra("ext_data", -1);
            showCorporeity();
        }
    }
}
