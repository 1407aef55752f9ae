/*
 * The constructor builds all the rows at once, in list order. An empty list gives an empty layout,
 * and later changes to the list or its beans do not reach rows already built.
 */
package com.evtevia.widgets.operatelistdialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * A vertical list of action rows, one per {@link OperateButtonBean}; a tap on a row hands its
 * requestCode to the listener.
 */
public class OperateListLayout extends LinearLayout {

    public OperateListLayout(Context context, List<OperateButtonBean> data,
                             OperateListLayoutFactory.OnClickListener onClickListener) {
        super(context);
        setOrientation(VERTICAL);
        // All rows share one height of 50 dp, e.g. 150 px at density 3.0, and fill the layout's
        // width.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        for (OperateButtonBean bean : data) {
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setText(bean.name);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.textSize);
            // textColor is a colour resource id resolved here, and bg is a drawable resource id.
            item.setTextColor(ContextCompat.getColor(context, bean.textColor));
            item.setBackgroundResource(bean.bg);
            item.setOnClickListener(v -> {
                // Checked at tap time, so with a null listener the rows simply do nothing when
                // tapped.
                if (onClickListener != null) {
                    onClickListener.onClick(bean.requestCode);
                }
            });
            addView(item, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }
}
