/*
 * Shows the short-list layout with a fixed title; other screens open it with the intent built by
 * the companion factory.
 */
package xyz.gardelix.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import kotlinx.android.synthetic.main.activity_short_list.*

class ShortListActivity : BaseActivity2() {


    companion object {
        /**
         * The intent is explicit and carries no extras, and this screen reads none.
         */
        fun getNewIntent(context: Context): Intent {
            return Intent(context, ShortListActivity::class.java)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {

        tvTTitle.text = "Short list"

    }

    override fun getContentView(): Int = R.layout.activity_short_list
}
