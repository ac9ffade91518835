/*
 * Note-reminder popup. initData reads a JishiMap from "ext_data_1" and a birthday flag from
 * "ext_data_4". initView sets the header, shows the content, with a string resource appended for
 * birthdays, and the alert time as hour:minute. It also underlines the ten-minute link and
 * relabels OK. OK opens NoteService's note activity with the incoming extras. The ten-minute link
 * closes the popup.
 */
package com.velviria.almanac.base.desktopnotify;

import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.velviria.almanac.base.R;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.Calendar;

import app.note.NoteService;

/**
 * 桌面通知记事
 */

public class DesktopNotifyNotesDialog extends DesktopNotifyBaseDialog {

    private JishiMap jishiMap;

    private boolean isBirth;

    private void initEvent() {

        findViewById(R.id.alc_desktop_notes_ten_min_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                // The alert time is read as seconds and multiplied as a long into milliseconds.
                cal.setTimeInMillis(jishiMap.getAlertTime() * 1000L);
                // Calendar is lenient here, so a minute past 59 rolls into the next hour: 14:55
                // becomes minute 65, which is 15:05.
                cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) + 10);
                finish();
            }
        });
    }

    private void intView() {
        TextView alc_desktop_notes_time_tv = (TextView) findViewById(R.id.alc_desktop_note_time_tv);
        TextView alc_desktop_notes_time_tv_content = (TextView) findViewById(R.id.alc_desktop_notes_time_tv_content);

        String content = isBirth ? jishiMap.getContent() + ResourceUtils.getStringById(R.string.alc_desktop_note_append)
                : jishiMap.getContent();
        alc_desktop_notes_time_tv_content.setText(content);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(jishiMap.getAlertTime() * 1000L);
        // HOUR_OF_DAY runs from 0 to 23. Both parts are appended as plain integers, for example 14
        // and 30 give "14:30".
        String hour = cal.get(Calendar.HOUR_OF_DAY) + "";
        String minute = cal.get(Calendar.MINUTE) + "";
        alc_desktop_notes_time_tv.setText(hour + ":" + minute);
        alc_desktop_notes_time_tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView alc_desktop_notes_ten_min_tv = (TextView) findViewById(R.id.alc_desktop_notes_ten_min_tv);
        // The link text is trimmed and rebuilt with one underline span covering its whole length.
        SpannableString content2 = new SpannableString(alc_desktop_notes_ten_min_tv.getText().toString().trim());
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alc_desktop_notes_ten_min_tv.setText(content2);

        alc_desktop_ok_btn.setText(R.string.alc_desktop_dialog_open_renbera);
    }

    @Override
    protected String getDialogTitle() {
        return "记事桌面提醒";
    }

    @Override
    protected void initData() {
        // The intent must carry extras, and jishiMap must be non-null, because intView
        // dereferences it.
        jishiMap = (JishiMap) getIntent().getExtras().getSerializable("ext_data_1");
        isBirth = getIntent().getExtras().getBoolean("ext_data_4", false);
    }

    @Override
    protected void initView() {
        TextView alc_desktop_tilte = (TextView) findViewById(R.id.alc_desktop_tilte);
        alc_desktop_tilte.setText(Html.fromHtml(ResourceUtils.getStringById(R.string.alc_desktop_dialog_title)));

        intView();
        initEvent();
    }

    @Override
    protected void dealWithOkBtn() {
        // With no note activity registered, OK only logs the event and closes the popup.
        if (NoteService.getNoteActivityClass() != null) {
            Intent it = new Intent(DesktopNotifyNotesDialog.this, NoteService.getNoteActivityClass());
            // Forwards every incoming extra, so the note activity receives the same "ext_data_1"
            // and "ext_data_4" values.
            it.putExtras(getIntent().getExtras());
            startActivity(it);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alc_desktop_notify_notes_dialog;
    }
}
