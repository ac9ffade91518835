/*
 * Dialog whose view comes from a binding inflated in the constructor; the body text is set in code
 * from a string resource, replacing whatever text the layout gives text1.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.databinding.BaziDialogLishiTipBinding;

/**
 * Tells the user that the analysis shown is the example person's; the close button dismisses it.
 */
public class ShiLiTipDialog extends Dialog {

    public ShiLiTipDialog(Context context) {
        super(context);
        BaziDialogLishiTipBinding binding = BaziDialogLishiTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.text1.setText(R.string.bazi_shili_tip);
        binding.baZiShiLiDialogCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain dismiss, so any dismiss listener a caller added still runs.
                dismiss();
            }
        });
    }
}
