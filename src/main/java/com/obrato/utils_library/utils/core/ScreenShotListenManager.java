/*
 * Detects new screenshots by watching the internal and external MediaStore image tables and
 * reporting matching rows to one OnScreenShotListener. startListen records a start time and
 * registers two content observers on a main-thread Handler. Each change (only while the app is in
 * the foreground), or each manualHandleScreenshot call, queries the newest image row on an IO
 * thread. Back on the main thread, that row is filtered by timestamp, pending state and path
 * keywords. Two bounded lists, kept from startListen to stopListen, stop onShotStart firing twice
 * for one URI and onShot twice for one path; newInstance, startListen and stopListen must run on
 * the main thread.
 */
package com.obrato.utils_library.utils.core;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.common.base.Optional;
import com.obrato.utils_library.utils.internal.InternalXyLog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 截屏监听管理器
 */
public class ScreenShotListenManager {
    private static final String TAG = "ScreenShotListenManager";
    /**
     * Real display size in pixels, shared by all instances and filled once by the first
     * constructor; in this code it is only logged.
     */
    private static Point sScreenRealSize;
    /**
     * Image paths already passed to onShot since startListen; checkCallback caps it near 20
     * entries so repeated change notifications for one file report it once.
     */
    private final List<String> sHasCallbackPaths = new ArrayList<>();
    /**
     * Content URIs that already got an early onShotStart while image permission is missing;
     * isNotNeedTrack keeps it to at most 20 entries.
     */
    private final List<Uri> sTrackedUris = new ArrayList<>();
    //内容观察者，数据库变化时会得到回调
    private MediaContentObserver mInternalObserver; // Media Store contents observer
    private MediaContentObserver mExternalObserver; // Media Store contents observer
    /**
     * 监听资源标识常量
     */
    private static final String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.DATE_ADDED,
    };
    /**
     * Columns queried below Android Q; WIDTH and HEIGHT let the code skip decoding the file to
     * learn its size.
     */
    private static final String[] MEDIA_PROJECTIONS_API_J = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT,
            MediaStore.Images.ImageColumns.DATE_ADDED,
    };
    /**
     * Android Q and later also read IS_PENDING, so a row still being written can be ignored until
     * a later change notification.
     */
    private static final String[] MEDIA_PROJECTIONS_API_Q = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT,
            MediaStore.Images.ImageColumns.IS_PENDING,
            MediaStore.Images.ImageColumns.DATE_ADDED,
    };

    /**
     * 截屏依据中的路径判断关键字
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap", "截屏"};

    /**
     * onShotStart receives the changed content URI and onShot the file path of a row judged to be
     * a screenshot; handleMediaContentChange and handleMediaRowData decide when each fires.
     */
    public interface OnScreenShotListener {
        void onShotStart(Uri contentUri);

        void onShot(String imagePath);
    }

    private Context mContext;
    private OnScreenShotListener mListener;
    /**
     * Wall-clock millis of the last startListen, 0 after stopListen; it is both the lower bound
     * for image timestamps and a session stamp that async results compare against.
     */
    private long mStartListenTime;
    /**
     * Main-looper handler given to the observers, so onChange and every read or write of the two
     * lists run on the main thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private ScreenShotListenManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("The context must not be null.");
        }
        mContext = context;
        //获取屏幕真实的分辨率
        if (sScreenRealSize == null) {
            sScreenRealSize = getRealScreenSize();
            if (sScreenRealSize != null) {
                InternalXyLog.d(TAG, "Screen Real Size: " + sScreenRealSize.x + " * " + sScreenRealSize.y);
            } else {
                InternalXyLog.d(TAG, "Get screen real size failed.");
            }
        }
    }

    /**
     * Throws IllegalStateException off the main thread and IllegalArgumentException for a null
     * context.
     */
    public static ScreenShotListenManager newInstance(Context context) {
        assertInMainThread();
        return new ScreenShotListenManager(context);
    }

    /**
     * 开始监听
     */
    public void startListen() {
        assertInMainThread();

        // Clearing the dedup lists lets a file reported in an earlier session be reported again.
        sHasCallbackPaths.clear();
        sTrackedUris.clear();
        //记录开始监听的时间戳
        mStartListenTime = System.currentTimeMillis();

        //创建内容观察者
        mInternalObserver = new MediaContentObserver(mUiHandler);
        mExternalObserver = new MediaContentObserver(mUiHandler);
        ContentResolver resolver = mContext.getContentResolver();

        // 注册内容观察者
        if (resolver != null) {
            // notifyForDescendants is true, so changes under child URIs of each table, such as
            // single-row URIs, also reach the observers.
            resolver.registerContentObserver(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver);
            resolver.registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
        }
    }

    /**
     * 停止监听
     */
    public void stopListen() {
        assertInMainThread();

        //注销内容观察者
        try {
            // Each observer is unregistered and nulled, so a second stopListen skips it; any
            // exception is only logged, so the state below is still reset.
            ContentResolver contentResolver = mContext.getContentResolver();
            if (mInternalObserver != null && contentResolver != null) {
                contentResolver.unregisterContentObserver(mInternalObserver);
                mInternalObserver = null;
            }
            if (mExternalObserver != null && contentResolver != null) {
                contentResolver.unregisterContentObserver(mExternalObserver);
                mExternalObserver = null;
            }
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        }
        //清空数据
        mStartListenTime = 0;
        // The start time was reset to 0 just above, so subscribers of queries begun earlier see a
        // different listenTime and drop their results.
        sHasCallbackPaths.clear();
        sTrackedUris.clear();
    }

    /**
     * 内容观察者
     */
    private class MediaContentObserver extends ContentObserver {
        MediaContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Runs on the main looper because the observer was built with mUiHandler; changes
            // while the app is in the background are logged and dropped.
            super.onChange(selfChange, uri);
            InternalXyLog.d(TAG, "MediaContentObserver.onChange(), selfChange:" + selfChange + ", uri:" + uri);
            if (AppUtils.isAppForeground()) {
                handleMediaContentChange(uri, false);
            } else {
                InternalXyLog.d(TAG, "MediaContentObserver.onChange(), background, return!!!  selfChange:" + selfChange + ", uri:" + uri);
            }
        }
    }

    /**
     * 手动处理截屏对应的媒体内容
     */
    public void manualHandleScreenshot(Uri uri) {
        // Skips the foreground check and both onShotStart calls, so only onShot can fire, after
        // the same query and filters as observer changes.
        handleMediaContentChange(uri, true);
    }

    /**
     * 判断这个uri是否已被追踪过
     */
    private boolean isNotNeedTrack(Uri uri) {
        // Returns true only when the URI matches a tracked one by scheme, authority and path,
        // ignoring query and fragment; otherwise it records the URI. A URI missing any of these
        // parts returns false without being recorded, so it triggers onShotStart every time.
        if (uri.getScheme() == null || uri.getAuthority() == null || uri.getPath() == null) {
            InternalXyLog.d(TAG, "isNotNeedTrack(), uri invalid, uri:" + uri);
            return false;
        }
        for (int i = 0; i < sTrackedUris.size(); ++i) {
            if (uri.getScheme().equals(sTrackedUris.get(i).getScheme())
                    && uri.getAuthority().equals(sTrackedUris.get(i).getAuthority())
                    && uri.getPath().equals(sTrackedUris.get(i).getPath())) {
                InternalXyLog.d(TAG, "isNotNeedTrack(), uri alread tracked, uri:" + uri);
                return true;
            }
        }
        // At 20 entries the five oldest are removed through the subList view before adding; for
        // example 20 entries become 15, then 16 after the add.
        if (sTrackedUris.size() >= 20) {
            List<Uri> newList = sTrackedUris.subList(0, 5);
            newList.clear();
        }
        sTrackedUris.add(uri);
        InternalXyLog.d(TAG, "isNotNeedTrack(), uri ok, uri:" + uri);
        return false;
    }

    /**
     * The returned columns are later read with getColumnIndex, so a column absent from this set
     * yields index -1.
     */
    private String[] getProjection() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return MEDIA_PROJECTIONS_API_Q;
        } else {
            return MEDIA_PROJECTIONS_API_J;
        }
    }

    /**
     * 查询最新添加的一条媒体数据
     */
    private Cursor getMediaCursor(Uri contentUri) {
        Cursor cursor;
        // On Android O and later, sorting and limiting go through a query Bundle: descending
        // DATE_ADDED with a limit of one, so the cursor holds at most the newest row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bundle bundle = new Bundle();
            bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    new String[]{MediaStore.Images.Media.DATE_ADDED}); //注意，不能带DESC
            bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING); //逆序，即DESC
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bundle.putInt(ContentResolver.QUERY_ARG_SQL_LIMIT, 1);
            } else {
                bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
            }
            cursor = mContext.getContentResolver().query(contentUri, getProjection(), bundle, null);
        } else { // 其他版本
            // Before Android O the limit is appended to the sort-order string, which the provider
            // places after ORDER BY in its SQL.
            cursor = mContext.getContentResolver().query(contentUri, getProjection(), null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1");
        }
        return cursor;
    }

    private boolean isImagePermissionOk() {
        boolean permission;
        // From Android Tiramisu, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are passed together to
        // PermissionUtils.isGranted; earlier releases check WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            permission = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        InternalXyLog.d(TAG, "requiredImageAccess()-> permission:" + permission);
        return permission;
    }

    /**
     * 处理媒体数据库的内容改变
     * <p>
     * isManual == false 代表  onChange回调的截屏
     * isManual == true  代表  手动触发的处理
     */
    private void handleMediaContentChange(Uri contentUri, boolean isManual) {
        // Without image permission, an observer call reports onShotStart right away with only the
        // URI, once per URI kept in sTrackedUris; with permission, onShotStart waits until
        // handleMediaRowData has matched the row.
        if (mListener != null && !isManual) {
            if (!isImagePermissionOk()) {
                if (isNotNeedTrack(contentUri)) {
                    return;
                }
                InternalXyLog.d(TAG, "handleMediaContentChange()->onShotStart, contentUri:" + contentUri + ", isManual:" + isManual);
                mListener.onShotStart(contentUri);
            }
        }
        // Snapshot of the session start; the subscriber compares it with the current value, so a
        // result that arrives after stopListen or a new startListen is dropped.
        final long listenTime = mStartListenTime;
        // The cursor is wrapped in Optional because RxJava 2 does not allow a null item; a null
        // cursor becomes an empty MediaData in map.
        Observable.fromCallable(() -> {
                    Cursor cursor = getMediaCursor(contentUri);
                    return Optional.fromNullable(cursor);
                })
                .map(cursorOptional -> {
                    // Every failure while reading the row yields an empty MediaData with a null
                    // contentUri, which the subscriber treats as nothing to report; the finally
                    // block closes the cursor in every case.
                    Cursor cursor = cursorOptional.orNull();
                    try {
                        if (cursor == null) {
                            //Source is Invalid.
                            InternalXyLog.d(TAG, "Cursor is null.");
                            return new MediaData();
                        }
                        if (!cursor.moveToFirst()) {
                            InternalXyLog.d(TAG, "Cursor no data.");
                            return new MediaData();
                        }
                        int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                        int widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
                        int heightIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);
                        int pendingIndex = -1;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            pendingIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.IS_PENDING);
                        }

                        String data = cursor.getString(dataIndex);
                        long dateTaken = cursor.getLong(dateTakenIndex);
                        long dateAdded = 0;
                        // DATE_TAKEN is in milliseconds and DATE_ADDED in seconds, so DATE_ADDED
                        // is read only when DATE_TAKEN is 0 and is then scaled, e.g. 5 seconds
                        // becomes 5000 ms; otherwise dateAdded stays 0 and checkScreenShot ignores
                        // it.
                        if (dateTaken == 0) {
                            int dateAddedIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED);
                            dateAdded = cursor.getLong(dateAddedIndex) * 1000L;
                        }
                        int width = 0;
                        int height = 0;
                        // getColumnIndex returns -1 for a column outside the projection; in that
                        // case the size is read from the image file's header instead.
                        if (widthIndex >= 0 && heightIndex >= 0) {
                            width = cursor.getInt(widthIndex);
                            height = cursor.getInt(heightIndex);
                        } else {
                            //宽高列不存在时，从图片文件读取尺寸
                            Point size = getImageSize(data);
                            width = size.x;
                            height = size.y;
                        }
                        // -1 means the pending flag is unknown, which the subscriber does not
                        // treat as pending.
                        int isPending = -1;
                        if (pendingIndex >= 0) {
                            isPending = cursor.getInt(pendingIndex);
                        }

                        return new MediaData(contentUri, data, dateTaken, dateAdded, width, height, isPending);
                    } catch (Exception e) {
                        InternalXyLog.e(TAG, "exception:", e);
                        return new MediaData();
                    } finally {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(mediaData -> {
                    // Drops the result if listening was stopped or restarted after this query
                    // began.
                    if (listenTime != mStartListenTime) {
                        return;
                    }
                    if (mediaData.contentUri == null) {
                        InternalXyLog.d(TAG, "mediaData.contentUri is null.");
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // A row still being written (IS_PENDING 1) is skipped; a later change
                        // notification for the finished row is handled afresh.
                        if (mediaData.isPending == 1) {
                            //数据未加载完成
                            InternalXyLog.d(TAG, "return: mediaData.isPending == 1");
                            return;
                        }
                    }
                    handleMediaRowData(mediaData.contentUri, mediaData.data, mediaData.dateTaken, mediaData.dateAdded, mediaData.width, mediaData.height, isManual);
                }, error -> {
                    // Reached for errors outside map's own catch, such as an exception thrown by
                    // the query in fromCallable.
                    error.printStackTrace();
                });
    }

    private Point getImageSize(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the header dimensions without allocating pixels; if
        // decoding fails, BitmapFactory leaves the out fields at -1.
        BitmapFactory.decodeFile(imagePath, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * Row snapshot handed from the IO thread to the main thread; the no-arg constructor marks a
     * missing or unreadable row through its null contentUri.
     */
    private static class MediaData {
        private Uri contentUri;
        private String data;
        private long dateTaken;
        private long dateAdded;
        private int width;
        private int height;
        private int isPending;

        MediaData() {
        }

        MediaData(Uri contentUri, String data, long dateTaken, long dateAdded, int width, int height, int isPending) {
            this.contentUri = contentUri;
            this.data = data;
            this.dateTaken = dateTaken;
            this.dateAdded = dateAdded;
            this.width = width;
            this.height = height;
            this.isPending = isPending;
        }
    }

    private void handleMediaRowData(Uri contentUri, String data, long dateTaken, long dateAdded, int width, int height, boolean isManual) {
        // onShot fires once per path, because checkCallback returns true for a repeat and records
        // a new path. onShotStart precedes it only for observer calls with image permission,
        // complementing the early call made without permission.
        if (checkScreenShot(data, dateTaken, dateAdded)) {
            InternalXyLog.d(TAG, "ScreenShot: path = " + data + "; size = " + width + " * " + height
                    + "; date = " + dateTaken);
            if (mListener != null && !checkCallback(data)) {
                if (!isManual) {
                    if (isImagePermissionOk()) {
                        InternalXyLog.d(TAG, "handleMediaRowData()->onShotStart, contentUri:" + contentUri + ", isManual:" + isManual);
                        mListener.onShotStart(contentUri);
                    }
                }
                mListener.onShot(data);
            }
        } else {
            // 如果在观察区间媒体数据库有数据改变，又不符合截屏规则，则输出到 log 待分析
            InternalXyLog.d(TAG, "Media content changed, but not screenshot: "
                    + "path = " + data + "; size = " + width + " * " + height
                    + "; date = " + dateTaken);
        }
    }

    /**
     * 判断是否是截屏
     */
    private boolean checkScreenShot(String data, long dateTaken, long dateAdded) {
        // 判断图片时间是否在时间范围内
        if ((dateTaken > 0 && dateTaken < mStartListenTime) || (dateAdded > 0 && dateAdded < mStartListenTime)) {
            // Rejects images older than the session: either timestamp positive and below
            // mStartListenTime fails, e.g. start 10,000 and dateTaken 9,000. A timestamp of 0
            // skips its check, so a row with both at 0 passes on time.
            return false;
        }
        //判断图片路径是否含有指定的关键字之一，如果有，则认为当前截屏了
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        // Lowercasing with the default locale lets "Screenshot_1.png" match "screenshot"; a
        // keyword anywhere in the full path, directory names included, counts.
        data = data.toLowerCase(Locale.getDefault());
        for (String keyWord : KEYWORDS) {
            if (data.contains(keyWord)) {
                return true;
            }
        }

        return false;
    }

    private boolean checkCallback(String imagePath) {
        if (sHasCallbackPaths.contains(imagePath)) {
            // 安全起见，防止重复回调
            InternalXyLog.d(TAG, "checkCallback(), alread callbacked, imagePath:" + imagePath);
            return true;
        }
        // As with sTrackedUris, the list drops its five oldest entries once it reaches 20, then
        // adds the new path.
        if (sHasCallbackPaths.size() >= 20) {
            for (int i = 0; i < 5; i++) {
                sHasCallbackPaths.remove(0);
            }
        }
        sHasCallbackPaths.add(imagePath);
        InternalXyLog.d(TAG, "checkCallback(), callback, imagePath:" + imagePath);
        return false;
    }

    /**
     * 获取屏幕真实的分辨率
     */
    private Point getRealScreenSize() {
        Point screenSize = null;
        try {
            // The Point is created before the calls that can fail, so an exception after this
            // returns it unfilled at 0, 0; getRealSize includes areas used by system bars.
            screenSize = new Point();
            WindowManager windowManager = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = windowManager.getDefaultDisplay();
            defaultDisplay.getRealSize(screenSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenSize;
    }

    private static void assertInMainThread() {
        // The message names a caller frame from the current stack when at least four frames are
        // available.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            String methodMsg = null;
            if (elements != null && elements.length >= 4) {
                methodMsg = elements[3].toString();
            }
            throw new IllegalStateException("Call the method must be in main thread: " + methodMsg);
        }
    }

    public void setListener(OnScreenShotListener listener) {
        // May be set before or after startListen; while it is null, changes are still queried but
        // no callback fires and no path is recorded.
        mListener = listener;
    }
}
