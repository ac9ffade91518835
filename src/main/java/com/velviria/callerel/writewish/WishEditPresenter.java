/*
 * Both submit methods share one path: check shows a dialog and stops when there are no goods or
 * the content is too long, otherwise it shows the wait dialog. buildParams then reads the wish
 * fields from the view, and ApiClient2 sends them to addWish or updateWish. SaveCallback either
 * copies the fields onto the same ShengPin and hands it to the view, or reports that the save
 * failed.
 */
package com.velviria.callerel.writewish;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.writewish.base.BasePresenter2;

import app.callerel.core.ApiClient2;
import callback.ResponseCallback;
import net.alvatec.HttpResponse;
import net.ellazo.ResponseParser;

/**
 * Writes the wish typed in the view onto the user's goods: a new wish is added, an existing one
 * updated. The goods come back to the caller with the wish on them.
 */
public class WishEditPresenter extends BasePresenter2<CbgWishView> {

    /** The counter under the wish content stops at this many characters. */
    private static final int MAX_CONTENT_LENGTH = 90;

    public WishEditPresenter(CbgWishView view) {
        super(view);
    }

    /**
     * The view is shown again: a wait left open by an earlier submit is closed.
     */
    public void onResumeView(Context context) {
        view.dismissWaitingDialog();
    }

    public void checkAndSubmitSingle(Context context, ShengPin shengPin) {
        if (check(shengPin)) {
            // The callback keeps the ShengPin it was given, so the answer updates the caller's own
            // object rather than a copy.
            ApiClient2.getInstance(context).addWish(buildParams(shengPin), new SaveCallback(shengPin));
        }
    }

    public void checkAndSubmitUpdate(Context context, ShengPin shengPin) {
        if (check(shengPin)) {
            ApiClient2.getInstance(context).updateWish(buildParams(shengPin), new SaveCallback(shengPin));
        }
    }

    private boolean check(ShengPin shengPin) {
        // A wish is written onto goods the user holds; without them there is nothing to write on.
        if (shengPin == null) {
            view.showNonWriteSourceDialog();
            return false;
        }
        // 90 characters pass and 91 bring up the warning; length counts Java chars, so a character
        // outside the Basic Multilingual Plane counts as two.
        if (view.getWishContent().length() > MAX_CONTENT_LENGTH) {
            view.showWarmingFullDialog();
            return false;
        }
        // Shown only after both checks pass, so a rejected submit leaves no wait dialog open.
        view.showWaitingDialog();
        return true;
    }

    private HttpParams buildParams(ShengPin shengPin) {
        HttpParams params = new HttpParams();
        params.put("user_goods_id", shengPin.getUser_goods_id());
        params.put("wish_name", view.getWishPersonName());
        // The birthday is sent twice, as the view's number and as its text form.
        params.put("wish_birthday", view.getWishBirthdayLong());
        params.put("wish_birthday_str", view.getWishBirthdayStr());
        params.put("wish_content", view.getWishContent());
        return params;
    }

    private class SaveCallback extends ResponseCallback {

        private final ShengPin shengPin;

        SaveCallback(ShengPin shengPin) {
            this.shengPin = shengPin;
        }

        @Override
        public void onSuccess(HttpResponse<String> response) {
            // The request can succeed and still carry a failed result in its body; when
            // ResponseParser reports that, nothing is copied onto the goods.
            if (!ResponseParser.parse(response.getData()).isSuccess()) {
                view.printSaveWishFail();
                return;
            }
            // Copied from the view only after the server accepts, so a failed save leaves the
            // caller's ShengPin unchanged.
            shengPin.setWish_name(view.getWishPersonName());
            shengPin.setWish_birthday_str(view.getWishBirthdayStr());
            shengPin.setWish_content(view.getWishContent());
            // Dismissed before the view finishes so the dialog is gone first; onFinish dismisses
            // once more, so the view's dismiss must cope with no dialog being shown.
            view.dismissWaitingDialog();
            view.finishThisView(shengPin);
        }

        @Override
        public void onError(HttpResponse<String> response) {
            super.onError(response);
            view.printSaveWishFail();
        }

        @Override
        public void onFinish() {
            // When the callback's finish step runs, the wait dialog closes; this also covers the
            // rejected-body branch above, which returns without closing it.
            view.dismissWaitingDialog();
        }
    }
}
