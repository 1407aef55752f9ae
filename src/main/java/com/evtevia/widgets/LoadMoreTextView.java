/*
 * Fits text into a line limit, appends an ellipsis and a load-more label, colours the label, and
 * calls back when a tap lands on it. setContent stores the original text and calls update.
 * onSizeChanged calls update again when the width changes, because the fit depends on width.
 * update restores the original text and lets getMaxLines shorten or extend it. It then sets the
 * line count, colours the label and recomputes loadMoreRect, which checkTouchLoadMore tests on
 * each ACTION_UP.
 */
package com.evtevia.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtevia.mytheme.utils.SkinResourcesUtils;

import java.util.Locale;

public class LoadMoreTextView extends AppCompatTextView {
    private String TAG = "LoadMoreTextView";

    private String mContent;//文本内容
    private String mOriginContent;//原始文本内容
    private int mWidth, mHeight;//自己宽高
    /**
     * Replaced in init by the XML maxLines when that value is positive and finite.
     */
    private int mDefaultLineLimits=2;//行数,默认2行
    private String mLoadMore;//加载更多
    private String mLoadMoreEllipsis;//显示的加载更多文字包含点点
    private OnLoadMoreCallback mOnLoadMoreCallback;
    /**
     * Line count chosen by the last update. Zero means no width was available, and
     * computeLoadMoreSize then keeps the previous rectangle.
     */
    private int lineShow;
    /**
     * Label hit area in view coordinates, recomputed by computeLoadMoreSize.
     */
    private Rect loadMoreRect;


    public LoadMoreTextView(Context context) {
        this(context,null);
    }

    public LoadMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** 初始化 */
    private void init(){
        loadMoreRect = new Rect();
        mLoadMore=getResources().getString(R.string.widgets_load_more);
        mLoadMoreEllipsis="..."+mLoadMore;
        // TextView reports Integer.MAX_VALUE when no max line count is set, so only a real limit
        // is taken.
        if(getMaxLines()>0&&getMaxLines()<Integer.MAX_VALUE){
            mDefaultLineLimits=getMaxLines();
        }
    }

    /** 加载更多回调 */
    public void setOnLoadMoreCallback(OnLoadMoreCallback onLoadMoreCallback) {
        this.mOnLoadMoreCallback = onLoadMoreCallback;
    }

    public void setMaxLine(int maxline){
        mDefaultLineLimits=maxline;
    }

    /** 设置文本，会自行计算处理 */
    public void setContent(String txt){
        WidgetsLog.d(TAG, "setContent txt=" + txt);
        mOriginContent=txt;
        mContent=txt;
        update();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // getWidth already returns w here, so update measures against the new width.
        if(w!=oldw){
            update();
        }

        //当前View的宽高,重置时只取大于0的宽和高
        if (w > 0) {
            mWidth = w;
        }
        if (h > 0) {
            mHeight = h;
        }
        if (mWidth > 0 && mHeight > 0) {
            //计算加载更多的位置
            computeLoadMoreSize();
            setMeasuredDimension(mWidth, mHeight);
        }
    }

