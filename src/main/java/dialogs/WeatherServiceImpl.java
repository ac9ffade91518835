/*
 * The constructor builds both buttons, and the two setters fill in the message and the listener
 * afterwards, in either order.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import oms.mmc.app.eightcharacters.R;

/**
 * Asks before a saved person is deleted; only the confirm button calls the delete listener.
 */
public class WeatherServiceImpl extends AlertDialog {

    public interface DeleteListener {
        void onConfirm();
    }

    /**
     * This stays null until it is set, and a confirm tap then calls nothing.
     */
    private DeleteListener deleteListener;

    public WeatherServiceImpl(Context context) {
        super(context);
        // The field is read when the button is tapped rather than when it is built, so a listener
        // set after construction still takes effect.
        setButton(BUTTON_POSITIVE, context.getString(R.string.bazi_person_delete_confirm), (dialog, which) -> {
            if (deleteListener != null) {
                deleteListener.onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.bazi_person_delete_cancel), (dialog, which) -> dismiss());
    }

    public void setName(String name) {
        setMessage(getContext().getString(R.string.bazi_person_delete_message, name));
    }

    public void setDeleteListener(DeleteListener listener) {
        deleteListener = listener;
    }
}
