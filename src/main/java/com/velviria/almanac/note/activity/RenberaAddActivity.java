/*
 * Screen for adding a schedule or birthday. The radio group switches AddBirthFragment between the
 * two modes, and the save menu item asks the fragment to save. An int extra keyed by the route
 * path chooses the starting mode.
 */
package com.velviria.almanac.note.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.databinding.AlcActivityNoteRenberaMainBinding;
import com.velviria.almanac.note.fragment.AddBirthFragment;

/**
 * 添加日程（生日）：路由的标记为 1 时开在生日上，否则开在日程上；保存交给 AddBirthFragment
 */
@Route(path = "/note/act/addricheng")
public class RenberaAddActivity extends AlcBaseAdActivity {

	private AddBirthFragment mAddBirthFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlcActivityNoteRenberaMainBinding binding = AlcActivityNoteRenberaMainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		boolean birth = getIntent().getIntExtra("/note/act/addricheng", 0) == 1;
		(birth ? binding.alcNoteBirth : binding.alcNoteRenbera).setChecked(true);
		// After recreation the fragment manager has already restored the fragment into home, so it
		// is reused instead of adding a second one. In either case its mode is set from the
		// intent.
		mAddBirthFragment = (AddBirthFragment) getSupportFragmentManager().findFragmentById(R.id.home);
		boolean restored = mAddBirthFragment != null;
		if (!restored) {
			mAddBirthFragment = new AddBirthFragment();
		}
		mAddBirthFragment.setBirth(birth);
		// Each change in the radio group is passed on at once, and only the birthday button turns
		// birth mode on.
		binding.alcNoteAddRadiogroup.setOnCheckedChangeListener((group, checkedId) -> mAddBirthFragment.setBirth(checkedId == R.id.alc_note_birth));
		if (!restored) {
			getSupportFragmentManager().beginTransaction().add(R.id.home, mAddBirthFragment).commitAllowingStateLoss();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.alc_toolbar_menu_note_save, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.alc_menu_note_save) {
			mAddBirthFragment.save();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
