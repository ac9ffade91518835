/*
 * Full-screen waiting dialog that neither the back key nor an outside touch can dismiss; the
 * constructor sets the layout before fitToScreen and the message lookup, so setMessage works at
 * once.
 */
package popup;

import android.content.Context;
import android.widget.TextView;

import com.velviria.callerel.R;

public class WaitingDialog extends FullScreenDialog {

    private TextView messageView;

    public WaitingDialog(Context context, String msg) {
        super(context);
        setContentView(R.layout.cbg_layout_waiting);
        fitToScreen();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.shengpin_waiting_dialog_text);
        setMessage(msg);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }
}
