package com.velviria.almanac.almanac.zeri;

import android.os.Bundle;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.databinding.AlcActivityZeriCollectBinding;
import com.velviria.almanac.almanac.zeri.fragment.ZeriCollectFragment;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;

/**
 * 择日收藏: hosts the collected results; the fragment sets RESULT_OK when the collection changes.
 */
public class ZeriCollectActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlcActivityZeriCollectBinding binding = AlcActivityZeriCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitle(R.string.user_menu_collect);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.home, new ZeriCollectFragment()).commit();
        }
    }
}
