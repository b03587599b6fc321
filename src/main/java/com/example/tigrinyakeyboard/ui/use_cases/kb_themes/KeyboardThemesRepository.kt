/*
 * Supplies the theme pickers with ordered lists of drawable resource IDs for three groups:
 * wallpapers, gradients and neon. Each create method clears its own backing list, refills it in a
 * fixed order and returns that same list instance. A second call therefore rewrites any list a
 * caller already holds.
 */
package com.example.tigrinyakeyboard.ui.use_cases.kb_themes

import com.example.tigrinyakeyboard.R

class KeyboardThemesRepository {
    /**
     * The backing lists are reused across calls rather than rebuilt, so each of the three belongs
     * to this repository instance.
     */
    private val wallpapersList = ArrayList<Int>()
    private val gradientsList = ArrayList<Int>()
    private val neonList = ArrayList<Int>()

    /**
     * Yields 12 IDs, theme0 to theme11, with index n holding themeN; clearing first keeps repeat
     * calls from doubling the list.
     */
    fun createWallpapersList(): ArrayList<Int> {
        wallpapersList.clear()
        wallpapersList.add(R.drawable.theme0)
        wallpapersList.add(R.drawable.theme1)
        wallpapersList.add(R.drawable.theme2)
        wallpapersList.add(R.drawable.theme3)
        wallpapersList.add(R.drawable.theme4)
        wallpapersList.add(R.drawable.theme5)
        wallpapersList.add(R.drawable.theme6)
        wallpapersList.add(R.drawable.theme7)
        wallpapersList.add(R.drawable.theme8)
        wallpapersList.add(R.drawable.theme9)
        wallpapersList.add(R.drawable.theme10)
        wallpapersList.add(R.drawable.theme11)

        return wallpapersList
    }

    fun createGradientsList(): ArrayList<Int> {
        gradientsList.clear()
        gradientsList.add(R.drawable.g0)
        gradientsList.add(R.drawable.g1)
        gradientsList.add(R.drawable.g2)
        gradientsList.add(R.drawable.g3)
        gradientsList.add(R.drawable.g4)
        gradientsList.add(R.drawable.g5)
        gradientsList.add(R.drawable.g6)
        gradientsList.add(R.drawable.g7)
        gradientsList.add(R.drawable.g8)
        gradientsList.add(R.drawable.g9)
        gradientsList.add(R.drawable.g10)
        gradientsList.add(R.drawable.g11)

        return gradientsList
    }

    /**
     * Yields 14 IDs, neon0 to neon13, two more than each of the other groups.
     */
    fun createNeonList(): ArrayList<Int> {
        neonList.clear()
        neonList.add(R.drawable.neon0)
        neonList.add(R.drawable.neon1)
        neonList.add(R.drawable.neon2)
        neonList.add(R.drawable.neon3)
        neonList.add(R.drawable.neon4)
        neonList.add(R.drawable.neon5)
        neonList.add(R.drawable.neon6)
        neonList.add(R.drawable.neon7)
        neonList.add(R.drawable.neon8)
        neonList.add(R.drawable.neon9)
        neonList.add(R.drawable.neon10)
        neonList.add(R.drawable.neon11)
        neonList.add(R.drawable.neon12)
        neonList.add(R.drawable.neon13)

        return neonList
    }
}