    protected void update(){
        //计算长文本形态 加载更多
        mContent=mOriginContent;
        // For null or empty content the previously shown text stays unchanged.
        if(mContent!=null&&!mContent.isEmpty()){
            // 算出当前文本的行数
            int lines=getMaxLines(this, mContent, mDefaultLineLimits);
            lineShow=lines;
            if(lines>0){
                setLines(lines);
            }
            // 设置加载更多文字的颜色
            SpannableString spannableString = new SpannableString(mContent);

            // The span covers only the trailing label. For "Hi" + "..." + a 4-character label, the
            // length is 9, so the span covers 5 to 9.
            int start=mContent.length()-mLoadMore.length();
            int end=mContent.length();
            ForegroundColorSpan span = new ForegroundColorSpan(SkinResourcesUtils.getColor(com.evtevia.mytheme.R.color.xhsTheme_colorNaviBlue));
            // When no width was known, the original text is set with no colour span.
            if(lines>0){
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(spannableString);

            //计算加载更多的位置
            computeLoadMoreSize();
        }
    }

    /**
     * Returns 0 when the view has no usable width yet. When the text plus suffix is wider than
     * maxLines full lines, it trims the text and keeps maxLines. Otherwise it appends the suffix
     * and returns the lines actually needed. It updates mContent as a side effect.
     */
    private int getMaxLines(TextView textView, String content, int maxLines){
        // 得到 当前的画笔
        Paint paint = textView.getPaint();
        // 得到 当前文本的宽度
        float textWidth = paint.measureText(content+ mLoadMoreEllipsis);

        // 计算 这些行可以用来显示文本的总宽度
        float result = maxLines * getTextSpace(textView);

        // 判断 屏幕 能够显示的文本宽度是否大于文本宽度
        if (result <= 0) {
            maxLines = 0;
        } else if (result < textWidth) {
            // Uses the average character width, for example 1000px over 100 characters gives 10px.
            // With 2 lines of 300px (600) and a 60px suffix, 540/10 keeps 54, minus one, giving 53
            // characters.
            float perTextWidth = paint.measureText(content) / content.length();
            float subLineContentWidth = result - paint.measureText(mLoadMoreEllipsis);
            int lineConstentLength = (int) Math.floor(subLineContentWidth / perTextWidth);
            String lineContent = mContent.substring(0, Math.max(0, lineConstentLength-1)) + mLoadMoreEllipsis;
            //如果 字体类型有区别 导致 预测宽度有差异,则修复
            float measureWidth=paint.measureText(lineContent);
            // Mixed glyph widths can still overflow. At 615px against 600, the excess of 15 at
            // 10px per character drops ceil(1.5) = 2 more characters.
            if(measureWidth>result){
                int ignore=(int)Math.ceil((measureWidth-result)/perTextWidth);
                lineContent = mContent.substring(0, Math.max(0, lineConstentLength-ignore-1)) + mLoadMoreEllipsis;
            }
            mContent=lineContent;
            WidgetsLog.d(TAG, "result=" + mContent);
        }else {

            // For example, 450px of text plus suffix in a 300px line gives ceil(1.5) = 2 lines,
            // which may be fewer than the limit.
            int lineNums = (int) Math.ceil(textWidth / getTextSpace(textView));
            maxLines = lineNums;
            mContent=mContent+mLoadMoreEllipsis;
        }
        return maxLines;
    }

    /** 获取一行可见文本宽度 */
    private int getTextSpace(TextView textView){
        return textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
    }

    private void computeLoadMoreSize(){
        if(lineShow<=0){
            //如果返回错误, 不显示内容
            return;
        }

        // Assumes equal line heights and puts the rectangle on the last shown line, down to the
        // bottom padding.
        int lineHeight=getHeight()/lineShow;
        loadMoreRect.top=(lineShow-1)*lineHeight;
        loadMoreRect.bottom=getHeight()-getPaddingBottom();

        Paint paint=getPaint();
        // The remainder estimates where text ends on the last line. A total of 650px in 300px
        // lines gives 50, so a 40px label spans 10 to 50 plus the left padding.
        float lineContentWidth=paint.measureText(mContent)% getTextSpace(this);
        float postfixWidth=paint.measureText(mLoadMore);

        loadMoreRect.left=(int)(lineContentWidth-postfixWidth+getPaddingLeft());
        loadMoreRect.right=(int)(lineContentWidth+getPaddingLeft());

        WidgetsLog.d(TAG, String.format(Locale.ENGLISH, "Rect l=%d, t=%d, r=%d, b=%d", loadMoreRect.left, loadMoreRect.top, loadMoreRect.right, loadMoreRect.bottom));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
            checkTouchLoadMore(event);
        }
        // Returns true for every event so this view keeps getting the gesture through ACTION_UP;
        // parents do not receive these touches.
        return true;
    }

    protected void checkTouchLoadMore(MotionEvent event){
        WidgetsLog.d(TAG, "touch x=" + event.getX() + ", y=" + event.getY());

        float eventX=event.getX();
        float eventY=event.getY();

        // Bounds are inclusive on all four edges.
        if(eventX>=loadMoreRect.left&&eventX<=loadMoreRect.right
                &&eventY>=loadMoreRect.top&&eventY<=loadMoreRect.bottom){
            //点击到了加载更多
            if(mOnLoadMoreCallback!=null){
                mOnLoadMoreCallback.onClickLoadMore();
            }
        }
    }

    /** 加载更多的回调 */
    public interface OnLoadMoreCallback{
        void onClickLoadMore();
    }
}
