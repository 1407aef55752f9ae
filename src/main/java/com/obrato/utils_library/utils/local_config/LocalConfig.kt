/*
 * Plain holder for local settings that Gson fills from JSON; each field starts at a default (empty
 * map, 0, empty string, false), and that default remains when the JSON omits its key.
 */
package com.obrato.utils_library.utils.local_config

class LocalConfig {

    val configMap: Map<String, String> = emptyMap()

    var intValue1: Int = 0
        private set

    var intValue2: Int = 0
        private set

    var intValue3: Int = 0
        private set

    val strValue1: String = ""
    val strValue2: String = ""
    val strValue3: String = ""

    var boolValue1: Boolean = false
        private set
    var boolValue2: Boolean = false
        private set
    var boolValue3: Boolean = false
        private set

    /**
     * Lists every field and is used in the manager's debug output.
     */
    override fun toString(): String {
        return "LocalConfig(configMap=$configMap, intValue1=$intValue1, intValue2=$intValue2, intValue3=$intValue3, strValue1='$strValue1', strValue2='$strValue2', strValue3='$strValue3', boolValue1=$boolValue1, boolValue2=$boolValue2, boolValue3=$boolValue3)"
    }

}
