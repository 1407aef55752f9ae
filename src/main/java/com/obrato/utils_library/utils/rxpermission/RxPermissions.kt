package com.obrato.utils_library.utils.rxpermission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject

/**
 * Runtime permission requests as Rx streams. The system dialog is asked for by a headless fragment
 * added to the given activity or fragment, which hands the user's answers back. Requests must be
 * subscribed on the main thread.
 */
class RxPermissions private constructor(
    private val context: Context,
    private val fragmentManager: FragmentManager
) {

    constructor(activity: FragmentActivity) : this(activity, activity.supportFragmentManager)

    constructor(fragment: Fragment) : this(fragment.requireContext(), fragment.childFragmentManager)

    /**
     * Emits once: true when every permission is granted.
     */
    fun request(vararg permissions: String): Observable<Boolean> =
        requestEach(*permissions).toList().map { list -> list.all { it.granted } }.toObservable()

    /**
     * Emits one Permission per name, in order; only those not yet granted or revoked are asked for.
     */
    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.defer {
        val fragment = holderFragment()
        val toAsk = ArrayList<String>()
        val results = permissions.map { name ->
            when {
                isGranted(name) -> Observable.just(Permission(name, true))
                isRevoked(name) -> Observable.just(Permission(name, false))
                else -> {
                    toAsk.add(name)
                    fragment.subjectOf(name)
                }
            }
        }
        if (toAsk.isNotEmpty()) {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(toAsk.toTypedArray(), RxPermissionsFragment.REQUEST_CODE)
        }
        Observable.concat(results)
    }

    /**
     * Emits one Permission for all names together: the names joined by ", ", granted when all are.
     */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> =
        requestEach(*permissions).toList().map { list ->
            Permission(
                list.joinToString(", ") { it.name },
                list.all { it.granted },
                list.any { it.shouldShowRequestPermissionRationale }
            )
        }.toObservable()

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Revoked by device policy: such a permission can't be asked for.
     */
    fun isRevoked(permission: String): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            context.packageManager.isPermissionRevokedByPolicy(permission, context.packageName)

    private fun holderFragment(): RxPermissionsFragment {
        val found = fragmentManager.findFragmentByTag(RxPermissionsFragment.TAG) as RxPermissionsFragment?
        return found ?: RxPermissionsFragment().also {
            fragmentManager.beginTransaction().add(it, RxPermissionsFragment.TAG).commitNow()
        }
    }
}

/**
 * Headless fragment of RxPermissions: holds one pending result per asked permission.
 */
class RxPermissionsFragment : Fragment() {
    private val subjects = HashMap<String, AsyncSubject<Permission>>()

    internal fun subjectOf(name: String): AsyncSubject<Permission> = subjects.getOrPut(name) { AsyncSubject.create() }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        permissions.forEachIndexed { i, name ->
            val subject = subjects.remove(name) ?: return@forEachIndexed
            val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
            @Suppress("DEPRECATION")
            subject.onNext(Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)))
            subject.onComplete()
        }
    }

    internal companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
