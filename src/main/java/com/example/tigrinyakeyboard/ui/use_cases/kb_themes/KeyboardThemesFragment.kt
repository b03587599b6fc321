/*
 * Shows a two-column grid of keyboard themes with three tabs (wallpapers, gradients, neon) over
 * lists held by themesViewModel. Each of the three LiveData observers builds a fresh adapter,
 * re-applies the tab remembered in the shared kbtButtonState, and installs the adapter. The tab
 * handlers then swap the adapter's list to that tab's current LiveData value. Tapping a theme
 * opens the apply-theme screen only when this keyboard is both enabled and selected; otherwise the
 * user is sent to KeyboardSettingsActivity. A native ad is loaded into the top ad slot depending
 * on remote config.
 */
package com.example.tigrinyakeyboard.ui.use_cases.kb_themes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.example.keyboard.util.checkIfImeIsEnabled
import com.example.keyboard.util.checkIfImeIsSelected
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.NativeAdsManager
import com.example.tigrinyakeyboard.ads.loadOrShowNativeLayout
import com.example.tigrinyakeyboard.ads.showLog
import com.example.tigrinyakeyboard.databinding.FragmentKeyboardThemesBinding
import com.example.tigrinyakeyboard.databinding.ThemeCustomToolbarBinding
import com.example.tigrinyakeyboard.enums.ThemeType
import com.example.tigrinyakeyboard.helpers.Constants.IS_PURCHASED
import com.example.tigrinyakeyboard.helpers.Constants.kbtButtonState
import com.example.tigrinyakeyboard.helpers.Constants.keyCurrentType
import com.example.tigrinyakeyboard.helpers.Constants.keyIsFromPhotoTheme
import com.example.tigrinyakeyboard.helpers.Constants.keyMyTheme
import com.example.tigrinyakeyboard.helpers.Constants.keyThemePosition
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.helpers.setDrawableBackgroundAndTint
import com.example.tigrinyakeyboard.helpers.show
import com.example.tigrinyakeyboard.helpers.showToast
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.ui.base.BaseFragment
import com.example.tigrinyakeyboard.ui.use_cases.kb_settings.KeyboardSettingsActivity

/**
 * adapterThemes is assigned only inside the LiveData observers, so the tab handlers and updateList
 * depend on at least one list having been emitted first.
 */
class KeyboardThemesFragment : BaseFragment<FragmentKeyboardThemesBinding>() {

    private lateinit var adapterThemes: ThemesAdapter
    /**
     * Holds the last tapped theme position and is overwritten on every tap; -1 until the first
     * tap.
     */
    var position: Int? = -1
    private var currentType: ThemeType = ThemeType.WALLPAPERS

    /**
     * Inflates with the fragment's own layoutInflater and no parent, so the passed inflater and
     * container are not used.
     */
    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentKeyboardThemesBinding =
        FragmentKeyboardThemesBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first so the ad slot starts loading while the rest of the screen is set up; binding
        // is already available in onViewCreated.
        checkIfAdAllowed()

        showLog("KTF", "onViewCreated: v=${kbtButtonState}")

        // Reset to wallpapers here, but once data arrives the observers re-apply the tab stored in
        // kbtButtonState, which outlives this fragment instance.
        currentType = ThemeType.WALLPAPERS
        val toolbar = binding.toolbar
        toolbar.tvTitle.text = "${getString(R.string.txt_keyboard_themes)}"

