/*
 * Count view that shows a number and title over a gray circular background, hides the icon and
 * colors both texts from skin theme grays; both overloads apply the same styling, differing only
 * in the count's type.
 */
package com.evtevia.widgets.countview;

import android.content.Context;

import com.evtevia.mytheme.utils.SkinResourcesUtils;
import com.evtevia.widgets.R;

public class TagCountView extends BaseCountView {
    public TagCountView(Context context) {
        super(context);
    }

    @Override
    public void initView(String count, String title) {
        setBackgroundResource(R.drawable.widgets_shape_circular_gray);
        iv_icon.setVisibility(GONE);
        // Appending an empty string turns the count into text, so a null count shows as the word
        // null.
        tv_count.setText(count + "");
        tv_title.setText(title);
        tv_count.setTextColor(SkinResourcesUtils.getColor(com.evtevia.mytheme.R.color.xhsTheme_colorGrayLevel1));
        tv_title.setTextColor(SkinResourcesUtils.getColor(com.evtevia.mytheme.R.color.xhsTheme_colorGrayLevel3));
    }

    @Override
    public void initView(int count, String title) {
        setBackgroundResource(R.drawable.widgets_shape_circular_gray);
        iv_icon.setVisibility(GONE);
        tv_count.setText(count + "");
        tv_title.setText(title);
        tv_count.setTextColor(SkinResourcesUtils.getColor(com.evtevia.mytheme.R.color.xhsTheme_colorGrayLevel1));
        tv_title.setTextColor(SkinResourcesUtils.getColor(com.evtevia.mytheme.R.color.xhsTheme_colorGrayLevel3));
    }
}
