/*
 * Lets ViewModelProvider build a JobViewModel that shares this factory's DaoJob and
 * AppPreferenceManager. Any other requested class throws IllegalArgumentException.
 */
package xyz.gardelix.dataStore;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import xyz.gardelix.di.db.dao.DaoJob;
import xyz.gardelix.utils.AppPreferenceManager;

public class ViewModelJobFactory implements ViewModelProvider.Factory {

    private DaoJob daoJob;
    private AppPreferenceManager preferenceManager;

    public ViewModelJobFactory(DaoJob daoJob, AppPreferenceManager manager) {
        this.daoJob=daoJob;
        this.preferenceManager=manager;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // isAssignableFrom also accepts supertypes. For example, create(ViewModel.class) still
        // returns a JobViewModel.
        if(modelClass.isAssignableFrom(JobViewModel.class)){

            return ( T) new JobViewModel(daoJob,preferenceManager);

        }

        throw new IllegalArgumentException("Unkown view model");
    }
}
