/*
 * TextureView that plays a video through a lazily created MediaPlayer, drawing onto a Surface
 * built from the view's texture. The texture callbacks create that Surface, and whichever of
 * initMedia or a callback runs second attaches it to the player. prepare(path) creates the player,
 * sets the source and prepares asynchronously. onPrepared then fits the view's height to the
 * video's aspect ratio, while play, pause and playOrPause drive the player, update
 * currentMediaState and notify the MediaStateLitenser. stop releases the player and runs on
 * detach, on loss of window focus, on becoming non-visible and when the texture is destroyed.
 */
package com.evtevia.widgets;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * 自定义的VideoView
 */

public class CustomVideoView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Null until prepare(path) runs initMedia and again after stop; play, playOrPause, pause and
     * stop skip the player while it is null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Wraps the view's SurfaceTexture for the player; created by the first texture callback that
     * finds it null and released by stop or when the texture is destroyed.
     */
    private Surface surface;

    /**
     * Each state carries a fixed int code, and mapIntToValue turns a code back into its state,
     * falling back to RESET for an unknown code such as 7.
     */
    public enum MediaState {
        RESET(5),
        PREPARE(1),
        COMPLETE(2),
        PLAY(3),
        PAUSE(4);

        private int mIntValue;

        static MediaState mapIntToValue(final int stateInt) {
            for (MediaState value : MediaState.values()) {
                if (stateInt == value.getIntValue()) {
                    return value;
                }
            }
            return RESET;
        }

        MediaState(int intVal) {
            mIntValue = intVal;
        }

        int getIntValue() {
            return mIntValue;
        }
    }
    /**
     * Set by the control methods even when no player exists, so it records the last requested or
     * reported state and can differ from what the player is actually doing.
     */
    private MediaState currentMediaState = MediaState.RESET;

    public void setMediaStateLitenser(MediaStateLitenser mediaStateLitenser) {
        this.mediaStateLitenser = mediaStateLitenser;
    }

    private MediaStateLitenser mediaStateLitenser;
    private boolean isChange = true;

    public CustomVideoView(Context context) {
        super(context);
        init(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public boolean isChange() {
        return isChange;
    }

    private void init(Context context) {
        setSurfaceTextureListener(this);

    }

    /**
     * 播放-暂停
     */
    public void playOrPause() {
        // Any state other than PLAY, including RESET, PREPARE and COMPLETE, is taken as a request
        // to play.
        if (currentMediaState == MediaState.PLAY) {
            currentMediaState = MediaState.PAUSE;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            if (null != mediaStateLitenser) {
                mediaStateLitenser.OnPauseListener();
            }
        } else {
            currentMediaState = MediaState.PLAY;
            if (null != mediaStateLitenser) {
                mediaStateLitenser.OnPlayListener();
            }
            if (mediaPlayer != null) {
                if ( !mediaPlayer.isPlaying() ) {
                    mediaPlayer.start();
                }
            }
        }
    }

    public void play() {
        currentMediaState = MediaState.PLAY;
        if (null != mediaStateLitenser) {
            mediaStateLitenser.OnPlayListener();
        }
        if (mediaPlayer != null) {
            if ( !mediaPlayer.isPlaying() ) {
                mediaPlayer.start();
            }
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        // Does nothing, not even change the state, unless a player exists and is running, so
        // pausing a preparing or completed video leaves currentMediaState as it was.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                currentMediaState = MediaState.PAUSE;
                mediaPlayer.pause();
                if (null != mediaStateLitenser) {
                    mediaStateLitenser.OnPauseListener();
                }
            }
        }
    }

    /**
     * 初始化播放容器
     */
    private void initMedia() {
        // Built only once until stop nulls it; the surface may still be null here, in which case a
        // texture callback attaches it later.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            setSurfaceTextureListener(this);
            mediaPlayer.setSurface( surface );
        }
    }

    /**
     * 停止并释放
     */
    public void stop() {
        try {
            if (mediaPlayer != null) {
                // The state returns to RESET only if the player was running, so a paused or
                // completed video keeps its old state after release.
                if (mediaPlayer.isPlaying()) {
                    currentMediaState = MediaState.RESET;
                    mediaPlayer.stop();
                }
                // Releasing and nulling together make the next prepare(path) build a fresh player
                // through initMedia.
                mediaPlayer.release();
                mediaPlayer = null;
                if (null != mediaStateLitenser) {
                    mediaStateLitenser.OnStopListener();
                }

                // Until a texture callback creates a new Surface, a player built by a later
                // prepare(path) receives a null surface.
                if( surface != null ) {
                    surface.release();
                    surface = null;
                }
            }
        } catch ( Exception e ) {}
    }

    /**
     * Needs a player made by prepare(path); reset returns it to the idle state without releasing
     * it.
     */
    public void reset() {
        currentMediaState = MediaState.RESET;
        mediaPlayer.reset();
    }

    /**
     * 准备播放
     */
    public void prepare() {
        // Expects an existing player that already has a data source; preparation finishes
        // asynchronously and is reported through onPrepared.
        currentMediaState = MediaState.PREPARE;
        mediaPlayer.prepareAsync();
    }


    /**
     * 设置数据源并异步准备播放
     */
    public void prepare(String path) {
        try {
            initMedia();
            System.out.println( "设置数据源" );
            currentMediaState = MediaState.PREPARE;
            // Stream type and data source must both be set before prepareAsync, since the player
            // accepts them only before preparation starts.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            System.out.println( "视频播放长度 : " + mediaPlayer.getDuration() );
        } catch (IllegalStateException e) {
            WidgetsLog.logError(e);
        } catch (IOException e) {
            WidgetsLog.logError(e);
        }
    }

    /**
     * 当前播放状态
     */
    public MediaState getMediaState() {
        return currentMediaState;
    }


    /**
     * Creates the Surface once per texture. The other texture callbacks repeat this in case this one
     * was missed.
     */
    @Override
    public void onSurfaceTextureAvailable( SurfaceTexture surface, int width, int height ) {
        if(this.surface == null) {
            this.surface = new Surface(surface);
            // 播放器尚未创建时由 initMedia 设置 surface
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(this.surface);
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed( SurfaceTexture surface ) {
        // Playback ends together with the texture, because the player's output would have nowhere
        // left to draw.
        stop();
        // stop releases the Surface only with a player, and a new texture needs a new Surface.
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged( SurfaceTexture surface, int width, int height ) {
        if(this.surface == null) {
            this.surface = new Surface(surface);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(this.surface);
            }
        }
    }

    @Override
    public void onSurfaceTextureUpdated( SurfaceTexture surface ) {
        if(this.surface == null) {
            this.surface = new Surface(surface);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(this.surface);
            }
        }
    }

    /**********接口-MediaStateLitenser************/

    /**
     * 播放状态监听
     */
    public interface MediaStateLitenser {

        void OnDownLoadingListener(); // 下载中

        void OnPrepareListener(); // 准备

        void OnPlayListener(); // 播放

        void OnCompletionListener(); // 完成

        void OnPauseListener(); // 暂停

        void OnStopListener(); // 停止
    }

    /**
     * Passes a download-in-progress event from callers on to the listener, because the player has
     * no callback of its own for it.
     */
    public void OnDownLoadingListener() {
        if (null != mediaStateLitenser) {
            mediaStateLitenser.OnDownLoadingListener();
        }
    }

    /**
     * The listener runs before the state changes, so a listener that calls getMediaState still
     * sees the previous state, for example PLAY.
     */
    @Override
    public void onCompletion( MediaPlayer mp ) {
        if ( null != mediaStateLitenser ) {
            mediaStateLitenser.OnCompletionListener();
        }
        currentMediaState = MediaState.COMPLETE;
    }

    @Override
    public void onPrepared( MediaPlayer mp ) {
        if (null != mediaStateLitenser) {
            mediaStateLitenser.OnPrepareListener();
        }

        // A video width of zero, as reported for a source without video, would divide by zero
        // below, so the view keeps its current height.
        if (mp.getVideoWidth() <= 0) {
            return;
        }

        int vw = getMeasuredWidth();
        // Keeps the video's aspect ratio at the view's measured width: a 1920x1080 video in a
        // 720-pixel-wide view gives 1080 * 720 / 1920 = 405 pixels of height.
        int vh = (int) (((1.0f * mp.getVideoHeight() * vw / mp.getVideoWidth())));
        // Requires the parent to supply margin layout params; only the height is changed.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        lp.height = vh;
        setLayoutParams(lp);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window releases both the player and the surface.
        stop();
    }

    @Override
    public void onWindowFocusChanged( boolean hasWindowFocus ) {
        super.onWindowFocusChanged( hasWindowFocus );
        // Losing focus, for example to a dialog, releases the player instead of pausing it, so
        // playback needs a new prepare(path) afterwards.
        if( !hasWindowFocus ) {
            stop();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // INVISIBLE as well as GONE releases the player, and changedView may be this view or one
        // of its ancestors.
        if( visibility != VISIBLE ) {
            stop();
        }
    }
}
