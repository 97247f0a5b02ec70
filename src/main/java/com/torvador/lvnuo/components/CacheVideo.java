/*
 * VideoView with a disk-backed HTTP caching proxy, a background thread that reports the playback
 * position, and swipe detection that sorts each gesture into horizontal, left-half vertical or
 * right-half vertical. The constructor builds the proxy and starts the thread; release ends both,
 * and onDetachedFromWindow drops the cache listener. onTouchEvent never calls super and always
 * returns true, so VideoView's own touch handling does not run.
 */
package com.torvador.lvnuo.components;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;

public class CacheVideo extends VideoView {

    /**
     * Mode values passed to OnMoveListener; -1 in moveMode means no direction has been chosen yet
     * for the current gesture.
     */
    public static final int MODE_VERTICAL_LEFT = 0;

    public static final int MODE_HORIZONTAL = 1;

    public static final int MODE_VERTICAL_RIGHT = 2;

    /**
     * Width used to split the left and right halves; it is captured at the first ACTION_DOWN and
     * not updated afterwards.
     */
    int viewWidth = 0;


    private Thread progressThread;

    private HttpProxyCacheServer proxyServer = null;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean moveEnabled = false;

    private int moveMode = -1;

    /**
     * These flags are volatile because the polling thread reads them while other threads write
     * them.
     */
    private volatile boolean released = false;

    private volatile boolean resumePending = false;

    private OnProgressListener progressListener;

    private OnMoveListener moveListener;

    private OnBufferListener bufferListener;

    CacheListener cacheListener;


    public CacheVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public CacheVideo(Context context) {
        this(context, null);
    }

    public CacheVideo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void setup(Context context) {

        if (this.proxyServer == null) {
            this.proxyServer = new HttpProxyCacheServer.Builder(context)
                    //缓存的数据为1G
                    .maxCacheSize(1024 * 1024 * 1024).build();
        }

        if (this.progressThread == null) {
            // Each constructor chain ends in one setup call, so the thread is started once per
            // view.
            this.progressThread = new Thread(this::pollProgress);
        }


        progressThread.start();
    }

    /**
     * Polls every 100 ms until release(). onProgress is posted to the UI thread.
     */
    private void pollProgress() {

        while (true) {
            // With no listener, the loop only sleeps and checks released; with one, each pass
            // posts a task. A pending resume therefore runs only while a progress listener is set.
            if (progressListener != null) {
                SystemClock.sleep(100);
                mainHandler.post(() -> {
                    int position = getCurrentPosition();
                    progressListener.onProgress(this, position);

                    // Set by pauseTemporarily; the next posted tick restarts playback on the main
                    // thread and clears the flag.
                    if (resumePending) {
                        this.start();
                        this.resumePending = false;

                    }
                });

                // Checked after posting, so one last tick can still run after release.
                if (released) {
                    return;
                }

            } else {
                if (released) {
                    return;
                }
                SystemClock.sleep(100);
            }
        }
    }

    public void pauseTemporarily() {

        // A resume is recorded only when something was actually playing, so calling this while
        // paused does not later start playback.
        if (isPlaying()) {
            pause();
            resumePending = true;
        }

    }


    float downX = 0;

    float downY = 0;

    float lastX;

    float lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                if (viewWidth == 0) {
                    viewWidth = getWidth();
                }

                downX = event.getX();
                downY = event.getY();

                lastX = downX;
                lastY = downY;

                break;
            case MotionEvent.ACTION_UP:

                float deltaX = event.getX() - downX;
                float deltaY = event.getY() - downY;


                // A touch that ends exactly where it began is reported as a horizontal move of 0;
                // this is how taps reach the listener.
                if (moveListener != null && deltaX == 0 && deltaY == 0) {
                    moveListener.onMove(MODE_HORIZONTAL, 0);
                }

                downX = 0;
                downY = 0;
                // Unlocks the direction so the next gesture chooses afresh.
                moveMode = -1;

                break;
            case MotionEvent.ACTION_MOVE:

                // Distances are measured from the previous event, not the press point, so
                // listeners receive increments.
                float up = event.getX() - lastX;
                float over = event.getY() - lastY;
                lastY = event.getY();
                lastX = event.getX();

                if (moveListener != null && moveEnabled) {

                    // A step with no horizontal change is dropped, including a purely vertical
                    // one.
                    if (up == 0) {
                        break;
                    }

                    // The first reported step locks the mode until ACTION_UP. Example: a first
                    // step of dx 5, dy 2 locks horizontal; a later step of dx 1, dy 4 then matches
                    // no branch and is dropped.
                    if (Math.abs(up) > Math.abs(over) && (moveMode == -1 || moveMode == MODE_HORIZONTAL)) {

                        if (moveMode == -1) {
                            moveMode = MODE_HORIZONTAL;
                        }

                        moveListener.onMove(MODE_HORIZONTAL, up);
                    } else if (downX <= viewWidth / 2 && (moveMode == -1 || moveMode == MODE_VERTICAL_LEFT)) {

                        if (moveMode == -1) {
                            moveMode = MODE_VERTICAL_LEFT;
                        }

                        moveListener.onMove(MODE_VERTICAL_LEFT, over);
                    } else if (downX >= viewWidth / 2 && (moveMode == -1 || moveMode == MODE_VERTICAL_RIGHT)) {
                        if (moveMode == -1) {
                            moveMode = MODE_VERTICAL_RIGHT;
                        }

                        moveListener.onMove(MODE_VERTICAL_RIGHT, over);
                    }

                }


                break;
        }


        return true;
    }

    @Override
    protected void onDetachedFromWindow() {

        if (cacheListener != null) {
            this.proxyServer.unregisterCacheListener(cacheListener);
        }

        super.onDetachedFromWindow();
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {

        // Null is ignored, so a listener cannot be cleared through these setters.
        if (onMoveListener != null) {
            this.moveListener = onMoveListener;
        }

    }

    public void setOnProgressListener(OnProgressListener progressListener) {

        if (progressListener != null) {
            this.progressListener = progressListener;
        }
    }

    public void setOnBufferListener(OnBufferListener bufferListener) {

        if (bufferListener != null) {

            this.bufferListener = bufferListener;
        }
    }

    public void setMoveEnabled(boolean enabled) {
        this.moveEnabled = enabled;
    }


    /**
     * Asks the polling thread to stop, which it does within about one poll interval, and shuts
     * down the proxy server. Playback is not stopped here.
     */
    public void release() {
        this.released = true;
        this.proxyServer.shutdown();
    }

    public interface OnProgressListener {

        void onProgress(CacheVideo video, int position);
    }

    public interface OnMoveListener {
        void onMove(int mode, float distance);
    }

    public interface OnBufferListener {
        void onBuffer(int position);
    }
}
