/*
 * Provides an abstract base fragment that builds its view from a subclass-supplied view binding.
 * Once the view exists, it runs four setup hooks in a fixed order. It also gives subclasses shared
 * helpers for a progress dialog, error logging and toasts, and navigation to the settings, search
 * and view-more screens. The progress helpers depend on an injected ProgressUtils, so the injector
 * must fill it before they are called.
 */
package com.torvaren.wallpaper.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.AppUtils
import com.torvaren.wallpaper.common.utils.ProgressUtils
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.screen.main.search.SearchActivity
import com.torvaren.wallpaper.screen.main.setting.SettingActivity
import com.torvaren.wallpaper.screen.main.viewmoreActivity.ViewMoreActivity
import com.mbridge.msdk.foundation.fragment.BaseFragment
import javax.inject.Inject

abstract class BaseFragmentNew<BINDING : ViewBinding> : Fragment() {
    /**
     * Because this is lateinit, calling showLoading or hideLoading before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var progressUtils: ProgressUtils

    /**
     * Set in onCreateView; binding exposes it read-only and stays null until then.
     */
    protected var _binding: BINDING? = null
    val binding get() = _binding
    /**
     * Defaults to the simple name of the imported BaseFragment class; only subclasses can reassign
     * it.
     */
    var TAG: String = BaseFragment::class.java.simpleName
        protected set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createViewBinding(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These hooks run on every view creation in this order, so setupView can use what initData
        // prepared, and observers are attached last.
        initData()

        setupView()

        handleEvent()

        observerViewModel()
    }


    protected abstract fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): BINDING

    abstract fun initData()

    abstract fun setupView()

    abstract fun handleEvent()

    abstract fun observerViewModel()

    protected fun showLoading() {
        progressUtils.showDialog()
    }

    protected fun hideLoading() {
        progressUtils.hideDialog()
    }

    /**
     * The code argument is ignored; only the message is logged.
     */
    protected fun onError(code: String?, mess: String) {
        Log.d(TAG, "onError: $mess")
    }

    protected fun onUnknownError(errorMessage: String) {
        Log.d(TAG, "onUnknownError: $errorMessage")
    }

    protected fun onTimeout() {
        Toast.makeText(requireContext(), "Timeout", Toast.LENGTH_SHORT).show()
    }

    protected fun onNetworkError() {
        Log.d(TAG, "onNetworkError: 2")

        Toast.makeText(requireContext(), getString(R.string.error_connection), Toast.LENGTH_SHORT).show()
    }

    /**
     * ViewMoreActivity receives these two values under the keys "currentFragment" and
     * "currentTitle".
     */
    open fun openViewPreview(currentFragment: String?, title: String?) {
        val intent = Intent(requireActivity(), ViewMoreActivity::class.java)
        intent.putExtra("currentFragment", currentFragment)
        intent.putExtra("currentTitle", title)
        startActivity(intent)
    }

    fun gotToSetting() {
        TrackingEvent.init(requireContext()).logEvent("MAIN_CLICK_SETTING")
        startActivity(
            Intent(requireActivity(), SettingActivity::class.java)
        )
    }

    fun openSearchScreen() {
        // Without a connection, no tracking event is logged and only a toast is shown.
        if (AppUtils.isConnectedToNetwork(requireContext())) {
            TrackingEvent.init(requireContext()).logEvent("MAIN_CLICK_SEARCH")
            startActivity(
                Intent(requireActivity(), SearchActivity::class.java)
            )
        } else {
            Toast.makeText(requireContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }


    fun popBackStack(){
        // This pops the host activity's fragment manager, not this fragment's child manager.
        requireActivity().supportFragmentManager.popBackStack()
    }

}
