package com.evtevia.test

/**
 * The thread library's file reads and writes (readFile2String, writeFileFromString for a path or a
 * File) are utils_library's: this name hands on to that class.
 */
typealias FileIOUtils = com.obrato.utils_library.utils.core.FileIOUtils
