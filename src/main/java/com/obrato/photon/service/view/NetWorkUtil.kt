/*
 * Signs a parameter map by hashing its sorted values and adds the digest under accessToken.
 */
package com.obrato.photon.service.view

import com.solrorix.common.utils.MD5Util

object NetWorkUtil {
    /**
     * <desc>
     *  给参数添加accessToken
     * </desc>
     */
    fun paramsWithAccessToken(params: Map<String, Any>): Map<String, Any> {
        // Values are joined in key order with no separators, and any existing accessToken is
        // skipped. For example, {b=2, a=1} gives "12".
        val sort = StringBuilder().apply {
            params.keys.sorted().forEach {
                if (it != "accessToken") {
                    append(params[it]?.toString() ?: "")
                }
            }
        }.toString()
        val sortStr = "com.examplecorp." + sort
        // Map.plus replaces an existing accessToken entry instead of adding a second one.
        return params.plus("accessToken" to MD5Util.encrypt("$sortStr.SIGNING_SALT_PLACEHOLDER"))
    }
}
