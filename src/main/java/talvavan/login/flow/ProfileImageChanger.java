/*
 * Lets the user get a new profile image from the camera or gallery, obtains the needed runtime
 * permission, crops the image through the session's LoginApi and passes the cropped result to
 * OnChangedImgListener. showImageSourceDialog starts the chain: the chosen index goes into
 * imageSource, the permission is checked and requested, then takePhoto or pickFromGallery launches
 * an activity. The host must forward onActivityResult here. Codes 101 (gallery) and 102 (camera)
 * lead to a crop started with 103, and the 103 result goes to the listener.
 */
package talvavan.login.flow;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import oms.mmc.permissionshelper.PermissionsHelper;
import permission.PermissionCallback;
import login.LoginApi;
import login.UserSession;

public class ProfileImageChanger {
    private Activity activity;
    private Fragment fragment;
    private PermissionsHelper permissionsHelper = new PermissionsHelper();
    private String authority;
    private OnChangedImgListener listener;
    /**
     * 0 means camera and 1 means gallery, set from the list index in showImageSourceDialog.
     */
    private int imageSource;
    /**
     * The camera output file, kept so the 102 result can check that it exists before cropping.
     */
    private File tempFile;
    private Uri outputUri;

    public interface OnChangedImgListener {
        void onReceivedChangedImg(String uri);
    }

    public ProfileImageChanger(Activity activity) {
        this.activity = activity;
        // Must match a FileProvider authority declared for the app, or getUriForFile throws on API
        // 24 and above.
        this.authority = activity.getPackageName() + ".mmc.sdk.share.provider";
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true. The camera needs
     * CAMERA; the gallery needs READ_MEDIA_IMAGES from API 33 and WRITE_EXTERNAL_STORAGE before
     * that.
     */
    private boolean hasPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission;
            if (imageSource == 0) {
                permission = "android.permission.CAMERA";
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission = "android.permission.READ_MEDIA_IMAGES";
                } else {
                    permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                }
            }

            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the same permission as hasPermission. On grant the callback goes straight to
     * pickImageSource; on denial only a toast is shown. 105 is the request code given to the
     * helper.
     */
    private void requestPermission() {
        String permission;
        if (imageSource == 0) {
            permission = "android.permission.CAMERA";
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = "android.permission.READ_MEDIA_IMAGES";
            } else {
                permission = "android.permission.WRITE_EXTERNAL_STORAGE";
            }
        }
        permissionsHelper.setPermissionCallback(new PermissionCallback() {
            @Override
            public void onDenied(String[] permissions) {
                ToastHelper.getInstance().showToastResId(activity, R.string.talvavan_profile_change_permission_text);
            }

            @Override
            public void onGranted() {
                pickImageSource();
            }
        });

        permissionsHelper.bindActivity(activity);

        // The request is issued from the fragment when one is attached, otherwise from the activity
        Object target;
        if(fragment == null) {
            target = activity;
        } else {
            target = fragment;
        }

        permissionsHelper.requestPermissions(target, 105, new String[]{activity.getString(R.string.talvavan_profile_change_permission_text)}, permission);
    }

    /**
     * From API 24, passing a file: URI to another app throws FileUriExposedException, so a
     * FileProvider content URI is used there; older versions get the plain file URI.
     */
    private Uri getUriForFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, authority, file);
        }

        return Uri.fromFile(file);
    }

    /**
     * Any index other than 0 or 1 does nothing.
     */
    private void pickImageSource() {
        if (imageSource == 0) {
            takePhoto();
        } else if (imageSource == 1) {
            pickFromGallery();
        }
    }

    private void pickFromGallery() {
        // From API 33, ACTION_PICK on the media store is used; earlier versions use
        // ACTION_GET_CONTENT. Both return with request code 101.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");
            pickIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(pickIntent, 101);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 101);
    }

    /**
     * The camera app writes the full image to outputUri; tempFile keeps the same file so the
     * result handler can find it.
     */
    private void takePhoto() {
        File imgFile = CommonUtils.createTempImageFile();
        outputUri = getUriForFile(imgFile);
        tempFile = imgFile;

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        activity.startActivityForResult(cameraIntent, 102);
    }

    /**
     * When the permission is already held, this still goes through requestPermission, whose
     * granted callback opens the source. Otherwise a rationale dialog explains the need first, and
     * only its positive button requests the permission; the negative one just closes the dialog.
     */
    private void checkPermissionAndRequest() {
        if (hasPermission()) {
            requestPermission();
        } else {
            int messageRes = imageSource == 0
                    ? R.string.talvavan_profile_change_img_permission_tip
                    : R.string.talvavan_profile_change_img_permission_tip2;

            new AlertDialog.Builder(activity)
                    .setTitle(R.string.talvavan_login_login_tip_title)
                    .setMessage(messageRes)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermission();
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    public PermissionsHelper getPermissionsHelper() {
        return permissionsHelper;
    }

    /**
     * Activities are always started from the activity, even when a fragment is set, so results
     * arrive at the activity and must be forwarded here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing file shows the no-image toast instead of opening the crop.
                    if (tempFile != null && tempFile.exists()) {
                        LoginApi loginApi = UserSession.getInstance().getLoginApi();
                        if (loginApi != null) {
                            // Cropping starts only when the session has a LoginApi; otherwise
                            // nothing further happens.
                            loginApi.openImageCrop(activity, tempFile.getAbsolutePath(), 103);
                        }
                    } else {
                        ToastHelper.getInstance().showToastResId(activity, R.string.talvavan_profile_change_head_noimg);
                    }
                }
                break;

            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    ToastHelper toastHelper = ToastHelper.getInstance();

                    if (data.getData() != null) {
                        InputStream in = null;
                        try {
                            in = activity.getContentResolver().openInputStream(data.getData());
                            File file = CommonUtils.createTempImageFile();
                            CommonUtils.copyStreamToFile(in, file);

                            LoginApi loginApi = UserSession.getInstance().getLoginApi();
                            if (loginApi != null) {
                                loginApi.openImageCrop(activity, file.getAbsolutePath(), 103);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            toastHelper.showToastResId(activity, R.string.talvavan_profile_change_head_noimg);
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        toastHelper.showToastResId(activity, R.string.talvavan_profile_change_head_noimg);
                    }
                }
                break;

            case 103:
                if (resultCode == Activity.RESULT_OK && listener != null) {
                    // The cropped image's path comes in the "ext_uri" extra; the listener is read
                    // at this point, so one set after the crop started still receives it.
                    listener.onReceivedChangedImg(data.getStringExtra("ext_uri"));
                }
                break;

            default:
                break;
        }
    }

    /**
     * When set, permission requests are issued from this fragment instead of the activity.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setListener(OnChangedImgListener listener) {
        this.listener = listener;
    }

    /**
     * Entry point. Item order in talvavan_profile_change_img_array must match imageSource: camera
     * first, then gallery.
     */
    public void showImageSourceDialog() {
        String[] optionArray = activity.getResources().getStringArray(R.array.talvavan_profile_change_img_array);

        new AlertDialog.Builder(activity)
                .setTitle(R.string.talvavan_profile_change_img_text)
                .setItems(optionArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        imageSource = which;
                        // Below API 23 there is no runtime check, so the chosen source opens
                        // directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkPermissionAndRequest();
                        } else {
                            pickImageSource();
                        }
                    }
                })
                .create()
                .show();
    }
}
