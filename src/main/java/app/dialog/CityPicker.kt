/*
 * Builds a three-level province, city and district chooser from a bundled JSON asset and writes
 * the chosen triple into a text view. The singleton keeps three parallel lists as process-wide
 * state. Its showPicker passes work to one CityLoader, which parses the asset on the first call,
 * configures an OptionsPickerView and hands it those lists. The submit callback then reads the
 * three names by the same option indices, so position i in provinces must match cities[i] and
 * districts[i].
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.sy.lk.bake.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import org.json.JSONException
import org.json.JSONObject

object CityPicker {
    /**
     * Because these lists live in an object, they are filled once per process and shared by every
     * picker built afterwards.
     */
    private val provinces = ArrayList<String>()
    /**
     * Holds one inner list of city names per province, in the same order as provinces.
     */
    private val cities = ArrayList<MutableList<String>>()
    /**
     * Holds one list of district names for each city of each province; a city without districts
     * holds a single "" so the third column always has a row.
     */
    private val districts = ArrayList<MutableList<MutableList<String>>>()

    private fun getProvinces(): ArrayList<String> {
        return provinces
    }

    private fun getCities(): ArrayList<MutableList<String>> {
        return cities
    }

    private fun getDistricts(): ArrayList<MutableList<MutableList<String>>> {
        return districts
    }

    /**
     * This is the single loader that backs showPicker; it has no state of its own and works on the
     * outer lists.
     */
    val helper = CityLoader()

    /**
     * JvmStatic lets Java callers write CityPicker.showPicker(...) directly; the picker comes back
     * built but not shown.
     */
    @JvmStatic
    @SuppressLint("SetTextI18n")
    fun showPicker(activity: AppCompatActivity, locationText: AppCompatTextView): OptionsPickerView<String> {
        return helper.showPicker(activity, locationText)
    }


    class CityLoader {
        // Fills the province / city / district lists from the bundled china.json asset
        private fun parseCityData(activity: AppCompatActivity) {
            // Parsed once: rows are appended to the shared lists only while they are empty. On an
            // asset read failure the text is a stack trace, so the JSONObject constructor throws
            // and the catch below handles it.
            val cityData = readAsset(activity, "china.json")
            // An empty asset skips parsing and leaves the lists empty, so the next showPicker call
            // tries again.
            if (!TextUtils.isEmpty(cityData)) {
                try {
                    val jsonObject = JSONObject(cityData)
                    val provinceArray =
                        jsonObject.getJSONArray("chinalist")
                    // Each "chinalist" entry must carry a "citylist" array. If one lacks it,
                    // getJSONArray throws and ends the loop, but rows already appended stay, and
                    // the non-empty provinces list then blocks a reparse.
                    for (i in 0 until provinceArray.length()) {
                        val province = provinceArray.getJSONObject(i)
                        if (province.has("province")) {
                            val provinceString: String = province.getString("province")
                            getProvinces().add(provinceString)
                        }
                        // These are per-province buffers; they are appended to the shared lists
                        // only after every city of the province has been read.
                        val citiesTemp: MutableList<String> = ArrayList()
                        val districtTemp: MutableList<MutableList<String>> = ArrayList()
                        val cityArray = province.getJSONArray("citylist")
                        for (j in 0 until cityArray.length()) {
                            val city = cityArray.getJSONObject(j)
                            if (city.has("cityname")) {
                                val cityString: String = city.getString("cityname")
                                citiesTemp.add(cityString)
                            }
                            val districtList: MutableList<String>
                            // A city with no "cityitem" array gets a district list of one "" entry,
                            // as an empty array does, so the district lists stay in step with cities.
                            val tempArray = city.optJSONArray("cityitem")
                            if (tempArray != null) {
                                districtList = ArrayList()
                                // Items without a "district" key leave a null slot here and are
                                // not added to districtList.
                                val districtArray = kotlin.arrayOfNulls<String>(tempArray.length())
                                // For example, "cityitem": [] gives [""], while
                                // [{"district":"A"},{"district":"B"}] gives ["A","B"].
                                if (tempArray.length() == 0) {
                                    districtList.add("")
                                } else {
                                    for (index in 0 until tempArray.length()) {
                                        val districtItem = tempArray.getJSONObject(index)
                                        if (districtItem.has("district")) {
                                            districtArray[index] = districtItem.getString("district")
                                            districtList.add(districtArray[index]!!)
                                        }
                                    }
                                }
                                districtTemp.add(districtList)
                            } else {
                                districtTemp.add(mutableListOf(""))
                            }
                        }
                        // Cities and districts grow by one entry per province together, keeping
                        // the second and third columns aligned.
                        getCities().add(citiesTemp)
                        getDistricts().add(districtTemp)
                    }

                } catch (e: JSONException) {
                    // A malformed asset is only logged, and the picker then shows whatever rows
                    // were parsed before the error.
                    e.printStackTrace()
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setLocationText(
            locationText: AppCompatTextView, options1: Int,
            options2: Int, options3: Int, v: View?
        ) {
            // For example, options 2, 0, 1 produce provinces[2], cities[2][0] and
            // districts[2][0][1], joined by commas with no spaces.
            locationText.text = getProvinces()[options1] +
                    "," + getCities()[options1][options2] + "," +
                    getDistricts()[options1][options2][options3]
        }

        /**
         * The method joins lines with no separator, which is harmless for JSON because line breaks
         * there are only whitespace between tokens.
         */
        fun readAsset(context: Context, fileName: String): String {
            val builder = StringBuilder()
            val assetManager = context.assets
            var bufferedReader: BufferedReader? = null
            try {
                bufferedReader =
                    BufferedReader(InputStreamReader(assetManager.open(fileName), StandardCharsets.UTF_8))
                var nextLine: String?
                while ((bufferedReader.readLine().also { nextLine = it }) != null) {
                    builder.append(nextLine)
                }
                bufferedReader.close()
            } catch (e: IOException) {
                return Log.getStackTraceString(e)
            }
            return builder.toString()
        }

        @SuppressLint("SetTextI18n")
        fun showPicker(activity: AppCompatActivity, locationText: AppCompatTextView): OptionsPickerView<String> {
            // Data must be parsed before setPicker() hands the lists to the picker.
            if (getProvinces().isEmpty()) parseCityData(activity)
            // The lambda is the submit listener, so the text view changes only on confirm;
            // cancelling leaves it as it was.
            val pvOptions = OptionsPickerBuilder(
                activity
            ) { options1: Int, options2: Int, options3: Int, v: View? ->
                setLocationText(
                    locationText,
                    options1,
                    options2,
                    options3,
                    v
                )
            }.setSubmitText("确定")
                .setCancelText("取消").setTitleText("归属地")
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTitleColor(activity.resources.getColor(R.color.armColorDarker, activity.theme))
                .setSubmitColor(activity.resources.getColor(R.color.amber_900, activity.theme))
                .setCancelColor(activity.resources.getColor(R.color.armColorDarker, activity.theme))
                .setTitleBgColor(activity.resources.getColor(R.color.amber_700, activity.theme))
                .setBgColor(activity.resources.getColor(R.color.white, activity.theme))
                .setContentTextSize(30)
                .setLabels(null, null, null).isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(
                    0, 0, 0
                ).setOutSideCancelable(false).isDialog(false).isRestoreItem(true)
                .build<String>()
            // The same list instances, parsed once, are passed to every picker.
            pvOptions.setPicker(getProvinces(), getCities(), getDistricts())
            // The caller must call show() on the returned picker; nothing here displays it.
            return pvOptions
        }
    }
}
