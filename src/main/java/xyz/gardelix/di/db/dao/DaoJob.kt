/*
 * Room DAO for the jobs and ModelApply tables: job reads arrive as Flowables, applications are
 * inserted one at a time, and job batches are upserted.
 */
package xyz.gardelix.di.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query
import io.reactivex.Flowable
import xyz.gardelix.response.JobItem
import xyz.gardelix.response.ModelApply

@Dao
abstract class DaoJob {

    @Query("SELECT * FROM jobs order by updatedAt DESC")
    abstract fun getJobs(): Flowable<List<JobItem>>

    @Query("SELECT * FROM jobs where id = :jobID")
    abstract fun getJobByID(jobID: Long): Flowable<JobItem>

    /**
     * Counts the stored applications for this job, so any value above zero means applied.
     */
    @Query("Select count(*) from ModelApply where jobID = :jobID")
    abstract fun  isApplied(jobID: Int): Flowable<Long>

    @Insert
    abstract fun applyOnJob(apply: ModelApply): Long

    @Query("Select * from ModelApply")
    abstract fun selectAll(): Flowable<List<ModelApply>>

    /**
     * REPLACE overwrites a stored job whose primary key matches an incoming one.
     */
    @Insert(onConflict = REPLACE)
    abstract fun saveJob(jobs: List<JobItem>)

}
