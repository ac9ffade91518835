/*
 * Screen for the "/calendar/act/jokemore" route that inflates the joke-list layout, uses its root
 * as the content view and sets the joke card title. It starts no loading and binds no data itself.
 */
package com.velviria.almanac.perpetualcalendar.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.perpetualcalendar.databinding.AlcActivityJokeMoreBinding;

/**
 * 冷笑话：no file loads the jokes, so the list stays empty.
 */
@Route(path = "/calendar/act/jokemore")
public class JokeMoreAcitity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AlcActivityJokeMoreBinding.inflate(getLayoutInflater()).getRoot());
        setupTitle(R.string.alc_card_title_joke);
    }
}
