/*
 * Shows a search screen whose text field takes focus and, 200 ms later, asks the input method
 * service to show the soft keyboard for it. A text watcher is attached to that field.
 * DashboardActivity opens this screen through getNewIntent.
 */
package xyz.gardelix.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.vSearch) RelativeLayout vSearch;
    @BindView(R.id.etText) EditText etText;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    public static Intent getNewIntent(Context mContext) {
        return new Intent(mContext, SearchActivity.class);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        etText.requestFocus();
        // open the keyboard once the field has focus
        etText.postDelayed(()->{
            // postDelayed runs this lambda on the UI thread after the field has already requested
            // focus.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context. INPUT_METHOD_SERVICE );
            // Flag 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
            imm.showSoftInput(etText, 0 );
        }, 200);
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
