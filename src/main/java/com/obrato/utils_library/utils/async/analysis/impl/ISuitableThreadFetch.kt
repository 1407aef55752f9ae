package com.obrato.utils_library.utils.async.analysis.impl

/**
 * 根据当前的产品环境获取接口
 */
interface ISuitableThreadFetch : IThreadFetch {

    /**
     * 匹配产品当前的平台使用何种命令才能进行正确的输出
     * 简单来说就是判断提供命令是否有用的
     */
    fun matchRule(doLog: Boolean): Boolean

    /**
     * 反馈在该版本错误的命令
     * @return 返回String类型的命令
     */
    fun getBadCmd(): String?

}
