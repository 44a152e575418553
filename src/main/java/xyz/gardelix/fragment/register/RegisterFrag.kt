/*
 * Shows a registration form, checks its fields locally and passes valid input to the
 * activity-level AuthViewModel. That model reports back through respRegister. On success the
 * observer opens DashboardActivity2 and finishes the host activity; on failure it shows the
 * returned message as a toast. onViewReady must run before any click reaches register(), because
 * register() uses the lateinit viewModel set there. The progress dialog shown in register() is
 * dismissed only by the respRegister observer.
 */
package xyz.gardelix.fragment.register

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_register.*
import xyz.gardelix.app.DashboardActivity2
import xyz.gardelix.app.R
import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.fragment.BaseFragment
import xyz.gardelix.ui.login.AuthViewModel
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.getMyViewModel

class RegisterFrag : BaseFragment() {

    companion object {
        /**
         * Builds a bare instance; no arguments are passed through a bundle.
         */
        fun getInstance(): RegisterFrag {
            return RegisterFrag()
        }
    }
    @Inject
    lateinit var factory: MyViewModelFactory
    /**
     * Starts false (masked) and is flipped only by passwordVisibility().
     */
    private var isPasswordVisible: Boolean = false
    lateinit var viewModel: AuthViewModel

    override fun getFragmentView(): Int {
        return R.layout.fragment_register
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        context = view.context
        // Fetched from the host activity with the injected factory, so injection must already have
        // filled factory.
        viewModel = activity!!.getMyViewModel(AuthViewModel::class.java, factory)
        // LiveData hands a new observer its latest value, so a response the activity-scoped model
        // still holds from an earlier register screen is cleared first. The observer lives with
        // this view, so a recreated view does not add a second one.
        viewModel.respRegister.value = null
        viewModel.respRegister.observe(viewLifecycleOwner, Observer {
            // Null is the cleared value set above, not a server reply, so it is skipped without
            // touching the progress dialog.
            if (it == null) return@Observer
            dismissProgress()
            if (it.success) {
                startActivity(Intent(this@RegisterFrag.context, DashboardActivity2::class.java))
                // Finishing the host activity means Back from the dashboard does not return to
                // this form.
                this@RegisterFrag.activity?.finish()
            } else {
                Utils.longToast(this@RegisterFrag.context, it.msg)
            }

        })
        ivDurbean.setOnClickListener {
            passwordVisibility()
        }

        btnRegister.setOnClickListener {
            register()
        }
        vLogin.setOnClickListener {
            // Pops the last back-stack entry, returning to the screen this form was opened from.
            this@RegisterFrag.fragmentManager?.popBackStack()
        }

    }

    private fun passwordVisibility() {
        if (isPasswordVisible) {
            etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            isPasswordVisible = false
        } else {
            etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            isPasswordVisible = true
        }
        // The caret is put back at the end of the text after the input type changes.
        etPassword.setSelection(etPassword.length())
    }

    private fun register() {
        hideSoftKeyboard()
        val fName = etFName.text.toString().trim()
        val email = etEmail.text.toString().trim()
        val password = etPassword.text.toString().trim()
        // lName is trimmed but never validated, so an empty last name is still sent.
        val lName = etLName.text.toString().trim()

        if (isValidate(fName, email, password)) {
            // The dialog stays up until the respRegister observer receives a non-null reply.
            showProgress("please wait...")

            viewModel.register(fName, lName, email, password)
        }
    }

    /**
     * Checks first name, then email, then password, and stops at the first failure. Only the
     * failing field gets an error and focus; fields that passed earlier have their errors cleared.
     * For example, fName "Al" has length 2, so it fails the second branch and the email is never
     * checked.
     */
    private fun isValidate(fName: String, email: String, password: String): Boolean {
        return when {
            TextUtils.isEmpty(fName) -> {
                etFName.error = "Please enter your first name"
                etFName.requestFocus()
                false
            }
            fName.length < 3 -> {
                etFName.error = "Name should be less then 3 characters "
                etFName.requestFocus()
                false
            }
            else -> {
                etFName.error = null
                if (TextUtils.isEmpty(email)) {
                    etEmail.error = "Please enter your email"
                    etEmail.requestFocus()
                    return false
                }

                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    etEmail.error = "Please enter valid email address"
                    etEmail.requestFocus()
                    return false
                }

                etEmail.error = null

                // Accepts lengths 3 through 29: "abc" (3) passes, and a 30-character password
                // fails.
                if (password.isEmpty() || password.length < 3 || password.length >= 30) {
                    etPassword.error = "between should be between 4 to 30 characters"
                    etPassword.requestFocus()
                    return false
                }

                etPassword.error = null

                return true
            }
        }


    }
}
