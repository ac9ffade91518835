/*
 * Popup showing a wish's name, birthday and content from a ShengPin, with an update button when
 * the wish can be edited. The constructor inflates the layout, then initViews finds the views and
 * attaches the click handler, then bindData fills them. bindData needs the views, so that order
 * must hold.
 */
package popup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.widget.BasePopWindow;

import app.callerel.core.ActivityNavigator;

public class WishPopWindow extends BasePopWindow implements View.OnClickListener {

    private Activity activity;
    private ImageView closeBtn;
    private TextView nameText;
    private TextView birthdayText;
    private TextView contentText;
    private Button updateBtn;

    private ShengPin shengPin;

    public WishPopWindow(Activity activity, ShengPin currentPin) {
        super(activity);
        this.activity = activity;
        this.shengPin = currentPin;

        initContentView(activity, R.layout.cbg_qiyuan_popwindow);
        initViews();
        bindData();
    }

    private void bindData() {
        String name = shengPin.getWish_name();
        if (name != null && !name.equals("")) {
            nameText.setText(name);
        }

        String bir = shengPin.getWish_birthday_str();
        if (name != null && !name.equals("")) {
            birthdayText.setText(bir);
        }

        String con = shengPin.getWish_content();
        if (name != null && !name.equals("")) {
            contentText.setText(con);
        }

        String sta = shengPin.getWish_status();

        // Only the exact status "edit" shows the update button; null or any other value hides it.
        if (sta != null && sta.equals("edit")) {
            updateBtn.setVisibility(View.VISIBLE);
        } else {
            updateBtn.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        closeBtn = getContentView().findViewById(R.id.user_wish_close);
        nameText = (TextView) getContentView().findViewById(R.id.user_wish_name_tv);
        birthdayText = (TextView) getContentView().findViewById(R.id.user_wish_birthday_tv);
        contentText = (TextView) getContentView().findViewById(R.id.cbg_user_wishcontent_tv);
        updateBtn = getContentView().findViewById(R.id.user_update_wish_btn);
        // Both buttons share this popup's onClick, which tells them apart by view id.
        updateBtn.setOnClickListener(this);

        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_wish_close) {
            dismiss();
        } else if (v.getId() == R.id.user_update_wish_btn) {
            // 更新愿望
            ActivityNavigator.startWishUpdate(activity, shengPin, true);
            WishPopWindow.this.dismiss();
        }
    }
}
