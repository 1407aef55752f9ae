/*
 * Runs caller actions behind Android runtime permission checks and requests, using RxPermissions
 * for live Fragments and FragmentActivities. Each public execute method decides up front whether a
 * system request is likely to appear, then posts to the UI thread. There it either requests at
 * once or first shows an explanation dialog through preDialogConfirm. Results are saved per
 * permission in Prefs, and isNeedRequestPerm reads them back on later calls. Some granted
 * permissions are also cached in memory; an app-status listener clears that cache when the app
 * goes to the background.
 */
package com.obrato.utils_library.utils.rxpermission

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.annotation.StringRes
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.obrato.utils_library.R
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.core.Prefs
import com.obrato.utils_library.utils.core.UIHandler
import com.obrato.utils_library.utils.internal.InternalXyLog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider

import java.util.concurrent.CopyOnWriteArraySet

object PermissionUtils {

    /**
     * Status values stored in Prefs under "<permission>_key". UNKNOWN is only ever the read
     * default and is never written.
     */
    private val UNKNOWN = -1

    private val DENIED = 0
    private val GRANTED = 1

    private const val TAG = "PermissionUtils"

    /**
     * Length of the in-memory cache window in seconds, turned into an absolute deadline by
     * expireTimeMillis.
     */
    private const val TIMEOUT_SECOND = 30

    /**
     * One-shot dialog for the next request. Each execReal* call takes it, clears this field, and
     * shows it only when needRequest is true. It is dismissed on the first result or error, so set
     * it again before every call that should show it.
     */
    var dialog: Dialog? = null

    /**
     * Written by the lifecycle listener and read from allowCachePermission on any thread, so it is
     * volatile.
     */
    @Volatile
    private var mIsBackground = false

    /**
     * 已授权权限的缓存，应用进入后台时清空
     * */
    private val grantedPermission = CopyOnWriteArraySet<String>()

