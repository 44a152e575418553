/*
 * Lets the user pick locations from a server city list grouped under state headers. Names passed
 * in a comma-separated "LOCS" extra are preselected in setCityList. Typed search text is debounced
 * and sent to the adapter's filter. Select returns adapter.getItems() under "LOC" with RESULT_OK,
 * and onDestroy releases both the city request and the search subscription.
 */
package xyz.gardelix.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_location_selector.*
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import xyz.gardelix.adapter.AdapterRegion
import xyz.gardelix.network.RetrofitHelper
import xyz.gardelix.response.City
import xyz.gardelix.response.ResponseCity
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.ioToUiScheduler
import xyz.gardelix.utils.extensions.showSnackBar

class LocationSelectorActivity : BaseActivity() {
    private val adapter = AdapterRegion()
    /**
     * Names of earlier choices; setCityList marks a city selected only when its name matches one
     * of these exactly.
     */
    val prefList: ArrayList<String> =ArrayList<String>()
    private var searchSubscription: Subscription? = null


    override fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        context = this

        // A missing extra yields no names; "A, B" splits and trims to [A, B].
        var intentLocs=intent?.getStringExtra("LOCS")?:""
        if (!TextUtils.isEmpty(intentLocs)) {
            Utils.debugger("SELECTED LOCS ", intentLocs)

            intentLocs.split(",").forEach {
                prefList.add(it.trim())
            }
        }

        ivBack.setOnClickListener {
            onBackPressed()
        }

        listRegion.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LocationSelectorActivity.adapter
        }

        btnSelect.setOnClickListener {
            var intent = Intent()
            intent.putExtra("LOC", adapter.getItems())
            setResult(Activity.RESULT_OK, intent)
            finish()
            Utils.debugger("SELECTED LOCS ", "${adapter.getItems()}")

        }

        cd.add(

                RetrofitHelper.getApiInstance().cityList("").ioToUiScheduler()
                        .subscribe(
                                { respCity: ResponseCity -> setCityList(respCity) },
                                { it.printStackTrace(); showSnackBar("Something went wrong please try again.", container) }
                        )
        )


        // skip(1) drops the text RxTextView emits on subscribe, so filtering starts only once the
        // user types; debounce waits for 200 ms without a change.
        searchSubscription = RxTextView.textChanges(etSearchLocs).debounce(200, TimeUnit.MILLISECONDS).skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { charSequence: CharSequence ->
                    Utils.debugger("SENT FOR FILTERING", "val $charSequence")
                    adapter.getFilter().filter(charSequence.toString())
                }
    }


    private fun setCityList(respCity: ResponseCity?) {

        respCity?.let {
            if (it.success && it.cityList != null) {
                // Each entry with stateId 0 becomes a header, followed by every entry whose
                // stateId equals that header's id, in input order; entries matching no header are
                // left out. For A(id 1, stateId 0), B(stateId 1), C(stateId 5) the result is [A,
                // B].
                var tempList = ArrayList<City>()
                it.cityList.forEach { state ->
                    if (state.stateId== 0) {
                        state.isHead = true
                        tempList.add(state)

                        it.cityList.forEach {
                            if (state.id == it.stateId) {
                                it.pState = state.name
                                if (prefList.contains(it.name))
                                    it.selected=true
                                tempList.add(it)
                            }

                        }
                    }
                }

                adapter.setCityList(tempList)
            } else {
                // A failed response or a null list shows the server message if present, otherwise
                // the generic text.
                it.msg?.let {
                    showSnackBar(it, container)
                } ?: showSnackBar("Something went wrong please try again.", container)
            }
        }
    }



    override fun onDestroy() {
        // Stops both streams so no callback reaches the adapter or views after destruction.
        cd.dispose()
        searchSubscription?.unsubscribe()
        super.onDestroy()
    }

    override fun getContentView() = R.layout.activity_location_selector
}
