/*
 * Shows a filter screen with a narrow left list of two categories, Role and skills, and a
 * two-column grid of child options beside it. The cancel icon and the cancel button both close the
 * screen, using the exit transition on Lollipop and later, and every finish adds a slide
 * animation.
 */
package xyz.gardelix.app

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_filter.*

import xyz.gardelix.adapter.AdapterFilterCategory
import xyz.gardelix.adapter.AdapterFilterChild
import xyz.gardelix.utils.Utils

class FilterActivity2 : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_filter
    }

    companion object {
        @JvmStatic
        fun getNewIntent(context: Context): Intent {
            return Intent(context, FilterActivity2::class.java)
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        context = this@FilterActivity2
        val cat = ArrayList<String>()
        cat.add("Role")
        cat.add("skills")
        listCat.layoutManager = GridLayoutManager(context, 1)
        val adapter = AdapterFilterCategory(cat)
        // The first category, Role, starts selected.
        adapter.setSelectedPosition(0)
        listCat.adapter = adapter
        // The category column gets the screen width divided by 2.8, truncated, so a width of 1080
        // gives 385.
        listCat.layoutParams.width = (Utils.getWidth() / 2.8).toInt()
        listChild.layoutManager = GridLayoutManager(context, 2)
        listChild.adapter = AdapterFilterChild()
        ivCancel.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition()
            } else {
                finish()
            }
        }
        btnCancel.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition()
            } else {
                finish()
            }
        }
    }

    /**
     * Called right after super.finish(), as the platform expects, so the slide animations replace
     * the default close animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_from_top, R.anim.slide_in_top)
    }
}
