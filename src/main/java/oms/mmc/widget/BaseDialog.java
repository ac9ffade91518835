/*
 * Builds a dialog from one fixed layout whose parts are found by id: a message view, a content
 * container and a button row. Callers fill it in any order after construction with setMessage,
 * setContentLayout and setButtons, and the message and the button row are made visible only when
 * set. The listener given to setButtons serves both buttons and the dialog's cancel. setData lets
 * a caller keep any value with the dialog.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.R;

/**
 * 通用对话框：可选的关闭区、一段文字、页面自己的内容布局，以及确定与取消两个按钮。
 */
public class BaseDialog extends Dialog {

    /**
     * 确定、取消两个按钮；对话框被返回键或点外部取消时为 onOther
     */
    public interface ButtonListener {
        void onConfirm(View view);

        void onCancel(View view);

        void onOther(View view);
    }

    private final View rootView;
    private View contentView;
    private Object data;

    public BaseDialog(Context context) {
        // Theme 0 lets Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        // Inflated with no parent, so the root's layout attributes are dropped; setContentView
        // then makes this view fill the dialog's window.
        rootView = LayoutInflater.from(context).inflate(R.layout.oms_mmc_base_dialog, null);
        setContentView(rootView);
    }

    /**
     * 把布局放进内容区，之后由 getContentView 取得
     */
    public void setContentLayout(int layoutResId) {
        ViewGroup content = rootView.findViewById(R.id.oms_mmc_dialog_content);
        // Clearing first means a second call replaces the content instead of stacking it below the
        // first.
        content.removeAllViews();
        // Inflating against the container with attachToRoot false keeps the layout's own layout
        // params and returns the view itself, so it can be kept in contentView before it is added.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResId, content, false);
        content.addView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    public void setMessage(CharSequence message) {
        TextView messageView = rootView.findViewById(R.id.oms_mmc_dialog_message);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    public void setMessage(int messageId) {
        setMessage(getContext().getText(messageId));
    }

    /**
     * listener must not be null, because its methods are called directly from the button and
     * cancel handlers.
     */
    public void setButtons(int confirmTextId, int cancelTextId, final ButtonListener listener) {
        rootView.findViewById(R.id.oms_mmc_dialog_buttons).setVisibility(View.VISIBLE);
        getConfirmButton().setText(confirmTextId);
        getCancelButton().setText(cancelTextId);
        getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(v);
            }
        });
        getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(v);
            }
        });
        // Dialog calls this on cancel but not on a plain dismiss, so closing through dismiss
        // reports nothing. onOther gets the root view because no button was pressed.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onOther(rootView);
            }
        });
    }

    /**
     * Looked up on every call rather than stored.
     */
    public Button getConfirmButton() {
        return rootView.findViewById(R.id.oms_mmc_dialog_confirm);
    }

    public Button getCancelButton() {
        return rootView.findViewById(R.id.oms_mmc_dialog_cancel);
    }

    /**
     * 随对话框带着的数据
     */
    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
