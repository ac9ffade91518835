/*
 * Runs the constitution questionnaire. Questions come from the data manager, earlier unfinished
 * answers are merged in by id, and one row of five-level radio buttons is built per question. Each
 * change writes all questions back as the saved selector, so leaving and returning resumes the
 * test. Submit requires every question to be answered. It then scores each type with score(),
 * clears the saved answers, sets the winning type as this screen's result, opens the result page
 * with all scores, and finishes.
 */
package com.velviria.almanac.fateYunshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.base.databinding.AlcRadioHealthTestBinding;
import com.velviria.almanac.fateYunshi.R;
import com.velviria.almanac.fateYunshi.bean.HealthBean;
import com.velviria.almanac.fateYunshi.bean.HealthTestBean;
import com.velviria.almanac.fateYunshi.bean.TestResultBean;

import java.util.ArrayList;
import java.util.List;

import almanac.health.HealthDataManager;
import health.route.HealthRouter;

/**
 * 体质自测：每题五级作答（1-5分），答案随选随存；提交后按体质计分，打开结果页并把得分最高的体质 type 返回（ext_data）
 */
@Route(path = "/health/act/test")
public class HealthTestActivity extends AlcBaseAdActivity implements View.OnClickListener {
    private HealthDataManager mManager;
    private List<HealthTestBean> mQuestions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alc_activity_health_test);
        setupTitle(R.string.alc_health_test_title);

        mManager = HealthDataManager.getInstance(getApplicationContext());
        mQuestions = mManager.getRepeatTestingList();
        // 接着上次未完成的作答
        for (HealthTestBean saved : mManager.getTestingSelector()) {
            for (HealthTestBean bean : mQuestions) {
                // Matching by id copies checkedId and rid. Saved entries whose id matches no
                // current question are dropped.
                if (bean.id == saved.id) {
                    bean.checkedId = saved.checkedId;
                    bean.rid = saved.rid;
                }
            }
        }

        String[] options = getResources().getStringArray(R.array.alc_health_test_options);
        LinearLayout container = (LinearLayout) findViewById(R.id.alc_health_test_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final HealthTestBean bean : mQuestions) {
            TextView title = new TextView(this);
            title.setText(bean.id + ". " + bean.title);
            container.addView(title);
            RadioGroup group = new RadioGroup(this);
            group.setOrientation(RadioGroup.HORIZONTAL);
            for (int i = 0; i < options.length; i++) {
                RadioButton button = AlcRadioHealthTestBinding.inflate(inflater, group, true).getRoot();
                button.setLayoutParams(new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
                // Ids run from 1 to options.length, so the checked id equals the answer's point
                // value. The listener stores that value as both checkedId and rid.
                button.setId(i + 1);
                // Every group reuses the same ids, so the framework's own state saving would mix
                // the groups up. Answers are restored from the saved selector instead.
                button.setSaveEnabled(false);
                button.setText(options[i]);
            }
            // The saved answer is checked before the listener is attached, so restoring an answer
            // does not trigger a save.
            if (bean.checkedId != -1) {
                group.check(bean.checkedId);
            }
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    bean.checkedId = checkedId;
                    bean.rid = checkedId;
                    mManager.saveTestingSelector(mQuestions);
                }
            });
            container.addView(group);
        }
        findViewById(R.id.alc_health_test_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no questions there is nothing to score, and the results would have no first entry
        // to pick.
        if (mQuestions.isEmpty()) {
            return;
        }
        for (HealthTestBean bean : mQuestions) {
            if (bean.checkedId == -1) {
                Toast.makeText(this, R.string.alc_health_test_unanswered, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ArrayList<TestResultBean> results = score(mManager.getHealthBeans(), mQuestions);
        TestResultBean best = results.get(0);
        for (TestResultBean result : results) {
            if (result.converScore > best.converScore) {
                best = result;
            }
        }
        // Saved answers are cleared only after a full submit, so the next test starts blank.
        mManager.clearTestingSelector();
        // The result is set before the result page opens, so the caller receives the type when
        // this screen finishes.
        setResult(RESULT_OK, new Intent().putExtra("ext_data", best.type));
        HealthRouter.openTestResult(this, results);
        finish();
    }

    /**
     * 每种体质：原始分为其各题得分之和（反向题计 6 - 得分），转化分 = (原始分 - 题数) / (题数 × 4) × 100。
     * 体质的题与作答的题以题号（packed code 的第二、三位：Item.typeId 与 HealthTestBean.type）对应。
     */
    static ArrayList<TestResultBean> score(List<HealthBean> healthBeans, List<HealthTestBean> answers) {
        ArrayList<TestResultBean> results = new ArrayList<>();
        for (HealthBean healthBean : healthBeans) {
            TestResultBean result = new TestResultBean();
            result.type = healthBean.type;
            for (HealthBean.Item item : healthBean.ques) {
                for (HealthTestBean answer : answers) {
                    // For each of a type's questions, the first answer whose type equals the
                    // question's typeId counts. A question with no matching answer adds nothing to
                    // either the count or the score.
                    if (answer.type == item.typeId) {
                        result.number++;
                        // Inverted items reverse the 1 to 5 scale, so an answer of 2 scores 4.
                        result.originalScore += item.scoreType == HealthBean.SCORE_TYPE_INVERTED ? 6 - answer.rid : answer.rid;
                        break;
                    }
                }
            }
            if (result.number > 0) {
                // The arithmetic is integer. Eight questions all answered 3 give an original score
                // of 24, so (24 - 8) * 100 / 32 = 50. All answers of 5 give 100, and all answers
                // of 1 give 0. A type with no matched question keeps its default score.
                result.converScore = (result.originalScore - result.number) * 100 / (result.number * 4);
            }
            results.add(result);
        }
        return results;
    }
}
