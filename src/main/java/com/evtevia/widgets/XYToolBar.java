/*
 * Extends the appcompat Toolbar with a centred title view, a configurable left button, a single
 * right menu item and a one-pixel bottom border tinted from the skin colours. Settings for the
 * right and left buttons are first stored in two MenuInfoArg records, then applied to the live
 * MenuItem or navigation icon when these exist. menuInit, reached through inflateDefaultMenu,
 * replays the stored right-button record once the menu is inflated, so the setters can be called
 * before or after it. onFinishInflate inflates the title layout, and onMeasure and onLayout then
 * measure mTitleView again and place it at the horizontal centre, over the Toolbar's own layout.
 * Changes to the right item's visibility and enabled state, and the suppression of long clicks,
 * are posted to run later on the view's message queue.
 */
package com.evtevia.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.mytheme.skin.base.ISkinUpdate;
import com.evtevia.mytheme.utils.SkinResourcesUtils;
import com.evtevia.mytheme.utils.Spanny;
import com.evtevia.mytheme.utils.TypefaceUtils;

public class XYToolBar extends Toolbar implements ISkinUpdate {

    /**
     * Title text view inflated in onFinishInflate; the setTitle overrides write here instead of to
     * the Toolbar's own title.
     */
    protected TextView      mTitleTV;
    /**
     * View that onMeasure and onLayout centre: it starts as mTitleTV and becomes the FrameLayout
     * container after initUserDefinedTopBar.
     */
    private   View          mTitleView;                                 //自定义titleview

    /**
     * Item with id right_btn from the inflated menu; it stays null until inflateDefaultMenu or
     * menuInit runs, which is why the right-button setters check it and otherwise only store their
     * arguments.
     */
    private MenuItem mRightMenuItem;

    /**
     * Pending right-button state, which rightMenuInit reads after the menu is inflated.
     */
    private MenuInfoArg mRightMenuInfoArg = new MenuInfoArg();          //RightMenu Arg
    /**
     * Left-button state: iconRes is kept so setLeftBtn(boolean) can restore the navigation icon,
     * and actionView holds the text button from initLeftBtn while one is in use.
     */
    private MenuInfoArg mLeftMenuInfoArg  = new MenuInfoArg();          //LeftMenu Arg

    private Paint   mBorderPaint;
    /**
     * Controls the bottom border drawn in dispatchDraw; by default the border is drawn.
     */
    private boolean showLine = true;

    public XYToolBar(Context context) {
        super(context);
        init();
        // No XML inflation follows, so the title is added here.
        onFinishInflate();
    }

    public XYToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XYToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Prepares the border paint in every constructor; onThemeUpdate reads the colour again so that
     * a skin change recolours the line.
     */
    private void init() {
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(SkinResourcesUtils.getColor(com.evtevia.mytheme.R.color.xhsTheme_colorGrayLevel5));
        mBorderPaint.setStrokeWidth(1f);
        mBorderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }


    @Override
    public void onThemeUpdate() {
        // Refreshes only the border colour from the current skin; title and button drawables are
        // not reloaded here.
        if (mBorderPaint != null) {
            mBorderPaint.setColor(SkinResourcesUtils.getColor(com.evtevia.mytheme.R.color.xhsTheme_colorGrayLevel5));
        }
    }


    //更改title
    public void setTitleMargin(int value) {
        // The value is in dp and applied to both sides. mTitleTV is set in onFinishInflate, which
        // the Context constructor also runs for a toolbar built in code.
        mTitleTV.setPadding(ResourceExtensionKt.getDp(value), 0, ResourceExtensionKt.getDp(value), 0);
        mTitleTV.requestLayout();
        mTitleTV.postInvalidate();
    }

    public void setCustomView(int childViewId) {
        // Hides the built-in title and inflates the layout straight into the toolbar as a new
        // child; onMeasure and onLayout still centre mTitleView, not the added view.
        mTitleView.setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(childViewId, this, true);
    }

    public void setCustomView(View view) {
        // Hides the built-in title and adds the view as a plain toolbar child, which the Toolbar
        // lays out itself.
        mTitleView.setVisibility(View.GONE);
        addView(view);
    }

