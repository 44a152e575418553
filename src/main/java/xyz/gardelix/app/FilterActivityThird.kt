package xyz.gardelix.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_filter_third.*

import xyz.gardelix.dataStore.DialogUtils
import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.model.SpinnerModel
import xyz.gardelix.network.Site
import xyz.gardelix.ui.jobdetails.NormalUserViewModel
import xyz.gardelix.utils.click
import xyz.gardelix.utils.extensions.getMyViewModel

/**
 * Edits the saved search filters that the job search reads: skills and locations as comma lists,
 * minimum experience in years and minimum salary in lakhs (-1 when unset).
 */
class FilterActivityThird : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: MyViewModelFactory

    lateinit var viewModel: NormalUserViewModel

    private val SKILLS_REQUEST_CODE = 33
    private val LOCATIONS_REQUEST_CODE = 44

    private var skills = ""
    private var locations = ""

    val yearsList = ArrayList<SpinnerModel>()
    val salaryList = ArrayList<SpinnerModel>()

    override fun getContentView(): Int = R.layout.activity_filter_third

    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        context = this
        viewModel = getMyViewModel(this, NormalUserViewModel::class.java, viewModelFactory)

        // Same titles as the profile screen: 0 is "less then 1 year", 31 is "30+ year".
        for (i in 0..31) {
            if (i == 0) {
                yearsList.add(SpinnerModel(i, "less then 1 year"))
            } else if (i > 30) {
                yearsList.add(SpinnerModel(i, "30+ year"))
            } else {
                yearsList.add(SpinnerModel(i, "" + i + " year"))
            }
        }
        for (i in 1..50) {
            if (i <= 1) {
                salaryList.add(SpinnerModel(i, "" + i + " lakh"))
            } else {
                salaryList.add(SpinnerModel(i, "" + i + " lakhs"))
            }
        }

        skills = viewModel.getSearchedSkills()
        locations = viewModel.getSearchedLocations()
        tvFilterSkills.text = skills
        tvFilterLocations.text = locations
        tvFilterExperience.text = findTitle(viewModel.getSearchedTotalExperience(), yearsList)
        tvFilterSalary.text = findTitle(viewModel.getSearchedMinimumSalary(), salaryList)

        tvFilterSkills.click {
            val selected = ArrayList<String>()
            skills.split(",").forEach {
                if (it.trim().isNotEmpty()) selected.add(it.trim())
            }
            // Qualified: inside click the receiver is the View, whose own startActivityForResult
            // would hand the result to the View instead of onActivityResult below.
            this@FilterActivityThird.startActivityForResult(
                Intent(this@FilterActivityThird, SkillSelectorActivity::class.java)
                    .putStringArrayListExtra("SKILLS", selected), SKILLS_REQUEST_CODE
            )
        }

        tvFilterLocations.click {
            this@FilterActivityThird.startActivityForResult(
                Intent(this@FilterActivityThird, LocationSelectorActivity::class.java)
                    .putExtra("LOCS", locations), LOCATIONS_REQUEST_CODE
            )
        }

        tvFilterExperience.click { DialogUtils.showMultipleSelectionDialog(tvFilterExperience, yearsList) }
        tvFilterSalary.click { DialogUtils.showMultipleSelectionDialog(tvFilterSalary, salaryList) }

        btnFilterSearch.click {
            pref.saveString(Site.SEARCH_SKILLS, skills)
            pref.saveString(Site.SEARCH_LOCATIONS, locations)
            pref.saveInt(Site.SEARCH_MIN_EXPERIENCE, findValue(tvFilterExperience.text.toString(), yearsList))
            pref.saveInt(Site.SEARCH_MIN_SALARY, findValue(tvFilterSalary.text.toString(), salaryList))
            // An open result list is brought to the front and searches again in onNewIntent.
            startActivity(
                Intent(this@FilterActivityThird, FilteredResultActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            finish()
        }
    }

    /**
     * The title shown for a saved value, or "" when the value is unset or not in the list.
     */
    private fun findTitle(value: Int, list: ArrayList<SpinnerModel>): String {
        for (it in list) {
            if (it.value == value) return it.title
        }
        return ""
    }

    /**
     * The value for a picked title, or -1 when nothing was picked.
     */
    private fun findValue(target: String, list: ArrayList<SpinnerModel>): Int {
        for (it in list) {
            if (it.title.equals(target.trim(), true)) return it.value
        }
        return -1
    }

    /**
     * Joins the picked items into a comma list without spaces, e.g. ["Java", "Kotlin"] gives
     * "Java,Kotlin".
     */
    private fun toCommaList(items: ArrayList<*>): String {
        return items.map { it.toString().trim() }.filter { it.isNotEmpty() }.joinToString(",")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                SKILLS_REQUEST_CODE -> {
                    val tags = data.getSerializableExtra("TAGS") as? ArrayList<*>
                    if (tags != null) {
                        skills = toCommaList(tags)
                        tvFilterSkills.text = skills
                    }
                }
                LOCATIONS_REQUEST_CODE -> {
                    val locs = data.getSerializableExtra("LOC") as? ArrayList<*>
                    if (locs != null) {
                        locations = toCommaList(locs)
                        tvFilterLocations.text = locations
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun getNewIntent(context: Context): Intent {
            return Intent(context, FilterActivityThird::class.java)
        }
    }
}
