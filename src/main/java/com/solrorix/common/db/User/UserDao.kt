/*
 * Room DAO for user_table that finds the last-login user, saves users with replace-on-conflict,
 * and deletes by userId string or numeric id, returning the deleted row count.
 */
package com.solrorix.common.db.User

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solrorix.common.model.UserBean

@Dao
interface UserDao {

    /**
     * Returns null when no row has lastlogin = 1.
     */
    @Query("SELECT * FROM USER_TABLE WHERE lastlogin = 1 LIMIT 1")
    suspend fun getLastLoginUser():UserBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUser(user: UserBean)

    @Query("DELETE FROM USER_TABLE WHERE userId = :userId")
    suspend fun deleteUserById(userId: String):Int

    @Query("DELETE FROM user_table WHERE id = :id")
    suspend fun deleteUserById(id: Int):Int
}
