/*
 * Lets the user choose skill tags and returns them to the caller. Skills passed in under "SKILLS"
 * start out selected. The view model's comma-separated tag string fills a flow-laid adapter, and
 * search text filters that adapter after a short pause. The Done button returns the adapter's
 * selected tags, plus any typed search text, under "TAGS" with RESULT_OK.
 */
package xyz.gardelix.app

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager

import com.jakewharton.rxbinding.widget.RxTextView
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_skill_selector.*

import rx.android.schedulers.AndroidSchedulers

import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.kotlinAdapter.AdapterSkills
import xyz.gardelix.response.ResponseU
import xyz.gardelix.response.TagModel
import xyz.gardelix.ui.jobdetails.NormalUserViewModel
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.getMyViewModel

class SkillSelectorActivity : BaseActivity2() {
    @Inject
    lateinit var viewModelFactory: MyViewModelFactory

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        val viewModel = getMyViewModel(NormalUserViewModel::class.java, viewModelFactory)
        // If the extra is missing, the list is empty, so every loaded tag starts unselected.
        val oldSkills = intent?.getStringArrayListExtra("SKILLS") ?: emptyList<String>()

        ivBack.setOnClickListener { onBackPressed() }
        etSearchTags.requestFocus()
        // The keyboard request runs 200 ms after focus is requested on the search field.
        etSearchTags.postDelayed({
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(etSearchTags, 0)
        }, 200)
        val layoutManager = FlowLayoutManager().apply {
            isAutoMeasureEnabled = true
        }
        skillList.layoutManager = layoutManager
        val skillsAdapter = AdapterSkills()
        skillList.adapter = skillsAdapter
        // skip(1) drops the current text that textChanges emits on subscribe. debounce then waits
        // for 200 ms without typing before filtering the adapter on the main thread.
        RxTextView.textChanges(etSearchTags)
                .skip(1)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Utils.debugger("DEBUGGER ", etSearchTags.text.toString())
                    skillsAdapter.filter.filter(it.toString())
                }
        viewModel.getSkillsTags_2()
        viewModel.skillsTags.observe(this, object : Observer<ResponseU> {
            override fun onChanged(t: ResponseU?) {
                t?.let {
                    if (it.success) {
                        // A successful response without tags shows the error text and leaves the
                        // adapter's items unchanged.
                        if (it.tags == null)
                            tvError.text = "unable to get skills try again!"
                        else {
                            // For example, tags "Java, Kotlin,," with oldSkills ["Kotlin"] give
                            // Java unselected and Kotlin selected. Empty pieces are dropped before
                            // trimming, and matching uses the trimmed name.
                            val tags = it.tags.split(",").asSequence().filter { it.length != 0 }
                                    .map {
                                        if (oldSkills.contains(it.trim()))
                                            TagModel(it.trim(), true)
                                        else
                                            TagModel(it.trim(), isSelected = false)
                                    }.toList()
                            skillsAdapter.setItems(ArrayList(tags))
                            Utils.debugger("TAG NEW", "" + tags.toString())
                        }
                    } else {
                        tvError.text = it.msg
                    }
                }

            }

        })

        btnDone.setOnClickListener {
            val list = skillsAdapter.selectedTags
            // Non-blank search text is added trimmed as one more tag, even if the same tag is
            // already selected.
            if (!TextUtils.isEmpty(etSearchTags.text.trim().toString()))
                list.add(etSearchTags.text.trim().toString())
            val resultIntent = Intent()
            resultIntent.putExtra("TAGS", list)
            setResult(Activity.RESULT_OK, resultIntent)
            // Finishing the screen hands the "TAGS" result back to the caller.
            finish()
        }
    }

    override fun getContentView(): Int = R.layout.activity_skill_selector
}