        toolbar.btnWallpapers.show()
        toolbar.btnGradients.show()
        toolbar.btnNeon.show()
        activity?.let {
            // The lock icon is hidden once the purchase flag is set; the neon tab later reads this
            // visibility to decide whether its items are locked.
            toolbar.ivLocked.visibility =
                if (SharedPrefs.getInstance(it)?.getBoolean(IS_PURCHASED)!!) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        toolbar.ivBack.singleClick {
            findNavController().popBackStack()
        }


        // Highlights wallpapers as the default tab before any list has arrived.
        toolbar.btnWallpapers.setDrawableBackgroundAndTint(
            R.drawable.btn_rectangular_shape, R.color.white, true
        )
        toolbar.btnWallpapers.singleClick {
            // Wallpapers and gradients are never locked; only the neon tab takes its lock state
            // from the purchase icon.
            adapterThemes.isLocked = false
            performWallpaperClick(toolbar)
        }
        toolbar.btnGradients.singleClick {
            adapterThemes.isLocked = false
            performGradientsClick(toolbar)
        }

        toolbar.btnNeon.singleClick {
            adapterThemes.isLocked = binding.toolbar.ivLocked.visibility == View.VISIBLE
            performNeonClick(toolbar)
        }


        // Each observer replaces the adapter entirely, so whichever list emits last owns the
        // adapter, and its click handler is used for every tab.
        themesViewModel._gradientsMutable.observe(viewLifecycleOwner) { dataList ->
            adapterThemes =
                ThemesAdapter(dataList, 0) { themePosition, themeDrawable ->

                    context?.let {
                        // Both checks must pass. Enabled alone is not enough, because a theme can
                        // only be previewed while this keyboard is the active input method.
                        if (it.checkIfImeIsEnabled() && it.checkIfImeIsSelected()) {
                            position = themePosition
                            // The bundle carries the tapped position, the drawable id from the
                            // adapter callback, the tab type from currentType at tap time, and
                            // false for the photo-theme flag.
                            val bundle = Bundle()
                            position?.let { position ->
                                bundle.putInt(keyThemePosition, position)
                                bundle.putInt(
                                    keyMyTheme, themeDrawable
                                )
                                bundle.putInt(keyCurrentType, currentType.type)
                                bundle.putInt(keyCurrentType, currentType.type)
                                bundle.putBoolean(keyIsFromPhotoTheme, false)
                            }
                            findNavController().navigate(
                                R.id.nav_apply_theme_fragment, bundle
                            )
                        } else {
                            // When the keyboard is not ready, a toast explains why and the
                            // settings activity is opened so the user can enable and select it.
                            val text = getString(R.string.please_enable_keyboard_first)
                            it.showToast(text)
                            startActivity(
                                Intent(
                                    it, KeyboardSettingsActivity::class.java
                                )
                            )
                        }
                    }
                }

            // Restores the remembered tab on the new adapter. For example, if kbtButtonState is 2
            // when the gradients list arrives, the adapter is built with gradients, but
            // performNeonClick swaps in the neon list. Any other value leaves the list the adapter
            // was built with.
            when (kbtButtonState) {
                0 -> {
                    performWallpaperClick(binding.toolbar)
                }

                1 -> {
                    performGradientsClick(binding.toolbar)
                }

                2 -> {
                    performNeonClick(binding.toolbar)
                }

            }


            // Called on every emission, so the RecyclerView gets a new grid layout manager and the
            // newly built adapter each time.
            initRecyclerView(binding)
        }

        // Same flow as the gradients observer, but driven by the wallpapers list.
        themesViewModel._wallpapersMutable.observe(viewLifecycleOwner) { dataList ->
            adapterThemes =
                ThemesAdapter(dataList, 0) { themePosition, themeDrawable ->
                    showLog("TAG", "onBindViewHolder: $themeDrawable")
                    context?.let {
                        if (it.checkIfImeIsEnabled() && it.checkIfImeIsSelected()) {
                            position = themePosition
                            val bundle = Bundle()
                            position?.let { position ->
                                bundle.putInt(
                                    keyThemePosition, position
                                )
                                bundle.putInt(
                                    keyMyTheme, themeDrawable
                                )
                                bundle.putInt(keyCurrentType, currentType.type)
                                bundle.putBoolean(keyIsFromPhotoTheme, false)
                            }
                            findNavController().navigate(
                                R.id.nav_apply_theme_fragment, bundle
                            )
                        } else {
                            val text = getString(R.string.please_enable_keyboard_first)
                            it.showToast(text)
                            startActivity(
                                Intent(
                                    it, KeyboardSettingsActivity::class.java
                                )
                            )
                        }
                    }
                }

            when (kbtButtonState) {
                0 -> {
                    performWallpaperClick(binding.toolbar)

                }

                1 -> {
                    performGradientsClick(binding.toolbar)
                }

                2 -> {
                    performNeonClick(binding.toolbar)
                    // The fresh adapter has no lock state yet, so it is set again from the
                    // purchase icon after switching to neon.
                    adapterThemes.isLocked = binding.toolbar.ivLocked.visibility == View.VISIBLE
                }

            }
            initRecyclerView(binding)
        }
        // Same flow again for the neon list.
        themesViewModel._neonMutable.observe(viewLifecycleOwner) { dataList ->
            adapterThemes =
                ThemesAdapter(dataList, 0) { themePosition, themeDrawable ->
                    showLog("TAG", "onBindViewHolder: $themeDrawable")
                    context?.let {
                        if (it.checkIfImeIsEnabled() && it.checkIfImeIsSelected()) {
                            position = themePosition
                            val bundle = Bundle()
                            position?.let { position ->
                                bundle.putInt(
                                    keyThemePosition, position
                                )
                                bundle.putInt(
                                    keyMyTheme, themeDrawable
                                )
                                bundle.putInt(keyCurrentType, currentType.type)
                                bundle.putBoolean(keyIsFromPhotoTheme, false)
                            }
                            findNavController().navigate(
                                R.id.nav_apply_theme_fragment, bundle
                            )
                        } else {
                            val text = getString(R.string.please_enable_keyboard_first)
                            it.showToast(text)
                            startActivity(
                                Intent(
                                    it, KeyboardSettingsActivity::class.java
                                )
                            )
                        }
                    }

                }

            when (kbtButtonState) {
                0 -> {
                    performWallpaperClick(binding.toolbar)

                }

                1 -> {
                    performGradientsClick(binding.toolbar)
                }

                2 -> {
                    // A restored neon tab shows the neon list and stays locked unless purchased.
                    performNeonClick(binding.toolbar)
                    adapterThemes.isLocked = binding.toolbar.ivLocked.visibility == View.VISIBLE
                }

            }
            initRecyclerView(binding)
        }

    }

