/*
 * Lists the five categories a ModelNotify can carry.
 */
package xyz.gardelix.app

enum class NOTIFY_TYPE { MY_JOBS, JOB_RESPONSES,RESUME,JOBS,HOT_JOBS}
