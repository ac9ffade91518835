/*
 * Hosts ZeriCollectFragment under the collect title and adds a toolbar item that switches the
 * fragment between browsing and editing. The mode is held in mEdit; each tap flips it, passes it
 * on through updateMode and relabels the item to match.
 */
package com.velviria.almanac.almanac.zeri;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.databinding.AlcActivityZeriCollectBinding;
import com.velviria.almanac.almanac.zeri.fragment.ZeriCollectFragment;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;

/**
 * 择日收藏: hosts the collected results; the fragment sets RESULT_OK when the collection changes.
 */
public class ZeriCollectActivity extends AlcBaseAdActivity {

    /**
     * Held only in memory, so a recreated activity starts again with mEdit false.
     */
    private boolean mEdit;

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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.alc_toolbar_menu_zeri_collect, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /** 编辑 shows the rows' check boxes and reads 完成; 完成 removes the checked days. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.alc_menu_zeri_collect_edit) {
            // Flipped before the fragment is told, so updateMode always gets the new mode. The
            // fragment is looked up in the home container on each tap and must be a
            // ZeriCollectFragment for the cast to succeed.
            mEdit = !mEdit;
            ((ZeriCollectFragment) getSupportFragmentManager().findFragmentById(R.id.home)).updateMode(mEdit);
            item.setTitle(mEdit ? R.string.alc_conplete : R.string.alc_zeri_collect_edit);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
