/*
 * Builds a dialog made of an optional image, a title, one text input and up to three text buttons,
 * with each view styled from protected fields. The constructor only creates the view objects and
 * sets orientations and button gravity; the chained setters write the fields, and initDialogView
 * later copies those fields onto the views, so setters take effect only if they run before
 * initDialogView. Button clicks and text edits are forwarded to listeners that are read when each
 * event fires. A null button listener makes that button dismiss the dialog.
 */
package com.evtevia.widgets.dialog.base;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.widgets.dialog.OnDialogListener;

/**
 * 自定义dialog带输入框 可以修改边框->线宽和颜色
 */
public abstract class EditBaseDialog<T extends EditBaseDialog<T>> extends BaseDialog<T> {
    /**
     * Vertical root layout; initDialogView only sets its gravity here.
     */
    protected LinearLayout mLlContainer;
    protected LinearLayout mLlImageContainer;
    //layout_img
    protected ImageView mDialogImage;
    //title
    protected TextView mTvTitle;
    protected String mTitle;

    //Edit
    protected EditText mEtContent;
    //layout_btns
    protected LinearLayout mLlBtns;
    protected View mVLineForImage, mVLineForContent;

    protected TextView mTvBtnLeft, mTvBtnRight, mTvBtnMiddle;
    /**
     * A null listener here means a click on that button calls dismiss() instead.
     */
    protected OnDialogListener.OnClickBtnListener mOnBtnLeftClickL, mOnBtnRightClickL, mOnBtnMiddleClickL;

    protected float mCornerRadius = 3f;
    protected int mBgColor = Color.parseColor("#ffffff");
    //线的属性
    protected float mLineHeight = 0.5f;
    protected int mLineColor = Color.parseColor("#999999");

    protected boolean mIsImageShow = false;
    protected int mImageResId = 0;
    /**
     * Raw sizes passed through getDp when applied; the width is also compared unconverted against
     * mDialogWidth in initDialogView.
     */
    protected int mImageWidth = 120;
    protected int mImageHeight = 100;

    /**
     * The title is shown by default; an empty or null mTitle is shown as "Dialog Base".
     */
    protected boolean mIsTitleShow = true;
    //etContent
    protected int mEtContentHeight = 40;
    protected int mContentGravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    /**
     * These colors and the size start at 0 unless a setter runs; initDialogView applies them as
     * is, and a color int of 0 is fully transparent.
     */
    protected int mEtTextColor, mEtHintColor;
    protected float mEtTextSize;
    protected String mEtHint = "base dialog";

    protected float mEditCornerWidth = 0.5f;
    protected float mEditCorner = 10f;
    protected int mEditCornerColor = Color.parseColor("#999999");

    /**
     * Default of 2 shows the left and right buttons and hides the middle one.
     */
    protected int mBtnNum = 2;
    /**
     * Slot mapping used by every varargs setter below: one value goes to the middle button, two go
     * to left and right, three go to left, right and middle.
     */
    protected String mBtnLeftText = "取消", mBtnRightText = "确定", mBtnMiddleText = "继续";
    protected float mLeftBtnTextSize = 15, mRightBtnTextSize = 15, mMiddleBtnTextSize = 15;
    protected int mTitleTextColor, mLeftBtnTextColor, mRightBtnTextColor, mMiddleBtnTextColor;
    protected float mTitleTextSize;
    protected int mBtnPressColor = Color.parseColor("#E3E3E3");
    protected OnDialogListener.OnEditTextWatcherListener onEditTextWatcherListener;

    /**
     * Only creates and orients the views; all styling waits for initDialogView so values from the
     * setters can be applied.
     */
    public EditBaseDialog(Context context) {
        super(context);
        mLlContainer = new LinearLayout(context);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);

        mLlImageContainer = new LinearLayout(context);
        mLlImageContainer.setOrientation(LinearLayout.HORIZONTAL);

        mDialogImage = new ImageView(context);

        mTvTitle = new TextView(context);

        //edittext
        mEtContent = new EditText(context);

        mLlBtns = new LinearLayout(context);
        mLlBtns.setOrientation(LinearLayout.HORIZONTAL);

