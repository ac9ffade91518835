/*
 * Shows one book from two string arrays, titles and contents, both picked by the same position. It
 * hides the progress bar because the text is already local.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;
import android.view.View;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.base.BaziBaseActivity;
import oms.mmc.app.eightcharacters.databinding.EightcharactersZixunActivityLayoutBinding;

/**
 * 八字学堂-书目内容, 按 key_book_position 打开
 */
public class ZixunActicity extends BaziBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EightcharactersZixunActivityLayoutBinding binding = EightcharactersZixunActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives 0, the first book. Both arrays must hold an entry at the position,
        // or the lookups throw ArrayIndexOutOfBoundsException.
        int position = getIntent().getIntExtra("key_book_position", 0);
        String[] titles = getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_books);
        String[] contents = getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_book_contents);
        setupTitle(titles[position]);
        binding.titleTextViewZixun.setText(titles[position]);
        binding.contentTextViewZixun.setText(contents[position]);
        binding.bookProgressBarZixun.setVisibility(View.GONE);
    }
}
