/*
 * Shows a full-screen dialog that lists countries with their dial codes, lets the user filter them
 * by name prefix, and hands the tapped one to the shared auth view model before closing. The view
 * model is scoped to the host activity. It publishes countries, and the observer turns them into
 * PhoneCodeListWrapper entries, each flagged when its code matches the optional location id from
 * the arguments. fetchLoginConfig then requests the data. The search listener filters the same
 * phoneCodes list that the observer refills, so results follow the latest emission. newInstance
 * sets the frameless style and the argument bundle.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment() {

    private var viewModel: SdkAuthViewModel? = null
    private var adapter: CountryAdapter? = null
    private val phoneCodes = mutableListOf<PhoneCodeListWrapper>()
    private var listener: OnCountrySelectedListener? = null

    override fun onStart() {
        super.onStart()

        // The window exists by onStart, so setting the layout here stretches the dialog to fill
        // the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogCountrySelectorTakeoverBinding.inflate(
            inflater, container
        )
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)

        // When no id was passed this is null, and no entry gets marked as current, because a
        // non-null code never equals null.
        val currentLocationId = arguments?.getString(ARG_CURRENT_LOCATION_ID)

        // One pick forwards the code to the view model and dismisses the dialog.
        listener = OnCountrySelectedListener { code: PhoneCode ->
            Log.d(TAG, "onCountrySelected: $code")
            viewModel?.handleCountryCodeSelected(code)
            dismiss()
        }

        activity?.let {
            // Keyed to the activity rather than this fragment, so the view model outlives the
            // dialog.
            viewModel = ViewModelProvider(
                it, SdkAuthViewModelFactory(it)
            )[SdkAuthViewModel::class.java]
        }
        // Every emission rebuilds the list from scratch and drops countries missing a code, name
        // or prefix. For example, code "US" with currentLocationId "us" becomes a wrapper flagged
        // as current.
        viewModel?.countries?.observe(this) { countries: List<NgpLoginConfigurationQuery.Country> ->
            phoneCodes.clear()
            countries.map {
                val id = it.code
                val name = it.name?.value
                val dialCode = it.phoneCodePrefix
                if (id != null && name != null && dialCode != null) {
                    phoneCodes.add(
                        PhoneCodeListWrapper(
                            PhoneCode(id, dialCode, name),
                            id.equals(
                                currentLocationId, ignoreCase = true
                            )
                        )
                    )
                }
            }
            // A fresh adapter is built for each emission over the same list instance.
            adapter = CountryAdapter(listener, phoneCodes)
            recyclerView.adapter = adapter
        }

        // Requests the login configuration whose countries feed the observer above.
        viewModel?.fetchLoginConfig()

        initToolBar(binding)
        return binding.root
    }

    fun initToolBar(binding: DialogCountrySelectorTakeoverBinding) {
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        toolbar.inflateMenu(R.menu.toolbar_search_menu)
        val item = toolbar.menu?.findItem(R.id.search)
        // The nullable cast means a missing item or action view leaves search unwired rather than
        // crashing.
        val searchView = item?.actionView as SearchView?
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Non-empty text keeps names starting with it, ignoring case: "ge" keeps "Germany"
                // but not "Algeria". Empty text restores the full list. Returning false leaves
                // default handling to SearchView.
                if (!TextUtils.isEmpty(newText)) {
                    val list = phoneCodes.filter {
                        it.phoneCode.name.startsWith(newText!!, ignoreCase = true)
                    }
                    adapter?.swapData(list)
                } else {
                    adapter?.swapData(phoneCodes)
                }
                return false
            }
        })
        searchView?.queryHint = getString(R.string.search)
        // Opens the search field expanded and focused, so typing can start without tapping the
        // icon.
        searchView?.isIconified = false
        searchView?.requestFocusFromTouch()
        // Returning true consumes the close event and collapses the action view instead.
        searchView?.setOnCloseListener {
            item?.collapseActionView()
            true
        }
    }

    /**
     * Declared as a fun interface so a lambda can implement it.
     */
    fun interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    companion object {
        const val ARG_CURRENT_LOCATION_ID = "currentLocationId"

        const val TAG = "CountrySelectorTakeoverDialogFragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param currentLocationCountryId Optional.
         * @return A new instance of fragment CountrySelectorTakeoverDialogFragment.
         */
        @JvmStatic
        fun newInstance(
            currentLocationCountryId: String? = null,
        ): CountrySelectorTakeoverDialogFragment {
            val fragment = CountrySelectorTakeoverDialogFragment()
            fragment.setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog)
            val args = Bundle().apply {
                putString(ARG_CURRENT_LOCATION_ID, currentLocationCountryId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
