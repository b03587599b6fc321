package com.example.tigrinyakeyboard.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.NativeAdsManager
import com.example.tigrinyakeyboard.ads.loadOrShowNativeLayout
import com.example.tigrinyakeyboard.databinding.NativeFrameLayoutBinding
import com.example.tigrinyakeyboard.remoteconfig.RemoteViewModel
import com.example.tigrinyakeyboard.ui.use_cases.dictionary.DictionaryViewModel
import com.example.tigrinyakeyboard.ui.use_cases.kb_themes.KeyboardThemesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A fragment whose view is the binding [inflateBinding] gives, with the app's Koin view models at hand. */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
        private set

    val remoteViewModel: RemoteViewModel by viewModel()

    /** The Koin single, shared by the dictionary screen and each of its pages. */
    val dictionaryViewModel: DictionaryViewModel by inject()

    val themesViewModel: KeyboardThemesViewModel by viewModel()

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    /** The small native ad of a screen, shown when [enabled] (its remote flag) allows; hidden when none fills. */
    fun showNativeAd(adLayout: NativeFrameLayoutBinding, enabled: Boolean, @StringRes adUnit: Int) {
        activity?.let {
            loadOrShowNativeLayout(it, adLayout.root, adLayout.shimmerContainerSmall, enabled) {
                adLayout.root.visibility = View.VISIBLE
                NativeAdsManager.loadAndShowNativeAd(it, adLayout.shimmerContainerSmall, getString(adUnit),
                    R.layout.native_small, adLayout.nativeAdFrame) {
                    adLayout.root.visibility = View.GONE
                }
            }
        }
    }
}
