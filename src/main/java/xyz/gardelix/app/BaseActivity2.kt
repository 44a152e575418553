/*
 * Sets up a base screen: it inflates the subclass's layout, then wires a toolbar, a back button
 * and a navigation drawer, each only when its view id exists in that layout. The drawer's menu
 * depends on the stored usertype, and its header shows the stored user name, email and image.
 * Clicks are routed by item title to other activities, and the drawer then closes. Subclasses also
 * get shared helpers that track a single progress dialog and a single indefinite snackbar, plus
 * keyboard hiding and an error dialog.
 */
package xyz.gardelix.app

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import dagger.android.support.DaggerAppCompatActivity
import xyz.gardelix.adapter.AdapterDrawer
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.kotlinAdapter.DrawerMenu
import xyz.gardelix.kotlinAdapter.MENU_ITEM_TYPE
import xyz.gardelix.ui.jobResponse.JobResponseActivity
import xyz.gardelix.ui.login.LoginActivity
import xyz.gardelix.utils.AppPreferenceManager
import xyz.gardelix.utils.click
import xyz.gardelix.utils.extensions.getAlertDialogAttributes
import xyz.gardelix.utils.extensions.inflateView

abstract class BaseActivity2 : DaggerAppCompatActivity() {

    /**
     * Holds the drawer header values that setupEXP_LIST passes to AdapterDrawer.setHeader.
     */
    data class UserData(val name: String, val email: String, val image: String)

    protected val pref: AppPreferenceManager by lazy {
        AppPreferenceManager.getInstance(this)
    }