        mTvBtnLeft = new TextView(context);
        mTvBtnLeft.setGravity(Gravity.CENTER);
        mTvBtnMiddle = new TextView(context);
        mTvBtnMiddle.setGravity(Gravity.CENTER);
        mTvBtnRight = new TextView(context);
        mTvBtnRight.setGravity(Gravity.CENTER);
    }

    /**
     * Reads the current field values and pushes them onto the views; changing a field afterwards
     * does not update a view until this runs again.
     */
    @Override
    public void initDialogView() {
        //baseLayout
        mLlContainer.setGravity(Gravity.CENTER);

        //layout_img
        mLlImageContainer.setPadding(ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(10),
                ResourceExtensionKt.getDp(10));
        mLlImageContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLlImageContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        mDialogImage.setVisibility(mIsImageShow ? View.VISIBLE : View.GONE);
        mDialogImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // If mDialogWidth is 100 and mImageWidth is 120, the image fills the parent width; with
        // mDialogWidth 300 it gets getDp(120) wide. The height is always getDp(mImageHeight).
        mDialogImage.setLayoutParams(new LinearLayout.LayoutParams(mDialogWidth < mImageWidth ? LinearLayout.LayoutParams.MATCH_PARENT :
                ResourceExtensionKt.getDp(mImageWidth), ResourceExtensionKt.getDp(mImageHeight)));

        //title
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(TextUtils.isEmpty(mTitle) ? "Dialog Base" : mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle.setPadding(ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(20), ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(10));
        mTvTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);

        mEtContent.setGravity(mContentGravity);
        mEtContent.setTextColor(mEtTextColor);
        mEtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mEtTextSize);
        // Height comes from mEtContentHeight through getDp, with a getDp(10) margin on every side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResourceExtensionKt.getDp(mEtContentHeight));
        params.setMargins(ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(10));
        mEtContent.setLayoutParams(params);
        mEtContent.setHint(mEtHint);
        mEtContent.setHintTextColor(mEtHintColor);
        // Each callback checks onEditTextWatcherListener at the moment of the edit, so a listener
        // set after this line still receives events.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (onEditTextWatcherListener != null) {
                    onEditTextWatcherListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onEditTextWatcherListener != null) {
                    onEditTextWatcherListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onEditTextWatcherListener != null) {
                    onEditTextWatcherListener.afterTextChanged(s);
                }
            }
        });

        mTvBtnLeft.setText(mBtnLeftText);
        mTvBtnRight.setText(mBtnRightText);
        mTvBtnMiddle.setText(mBtnMiddleText);
        mTvBtnLeft.setTextColor(mLeftBtnTextColor);
        mTvBtnRight.setTextColor(mRightBtnTextColor);
        mTvBtnMiddle.setTextColor(mMiddleBtnTextColor);
        mTvBtnLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, mLeftBtnTextSize);
        mTvBtnRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRightBtnTextSize);
        mTvBtnMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMiddleBtnTextSize);
        // Count 1 hides left and right, leaving only the middle; count 2 hides the middle; count 3
        // hides nothing. This branch only hides views and never sets one back to VISIBLE.
        if (mBtnNum == 1) {
            mTvBtnLeft.setVisibility(View.GONE);
            mTvBtnRight.setVisibility(View.GONE);
        } else if (mBtnNum == 2) {
            mTvBtnMiddle.setVisibility(View.GONE);
        }
        // The listener replaces the default dismiss, so a listener that wants the dialog closed
        // must dismiss it itself.
        mTvBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnLeftClickL != null) mOnBtnLeftClickL.onBtnClick();
                else dismiss();
            }
        });
        mTvBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnRightClickL != null) mOnBtnRightClickL.onBtnClick();
                else dismiss();
            }
        });
        mTvBtnMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnMiddleClickL != null) mOnBtnMiddleClickL.onBtnClick();
                else dismiss();
            }
        });
    }

    /**
     * Each setter stores one field and returns this cast to T, so chained calls keep the subclass
     * type; the unchecked cast holds when T is the subclass itself.
     */
    public T imageResource(int drawableResId) {
        mImageResId = drawableResId;
        return (T) this;
    }

    public T title(String title) {
        mTitle = title;
        return (T) this;
    }

    public T titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return (T) this;
    }

    public T titleTextSize(float titleTextSize) {
        mTitleTextSize = titleTextSize;
        return (T) this;
    }

    public T isTitleShow(boolean titleShow) {
        mIsTitleShow = titleShow;
        return (T) this;
    }

    public T editHeight(int height) {
        mEtContentHeight = height;
        return (T) this;
    }

    public T editGravity(int gravity_por) {
        mContentGravity = gravity_por;
        return (T) this;
    }


    public T editTextColor(int editTextColor) {
        mEtTextColor = editTextColor;
        return (T) this;
    }


    public T editTextSize(float editTextSize) {
        mEtTextSize = editTextSize;
        return (T) this;
    }


    public T editTextHint(String editTextHint) {
        mEtHint = editTextHint;
        return (T) this;
    }


    /**
     * Values outside 1 to 3 throw IllegalStateException and leave mBtnNum unchanged.
     */
    public T btnNum(int btnNum) {
        if (btnNum < 1 || btnNum > 3) throw new IllegalStateException("btnNum is [1,3]!");
        mBtnNum = btnNum;
        return (T) this;
    }

    /**
     * btnText("No", "Yes") sets left to "No" and right to "Yes" and keeps the middle text "继续". An
     * empty call or more than three values throws IllegalStateException before any field changes.
     */
    public T btnText(String... btnTexts) {
        if (btnTexts.length < 1 || btnTexts.length > 3)
            throw new IllegalStateException(" range of param btnTexts length is [1,3]!");
        if (btnTexts.length == 1) {
            mBtnMiddleText = btnTexts[0];
        } else if (btnTexts.length == 2) {
            mBtnLeftText = btnTexts[0];
            mBtnRightText = btnTexts[1];
        } else if (btnTexts.length == 3) {
            mBtnLeftText = btnTexts[0];
            mBtnRightText = btnTexts[1];
            mBtnMiddleText = btnTexts[2];
        }
        return (T) this;
    }


    /**
     * Same slot mapping and length check as btnText; colors not named keep their earlier value, 0
     * by default.
     */
    public T btnTextColor(int... textColors) {
        if (textColors.length < 1 || textColors.length > 3)
            throw new IllegalStateException(" range of param textColors length is [1,3]!");
        if (textColors.length == 1) {
            mMiddleBtnTextColor = textColors[0];
        } else if (textColors.length == 2) {
            mLeftBtnTextColor = textColors[0];
            mRightBtnTextColor = textColors[1];
        } else if (textColors.length == 3) {
            mLeftBtnTextColor = textColors[0];
            mRightBtnTextColor = textColors[1];
            mMiddleBtnTextColor = textColors[2];
        }
        return (T) this;
    }


    /**
     * Same slot mapping and length check as btnText; sizes are in sp when applied, and slots not
     * named keep 15.
     */
    public T btnTextSize(float... btnTextSizes) {
        if (btnTextSizes.length < 1 || btnTextSizes.length > 3)
            throw new IllegalStateException(" range of param btnTextSizes length is [1,3]!");
        if (btnTextSizes.length == 1) {
            mMiddleBtnTextSize = btnTextSizes[0];
        } else if (btnTextSizes.length == 2) {
            mLeftBtnTextSize = btnTextSizes[0];
            mRightBtnTextSize = btnTextSizes[1];
        } else if (btnTextSizes.length == 3) {
            mLeftBtnTextSize = btnTextSizes[0];
            mRightBtnTextSize = btnTextSizes[1];
            mMiddleBtnTextSize = btnTextSizes[2];
        }
        return (T) this;
    }

    public T btnPressColor(int btnPressColor) {
        mBtnPressColor = btnPressColor;
        return (T) this;
    }

    public T cornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return (T) this;
    }


    public T bgColor(int bgColor) {
        mBgColor = bgColor;
        return (T) this;
    }

    /**
     * The int width is widened to float when stored.
     */
    public T editCornerWidth(int lineWidth) {
        mEditCornerWidth = lineWidth;
        return (T) this;
    }

    public T editCornerColor(int lineColor) {
        mEditCornerColor = lineColor;
        return (T) this;
    }

    /**
     * Writes mLineHeight, the divider thickness field, not a width field.
     */
    public T divWidth(int divWidth) {
        mLineHeight = divWidth;
        return (T) this;
    }


    /**
     * Uses the same slot mapping and length check as btnText but returns nothing, so it cannot be
     * chained; slots not named keep their earlier listener.
     */
    public void setOnBtnClickL(OnDialogListener.OnClickBtnListener... onBtnClickLs) {
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3)
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        if (onBtnClickLs.length == 1) {
            mOnBtnMiddleClickL = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            mOnBtnLeftClickL = onBtnClickLs[0];
            mOnBtnRightClickL = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            mOnBtnLeftClickL = onBtnClickLs[0];
            mOnBtnRightClickL = onBtnClickLs[1];
            mOnBtnMiddleClickL = onBtnClickLs[2];
        }
    }

    /**
     * Replaces any earlier listener; the TextWatcher in initDialogView reads this field on every
     * edit, and null stops the forwarding.
     */
    public void setOnEditTextChangeListener(OnDialogListener.OnEditTextWatcherListener onEditTextWatcherListener) {
        this.onEditTextWatcherListener = onEditTextWatcherListener;
    }
}
