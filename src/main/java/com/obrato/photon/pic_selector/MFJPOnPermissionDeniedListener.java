/*
 * Handles a permission refusal from the picture selector library by showing a RemindDialog. The
 * message is chosen from the first denied permission. Its single button opens the system settings
 * page for the same requestCode and then closes the dialog.
 */
package com.obrato.photon.pic_selector;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.dialog.RemindDialog;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.permissions.PermissionUtil;

public class MFJPOnPermissionDeniedListener implements OnPermissionDeniedListener {
    @Override
    public void onDenied(final Fragment fragment, final String[] permissionArray, final int requestCode, OnCallbackListener<Boolean> call) {
        // Only permissionArray[0] is examined, so an empty array throws
        // ArrayIndexOutOfBoundsException. A camera permission selects the camera message,
        // RECORD_AUDIO selects the audio message, and any other permission falls through to the
        // storage message.
        String tip = "";
        if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
            tip = "缺少相机权限\n可能会导致不能使用摄像头功能";
        } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
            tip = "缺少录音权限\n访问您设备上的音频、媒体内容和文件";
        } else {
            tip = "缺少存储权限\n访问您设备上的照片、媒体内容和文件";
        }
        final RemindDialog dialog = RemindDialog.buildDialog(fragment.getContext(), tip);
        dialog.setButtonText("去设置");
        // Both colours are ARGB ints with a full alpha byte, so the text is drawn opaque.
        dialog.setButtonTextColor(0xFF7D7DFF);
        dialog.setContentTextColor(0xFF333333);
        dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.goIntentSetting(fragment, requestCode);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
