/*
 * Builds one Room database on first use and hands out DAOs for the scene, ordered-scene, phrase
 * and user tables, all from that single instance.
 */
package com.solrorix.common.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.solrorix.common.db.User.UserDao
import com.solrorix.common.db.phrase.PhraseDao
import com.solrorix.common.db.phrase.PhraseEntity
import com.solrorix.common.db.scene.dao.SceneDao
import com.solrorix.common.model.UserBean
import com.obrato.utils_library.utils.XYUtilsCenter

@Database(entities = [SceneEntity::class, OrderedSceneEntity::class, PhraseEntity::class, UserBean::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase(){

    abstract fun sceneDao(): SceneDao

    abstract fun phraseDao(): PhraseDao

    abstract fun userDao(): UserDao

    companion object {

        // For Singleton instantiation
        @Volatile private var INSTANCE: AppDataBase? = null

        @JvmStatic
        fun getInstance(): AppDataBase {
            // This path needs no Context: it builds the database from the application object that
            // XYUtilsCenter returns.
            return INSTANCE ?: run {
                val application = XYUtilsCenter.getApp()
                init(application)
            }
        }

        @JvmStatic
        fun init(context: Context): AppDataBase {
            // Double-checked locking: the volatile read skips the lock once built, and the second
            // check inside synchronized stops two threads that both saw null from building two
            // databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?:buildDatabase(context).also { INSTANCE = it }
            }
        }



        /**
         * The application context is used so the singleton never holds a shorter-lived context.
         */
        private fun buildDatabase(context: Context): AppDataBase {

            return Room.databaseBuilder(context.applicationContext,
                AppDataBase::class.java, "app_database") // Wipes and rebuilds instead of migrating if no Migration object.
                .fallbackToDestructiveMigration()
                .build()
        }
    }

}
