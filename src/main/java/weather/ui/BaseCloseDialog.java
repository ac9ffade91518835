/*
 * Dialog in the AlcBaseDialogStyle whose close control is shown and wired only on request. A click
 * dismisses the dialog and then calls onCloseClicked, which subclasses override to react.
 */
package weather.ui;

import android.content.Context;
import android.view.View;

import com.velviria.almanac.weather.R;

import oms.mmc.widget.BaseDialog;

public class BaseCloseDialog extends BaseDialog {

    public BaseCloseDialog(Context context, boolean isNeedCloseBtn) {
        super(context, R.style.AlcBaseDialogStyle);
        //基础Close
        View closeView = findViewById(R.id.alc_base_dialog_close_layout);
        if (isNeedCloseBtn) {
            closeView.setVisibility(View.VISIBLE);
            //点击关闭
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    //窗体关闭之后的方法
                    onCloseClicked();
                }
            });
        } else {
            // INVISIBLE hides the control but keeps its space in the layout.
            closeView.setVisibility(View.INVISIBLE);
        }
    }

    protected void onCloseClicked() {
    }
}
