/*
 * Shows the image file passed in as ext_uri in a crop view with a 1:1 frame and lets the user
 * rotate it. When the user taps done, it saves the cropped bitmap and returns the saved path to
 * the caller under the same ext_uri key with RESULT_OK. onViewCreated loads the image, and onClick
 * handles the rotate and done buttons.
 */
package com.velviria.talvavan.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import talvavan.login.flow.CommonUtils;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.view.crop.CropImageView;

import java.io.File;

/**
 * 头像截取界面
 */
public class ImgCropFragment extends BaseLoginFragment implements View.OnClickListener {

    protected File mFile;
    protected CropImageView mCropImageView;
    protected Button mRotateBtn;
    protected Button mDoneBtn;

    /**
     * The path is stored as a string argument and read back in onViewCreated.
     */
    public static ImgCropFragment newInstance(String file) {
        Bundle bundle = new Bundle();
        ImgCropFragment fragment = new ImgCropFragment();
        bundle.putString("ext_uri", file);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_crop_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
        mCropImageView = view.findViewById(R.id.talvavan_login_crop_img_iv);
        mRotateBtn = view.findViewById(R.id.talvavan_login_crop_rotate_btn);
        mDoneBtn = view.findViewById(R.id.talvavan_login_crop_done_btn);
        mRotateBtn.setOnClickListener(this);
        mDoneBtn.setOnClickListener(this);
        mCropImageView.setInitialFrameScale(1F);
        mCropImageView.F(7, 5);

        Bundle bundle = getArguments();
        // Missing arguments, an empty path, a missing file or a failed decode each leave the crop
        // view without an image, and no message is shown.
        if (bundle != null) {
            String uri = bundle.getString("ext_uri");
            if (!TextUtils.isEmpty(uri)) {
                mFile = new File(uri);
                if (mFile.exists()) {
                    Bitmap bitmap = CommonUtils.decodeSampledBitmap(mFile);
                    if (bitmap != null) {
                        mCropImageView.setImageBitmap(bitmap);
                        // The 1:1 crop mode is set only after a bitmap has been loaded.
                        mCropImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);
                    }
                }
            }
        }
    }

    protected void setTitleBar() {

        getLoginTitleBar().setTitle(R.string.talvavan_profile_change_img_text);
    }


    @Override
    public void onClick(View view) {
        if (view == mRotateBtn) {
            mCropImageView.E(CropImageView.RotateDegrees.ROTATE_90D);
        } else if (view == mDoneBtn) {
            setResult();
        }
    }

    /**
     * 设置结果
     */
    private void setResult() {
        // If saving returns an empty path, the screen stays open and no result is set.
        String resultPath = CommonUtils.saveBitmapToFile(mCropImageView.getCroppedBitmap());
        if (!TextUtils.isEmpty(resultPath)) {
            Intent intent = new Intent();
            // Uses the same ext_uri key as the incoming argument.
            intent.putExtra("ext_uri", resultPath);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
