/*
 * Holds internal string constants naming known command error messages.
 */
package com.obrato.utils_library.utils.async.analysis.fetch

internal object CMDError {

    internal const val HUAWEI_OLD_ERROR = "Only Title"

    //Vivo bad pid '-T'
    internal const val VIVO_T_ERROR = "bad pid '-T'"

}