    @Override
    protected void onFinishInflate() {
        // Runs after XML inflation, so the title layout is added after any children declared in
        // XML; the shared typeface is then applied to the title.
        super.onFinishInflate();
        inflateTitleView();
        TypefaceUtils.replaceTextViewFont(mTitleTV);
    }

    private void inflateTitleView() {
        // Inflates the title layout as a child of this toolbar and keeps its tv_title view both as
        // the text target and as the view to centre.
        LayoutInflater.from(getContext()).inflate(R.layout.widgets_layout_xhs_toolbar_title, this, true);
        mTitleTV = findViewById(R.id.tv_title);

        mTitleView = mTitleTV;
    }

    //inflate menu

    /**
     * 使用默认的menu
     */
    public void inflateDefaultMenu(final Runnable leftClick, final Runnable rightClick) {
        // Inflates the menu from getDefaultMenu, which subclasses may override; the right item is
        // looked up by right_btn, so the overriding menu needs an item with that id.
        inflateMenu(getDefaultMenu());
        mRightMenuItem = getMenu().findItem(R.id.right_btn);

        mRightMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.right_btn) {
                    rightClick.run();
                }
                // Returns false, so this listener does not report the click as handled.
                return false;
            }
        });
        setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leftClick.run();
            }
        });
        // Replays any right-button settings made before the menu existed.
        menuInit();
    }

    protected int getDefaultMenu() {
        return R.menu.widgets_main;
    }

    public void initLeftBtn(boolean visible, int resId) {
        // Stores the icon even when it is hidden, so a later setLeftBtn(true) can show it.
        mLeftMenuInfoArg.iconRes = resId;
        if (visible) {
            setNavigationIcon(SkinResourcesUtils.getDrawable(mLeftMenuInfoArg.iconRes));
        } else {
            setNavigationIcon(null);
        }
    }

    public void setLeftBtn(int resId) {
        // Switches the left side back to an icon: it removes any text button made by initLeftBtn
        // and clears actionView, so that setLeftBtn(boolean) toggles the navigation icon again.
        View leftBtn = findViewById(R.id.widgets_tv_left);
        if (leftBtn != null && leftBtn.getParent() != null) {
            ViewGroup vg = (ViewGroup) leftBtn.getParent();
            vg.removeView(leftBtn);
        }
        mLeftMenuInfoArg.actionView = null;
        mLeftMenuInfoArg.iconRes = resId;
        setNavigationIcon(SkinResourcesUtils.getDrawable(mLeftMenuInfoArg.iconRes));
    }

    public void setLeftBtn(boolean isVisiable) {
        // Toggles the text button if one is set; otherwise it shows or clears the navigation icon
        // using the stored iconRes.
        if (mLeftMenuInfoArg.actionView != null) {
            mLeftMenuInfoArg.actionView.setVisibility(isVisiable ? VISIBLE : GONE);
        } else if (isVisiable) {
            setNavigationIcon(SkinResourcesUtils.getDrawable(mLeftMenuInfoArg.iconRes));
        } else {
            setNavigationIcon(null);
        }
    }

    /**
     * 获取titleview
     */
    public TextView getTitleView() {
        return mTitleTV;
    }

    //设置标题
    @Override
    public void setTitle(int resId) {
        // Writes to the centred title view instead of the Toolbar's own title; a call made before
        // onFinishInflate is ignored.
        if (mTitleTV != null) {
            mTitleTV.setText(resId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mTitleTV != null) {
            mTitleTV.setText(title);
        }
    }


    public void setRightBtn(boolean visiable, CharSequence title) {
        // Stores the text and visibility for a later menu inflation and, if the item already
        // exists, applies them at once.
        mRightMenuInfoArg.isVisible = visiable;
        mRightMenuInfoArg.title = title;
        if (mRightMenuItem != null) {
            mRightMenuItem.setVisible(visiable);
            mRightMenuItem.setTitle(title);
        }
    }


    public void setRightBtn(boolean visiable, int resId) {
        // Stores the icon and visibility, and applies both at once if the item already exists.
        mRightMenuInfoArg.isVisible = visiable;
        mRightMenuInfoArg.iconRes = resId;
        if (mRightMenuItem != null) {
            mRightMenuItem.setVisible(visiable);
            mRightMenuItem.setIcon(getResources().getDrawable(resId));
        }
    }

    protected void rightMenuInit(final MenuItem menuItem, final MenuInfoArg menuInfoArg) {

        // Applies a stored record with this precedence: actionView first, then a nonzero iconRes,
        // then the title. With an empty title the item ends up disabled: rightVisible(true) and
        // rightEnable(false) are both posted, and posted runnables run in order, so
        // setEnabled(true) runs first and setEnabled(false) runs second.
        if (menuInfoArg == null || menuItem == null) {
            return;
        }
        rightVisible(menuInfoArg.isVisible);
        if (menuInfoArg.actionView != null) {                           // 使用自定义actionView
            menuItem.setActionView(menuInfoArg.actionView);
        } else if (menuInfoArg.iconRes != 0) {
            Drawable d = getResources().getDrawable(menuInfoArg.iconRes);
            menuItem.setIcon(d);
        } else {
            if (TextUtils.isEmpty(menuInfoArg.title)) {
                rightEnable(false);
            }
            menuItem.setTitle(menuInfoArg.title);
        }
    }

    public void initLeftBtn(boolean visible, CharSequence title, final Runnable runnable) {
        // Replaces the navigation icon with a text button whose id is widgets_tv_left. A view
        // already holding that id is reused if it is a TextView; otherwise it is removed and a new
        // TextView is created, so repeated calls keep a single button.
        setNavigationIcon(null);
        View view = this.findViewById(R.id.widgets_tv_left);                                                    //获取id

        TextView leftBtn;                                                                                       //获取view

        if (view == null) {
            leftBtn = new TextView(getContext());
        } else {
            if (!(view instanceof TextView)) {
                this.removeView(view);
                leftBtn = new TextView(getContext());
            } else {
                leftBtn = (TextView) view;
            }
        }

        leftBtn.setText(title);

        leftBtn.setBackgroundResource(R.drawable.widgets_bg_transparent);

        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                runnable.run();
            }
        });
        leftBtn.setId(R.id.widgets_tv_left);

        leftBtn.setGravity(Gravity.CENTER);

        int padding = ResourceExtensionKt.getDp(12);

        leftBtn.setPadding(padding, padding, padding, padding);
        leftBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.widgets_menu_text_size));


        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // A reused view is already attached; only a new one is inserted, at index 0, ahead of the
        // other children.
        if (leftBtn.getParent() == null) {
            addView(leftBtn, 0, lp);
        }
        // Recording the button lets setLeftBtn(boolean) toggle this view instead of the navigation
        // icon.
        mLeftMenuInfoArg.actionView = leftBtn;
        leftBtn.setVisibility(visible ? VISIBLE : GONE);

    }

    public void setLeftBtn(boolean visiable, int resId) {
        // Like setLeftBtn(int), but it removes the text button only when that button is a direct
        // child, and it can leave the icon hidden while still storing resId.
        View view = findViewById(R.id.widgets_tv_left);
        if (view != null) {
            removeView(view);
            mLeftMenuInfoArg.actionView = null;
        }

        mLeftMenuInfoArg.iconRes = resId;
        if (visiable) {
            setNavigationIcon(SkinResourcesUtils.getDrawable(resId));
        } else {
            setNavigationIcon(null);
        }
    }


    public void initRightBtn(boolean visiable, int resId) {
        // Stores the icon; on a live item it also shows or hides the item and posts long-click
        // suppression again.
        mRightMenuInfoArg.isVisible = visiable;
        mRightMenuInfoArg.iconRes = resId;

        if (mRightMenuItem != null) {
            rightVisible(visiable);
            mRightMenuItem.setIcon(resId);
            disableLongClick();
        }
    }

    public boolean rightMenuIsShow() {
        // Reports the stored flag, not the live item's state, so it also answers before the menu
        // is inflated.
        return mRightMenuInfoArg != null && mRightMenuInfoArg.isVisible;
    }

    public void setRightVisible(boolean visable) {
        // Besides the item itself, the item's action view is also shown or hidden directly.
        mRightMenuInfoArg.isVisible = visable;
        if (mRightMenuItem != null) {
            rightVisible(visable);
            View view = mRightMenuItem.getActionView();
            if (view != null) {
                view.setVisibility(visable ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void rightEnable(final boolean enable) {
        // Posted like rightVisible, so it takes effect after any change already queued;
        // mRightMenuItem is read when the runnable runs, not when it is posted.
        post(new Runnable() {
            @Override
            public void run() {
                mRightMenuItem.setEnabled(enable);
            }
        });
    }

    protected void rightVisible(final boolean visible) {
        // Sets enabled and visible together, so a hidden item is also disabled; any exception is
        // logged instead of propagated.
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    mRightMenuItem.setEnabled(visible);
                    mRightMenuItem.setVisible(visible);
                } catch (Throwable throwable) {
                    WidgetsLog.logError(throwable);
                }
            }
        });
    }

    /**
     * 在ToolBar中添加用户自定义样式，注意：不包含原本的title
     *
     * @param view 用户自定义view
     */
    public void initUserDefinedTopBar(View view) {
        // A first call wraps the view in a new FrameLayout with 50dp side margins and makes that
        // container mTitleView. A later call finds the FrameLayout in mTitleView, empties it and
        // reuses it, so only the latest view is shown; the child is centred in it with 10dp side
        // margins.
        mTitleTV.setVisibility(View.GONE);
        FrameLayout frameLayout;
        if (mTitleView != null && mTitleView instanceof FrameLayout) {
            frameLayout = (FrameLayout) mTitleView;
        } else {
            frameLayout = new FrameLayout(getContext());
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = ResourceExtensionKt.getDp(50);
            layoutParams.rightMargin = ResourceExtensionKt.getDp(50);
            addView(frameLayout, layoutParams);
        }

        frameLayout.removeAllViews();
        mTitleView = frameLayout;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.leftMargin = ResourceExtensionKt.getDp(10);
        lp.rightMargin = ResourceExtensionKt.getDp(10);
        frameLayout.addView(view, lp);
    }


    //初始化右边按钮
    public void initRightBtn(boolean visible, CharSequence title) {
        mRightMenuInfoArg.isVisible = visible;
        mRightMenuInfoArg.title = title;
        if (mRightMenuItem != null) {
            mRightMenuItem.setTitle(title);
            rightVisible(visible);
        }
    }


    public TextView initRightActionTextView(boolean visible, CharSequence title, final Runnable runnable) {

        // Builds a 12sp text button (setTextSize without a unit uses sp) with 10dp horizontal and
        // 8dp vertical padding. The record stores the FrameLayout wrapper, while a live item
        // receives the bare TextView; the TextView is returned so the caller can restyle it.
        FrameLayout frameLayout = new FrameLayout(getContext());
        TextView tv = new TextView(getContext());
        tv.setText(title);

        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        int padding = ResourceExtensionKt.getDp(10);
        int paddingV = ResourceExtensionKt.getDp(8);
        tv.setPadding(padding, paddingV, padding, paddingV);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = ResourceExtensionKt.getDp(8);
        frameLayout.addView(tv, lp);

        mRightMenuInfoArg.isVisible = visible;
        mRightMenuInfoArg.actionView = frameLayout;
        if (mRightMenuItem != null) {
            rightVisible(visible);
            mRightMenuItem.setActionView(tv);
        }
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                runnable.run();
            }
        });
        return tv;
    }

    public void menuInit() {
        // Binds mRightMenuItem to the inflated menu and applies the stored record; long-click
        // suppression is posted so that it runs after the current pass.
        mRightMenuItem = getMenu().findItem(R.id.right_btn);

        /**
         * 禁用长按
         */
        post(new Runnable() {
            @Override
            public void run() {
                if (findViewById(R.id.right_btn) != null) {
                    disableLongClick();
                }
            }
        });

        rightMenuInit(mRightMenuItem, mRightMenuInfoArg);
    }

    protected void disableLongClick() {
        // For each menu item, looks up a descendant view with the same id and turns off long
        // clicks on it; the work is posted so that it runs after the current pass.
        post(new Runnable() {
            @Override
            public void run() {
                Menu menu = getMenu();
                int size = menu.size();
                for (int i = 0; i < size; i++) {
                    int id = menu.getItem(i).getItemId();
                    View view = XYToolBar.this.findViewById(id);
                    if (view != null) {
                        view.setLongClickable(false);
                    }
                }
            }
        });
    }

    public View initRightBtn(boolean visible, CharSequence title, int colorId, final Runnable runnable) {

        // Like initRightActionTextView, but the title is coloured by a ForegroundColorSpan with
        // the skin colour colorId, the text is sized in pixels from widgets_menu_text_size, and
        // the background is transparent.
        FrameLayout frameLayout = new FrameLayout(getContext());
        TextView tv = new TextView(getContext());

        Spanny spanny = new Spanny(title, new ForegroundColorSpan(SkinResourcesUtils.getColor(colorId)));
        tv.setText(spanny);

        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.widgets_menu_text_size));
        int padding = ResourceExtensionKt.getDp(10);
        int paddingV = ResourceExtensionKt.getDp(8);
        tv.setPadding(padding, paddingV, padding, paddingV);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.rightMargin = ResourceExtensionKt.getDp(8);
        frameLayout.addView(tv, lp);

        mRightMenuInfoArg.isVisible = visible;
        mRightMenuInfoArg.actionView = frameLayout;
        tv.setBackgroundResource(R.drawable.widgets_bg_transparent);
        if (mRightMenuItem != null) {
            rightVisible(visible);
            mRightMenuItem.setActionView(tv);
        }
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                runnable.run();
            }
        });
        return tv;
    }

    public void initRightView(boolean visible, View view) {
        // Stores the caller's view as the right item's action view; rightMenuInit uses it ahead of
        // any icon or title.
        mRightMenuInfoArg.isVisible = visible;
        mRightMenuInfoArg.actionView = view;
        if (mRightMenuItem != null) {
            mRightMenuItem.setActionView(view);
            rightVisible(visible);
        }
    }


    /************************************** View onMeasure布局相关回调 **********************************************/

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //测量title
        ViewGroup.MarginLayoutParams mTitleLp = (ViewGroup.MarginLayoutParams) mTitleView.getLayoutParams();
        // The Toolbar measures its children first, then mTitleView is measured again with 100dp of
        // the width reserved. For example, a 360dp toolbar under an EXACTLY width spec gives a
        // WRAP_CONTENT title at most 260dp.
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, ResourceExtensionKt.getDp(100), mTitleLp.width);
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, mTitleLp.height);
        mTitleView.measure(childWidthSpec, childHeightSpec);


    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //需要特殊处理test title
        if (mTitleView.getVisibility()!=View.GONE) {
            // Replaces the Toolbar's placement of the title: it is centred across the full width
            // whatever the navigation icon or menu take, and it spans the whole height. For
            // example, a width of 720 and a title of 300 give left 210 and right 510.
            int titleLeft = ((getMeasuredWidth() - mTitleView.getMeasuredWidth()) / 2);
            mTitleView.layout(titleLeft, 0, titleLeft + mTitleView.getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawn after the children, so the line lies over them; y is the height minus 1, for
        // example 55 for a 56px toolbar, which is its last pixel row.
        if(showLine) {
            float endX = getMeasuredWidth();
            float endY = getMeasuredHeight() - 1;
            canvas.drawLine(0, endY, endX, endY, mBorderPaint);
        }
    }

    /************************************** util **********************************************/

    public void setShowBottomLines(boolean showBottomLines){
        // postInvalidate lets this method be called from any thread.
        showLine = showBottomLines;
        postInvalidate();
    }

    /**
     * Plain holder of the wanted button state; the defaults mean hidden, no icon and an empty
     * title.
     */
    class MenuInfoArg {
        public CharSequence title      = "";
        public boolean      isVisible  = false;
        public int          iconRes    = 0;
        public View         actionView = null;
    }
}
