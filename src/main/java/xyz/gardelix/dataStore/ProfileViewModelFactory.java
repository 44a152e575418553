/*
 * Lets ViewModelProvider build a ProfileModelView bound to the given DaoUser. Any requested class
 * that ProfileModelView cannot be assigned to throws IllegalArgumentException.
 */
package xyz.gardelix.dataStore;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import xyz.gardelix.di.db.dao.DaoUser;

public class ProfileViewModelFactory implements ViewModelProvider.Factory {
    private DaoUser daoUser;
    public ProfileViewModelFactory(DaoUser daoUser) {
        this.daoUser=daoUser;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        if (modelClass.isAssignableFrom(ProfileModelView.class)) {

            // The unchecked cast holds because the isAssignableFrom check passed.
            return (T) new ProfileModelView(daoUser);
        }
        throw new IllegalArgumentException("Unkown view model");
    }
}
