package com.obrato.photon.pic_selector;

import android.content.Context;

import com.luck.picture.lib.config.SelectLimitType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.utils.ToastUtils;

/**
 * Tells the user how many pictures can be picked when the limit is reached; other limits keep
 * the selector's own tips.
 */
public class MFJPOnSelectLimitTipsListener implements OnSelectLimitTipsListener {
    @Override
    public boolean onSelectLimitTips(Context context, LocalMedia media, SelectorConfig config, int limitType) {
        if (limitType == SelectLimitType.SELECT_MAX_SELECT_LIMIT) {
            ToastUtils.showToast(context, "最多只能选择" + config.maxSelectNum + "张图片");
            return true;
        }
        return false;
    }
}
