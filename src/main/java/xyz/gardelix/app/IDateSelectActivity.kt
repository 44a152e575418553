/*
 * Screen that only inflates activity_idate_select and does no setup in onViewReady.
 */
package xyz.gardelix.app

import android.content.Intent
import android.os.Bundle

class IDateSelectActivity : BaseActivity2() {
    override fun getContentView(): Int = R.layout.activity_idate_select

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
    }
}
