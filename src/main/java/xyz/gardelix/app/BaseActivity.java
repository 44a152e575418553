/*
 * Base screen for activities that may include a toolbar, a side drawer with a menu list and a
 * logout view. onCreate sets the subclass layout, binds the optional views, installs the toolbar,
 * calls onViewReady and only then wires the drawer. Drawer menu clicks are routed by title to the
 * profile screen, the applied jobs screen or logout, and then the drawer closes. Progress dialog
 * helpers, keyboard helpers and a cart action in the options menu are also provided.
 */
package xyz.gardelix.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import xyz.gardelix.adapter.AdapterDrawer;
import xyz.gardelix.kotlinAdapter.DrawerMenu;
import xyz.gardelix.ui.login.LoginActivity;
import xyz.gardelix.utils.AppPreferenceManager;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Every bound view is nullable because a subclass layout may leave any of them out, so the
     * drawer setup checks them before use.
     */
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.drawer)
    DrawerLayout drawerLayout;
    @Nullable
    @BindView(R.id.content)
    ViewGroup content;
    @Nullable
    @BindView(R.id.listDrawer)
    RecyclerView listDrawer;
    @Nullable
    @BindView(R.id.vLogout)
    View vLogout;
    private ProgressDialog dialog;
    public ProgressDialog mProgressDialog;
    public Context context;
    public CompositeDisposable cd = new CompositeDisposable();
    /**
     * Divisor for the vertical shrink of the content while the drawer slides.
     */
    float scaleFactor = 8f;

    protected abstract int getContentView();

    public abstract void onViewReady(Bundle savedInstanceState, Intent intent);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // This runs before drawerSETUP, so any state a subclass prepares here is already in place
        // when getData builds the drawer menu.
        onViewReady(savedInstanceState, getIntent());
        drawerSETUP();
    }

    private void drawerSETUP() {
        if (drawerLayout == null) return;
        // The toggle links the toolbar's navigation icon to the drawer, and syncState sets the
        // icon to match the drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        if (content != null) {
            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                    // Moves the content right by the visible drawer width and shrinks it
                    // vertically. With slideOffset 0.5 and a 300 px drawer, it moves 150 px and
                    // scales to 1 - 0.5/8 = 0.9375; a fully open drawer gives 0.875.
                    content.setTranslationX(drawerView.getWidth() * slideOffset);
                    content.setScaleY(1 - slideOffset / scaleFactor);

                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {

                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {

                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });
        }
        setupEXP_LIST();
    }

    private void setupEXP_LIST() {
        // The logout view is wired before the list check, so it works even when the layout has no
        // drawer list.
        if (vLogout != null) vLogout.setOnClickListener(view -> logout());
        if (listDrawer == null) return;
        listDrawer.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        AdapterDrawer adapterDrawer = new AdapterDrawer(getData(), (holder, pos, item) ->
        {
            // Titles are matched exactly; any other title only closes the drawer.
            switch (((DrawerMenu) item).getTitle()) {
                case "Profile":
                    startActivity(ProfileActivity.getNewIntent(BaseActivity.this));
                    break;
                case "Logout":
                    logout();
                    break;
                case "Applied Jobs":
                    startActivity(new Intent(BaseActivity.this, AppliedJobsActivity.class));
                    break;
            }
            closeDrawer();
        });
        listDrawer.setAdapter(adapterDrawer);
    }

    private void logout() {
        // Logout clears the stored token and starts the login screen with NEW_TASK and CLEAR_TASK,
        // which removes the existing activities from the back stack.
        AppPreferenceManager.getInstance(BaseActivity.this).saveString("userToken", "");
        startActivity(new Intent(BaseActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void closeDrawer() {
        if (drawerLayout != null)
            if (drawerLayout.isDrawerOpen(Gravity.START))
                drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; normal back handling runs only when the drawer is
        // closed or absent.
        if (drawerLayout != null)
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {

                super.onBackPressed();
            }
        else
            super.onBackPressed();
    }

    protected void showProgress(String message) {
        // An already showing dialog is dismissed first, so only one progress dialog is tracked at
        // a time. The new dialog is shown with the public context field.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        mProgressDialog = ProgressDialog.show(context, null, message);
    }

    protected void dismissProgress() {
        if (this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
            // Nulling the field makes repeated dismissProgress calls do nothing.
            this.mProgressDialog = null;
        }
    }

    /**
     * hide soft keyboard
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService
                    (INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

    }

    public List<DrawerMenu> getData() {
        List<DrawerMenu> items = new ArrayList<>();
        items.add(null);
        return items;
    }

    public void showKeyboard(View view) {
        if (view != null) {
            view.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The cart layout is added as an always-shown custom action view. Clicks on that view, not
        // on the menu item itself, open TestActivity.
        View rootView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.menu_cart, null);
        MenuItem item = menu.add(Menu.NONE, 22, Menu.NONE, "cart");
        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setActionView(rootView);
        rootView.setOnClickListener(view -> BaseActivity.this.startActivity(TestActivity.getNewIntent(getApplicationContext())));
        return super.onCreateOptionsMenu(menu);
    }
}