    protected var context: Context? = null
    var mProgressDialog: ProgressDialog? = null
    var snackbar: Snackbar? = null
    /**
     * Divisor for the vertical shrink in onDrawerSlide; a larger value shrinks the content less.
     */
    internal var scaleFactor = 8f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getContentView())
        // A subclass's onViewReady runs right after its layout is set, before the toolbar, back
        // button and drawer are wired below.
        onViewReady(savedInstanceState, intent)
        // The check uses a plain View lookup so that layouts without a toolbar skip
        // setSupportActionBar.
        if (findViewById<View>(R.id.toolbar) != null) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            this.setSupportActionBar(toolbar)
        }
        if (findViewById<View>(R.id.ivBack) != null) {
            val ivBack: ImageView = findViewById(R.id.ivBack)
            ivBack.setOnClickListener { onBackPressed() }
        }
        drawerSETUP()
    }

    /**
     * Returns early when the layout has no drawer_layout, so the drawer list is not built in that
     * case either.
     */
    private fun drawerSETUP() {
        if (findViewById<View>(R.id.drawer_layout) == null)
            return
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this, drawer, findViewById<Toolbar>(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        // Brings the toggle's indicator in line with the drawer's current open or closed state.
        toggle.syncState()
        // This is a second listener next to the toggle, and both receive slide events.
        drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            // Shift the content along with the drawer and shrink it slightly
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // slideOffset runs from 0 (closed) to 1 (open), so the content slides right by the
                // visible drawer width. Every layout with drawer_layout must also contain R.id.content.
                findViewById<View>(R.id.content).translationX = drawerView.width * slideOffset
                // With scaleFactor 8, a fully open drawer (slideOffset = 1) leaves the content at
                // 1 - 1/8 = 0.875 of its height.
                findViewById<View>(R.id.content).scaleY = 1 - slideOffset / scaleFactor
            }

            override fun onDrawerOpened(drawerView: View) {

            }

            override fun onDrawerClosed(drawerView: View) {

            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
        setupEXP_LIST()
    }

    /**
     * Does nothing if the layout lacks listDrawer.
     */
    private fun setupEXP_LIST() {
        if (findViewById<View>(R.id.listDrawer) == null)
            return
        findViewById<RecyclerView>(R.id.listDrawer).layoutManager = LinearLayoutManager(applicationContext)
        val listData = getData()
        val adapter = AdapterDrawer(listData, object : IJobsListner.IOnClickListner {
            override fun onClick(holder: RecyclerView.ViewHolder?, position: Int, any: Any?) {

                // Items are matched by title string, so these labels must equal those in getData.
                // "Share", "Rate Us" and "Super admin" match no branch and only close the drawer.
                // The cast assumes the adapter passes a DrawerMenu.
                when ((any as DrawerMenu).title) {
                    "Profile" -> {
                        startActivity(ProfileActivity.getNewIntent(this@BaseActivity2))
                    }
                    "Job Response" -> {
                        startActivity(Intent(this@BaseActivity2, JobResponseActivity::class.java))
                    }
                    "Applied Jobs" -> {
                        startActivity(Intent(this@BaseActivity2, AppliedJobsActivity::class.java))
                    }
                }
                closeDrawer()
            }
        })
        // Header values come from the "userImage", "userName" and "userEmail" preference keys.
        val image = pref.getString("userImage")
        adapter.setHeader(
                UserData(
                        pref.getString("userName"),
                        pref.getString("userEmail"),
                        image
                )
        )
        findViewById<RecyclerView>(R.id.listDrawer).adapter = adapter
    }

    @SuppressLint("CheckResult")
    protected fun logout() {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on the login
        // screen cannot return here.
        startActivity(Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    private fun closeDrawer() {
        // Checks for the view first, so layouts without a drawer skip the call instead of calling
        // isDrawerOpen on a missing view.
        if (findViewById<View>(R.id.drawer_layout) != null && findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Builds the list with a HEADER entry first, then the options. For example, with usertype 0 it
     * gives header, Profile, Applied Jobs, Share and Rate Us, five entries. With usertype 1 the
     * third entry is Job Response, and any other value, including the -1 default, gives Super
     * admin.
     */
    fun getData(): ArrayList<DrawerMenu> {
        val listOFOptions = ArrayList<DrawerMenu>()
        listOFOptions.add(DrawerMenu("Profile", null, false, MENU_ITEM_TYPE.HEADER))
        listOFOptions.add(DrawerMenu("Profile", "ic_user_24dp", false, MENU_ITEM_TYPE.OPTIONS))
        if (pref.getInt("usertype", -1) == 0)
            listOFOptions.add(DrawerMenu("Applied Jobs", "ic_user_24dp", false, MENU_ITEM_TYPE.OPTIONS))
        else if (pref.getInt("usertype", -1) == 1)
            listOFOptions.add(DrawerMenu("Job Response", "ic_user_24dp", false, MENU_ITEM_TYPE.OPTIONS))
        else
            listOFOptions.add(DrawerMenu("Super admin", "ic_user_24dp", false, MENU_ITEM_TYPE.OPTIONS))
        listOFOptions.add(DrawerMenu("Share", "ic_share_24dp", false, MENU_ITEM_TYPE.OPTIONS))
        listOFOptions.add(DrawerMenu("Rate Us", "ic_star_rate_24dp", false, MENU_ITEM_TYPE.OPTIONS))

        return listOFOptions
    }

    abstract fun getContentView(): Int

    abstract fun onViewReady(savedInstanceState: Bundle?, intent: Intent?)

    /**
     * A dialog that is still showing is dismissed before a new one is created, so only one is
     * tracked in mProgressDialog.
     */
    protected fun showProgress(msg: String) {
        if (mProgressDialog != null)
            if (mProgressDialog!!.isShowing)
                dismissProgress()
        mProgressDialog = ProgressDialog.show(this, null, msg)
    }

    /**
     * Clearing the field lets showProgress see that no dialog is held.
     */
    protected fun dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }

    /**
     * Runs only when a view has focus, because the window token comes from the focused view.
     */
    fun hideSoftKeyboard() {
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Dismisses the previous snackbar first. A null view shows nothing, and because
     * LENGTH_INDEFINITE never times out, the bar stays until dismissSnackbar is called.
     */
    fun showSnackBar(msg: String, view: View?) {
        dismissSnackbar()
        if (view != null) {
            snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
            snackbar!!.show()
        }
    }

    /**
     * The reference is kept after dismissal, and showSnackBar replaces it on the next call.
     */
    fun dismissSnackbar() {
        if (snackbar != null)
            snackbar!!.dismiss()
    }

    protected fun showDialogForError(msg: String) {
        val view = inflateView(this, R.layout.alert_error_msg)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        view.findViewById<TextView>(R.id.tvMsg).text = msg
        dialog.show()
        // getAlertDialogAttributes is called after show(), so it acts on the dialog that is
        // already displayed.
        getAlertDialogAttributes(dialog)
        val tvOk: TextView = view.findViewById(R.id.tvOk)
        tvOk.click {
            dialog.dismiss()
        }
    }
}
