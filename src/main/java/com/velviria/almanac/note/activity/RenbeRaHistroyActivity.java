/*
 * Hosts the schedule history list: it sets the title and adds RenbeRaHistroyFragment into the
 * history container.
 */
package com.velviria.almanac.note.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.databinding.AlcActivityNoteRenberaHistroyBinding;
import com.velviria.almanac.note.fragment.RenbeRaHistroyFragment;

/**
 * 日程历史记录
 */
@Route(path = "/note/act/richenghistroy")
public class RenbeRaHistroyActivity extends AlcBaseAdActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AlcActivityNoteRenberaHistroyBinding.inflate(getLayoutInflater()).getRoot());
		setupTitle(R.string.alc_note_renbera_histroy);
		// commitAllowingStateLoss lets the commit go through even after state has been saved; such
		// a commit is not kept in that saved state.
		getSupportFragmentManager().beginTransaction().add(R.id.alc_note_histroy_home, new RenbeRaHistroyFragment()).commitAllowingStateLoss();
	}
}
