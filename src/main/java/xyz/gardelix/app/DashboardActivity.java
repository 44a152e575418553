/*
 * Shows the dashboard screen: a vertical list backed by AdapterMainList, a search area that opens
 * SearchActivity, and a filter button that opens FilterActivityThird with a slide-up transition. A
 * scroll listener keeps state in originalX across calls. It records the button's first positive x
 * position and uses it to put the button back when the user scrolls up. jobs is created at the end
 * of onViewReady, and onDestroy passes the lifecycle call on to it.
 */
package xyz.gardelix.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import xyz.gardelix.adapter.AdapterMainList;
import xyz.gardelix.dataStore.JobDataStore;

public class DashboardActivity extends BaseActivity {
    @BindView(R.id.vSearch) View vSearch;
    @BindView(R.id.mainList) RecyclerView mainList;
    @BindView(R.id.btnFilter) View btnFilter;
    @BindView(R.id.root) RelativeLayout root;
    private JobDataStore jobs;
    /**
     * Resting x position of the filter button. 0 means not yet recorded, so it is captured on the
     * first scroll callback where the button reports a positive x.
     */
    private float originalX =0;

    @Override
    protected int getContentView() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        context = this;
        vSearch.setOnClickListener(((v)->{
            startActivity(SearchActivity.getNewIntent(DashboardActivity.this));
        } ));
        mainList.setLayoutManager(new LinearLayoutManager(this));
        AdapterMainList adapter = new AdapterMainList();
        mainList.setAdapter(adapter);
        mainList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Right edge of the root layout. Once the button's x passes this value, further
                // downward scrolls stop moving it.
                float rootR = root.getX()+root.getWidth();
                float x = btnFilter.getX();
                if(originalX==0&&x>0) originalX = x;
                // slide the filter button out while scrolling down, bring it back on scroll up
                if(dy>0&&x<=rootR){
                    // Caps each step at 5 px of scroll, so the button shifts at most 10 px per
                    // callback. For example, dy=12 moves it 10 px and dy=3 moves it 6 px.
                    dy = dy>5?5:dy;
                    btnFilter.setX(x+(2*dy));
                }else if(dy<0&&x!=originalX){
                    btnFilter.setX(originalX);
                }
            }
        });
        jobs = new JobDataStore(this);
    }

    public static Intent getNewIntent(Context mContext) {
        return new Intent(mContext, DashboardActivity.class);
    }

    /**
     * Only btnFilter is handled here. Any other id falls through the switch with no action.
     */
    public void OnClickMethod(View v) {
        switch (v.getId()){
            case R.id.btnFilter:
                startActivity(FilterActivityThird.getNewIntent(this));
                this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers onDestroy running before onViewReady has created jobs.
        if(jobs!=null){
            jobs.onDestroy();
        }
        super.onDestroy();
    }
}
