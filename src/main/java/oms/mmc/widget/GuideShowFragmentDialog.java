package oms.mmc.widget;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import oms.mmc.R;

public class GuideShowFragmentDialog {
    public static class GuideDialog extends DialogFragment {
        private View mContent;
        private String mKey;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Frameless dialog with the guide style.
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.OMSMMCGuideDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // setContent must be called before the dialog creates its view. The same view is
            // returned as the dialog content. A guide the system recreates after a rotation or
            // restore has no content, so it closes and shows again another time.
            if (mContent == null) {
                dismissAllowingStateLoss();
                return null;
            }
            mContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every touch is consumed, so nothing reaches views beneath. Only finger
                    // release dismisses the dialog.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        dismiss();
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(v.getContext());
                        preferences.edit().putBoolean(mKey, true).apply();// apply异步保存
                    }
                    return true;// 消费事件
                }
            });
            return mContent;
        }

        public void setContent(View contentView) {
            mContent = contentView;
        }

        public void setKey(String key) {
            mKey = key;
        }
    }
}
