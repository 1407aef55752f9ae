package com.obrato.utils_library.utils.rxpermission

/**
 * Result for one runtime permission. shouldShowRequestPermissionRationale: denied, but the system may still ask again.
 */
data class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean = false
)
