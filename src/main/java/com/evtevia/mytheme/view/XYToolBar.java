/*
 * A Toolbar that centers its own title view, keeps a left button (the navigation icon or a custom
 * TextView) and one right menu item, and draws a skin-colored one-pixel line along its bottom.
 * Button settings are recorded in MenuInfoArg objects so they can be made before the menu exists;
 * menuInit applies the right record to the item once inflateDefaultMenu has inflated the menu.
 * While the toolbar is attached, it listens to SkinManager so the line color follows the skin.
 * onMeasure and onLayout use mTitleView, which onFinishInflate creates, so that method must run
 * before the first measure.
 */
package com.evtevia.mytheme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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

import com.evtevia.mytheme.R;
import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.utils.SkinResourcesUtils;
import com.evtevia.mytheme.utils.Spanny;
import com.evtevia.mytheme.utils.TypefaceUtils;

/** 
 * 类似原生Toolbar，可添加actionview并可自定义layout
 *
 */ 
public class XYToolBar extends Toolbar implements SkinManager.OnSkinChangeListener{

    /**
     * Inflated by onFinishInflate and null until then; it is kept, hidden, when a custom title
     * replaces it.
     */
    protected TextView mTitleTV;

    /**
     * 记录菜单按钮的信息
     */
    class MenuInfoArg{
        /**
         * 0 means no icon, and rightMenuInit then falls back to the title.
         */
        public int iconRes;
        public CharSequence title = "";
        public View actionView;
        public boolean isVisible;
    }
    /**
     * Right-button settings recorded before the menu exists; rightMenuInit copies them to
     * mRightMenuItem, and the setters keep both in step afterwards.
     */
    private MenuInfoArg mRightMenuInfoArg = new MenuInfoArg();
    private MenuInfoArg mLeftMenuInfoArg = new MenuInfoArg();
    /**
     * Null until inflateDefaultMenu or menuInit finds R.id.right_btn; until then most setters only
     * update the record.
     */
    private MenuItem mRightMenuItem;
    private Paint mBorderPaint;
    /**
     * The view that onMeasure and onLayout center: it starts as mTitleTV and becomes a FrameLayout
     * after initUserDefinedTopBar.
     */
    private View mTitleView;
    /**
     * Whether dispatchDraw paints the bottom line; true by default.
     */
    private boolean showLine = true;

    public XYToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public XYToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XYToolBar(Context context) {
        super(context);
        init();
        // No XML inflation follows, so the title is added here.
        onFinishInflate();
    }

    private void init() {
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(SkinResourcesUtils.getColor(R.color.xhsTheme_colorGrayLevel5));
        // One pixel wide; dispatchDraw draws it on the bottom pixel row.
        mBorderPaint.setStrokeWidth(1);
        mBorderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so skin callbacks reach this view only
        // while it is attached.
        SkinManager.getInstance(getContext()).addSkinChangeListener(this);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SkinManager.getInstance(getContext()).removeSkinChangeListener(this);
    }

    @Override
    public void onSkinChange(SkinManager skinManager, int oldSkinId, int newSkinId) {
        if(mBorderPaint != null){
            mBorderPaint.setColor(SkinResourcesUtils.getColor(R.color.xhsTheme_colorGrayLevel5));
            // Schedules a redraw so dispatchDraw paints the line in the new color; postInvalidate
            // may be called off the UI thread.
            postInvalidate();
        }
    }

    /**
     * The margin is in dp and becomes the left and right padding of the title text. mTitleTV
     * exists only after onFinishInflate (run by the Context constructor too), so call this after
     * inflation.
     */
    public void setTitleMargin(int margin){
        mTitleTV.setPadding(SkinResourcesUtils.dp2px(margin),0,SkinResourcesUtils.dp2px(margin),0);
        mTitleTV.requestLayout();
        mTitleTV.postInvalidate();
    }
    /**
     * Hides the default title and inflates the layout as an extra child. mTitleView still points
     * at the hidden title, so onLayout skips centering and Toolbar places the new view itself.
     */
    public void setCustomView(int layoutId){
        mTitleView.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(layoutId,this,true);
    }

