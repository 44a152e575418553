/*
 * Shows the login screen, or sends the user straight to the dashboard when the view model already
 * holds a token. The login button checks the email and password, shows a progress dialog and calls
 * AuthViewModel.login; the respLogin observer closes that dialog and either opens the dashboard or
 * shows the response message. Other views switch the password between hidden and visible, put the
 * registration fragment in the frame container, and open a dialog that checks an email for
 * password reset.
 */
package xyz.gardelix.ui.login

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*
import xyz.gardelix.app.BaseActivity2
import xyz.gardelix.app.DashboardActivity2
import xyz.gardelix.app.R
import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.fragment.RegisterFragment
import xyz.gardelix.fragment.register.RegisterFrag
import xyz.gardelix.utils.DialogUtils
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.getMyViewModel

class LoginActivity : BaseActivity2() {

    /**
     * Tracks what ivDurbean last set, so each tap switches to the other input type.
     */
    private var ispasswordVisible: Boolean = false
    @Inject
    lateinit var viewModelFactory: MyViewModelFactory

    override fun onViewReady(bundle: Bundle?, intent: Intent?) {
        context = this
        val viewModel = getMyViewModel(AuthViewModel::class.java, viewModelFactory)

        // A stored token means this screen is skipped; finish removes it from the back stack.
        if (!TextUtils.isEmpty(viewModel.getToken())) {
            startActivity(DashboardActivity2.getNewIntent(context!!));
            finish()
        } else {
            // Stores a fixed date as epoch milliseconds in preferences when no token is found.
            val date = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse("11/11/2018")
            pref.saveLong("", date.time)
        }
        ivDurbean.setOnClickListener {
            if (ispasswordVisible) {
                etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                ispasswordVisible = false
            } else {
                etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                ispasswordVisible = true
            }
            // Changing inputType moves the cursor to the start, so this puts it back after the
            // last character.
            etPassword.setSelection(etPassword.length())
        }

        btnLogin.setOnClickListener {
            val email = etEmail.text.toString()
            val pass = etPassword.text.toString()
            // The request starts only after validation; a failed check leaves an error on the
            // field and no progress dialog.
            if (isValidate(email, pass)) {
                hideSoftKeyboard()
                showProgress("please wait...")
                viewModel.login(email, pass)
            }
        }
        viewModel.respLogin.observe(this, Observer {
            // The null check covers the Observer's nullable value, and the handler runs each time
            // the view model publishes a login result.
            if (it != null) {
                dismissProgress()
                if (it.success) {
                    startActivity(Intent(context, DashboardActivity2::class.java))
                    finish()
                } else {
                    Utils.longToast(context, it.msg)
                }
            }
        })

        vRegister.setOnClickListener {
            hideSoftKeyboard()
            // The back stack entry lets the back key leave the registration fragment and return to
            // the login form.
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame, RegisterFrag.getInstance())
                .addToBackStack(RegisterFragment.TAG)
                .commit()

        }

        tvForgetpass.setOnClickListener { showDialogForget(it) }
    }

    private fun showDialogForget(anchor: View) {
        val v = LayoutInflater.from(anchor.context).inflate(R.layout.alert_forget_dialog, null)
        // The dialog is built from the inflated view, so the cancel and send buttons are found on
        // v rather than on the activity layout.
        val dialog = DialogUtils.createDialog(v)!!
        val etemail = v.findViewById<EditText>(R.id.etEmail);
        v.findViewById<View>(R.id.ibCancel).setOnClickListener {
            dialog.dismiss()
        }
        v.findViewById<View>(R.id.btnSend).setOnClickListener {
            val email = etemail.text.toString()
            // These checks run in the same order as isValidate, and the dialog stays open until
            // both pass.
            if (TextUtils.isEmpty(email)) {
                etemail.error = "Please enter your email"
                etemail.requestFocus()
                return@setOnClickListener
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                etemail.error = "Please enter valid email address"
                etemail.requestFocus()
                return@setOnClickListener
            }
            dialog.dismiss()
            Utils.longToast(it.context, "password reset details sent")

        }
        dialog.show()
        // Sizing is set after show, and copying the current attributes keeps the other window
        // settings while the width fills the screen.
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window!!.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = params

    }

    /**
     * Checks run in order and stop at the first failure, which gets the error and focus; passing
     * checks clear errors left from earlier attempts.
     */
    private fun isValidate(email: String, password: String): Boolean {
        if (TextUtils.isEmpty(email)) {
            etEmail.error = "Please enter your email"
            etEmail.requestFocus()
            return false
        } else {
            etEmail.error = null
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.error = "Please enter valid email address"
            etEmail.requestFocus()
            return false
        } else {
            etEmail.error = null
        }

        // Accepts 3 to 29 characters: "abc" passes, and a 30 character password is rejected.
        if (password.isEmpty() || password.length < 3 || password.length >= 30) {
            etPassword.error = "between should be between 4 to 30 characters"
            etPassword.requestFocus()
            return false
        } else {
            etPassword.error = null
        }
        return true
    }


    override fun getContentView() = R.layout.activity_login
}