    /**
     * Writes kbtButtonState first so the neon tab is restored on the next emission or screen
     * visit, then sets currentType for the navigation bundle. It swaps the list and fills the neon
     * button while outlining the other two.
     */
    private fun performNeonClick(toolbar: ThemeCustomToolbarBinding) {
        kbtButtonState = 2
        currentType = ThemeType.NEON
        updateList(ThemeType.NEON)
        toolbar.btnNeon.setDrawableBackgroundAndTint(
            R.drawable.btn_rectangular_shape, R.color.white, true
        )
        toolbar.btnWallpapers.setDrawableBackgroundAndTint(
            R.drawable.btn_rectangular_shape_stroke, R.color.transparent, false
        )
        toolbar.btnGradients.setDrawableBackgroundAndTint(
            R.drawable.btn_rectangular_shape_stroke, R.color.transparent, false
        )
    }

    /**
     * Gradients counterpart: state 1, gradients list, and the gradients button filled.
     */
    private fun performGradientsClick(toolbar: ThemeCustomToolbarBinding) {
        kbtButtonState = 1
        currentType = ThemeType.GRADIENTS
        updateList(ThemeType.GRADIENTS)
        toolbar.btnGradients.setDrawableBackgroundAndTint(
            R.drawable.btn_rectangular_shape, R.color.white, true
        )
        toolbar.btnWallpapers.setDrawableBackgroundAndTint(
            R.drawable.btn_rectangular_shape_stroke, R.color.transparent, false
        )
        toolbar.btnNeon.setDrawableBackgroundAndTint(
            R.drawable.btn_rectangular_shape_stroke, R.color.transparent, false
        )
    }

    /**
     * Wallpapers counterpart: state 0, wallpapers list, and the wallpapers button filled.
     */
    private fun performWallpaperClick(toolbar: ThemeCustomToolbarBinding) {
        kbtButtonState = 0
        currentType = ThemeType.WALLPAPERS
        updateList(ThemeType.WALLPAPERS)
        toolbar.btnWallpapers.setDrawableBackgroundAndTint(
            R.drawable.btn_rectangular_shape, R.color.white, true
        )
        toolbar.btnGradients.setDrawableBackgroundAndTint(
            R.drawable.btn_rectangular_shape_stroke, R.color.transparent, false
        )
        toolbar.btnNeon.setDrawableBackgroundAndTint(
            R.drawable.btn_rectangular_shape_stroke, R.color.transparent, false
        )
    }


    /**
     * Uses a 2-span grid, so a span size of 1 puts two items per row and 2 gives an item the full
     * row.
     */
    private fun initRecyclerView(binding: FragmentKeyboardThemesBinding) {
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // The adapter's view type doubles as the span size
                override fun getSpanSize(position: Int): Int {
                    // With no adapter attached yet, every position falls back to 2, which is a
                    // full-width row.
                    return binding.themeRv.adapter?.getItemViewType(position) ?: 2
                }
            }
        binding.themeRv.layoutManager = layoutManager
        binding.themeRv.adapter = adapterThemes
    }

    /**
     * Feeds the adapter the current value of the matching LiveData rather than waiting for a new
     * emission. That value can be null if the list has not been posted yet.
     */
    private fun updateList(itemType: ThemeType) {
        when (itemType) {
            ThemeType.GRADIENTS -> {
                adapterThemes.apply {
                    updateDataList(themesViewModel._gradientsMutable.value, itemType)
                }
            }

            ThemeType.WALLPAPERS -> {
                adapterThemes.apply {
                    updateDataList(themesViewModel._wallpapersMutable.value, itemType)
                }
            }

            ThemeType.NEON -> {
                adapterThemes.apply {
                    updateDataList(themesViewModel._neonMutable.value, itemType)
                }
            }

            else -> {}

        }
    }

    /**
     * Passes the ad container, its shimmer placeholder and the remote-config nativeThemes flag to
     * loadOrShowNativeLayout, with showNative as the callback. Nothing happens once the fragment
     * is detached from its activity.
     */
    private fun checkIfAdAllowed() {
        activity?.let {
            it.loadOrShowNativeLayout(
                binding.adLayout.root,
                binding.adLayout.shimmerContainerSmall,
                remoteViewModel.currentRemoteConfig.nativeThemes.isTrue()
            ) {
                showNative()
            }
        }
    }

    /**
     * Makes the ad slot visible before loading, then fills the native frame using the small native
     * layout and the themes ad unit string. If loading fails, the whole slot is hidden so no empty
     * space remains.
     */
    private fun showNative() {
        binding.adLayout.root.visibility = View.VISIBLE
        NativeAdsManager.loadAndShowNativeAd(
            requireActivity(),
            binding.adLayout.shimmerContainerSmall,
            getString(R.string.native_themes),
            R.layout.native_small,
            binding.adLayout.nativeAdFrame, failed = {
                binding.adLayout.root.visibility = View.GONE
            }
        )
    }


}
