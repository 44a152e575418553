/*
 * Room DAO over the Profile table, which these queries treat as holding one user: reads come as
 * Single, LiveData or a blocking call, and writes either replace the row or edit its fields. The
 * sync column tracks whether local edits are confirmed: updateUserData2 sets it to 0 and
 * profileSyncSuccess sets it to 1.
 */
package xyz.gardelix.di.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import android.arch.persistence.room.Update
import io.reactivex.Flowable
import io.reactivex.Single
import xyz.gardelix.response.Profile

@Dao
abstract class DaoUser {

    @Query("SELECT * FROM Profile LIMIT 1")
    abstract fun getUserData(): Single<Profile>

    @Query("SELECT * FROM Profile LIMIT 1")
    abstract fun getLiveUserData(): LiveData<Profile>

    /**
     * Runs on the calling thread, so Room rejects it on the main thread unless main-thread queries
     * were allowed.
     */
    @Query("SELECT * FROM Profile LIMIT 1")
    abstract fun getUserDataUnSync(): Profile

    @Insert(onConflict = REPLACE)
    abstract fun saveUserData(profile: Profile): Long

    @Query("DELETE FROM Profile")
    abstract fun deleteUserData(): Int

    /**
     * Both steps share one transaction, so observers never see the table empty between the delete
     * and the insert.
     */
    @Transaction
    open fun deleteAndInsertUserDAta(profile: Profile) {
        deleteUserData()
        saveUserData(profile)
    }

    @Update
    abstract fun updateUserData(profile: Profile): Int

    @Query("SELECT sync from Profile")
    abstract fun isProfileUpdated(): Flowable<Boolean>

    @Query("SELECT sync from Profile")
    abstract fun isProfileUpdated2(): LiveData<Boolean>

    @Query("UPDATE Profile set sync=1")
    abstract fun profileSyncSuccess()

    /**
     * No WHERE clause: every Profile row is rewritten.
     */
    @Query("Update Profile set fname =:fname," +
            "lname= :lname," +
            "mobile= :mobile, " +
            "bio=:bio," +
            "locs= :locs," +
            "expyear=:expYear," +
            "expMonth=:expMonth," +
            "salCurrent=:curentSal," +
            "salexpected=:expectedSal," +
            "industry=:industryType," +
            "roleT=:jobRole," +
            "sync=0," +
            "tags=:tagString")
    abstract fun updateUserData2(
            fname: String,
            lname: String,
            mobile: String,
            bio: String,
            locs: String,
            expYear: String,
            expMonth: String,
            curentSal: String,
            expectedSal: String,
            industryType: String,
            jobRole: String,
            tagString: String): Int
}