    public void setCustomView(View view){
        mTitleView.setVisibility(GONE);
        addView(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The title layout is added to the toolbar itself; mTitleTV and mTitleView both point at
        // its tv_title view.
        LayoutInflater.from(getContext()).inflate(R.layout.xhs_theme_toolbar_title,this,true);
        mTitleTV = findViewById(R.id.tv_title);
        TypefaceUtils.replaceTextViewFont(mTitleTV);
        mTitleView = mTitleTV;
    }



    /**
     * Inflates getDefaultMenu, wires rightClick to R.id.right_btn and leftClick to the navigation
     * button, then applies the stored right settings through menuInit. Both runnables are run on
     * click without a null check.
     */
    public void inflateDefaultMenu(final Runnable leftClick, final Runnable rightClick){
        inflateMenu(getDefaultMenu());
        // The menu from getDefaultMenu must contain R.id.right_btn, because the listener below is
        // set without a null check.
        mRightMenuItem = getMenu().findItem(R.id.right_btn);
        mRightMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.right_btn) {
                    rightClick.run();
                }

                // Returning false leaves the click unconsumed, so the menu also passes it on to
                // Toolbar's own menu item listener.
                return false;
            }
        });
        setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leftClick.run();
            }
        });

        // Applies settings recorded before inflation.
        menuInit();
    }


    /**
     * Subclasses may return another menu, but it must still hold R.id.right_btn.
     */
    protected int getDefaultMenu(){
        return R.menu.xhs_theme_main;
    }

    /**
     * 根据图标初始化左边按钮，使用NavigationIcon
     */
    public void initLeftBtn(boolean visible, int leftIcon) {
        // The icon is recorded even when it is hidden, so setLeftBtn(true) can show it later.
        mLeftMenuInfoArg.iconRes = leftIcon;

        if(visible){
            setNavigationIcon(SkinResourcesUtils.getDrawable(mLeftMenuInfoArg.iconRes));
        }else{
            setNavigationIcon(null);
        }
    }


    /**
     * 注意，这里会删除已经添加的左侧ActionView，改用NavigationIcon.
     */
    public void setLeftBtn(int resId){
        View tv = findViewById(R.id.xhs_theme_tv_left);
        if(tv != null && tv.getParent() != null){
            ((ViewGroup)tv.getParent()).removeView(tv);
        }
        // Clearing actionView makes setLeftBtn(boolean) toggle the navigation icon again.
        mLeftMenuInfoArg.actionView = null;
        mLeftMenuInfoArg.iconRes = resId;
        setNavigationIcon(SkinResourcesUtils.getDrawable(mLeftMenuInfoArg.iconRes));
    }


    public void setLeftBtn(boolean show) {
        // A custom left TextView from the Runnable overload of initLeftBtn takes precedence;
        // otherwise the recorded icon is shown or removed.
        if(mLeftMenuInfoArg.actionView != null){
            mLeftMenuInfoArg.actionView.setVisibility(show? View.VISIBLE: View.GONE);
        }else{
            if(show){
                setNavigationIcon(SkinResourcesUtils.getDrawable(mLeftMenuInfoArg.iconRes));
            }else{
                setNavigationIcon(null);
            }
        }
    }

    public TextView getTitleView(){
        return mTitleTV;
    }

    @Override
    public void setTitle(int resId) {
        // Both overloads bypass Toolbar's own title and write to mTitleTV. Calls made before
        // onFinishInflate, including one from the Toolbar constructor for an XML title, are
        // ignored because mTitleTV is still null.
        if(mTitleTV != null){
            mTitleTV.setText(resId);
        }
    }

    @Override
    public void setTitle(CharSequence text) {
        if(mTitleTV != null){
            mTitleTV.setText(text);
        }
    }

    public void setRightBtn(boolean show,  CharSequence title) {
        // Recorded first, so menuInit can reapply it if the menu is set up later.
        mRightMenuInfoArg.isVisible = show;
        mRightMenuInfoArg.title = title;

        if(mRightMenuItem != null){
            mRightMenuItem.setVisible(show);
            mRightMenuItem.setTitle(title);
        }

    }

    public void setRightBtn(boolean show, int resId) {
        mRightMenuInfoArg.isVisible = show;
        mRightMenuInfoArg.iconRes = resId;
        if(mRightMenuItem != null){
            // Unlike the other setters, visibility is set directly here rather than through
            // rightVisible's posted task.
            mRightMenuItem.setVisible(show);
            mRightMenuItem.setIcon(getResources().getDrawable(resId));
        }
    }


    /**
     * 子类可以重写此方法
     */
    protected void rightMenuInit(MenuItem mRightMenuItem, MenuInfoArg mRightMenuInfoArg) {
        // Precedence is action view, then icon, then title. Example: with actionView null, iconRes
        // 0 and title "", rightVisible posts setEnabled(visible) and rightEnable then posts
        // setEnabled(false). Posted tasks run in order, so the item ends up disabled.
        if(mRightMenuInfoArg == null || mRightMenuItem == null){
            return;
        }

        rightVisible(mRightMenuInfoArg.isVisible);

        if (mRightMenuInfoArg.actionView != null ) {
            mRightMenuItem.setActionView(mRightMenuInfoArg.actionView);
        } else if (mRightMenuInfoArg.iconRes != 0) {
            mRightMenuItem.setIcon(getResources().getDrawable(mRightMenuInfoArg.iconRes));
        } else{
            if(TextUtils.isEmpty(mRightMenuInfoArg.title)){
                rightEnable(false);
            }
            mRightMenuItem.setTitle(mRightMenuInfoArg.title);
        }
    }

    /**
     * 手动模式调整UI
     */
    public void initLeftBtn(boolean visible, CharSequence title, final Runnable onClickListener) {
        // Removes the navigation icon so the text view takes its place; a view already carrying
        // R.id.xhs_theme_tv_left is reused if it is a TextView.
        setNavigationIcon(null);
        TextView tv;
        View tempOld = findViewById(R.id.xhs_theme_tv_left);
        if (null == tempOld) {// if null, init new one
            tv = new TextView(getContext());
        } else if (!(tempOld instanceof TextView)) {// if exist, but not textview, remove it, and init new one
            removeView(tempOld);
            tv = new TextView(getContext());
        } else {// if exist, and is textview, use it
            tv = (TextView) tempOld;
        }
        tv.setText(title);
        tv.setBackgroundResource(R.drawable.bg_transparent);
        // onClickListener is run without a null check.
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickListener.run();
            }
        });
        // The fixed id lets later calls and setLeftBtn(int) find this view to reuse or remove it.
        tv.setId(R.id.xhs_theme_tv_left);
        tv.setGravity(Gravity.CENTER);
        int padding = SkinResourcesUtils.dp2px(12);
        tv.setPadding(padding, padding,
                padding, padding);
        // The dimension is already in pixels, so it is set in PX units to avoid scaling it twice.
        float textSizePx = getResources().getDimensionPixelSize(R.dimen.xhs_theme_text_15);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        // A new view is added at index 0; a reused view keeps its place and layout params.
        if(tv.getParent() == null){
            addView(tv, 0, lp);
        }
        // From now on setLeftBtn(boolean) toggles this view instead of the navigation icon.
        mLeftMenuInfoArg.actionView = tv;

        tv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据图片来初始化左边按钮
     */
    public void setLeftBtn(boolean visible, int resId) {
        View tempOld = findViewById(R.id.xhs_theme_tv_left);
        if (null != tempOld) {// if exist, remove it, and use icon instead
            removeView(tempOld);
        }
        // Same as setLeftBtn(int), except the icon is shown only when visible; the resource is
        // recorded either way.
        mLeftMenuInfoArg.actionView = null;

        mLeftMenuInfoArg.iconRes = resId;
        if(visible){
            setNavigationIcon(SkinResourcesUtils.getDrawable(resId));
        }else{
            setNavigationIcon(null);
        }
    }


    /**
     * Before the menu exists only the record changes; afterwards the item is updated and long
     * press is switched off again for the menu views.
     */
    public void initRightBtn(boolean visible,  int resId) {
        mRightMenuInfoArg.isVisible = visible;
        mRightMenuInfoArg.iconRes = resId;
        if(mRightMenuItem != null){
            rightVisible(visible);
            mRightMenuItem.setIcon(resId);
            disableLongClick();
        }
    }

    public boolean rightMenuIsShow(){
        if(mRightMenuInfoArg != null){
            return mRightMenuInfoArg.isVisible;
        }

        return false;
    }

    /**
     * A custom action view is hidden directly as well, because the item's own visibility changes
     * only when rightVisible's posted task runs.
     */
    public void setRightVisible(boolean visible) {
        mRightMenuInfoArg.isVisible = visible;
        if(mRightMenuItem != null){
            rightVisible(visible);
            View actionView = mRightMenuItem.getActionView();
            if(actionView != null){
                actionView.setVisibility(visible?VISIBLE:GONE);
            }
        }

    }

    /**
     * mRightMenuItem must be set by the time the posted task runs. Because the task runs after any
     * earlier posted rightVisible task, its value overrides theirs.
     */
    public void rightEnable(boolean enabled){
        post(new Runnable() {
            @Override
            public void run() {
                mRightMenuItem.setEnabled(enabled);
            }
        });
    }

    /**
     * Enabled always follows visible. Both are applied later on the UI thread, and any error,
     * including a null item, is swallowed.
     */
    protected void rightVisible(boolean visible){
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    mRightMenuItem.setEnabled(visible);
                    mRightMenuItem.setVisible(visible);

                }catch (Throwable e){}
            }
        });
    }

    /**
     * 自定义TOP bar, 注意中间这里，大家自己要处理padding了。
     */
    public void initUserDefinedTopBar(View titleView) {
        // Needs mTitleTV, so call this after inflation. The first call wraps titleView in a new
        // FrameLayout with 50 dp side margins; later calls find mTitleView already a FrameLayout
        // and reuse it.
        mTitleTV.setVisibility(GONE);
        FrameLayout frame;
        if(mTitleView == null || !(mTitleView instanceof FrameLayout)){
            frame = new FrameLayout(getContext());
            Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT);
            lp.leftMargin = SkinResourcesUtils.dp2px(50);
            lp.rightMargin = SkinResourcesUtils.dp2px(50);
            addView(frame, lp);
        }else{
            frame = (FrameLayout) mTitleView;
        }
        // Only one custom title is shown at a time.
        frame.removeAllViews();
        // From now on onMeasure and onLayout center this frame instead of the text title.
        mTitleView = frame;
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.CENTER;
        lp2.leftMargin = SkinResourcesUtils.dp2px(10);
        lp2.rightMargin = SkinResourcesUtils.dp2px(10);
        frame.addView(titleView, lp2);
    }

    /**
     * 手动模式调整UI
     */
    public void initRightBtn(boolean visible, CharSequence title) {
        mRightMenuInfoArg.isVisible = visible;
        mRightMenuInfoArg.title = title;

        if (mRightMenuItem != null) {
            mRightMenuItem.setTitle(title);
            rightVisible(visible);
        }
    }

    public TextView initRightActionTextView(boolean visible, CharSequence title, final Runnable onClickListener) {
        // The frame, with its 8 dp right margin, goes only into the record, while the bare
        // TextView becomes the item's action view now. If the menu is set up later, rightMenuInit
        // installs the frame instead.
        FrameLayout frame = new FrameLayout(getContext());
        TextView tv = new TextView(getContext());
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        // 12 in scaled sp units, whereas the colored initRightBtn uses a pixel dimension.
        tv.setTextSize(12);
        int width = SkinResourcesUtils.dp2px(10);
        int height = SkinResourcesUtils.dp2px(8);
        tv.setPadding(width,height,width,height);
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp1.rightMargin = SkinResourcesUtils.dp2px(8);
        frame.addView(tv,lp1);



        mRightMenuInfoArg.isVisible = visible;
        mRightMenuInfoArg.actionView = frame;
        if (mRightMenuItem != null) {
            rightVisible(visible);
            mRightMenuItem.setActionView(tv);
        }

        tv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickListener.run();
            }
        });
        return tv;
    }

    public void menuInit(){
        // Looks the item up again so the reference matches the current menu.
        mRightMenuItem = getMenu().findItem(R.id.right_btn);
        // The check is posted so it runs after layout, when the item's view may exist under its
        // menu id.
        post(new Runnable() {
            @Override
            public void run() {
                View rightView = findViewById(R.id.right_btn);
                if(rightView != null){
                    disableLongClick();
                }
            }
        });
        // Runs at once, but the visibility and enable changes it makes are posted, so they run
        // after the long-click task queued above.
        rightMenuInit(mRightMenuItem, mRightMenuInfoArg);
    }

    protected void disableLongClick(){
        post(new Runnable() {
            @Override
            public void run() {
                Menu menu = getMenu();
                int menuSize = menu.size();
                // Each item's view is found by its item id; items whose view is not found are
                // skipped.
                for (int i = 0; i < menuSize; ++i) {
                    View item = findViewById(menu.getItem(i).getItemId());
                    if (item != null) {
                        item.setLongClickable(false);
                    }
                }
            }
        });
    }

    /**
     * 初始化右侧带颜色的文字按钮，并返回该按钮
     */
    public View initRightBtn(boolean visible, CharSequence title, int colorRes, final Runnable onClickListener) {
        FrameLayout frame = new FrameLayout(getContext());
        TextView tv = new TextView(getContext());
        // The color comes from the skin in force when this is called; onSkinChange recolors only
        // the bottom line, not this text.
        tv.setText(new Spanny(title,new ForegroundColorSpan(SkinResourcesUtils.getColor(colorRes))));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.xhs_theme_text_15));
        int width = SkinResourcesUtils.dp2px(10);
        int height = SkinResourcesUtils.dp2px(8);
        tv.setPadding(width,height,width,height);
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp1.rightMargin = SkinResourcesUtils.dp2px(8);
        frame.addView(tv,lp1);

        // As in initRightActionTextView, the record holds the frame while the item gets the bare
        // TextView.
        mRightMenuInfoArg.isVisible = visible;
        mRightMenuInfoArg.actionView = frame;
        tv.setBackgroundResource(R.drawable.bg_transparent);
        if (mRightMenuItem != null) {
            rightVisible(visible);
            mRightMenuItem.setActionView(tv);
        }

        tv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickListener.run();
            }
        });
        return tv;
    }

    /**
     * 设置右边的自定义view
     */
    public void initRightView(boolean visible,  View actionView) {
        mRightMenuInfoArg.isVisible = visible;
        // The same view goes to the record and to the item, so a later menuInit installs it again.
        mRightMenuInfoArg.actionView = actionView;

        if (mRightMenuItem != null) {
            mRightMenuItem.setActionView(actionView);
            rightVisible(visible);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the normal pass the title is measured again so it may use the full width less 100
        // dp. Example: on a 360 dp toolbar a MATCH_PARENT or WRAP_CONTENT title gets at most 260
        // dp. Toolbar layout params extend MarginLayoutParams, which makes the cast below hold.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //将多余的空间留给Title
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mTitleView.getLayoutParams();

        int spaceSize = SkinResourcesUtils.dp2px(100);
        int width = getChildMeasureSpec(widthMeasureSpec, spaceSize, lp.width);
        int height = getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
        mTitleView.measure(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //居中Title
        if (mTitleView.getVisibility() == View.GONE) {
            return;
        }
        // Centered across the whole toolbar width, not between the buttons, and given the full
        // height. Example: a 1080 px toolbar and a 400 px title give left = 340.
        int left = (getMeasuredWidth() - mTitleView.getMeasuredWidth()) / 2;
        mTitleView.layout(left, 0, left + mTitleView.getMeasuredWidth(), getMeasuredHeight());


    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The line is drawn after the children, so it sits on top of them.
        super.dispatchDraw(canvas);
        if(showLine){
            float width = getMeasuredWidth();
            float height = getMeasuredHeight();
            canvas.drawLine(0,height - 1, width, height - 1,mBorderPaint);
        }

    }

    public void setShowBottomLines(boolean show){
        this.showLine = show;
        // Redraws so the line appears or disappears at once.
        postInvalidate();
    }
}
