/*
 * Footer that switches between a loading indicator, an end section and an empty container. The
 * constructor inflates the layout into itself, caches the children and starts out gone. setState
 * is the only place that changes child visibility, and end, loading and hide are shortcuts for it.
 * The public mIsEnd flag lets callers keep the footer on screen when HIDE is requested.
 */
package com.evtevia.widgets.recyclerviewwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evtevia.widgets.R;

public class ProgressFootView extends RelativeLayout {

    public FOOTVIEW_STATE getState() {
        return mState;
    }

    public enum FOOTVIEW_STATE {
        HIDE, LOADING, END, NULL
    }

    FOOTVIEW_STATE mState = FOOTVIEW_STATE.HIDE;
    /**
     * While true, HIDE changes nothing, so an end or loading footer stays visible.
     */
    public boolean mIsEnd = false;
    LayoutInflater inflater;
    LinearLayout ly_parent;
    ProgressBar pb_loading;
    View rl_end;
    TextView tv_end;


    public ProgressFootView(Context context) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widgets_view_footer_loading, this);
        // Must run before any setState call, because setState dereferences the cached children.
        findView();
        setClick();
        init();
    }

    private void findView() {
        ly_parent = findViewById(R.id.ly_parent);
        pb_loading = findViewById(R.id.pb_loading);
        rl_end = findViewById(R.id.rl_end);
        tv_end = findViewById(R.id.tv_end);
    }

    private void init() {
        setVisibility(View.GONE);
    }


    private void setClick() {

    }

    public void end() {
        setState(FOOTVIEW_STATE.END);
    }

    public void loading() {
        setState(FOOTVIEW_STATE.LOADING);
    }

    public void hide() {
        setState(FOOTVIEW_STATE.HIDE);
    }

    public boolean isLoading() {
        return mState != null && mState.equals(FOOTVIEW_STATE.LOADING);
    }

    public boolean isEnd() {
        return mState != null && mState.equals(FOOTVIEW_STATE.END);
    }

    public void setState(FOOTVIEW_STATE state) {
        // The state is stored before switching, so getState reports HIDE even when mIsEnd keeps
        // the footer shown.
        mState = state;
        switch (state) {
            case LOADING:
                ly_parent.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                pb_loading.setVisibility(View.VISIBLE);
                rl_end.setVisibility(View.GONE);
                break;
            case END:
                ly_parent.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                pb_loading.setVisibility(View.GONE);
                rl_end.setVisibility(View.VISIBLE);
                break;
            case HIDE:
                if (!mIsEnd) {
                    ly_parent.setVisibility(View.GONE);
                    setVisibility(View.GONE);
                }
                break;
            // Keeps the footer visible but hides both the progress bar and the end section,
            // leaving only the parent container.
            case NULL:
                ly_parent.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                pb_loading.setVisibility(View.GONE);
                rl_end.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shakes only the end text for 500 ms, and plays whether or not the end section is currently
     * visible.
     */
    public void showEndAnim() {
        YoYo.with(Techniques.Shake)
                .duration(500)
                .playOn(tv_end);
    }
}