    /**
     * 可以缓存的权限列表
     */
    var allowCachePermission: Set<String> = setOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_NETWORK_STATE
    )

    /**
     * Computed once, when this object is initialized, not per lookup. If the object is first
     * touched at time T, cached grants are honoured only until T + 30000 ms for the rest of the
     * process.
     */
    private val expireTimeMillis = System.currentTimeMillis() + TIMEOUT_SECOND * 1000L

    /**
     * Hook that shows the explanation dialog and must call confirm or cancel. The default does
     * nothing, so with a non-empty title or message neither callback runs until a real
     * implementation is assigned.
     */
    var preDialogConfirm: ((
        context: Context,
        confirm: () -> Unit,
        cancel: () -> Unit,
        title: String,
        message: String,
        confirmRes: Int,
        cancelRes: Int
    ) -> Unit)? = { _, _, _, _, _, _, _ -> }

    /**
     * Registers once per process with this object as the key. Going to background sets the flag
     * and empties the cache, so every later hasPermission call queries the system again.
     */
    init {
        XYUtilsCenter.activityLifecycle.addOnAppStatusChangedListener(
            this,
            object : XYUtilsCenter.OnAppStatusChangedListener {
                override fun onForeground(activity: Activity) {
                    InternalXyLog.d(TAG, "action:onForeground")
                    mIsBackground = false
                }

                override fun onBackground() {
                    InternalXyLog.d(TAG, "action:onBackground Clear Cache Permission")
                    mIsBackground = true
                    if (grantedPermission.size > 0) {
                        grantedPermission.clear()
                    }

                }
            }
        )
    }

    /**
     * Runs action once all permissions are granted, or denied otherwise, including when the
     * explanation dialog is cancelled. A non-empty title or message routes the request through the
     * explanation dialog first.
     */
    fun execWithPermission(
        asContext: Any,
        permission: Array<String>,
        action: () -> Unit,
        denied: (() -> Unit)? = null,
        titleRes: String = "",
        msgRes: String = "",
        @StringRes confirmRes: Int = R.string.xy_utils__dialog_confirm,
        @StringRes cancelRes: Int = R.string.xy_utils__dialog_cancel
    ) {
        // If asContext is neither an added Fragment nor a live FragmentActivity, action runs
        // immediately without any check or request.
        val rxPermissions: RxPermissions = createRxPermission(asContext) ?: return action()
        var needRequest = false
        // Storage permissions are rewritten before both the need-request scan and the request, so
        // both see the same list.
        val permissions = replaceStoragePermissions(permission)
        // Stops at the first permission that needs a request. needRequest only decides whether the
        // one-shot dialog is shown.
        for (perm in permissions) {
            val p = getPermission(asContext, rxPermissions, perm)
            if (isNeedRequestPerm(rxPermissions, p)) {
                needRequest = true
                break
            }
        }
        // Posted so the dialog and request start on the UI thread even when called from elsewhere.
        // needRequest is computed before the post, so it reflects state at call time.
        UIHandler.post {
            if (titleRes.isEmpty() && msgRes.isEmpty()) {
                execReal(needRequest, rxPermissions, permissions, action, denied)
            } else {
                showPreExplainDialog(
                    asContext,
                    confirm = { execReal(needRequest, rxPermissions, permissions, action, denied) },
                    cancel = { denied?.invoke() },
                    titleRes, msgRes, confirmRes, cancelRes
                )
            }
        }
    }

    /**
     * Uses RxPermissions.request, which gives a single boolean for the whole set.
     */
    private fun execReal(
        needRequest: Boolean,
        rxPermissions: RxPermissions,
        permissions: Array<String>,
        action: () -> Unit,
        denied: (() -> Unit)?
    ) {
        val preActionDialog: Dialog? = dialog
        dialog = null
        if (needRequest) preActionDialog?.show()
        // The UNBOUND scope never disposes the subscription, so the callbacks can run after the
        // screen is gone.
        rxPermissions.request(*permissions)
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe(
                { granted ->
                    if (granted) {
                        action.invoke()
                    } else {
                        denied?.invoke()
                    }
                    // 单次处理的所有权限运行结果，取决于是否全部成功授权
                    permissions.forEach { savePermStatus(it, granted) }
                    //权限回调方法以外处理权限dialog显示逻辑
                    preActionDialog?.dismiss()
                }, {
                    // A stream error counts as denied and closes the dialog.
                    preActionDialog?.dismiss()
                    denied?.invoke()
                })
    }

    //针对Android13 非媒体类型的存储请求 拆分方案
    private fun replaceStoragePermissions(permissions: Array<String>): Array<String> {
        val newPermissions = mutableListOf<String>()
        newPermissions.addAll(permissions)
        // On API 33 and above, each legacy storage permission is replaced by the three media
        // permissions. For example, [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA]
        // becomes [CAMERA, READ_MEDIA_AUDIO, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO].
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.forEach {
                if (it == Manifest.permission.WRITE_EXTERNAL_STORAGE || it == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    newPermissions.remove(it)
                    newPermissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                    newPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    newPermissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                }
            }
        }
        // Both legacy entries add the same three media permissions, so distinct removes the second
        // set and keeps first-seen order.
        val distinctPermissions = newPermissions.distinct()
        return distinctPermissions.toTypedArray()
    }


    private fun showPreExplainDialog(
        context: Any,
        confirm: () -> Unit,
        cancel: () -> Unit,
        title: String = "",
        message: String = "",
        @StringRes confirmRes: Int = 0,
        @StringRes cancelRes: Int = 0
    ) {
        // A Fragment resolves to its host activity only while added, and a FragmentActivity only
        // while alive. Any other Context is passed through as-is. When nothing resolves, neither
        // confirm nor cancel is called.
        val realContext: Context? = when (context) {
            is Fragment -> if (context.isAdded) {
                context.activity
            } else {
                null
            }
            is FragmentActivity -> if (!context.isFinishing && !context.isDestroyed) {
                context
            } else {
                null
            }
            is Context -> context
            else -> null
        }
        if (null != realContext) {
            preDialogConfirm?.invoke(realContext, confirm, cancel, title, message, confirmRes, cancelRes)
        }
    }

    /**
     * Returns null for a plain Context, a detached Fragment, or a finishing or destroyed
     * FragmentActivity. Callers treat null as "skip the permission flow".
     */
    private fun createRxPermission(context: Any): RxPermissions? {
        var rxPermissions: RxPermissions? = null
        if (context is Fragment) {
            if (!context.isAdded) {
                return null
            }
            rxPermissions = RxPermissions(context)
        } else if (context is FragmentActivity) {
            if (!context.isFinishing && !context.isDestroyed) {
                rxPermissions = RxPermissions(context)
            }
        }
        return rxPermissions
    }

    /**
     * 检查是否已获得权限
     * @param permission 权限
     */
    fun hasPermission(asContext: Any, permission: String): Boolean {
        // Cache hits skip the system query, but only while allowCachePermission accepts the
        // permission.
        if (allowCachePermission(permission) && grantedPermission.contains(permission)) {
            return true
        }
        var hasGot = false;
        // On API 33 and above, a legacy storage permission counts as held only when all three
        // media permissions are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE || permission == Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Only a Context can be checked, so passing a Fragment returns false here and in the
            // branch below.
            val context = (if (asContext is Context) asContext else null) ?: return false
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) == PermissionChecker.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PermissionChecker.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PermissionChecker.PERMISSION_GRANTED) {
                hasGot = true
            }
        } else {
            val context = asContext as? Context ?: return false
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            hasGot = context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_GRANTED
        }
        // A grant is cached only when caching is currently allowed, and the set prevents duplicate
        // entries.
        if (hasGot && allowCachePermission(permission)) {
            if (!grantedPermission.contains(permission)) {
                grantedPermission.add(permission)
                InternalXyLog.d(TAG, "Cache Permission = $permission")
            }
        }
        return hasGot
    }

    /**
     * Per-permission variant: action receives each Permission result, or null when no
     * RxPermissions can be made or the stream fails. Unlike the other overload, storage
     * permissions are not rewritten. Cancelling the explanation dialog calls nothing.
     */
    fun execWithPermission(
        asContext: Any,
        permissions: Array<String>,
        action: (Permission?) -> Unit,
        titleRes: String = "", msgRes: String = "",
        @StringRes confirmRes: Int = R.string.xy_utils__dialog_confirm,
        @StringRes cancelRes: Int = R.string.xy_utils__dialog_cancel
    ) {
        val rxPermissions: RxPermissions = createRxPermission(asContext) ?: return action.invoke(null)
        var needRequest = false
        for (perm in permissions) {
            if (isNeedRequestPerm(rxPermissions, getPermission(asContext, rxPermissions, perm))) {
                needRequest = true
                break
            }
        }
        UIHandler.post {
            if (titleRes.isEmpty() && msgRes.isEmpty()) {
                execRealEach(needRequest, rxPermissions, permissions, action)
            } else {
                showPreExplainDialog(
                    asContext,
                    confirm = { execRealEach(needRequest, rxPermissions, permissions, action) },
                    cancel = { },
                    titleRes,
                    msgRes,
                    confirmRes,
                    cancelRes
                )
            }
        }
    }

    /**
     * requestEach emits one Permission per requested name, and each result is saved separately.
     */
    private fun execRealEach(
        needRequest: Boolean,
        rxPermissions: RxPermissions,
        permissions: Array<String>,
        action: (Permission?) -> Unit
    ) {
        val preActionDialog: Dialog? = dialog
        dialog = null
        if (needRequest) preActionDialog?.show()
        rxPermissions.requestEach(*permissions)
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe(
                {
                    action.invoke(it)
                    savePermStatus(it)
                    // Runs on every emission, but the dialog is already dismissed after the first
                    // one.
                    preActionDialog?.dismiss()
                }, {
                    preActionDialog?.dismiss()
                    action.invoke(null)
                })
    }


    /**
     * 给 Activity/Fragment 申请权限
     * 如果权限已被允许，则直接执行后续操作
     *
     * @param permissions   请求的权限
     * @param action        权限请求结果的回调
     */
    fun execWithPermissionsWithDetail(
        asContext: Any,
        permissions: Array<String>,
        action: (Permission?) -> Unit,
        titleRes: String = "", msgRes: String = "",
        @StringRes confirmRes: Int = R.string.xy_utils__dialog_confirm,
        @StringRes cancelRes: Int = R.string.xy_utils__dialog_cancel
    ) {
        // Same flow as the per-permission overload, except that cancelling the explanation dialog
        // calls action with null.
        val rxPermissions: RxPermissions = createRxPermission(asContext) ?: return action.invoke(null)
        var needRequestPerm = false
        for (perm in permissions) {
            if (isNeedRequestPerm(rxPermissions, getPermission(asContext, rxPermissions, perm))) {
                needRequestPerm = true
                break
            }
        }
        UIHandler.post {
            if (titleRes.isEmpty() && msgRes.isEmpty()) {
                execRealCombined(needRequestPerm, rxPermissions, permissions, action)
            } else {
                showPreExplainDialog(
                    asContext,
                    confirm = { execRealCombined(needRequestPerm, rxPermissions, permissions, action) },
                    cancel = { action.invoke(null) },
                    titleRes,
                    msgRes,
                    confirmRes,
                    cancelRes
                )
            }
        }
    }

    /**
     * Uses requestEachCombined, so action gets the Permission values that call emits.
     * savePermStatus stores each one under the name it carries.
     */
    private fun execRealCombined(
        needRequest: Boolean,
        rxPermissions: RxPermissions,
        permissions: Array<String>,
        action: (Permission?) -> Unit
    ) {
        val preActionDialog: Dialog? = dialog
        dialog = null
        if (needRequest) preActionDialog?.show()
        rxPermissions.requestEachCombined(*permissions)
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe(
                {
                    action.invoke(it)
                    savePermStatus(it)
                    preActionDialog?.dismiss()
                }, {
                    preActionDialog?.dismiss()
                    action.invoke(null)
                })
    }

    /**
     * Decides from the stored status and a fresh snapshot. GRANTED or UNKNOWN: request when not
     * currently granted. DENIED: request only when the rationale flag is set. For example, a
     * permission stored as DENIED whose user chose "don't ask again" has the rationale flag false,
     * so no request is counted and the one-shot dialog stays hidden.
     */
    private fun isNeedRequestPerm(rxPermissions: RxPermissions, permission: Permission): Boolean {
        val permStatus = getPermStatus(permission.name)
        val isGranted: Boolean = permission.granted
        return if (rxPermissions.isRevoked(permission.name)) {
            // 权限被撤销时，不需要申请权限
            false
        } else if (permStatus == GRANTED) {
            // 曾记录为已授权，但当前未授权，则再次申请
            !isGranted
        } else if (permStatus == UNKNOWN) {
            // 如果是该应用第一次申请权限（权限状态未知），就需要申请权限
            !isGranted
        } else {
            // 曾记录为拒绝：仅当需要显示权限说明时才申请权限
            permission.shouldShowRequestPermissionRationale
        }
    }

    /**
     * Builds a snapshot Permission without requesting anything. A FragmentActivity is an Activity,
     * so it takes the first branch.
     */
    private fun getPermission(
        asContext: Any,
        rxPermissions: RxPermissions,
        permission: String
    ): Permission {
        //  shouldShowRequestRationale = true 表示:
        //  如果曾拒绝授权，但没有禁止再次询问，返回true；其他情况返回false。
        //  既不是Activity也不是Fragment时，始终为true
        val shouldShowRequestRationale =
            if (asContext is Activity) asContext.shouldShowRequestPermissionRationale(permission)
            else if (asContext is Fragment) asContext.shouldShowRequestPermissionRationale(permission)
            else true

        // rxPermissions.isGranted 返回true则权限已授权
        val isGranted = rxPermissions.isGranted(permission)
        return Permission(permission, isGranted, shouldShowRequestRationale)
    }

    /*
     * 关于 RxPermissions.Permission
     * granted属性：true表示权限已被授权；false表示未授权。
     * shouldShowRequestPermissionRationale属性：true表示曾拒绝授权，但没有禁止再次询问；
     * false表示要么是禁止再次询问，要么是第一次申请权限
     * */
    private fun savePermStatus(permission: Permission) {
        // 默认值是UNKNOWN=-1，表示应用从未申请过该权限
        // 每次调用，都会将新的授权结果保存下来，不管是授权成功(granted==true)，还是失败(granted==false)
        Prefs.setInt(
            "${permission.name}_key",
            if (permission.granted) GRANTED else DENIED
        )
    }

    /**
     * Used by the boolean request path, where every permission in the batch gets the batch's
     * overall result even if some were granted individually.
     */
    private fun savePermStatus(permission: String, status: Boolean) {
        Prefs.setInt("${permission}_key", if (status) GRANTED else DENIED)
    }

    /**
     * Returns UNKNOWN when the key was never written.
     */
    private fun getPermStatus(permission: String): Int {
        // 默认值UNKNOWN，表示应用未申请过权限
        return Prefs.getInt("${permission}_key", UNKNOWN)
    }

    /**
     * 是否已过缓存时间
     */
    private fun isCachePermissionExpire() = System.currentTimeMillis() > expireTimeMillis

    /**
     * Caching needs all four conditions: the global switch, membership in allowCachePermission,
     * being within the window after initialization, and the app being in the foreground.
     */
    private fun allowCachePermission(permission: String): Boolean =
        XYUtilsCenter.sEnablePermissionCache && allowCachePermission.contains(permission) && !isCachePermissionExpire() && !mIsBackground
}
