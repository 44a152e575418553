/*
 * Handles the sign-up screen: it reads first name, last name, email and password, toggles password
 * visibility, and either registers or returns to the previous screen. A tap on btnRegister trims
 * the inputs, runs isValidate, and only if that passes calls doRegister. doRegister shows a
 * progress dialog and runs the API call on an IO thread. On success it stores the token, opens
 * DashboardActivity2 and finishes the host activity; otherwise it shows a toast. The request's
 * subscription is kept in cd and disposed in onDestroy.
 */
package xyz.gardelix.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import xyz.gardelix.app.DashboardActivity2;
import xyz.gardelix.app.R;
import xyz.gardelix.network.RetrofitHelper;
import xyz.gardelix.utils.AppPreferenceManager;
import xyz.gardelix.utils.Utils;

public class RegisterFragment extends BaseFragment {

    public static final String TAG = "RegisterFragment";

    @BindView(R.id.etFName)
    EditText etFName;
    @BindView(R.id.etLName)
    EditText etLName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.ivDurbean)
    ImageView ivDurbean;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.vLogin)
    RelativeLayout vLogin;
    @BindView(android.support.design.R.id.container)
    LinearLayout container;
    @BindView(R.id.vPassword)
    RelativeLayout vPassword;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tvAccTxt)
    TextView tvAccTxt;
    private boolean ispasswordVisible = false;
    /**
     * showProgress, the toasts and the preference save all read context, so it must be set here
     * before any click is handled.
     */
    protected void onViewReady(View view, Bundle savedInstanceState) {

        this.context = view.getContext();
    }



    public static Fragment getInstance() {
        return new RegisterFragment();
    }

    @OnClick({R.id.ivDurbean, R.id.btnRegister, R.id.vLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ivDurbean:
                // Each tap flips between a masked and a visible password input type, and the flag
                // records the current state.
                if (ispasswordVisible) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ispasswordVisible = false;

                }else{
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ispasswordVisible = true;
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                etPassword.setSelection(etPassword.length());

                break;
            case R.id.btnRegister:
                String fName = etFName.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String lName = etLName.getText().toString().trim();

                // The last name is not validated and may be sent empty.
                if (isValidate(fName, email, password)) {

                    doRegister(fName,lName,email,password);
                }
                break;
            case R.id.vLogin:
                // Goes back to the previous back-stack entry instead of opening a new screen.
                getFragmentManager().popBackStack();
                break;
        }
    }

    private void doRegister(String fName, String lName, String email, String password) {
        hideSoftKeyboard();
       showProgress("please wait...");

        // Adding the subscription to cd lets onDestroy cancel a pending request, so its callbacks
        // do not run on a destroyed fragment.
        cd.add(RetrofitHelper.getApiInstance()
                .register(fName,lName,email, password)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(login -> {
                    // Saves the token before switching to the main thread.
                    if (login.getSuccess()) {
                        AppPreferenceManager.getInstance(context).saveString("userToken",
                                login.getToken());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(login -> {
                    dismissProgress();
                    if (login.getSuccess()) {

                        // The activity is finished after the dashboard starts, so Back does not
                        // return to registration.
                        startActivity(new Intent(context, DashboardActivity2.class));
                        getActivity().finish();

                    } else {
                        // When success is false, the server's message is shown.
                        Utils.longToast(context, login.getMsg());
                    }
                }, e -> {
                    // Both result paths dismiss the dialog, so it never stays up after the request
                    // ends.
                    dismissProgress();
                    Utils.longToast(context, e.getLocalizedMessage());
                }));
    }

    /**
     * Fields are checked in screen order and the first failure stops the check, putting the error
     * and focus on that field. An error is cleared only once its field passes. Example: first name
     * "Al" (2 characters) fails, while "Ann" passes. A trimmed password of "abc" passes, but one
     * of 30 characters fails.
     */
    private boolean isValidate(String fName, String email, String password) {
        if (TextUtils.isEmpty(fName)) {
            etFName.setError("Please enter your first name");
            etFName.requestFocus();

            return false;
        }
        if(fName.length()  < 3 ){
            etFName.setError("Name should be less then 3 characters ");
            etFName.requestFocus();

            return false;
        }
        etFName.setError(null);

        if (TextUtils.isEmpty(email)) {
            etEmail.setError("Please enter your email");
            etEmail.requestFocus();

            return false;
        }
        // The format check uses the platform's Patterns.EMAIL_ADDRESS regex.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError("Please enter valid email address");
            etEmail.requestFocus();

            return false;
        }

        etEmail.setError(null);

        // Accepts only trimmed lengths from 3 through 29. The isEmpty test is already covered by
        // the minimum length.
        if (password.isEmpty() || password.length() < 3 || password.length() >= 30){
            etPassword.setError("between should be between 4 to 30 characters");
            etPassword.requestFocus();

            return false;
        }

        etPassword.setError(null);


        return true;
    }

    @Override
    public void onDestroy() {
        // The pending request is disposed before super.onDestroy, so no callback outlives the
        // fragment.
        cd.dispose();
        super.onDestroy();
    }

    @Override
    protected int getFragmentView() {
        return R.layout.fragment_register;
    }



    /**
     * While the email field has focus, its margins drop to zero and its elevation rises to 20.
     * When focus leaves, the margins are rebuilt from Utils.getPx of 12, 10 and 12, with a bottom
     * margin of 0, and the elevation returns to 0. beginDelayedTransition animates the change
     * inside container. Elevation is only set on Lollipop and later, where setElevation exists.
     */
    View.OnFocusChangeListener emailFocusListener = (view, hasFocus) -> {
        Utils.debugger(TAG,   " " + hasFocus);
        TransitionManager.beginDelayedTransition(container);

        if (hasFocus) {
            LinearLayout.LayoutParams updateParam = (LinearLayout.LayoutParams) etEmail.getLayoutParams();
            updateParam.setMargins(0, 0, 0, 0);
            etEmail.setLayoutParams(updateParam);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                etEmail.setElevation(20F);

        } else {
            LinearLayout.LayoutParams updateParam = (LinearLayout.LayoutParams) etEmail.getLayoutParams();
            updateParam.setMargins((int) Utils.getPx(context, 12), (int) Utils.getPx(context, 10),
                    (int) Utils.getPx(context, 12), 0);
            etEmail.setLayoutParams(updateParam);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                etEmail.setElevation(0F);

        }
    };


    /**
     * Does the same for the password row. ivDurbean gets elevation 21, one above the row's 20, so
     * the icon is drawn on top of it while focused.
     */
    View.OnFocusChangeListener passwordFocusListener = (view, hasFocus) -> {
        Utils.debugger(TAG,   " " + hasFocus);
        TransitionManager.beginDelayedTransition(container);

        if (hasFocus) {
            LinearLayout.LayoutParams updateParam = (LinearLayout.LayoutParams) vPassword.getLayoutParams();
            updateParam.setMargins(0, 0, 0, 0);
            vPassword.setLayoutParams(updateParam);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                vPassword.setElevation(20F);
                ivDurbean.setElevation(21F);
            }

        } else {
            LinearLayout.LayoutParams updateParam = (LinearLayout.LayoutParams) vPassword.getLayoutParams();
            updateParam.setMargins((int) Utils.getPx(context, 12), (int) Utils.getPx(context, 2),
                    (int) Utils.getPx(context, 12), 0);
            vPassword.setLayoutParams(updateParam);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                vPassword.setElevation(0F);

        }
    };
}
