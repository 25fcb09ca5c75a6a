/*
 * A RecyclerView adapter that lists phone country codes, with entries flagged as the current
 * location first and the rest ordered by name. Data enters through the constructor or swapData,
 * and both paths pass through sortData. Each bind formats the name and code into a row whose click
 * reports that phone code to the listener. Current-location rows get a label and a highlighted
 * background, while other rows reset both because holders are recycled.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R

class CountryAdapter(
    private var listener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    listData: List<PhoneCodeListWrapper>?
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    /**
     * A null list is allowed and yields zero items.
     */
    private var countries: List<PhoneCodeListWrapper>? = null

    init {
        countries = listData
        countries = sortData(listData)
    }

    fun sortData(list: List<PhoneCodeListWrapper>?): List<PhoneCodeListWrapper>? {
        // Booleans sort false before true, and !currentLocation is false for current rows, so they
        // lead; ties fall back to name. Example: (B, current) and (A, not current) order as B,
        // then A.
        return list?.sortedWith(compareBy({ !it.currentLocation }, {
            it.phoneCode.name
        }))
    }

    fun swapData(newData: List<PhoneCodeListWrapper>?) {
        countries = sortData(newData)
        // With no per-item diff, every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_country_selector_takeover, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // With no list, the holder is returned without binding.
        val phoneCodeListWrapper = countries?.get(position) ?: return

        if (phoneCodeListWrapper.phoneCode != null) {
            val name = phoneCodeListWrapper.phoneCode.name
            val code = phoneCodeListWrapper.phoneCode.code
            viewHolder.textView.text = viewHolder.itemView.context?.getString(R.string.country_name_and_phone_code, name, code)
            viewHolder.itemView.setOnClickListener {
                listener?.onCountrySelected(phoneCodeListWrapper.phoneCode)
            }

            if (phoneCodeListWrapper.currentLocation) {
                viewHolder.currentLocationLabel.visibility = View.VISIBLE
                viewHolder.itemView.setBackgroundResource(R.drawable.selected_country_background)
            } else {
                viewHolder.currentLocationLabel.visibility = View.GONE
                viewHolder.itemView.background = null
            }
        }
    }

    override fun getItemCount(): Int {
        return countries?.size ?: 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.text)
        val currentLocationLabel: TextView = itemView.findViewById(R.id.currentLocationLabel)
    }
}
