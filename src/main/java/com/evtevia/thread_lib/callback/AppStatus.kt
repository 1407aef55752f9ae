package com.evtevia.thread_lib.callback

/**
 * Passed to AppLifecycle.notifyStatus; ENTER/EXIT track activity creation, BG/FG track visibility.
 */
enum class AppStatus {
    //进入app
    APP_ENTER,

    //退出app
    APP_EXIT,

    //app切到前台
    BG_TO_FG,

    //app切到后台
    FG_TO_BG,
}
