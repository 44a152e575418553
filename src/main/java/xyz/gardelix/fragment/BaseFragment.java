/*
 * Serves as the base class for fragments, giving each one dependency injection, view inflation and
 * binding, and shared helpers for subscriptions and a progress dialog. The lifecycle runs in this
 * order: onAttach injects, onCreateView inflates the subclass layout and binds its views,
 * onViewCreated hands off to onViewReady, and onDestroyView unbinds. Subclasses share the public
 * context, cd and mProgressDialog fields. context must be assigned before showProgress is called.
 */
package xyz.gardelix.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @SuppressWarnings("WeakerAccess")
    public Context context;

    //Observables for api.
    //CompositeDisposable is used to manage subscription so that others memory not leaked.
    public CompositeDisposable cd = new CompositeDisposable();

    @SuppressWarnings("WeakerAccess")
    public ProgressDialog mProgressDialog;


    @Override
    public void onAttach( Context context) {
        // Injection runs before super.onAttach, so injected members are set before the rest of the
        // lifecycle.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    protected abstract @LayoutRes
    int getFragmentView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, while container still supplies
        // the layout params.
        View view = inflater.inflate(getFragmentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        onViewReady(view, bundle);
    }

    protected abstract void onViewReady(View view, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings made in onCreateView, which binds again for a new view.
        unbinder.unbind();
    }


    protected void showProgress(final String message) {
        // Closing an open dialog first keeps only one on screen and stops its reference from being
        // lost.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        mProgressDialog = ProgressDialog.show(context, null, message);
    }

    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field makes a second call a no-op and lets showProgress's null check
            // work.
            mProgressDialog = null;
        }
    }

    public void hideSoftKeyboard() {
    }

}
