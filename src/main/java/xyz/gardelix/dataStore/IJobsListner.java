/*
 * Groups the callback interfaces that data stores, adapters and screens use to report back. Click
 * handlers receive the tapped item and its adapter position. Completion callbacks carry a response
 * and a success flag.
 */
package xyz.gardelix.dataStore;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import xyz.gardelix.filePicker.ModelFiles;
import xyz.gardelix.response.AppliedJobItem;
import xyz.gardelix.response.JobItem;
import xyz.gardelix.response.MyJobsItem;
import xyz.gardelix.response.ResponseJobs;
import xyz.gardelix.response.ResponseProfile;
import xyz.gardelix.response.ResponseU;
import xyz.gardelix.response.UsersAppliedOnThisJob;
import xyz.gardelix.utils.extensions.JOB_REQUEST_TYPE;

public interface IJobsListner {

    interface IListListner{
        void onClick(Object o,int position);
    }

    interface IViewUser{
        void onClick(UsersAppliedOnThisJob o,int position,int action);
    }

    /**
     * In JobDataStore, success arrives as (true, "", jobs), and a failed reply or error arrives as
     * (false, message, null).
     */
    interface IOnJobsLoadListner {
        void onLoad(boolean success, String errMsg, ResponseJobs jobs);
    }

    interface IOnMyJobClick {
        void onClick(MyJobsItem item, int position);
    }

    interface IOnJobClick {
        void onClick(JobItem item, int position);
    }

    interface IAppliedJob {
        void onClick(AppliedJobItem item, JOB_REQUEST_TYPE request_type, int position);
    }

    /**
     * In JobDataStore, any error arrives as (null, false), and otherwise the reply's own success
     * flag is passed.
     */
    interface IOnProfileUpdate {
        void onUpdate(ResponseProfile profile, boolean success);
    }

    /**
     * On success in JobDataStore, the response already carries its parsed tags list.
     */
    interface IOnTagsUpdate {
        void onUpdate(ResponseU response, boolean success);
    }

    interface IOnRegionSelected {
        void onSelected(String regionId, boolean success);
    }

    interface IOnClickListner {
        void onClick(RecyclerView.ViewHolder viewHolder, int position, Object o);
    }

    /**
     * In JobDataStore, any error arrives as (null, false).
     */
    interface IOnApply {
        void onApply(ResponseU response, boolean success);
    }

    interface IonSuccess {
        void onSuccess(List<ModelFiles> resumes);
    }

    interface IonError {
        void onError(String message);
    }
}
