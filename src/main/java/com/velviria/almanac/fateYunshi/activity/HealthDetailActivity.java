/*
 * Shows a titled list of health articles read from intent extras, with each row showing a title
 * over its content. When asked, it scrolls to a starting article.
 */
package com.velviria.almanac.fateYunshi.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.fateYunshi.R;
import com.velviria.almanac.fateYunshi.bean.HealthBaseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 养生文章详情：标题为 ext_data，文章列表为 ext_data_1，ext_data_3 为先显示的一篇
 */
@Route(path = "/health/act/detail")
public class HealthDetailActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alc_activity_health_detail);
        setupTitle(getIntent().getStringExtra("ext_data"));

        List<HealthBaseItem> items = (List<HealthBaseItem>) getIntent().getSerializableExtra("ext_data_1");
        List<Map<String, String>> rows = new ArrayList<>();
        // A missing list leaves rows empty, so the screen shows only the title.
        if (items != null) {
            for (HealthBaseItem item : items) {
                Map<String, String> row = new HashMap<>();
                row.put("title", item.title);
                row.put("content", item.content);
                rows.add(row);
            }
        }
        ListView listView = (ListView) findViewById(R.id.alc_health_detail_list);
        // The keys array pairs title with text1 and content with text2, position by position.
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "content"}, new int[]{android.R.id.text1, android.R.id.text2}));
        int selected = getIntent().getIntExtra("ext_data_3", 0);
        // Index 0 is already the top. An out-of-range index, such as 5 with three rows, is ignored
        // rather than passed to setSelection.
        if (selected > 0 && selected < rows.size()) {
            listView.setSelection(selected);
        }
    }
}
