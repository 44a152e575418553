/*
 * Minimal activity that inflates activity_test, sets context to itself in onViewReady, and offers
 * a static intent builder.
 */
package xyz.gardelix.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {
    private CompositeDisposable cd = new CompositeDisposable();
    private ArrayList markerPoints = new ArrayList();
    @Override
    protected int getContentView() {
        return R.layout.activity_test;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        context = this;
    }

    public static Intent getNewIntent(Context mContext) {
        return new Intent(mContext, TestActivity.class);
    }

    public void OnClickMethod(View v) {
        // Reads the clicked view's id without acting on it.
        v.getId();
    }

    /**
     * Returns the number of names, or 0 when the list is null. An empty list also gives 0.
     */
    private int dummyFunc(List<String> names){
        int size = 0;
        if(names!=null){
            size = names.size();
        }
        return size;
    }
}
