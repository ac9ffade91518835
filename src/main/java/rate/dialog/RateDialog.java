/*
 * Builds the rating dialog from a view-binding layout and routes its three buttons and its
 * checkbox to the base class's click and check handlers.
 */
package rate.dialog;

import android.app.Dialog;

import app.rate.BaseRateDialog;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding.AlcPingfenDialogBinding;

/**
 * The GM app's rating prompt on leaving: rate, ask a question, or close, with a box to stop asking.
 */
public class RateDialog extends BaseRateDialog {

    @Override
    protected Dialog createDialog() {
        // Inflated with the activity's own inflater, so the activity's theme applies to the
        // layout.
        AlcPingfenDialogBinding binding = AlcPingfenDialogBinding.inflate(getActivity().getLayoutInflater());
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(binding.getRoot());
        binding.alcPingfenRate.setOnClickListener(this);
        binding.alcPingfenAdvice.setOnClickListener(this);
        binding.alcPingfenClose.setOnClickListener(this);
        binding.alcPingfenNotips.setOnCheckedChangeListener(this);
        // Every way of dismissing the dialog, by a button or by back, reports to the base class
        // with the current activity.
        dialog.setOnDismissListener(d -> onDialogDismissed(getActivity()));
        return dialog;
    }
}
