/*
 * Hosts a calendar picker and a bottom sheet whose width follows how far it is dragged open. The
 * slide callback reads both widths lazily and keeps retrying while a read returns zero. Once both
 * widths are known, it stores their difference once and sets the sheet width in proportion to the
 * slide offset. The calendar's listener only shows a toast with the chosen year, month and day.
 */
package xyz.gardelix.datePicker

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.activity_date_picker.*
import xyz.gardelix.app.BaseActivity2
import xyz.gardelix.app.R
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.longToast

class DatePickerActivity : BaseActivity2() {

    private var diffOfWidth: Int = 0
    private var finalWidth: Int = 0
    private var initialWidth: Int = 0
    private lateinit var sheetBehavior: BottomSheetBehavior<ViewGroup>

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet)
        sheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (finalWidth == 0) {
                    finalWidth = Utils.getWidth()
                }
                if (initialWidth == 0)
                    initialWidth = layoutBottomSheet.width
                // The difference is computed only after both widths are nonzero. If the two widths
                // are equal, it stays zero and the width is never changed.
                if (finalWidth != 0 && initialWidth != 0 && diffOfWidth == 0)
                    diffOfWidth = finalWidth - initialWidth
                if (diffOfWidth != 0) {
                    // With initialWidth 600, finalWidth 1080 and slideOffset 0.5, the difference
                    // is 480 and the width becomes 600 + 240 = 840. At offset 1 it reaches 1080.
                    layoutBottomSheet.layoutParams.width = (initialWidth + (slideOffset * diffOfWidth)).toInt()
                    layoutBottomSheet.requestLayout()
                }
            }
        }
        )
        cal.setDateSelectedListner(object : onDateSelected {
            override fun date(year: Int, month: Int, day: Int) {
                longToast("date $year - $month - $day")
            }
        })
    }

    override fun getContentView(): Int = R.layout.activity_date_picker
}
