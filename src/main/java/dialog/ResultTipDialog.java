/*
 * Dialog built entirely in its constructor: the layout comes from a view binding inflated with the
 * dialog's own inflater, so callers can show it right after constructing it, and the button closes
 * it with a plain dismiss.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import oms.mmc.app.eightcharacters.databinding.BaziJiehuoTipdialogLayoutBinding;

/**
 * The tip shown once the reader reaches the end of a 解惑 answer; its button dismisses it.
 */
public class ResultTipDialog extends Dialog {

    public ResultTipDialog(Context context) {
        super(context);
        BaziJiehuoTipdialogLayoutBinding binding = BaziJiehuoTipdialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnIKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
