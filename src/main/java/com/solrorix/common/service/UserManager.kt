/*
 * Holds the signed-in user in memory and deletes that user's database row on logout, reporting the
 * outcome on the main thread.
 */
package com.solrorix.common.service

import com.solrorix.common.db.AppDataBase
import com.solrorix.common.model.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UserManager {
    var user: UserBean? = null

    fun isLogin(): Boolean {
        return user != null
    }

    fun clearUser(){
        user = null
    }

    fun logout(logoutCallback: ((Result<Int>) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; with no current user the result is success(0), and any
            // exception becomes a failed Result rather than escaping the coroutine.
            val result = kotlin.runCatching {
                val currentUser = user ?: return@runCatching 0
                return@runCatching AppDataBase.getInstance().userDao().deleteUserById(currentUser.id)
            }
            withContext(Dispatchers.Main) {
                logoutCallback?.invoke(result)
            }
        }
    }
}
