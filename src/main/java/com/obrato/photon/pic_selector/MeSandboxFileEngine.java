package com.obrato.photon.pic_selector;

import android.content.Context;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Copies a picked file (a content:// uri on Android 10+) into the app's own sandbox, so it can be
 * read as a plain path.
 */
public class MeSandboxFileEngine implements UriToFileTransformEngine {
    private static final AtomicInteger COPIES = new AtomicInteger();

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        if (call != null) {
            // Each copy gets its own name: files copied within one millisecond share a bare time stamp.
            String fileName = DateUtils.getCreateFileName() + "_" + COPIES.incrementAndGet() + PictureMimeType.getLastSourceSuffix(mineType);
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType, fileName));
        }
    }
}
