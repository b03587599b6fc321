/*
 * Holds the three theme drawable lists as LiveData for the theme screens. The repository is read
 * once in init, in wallpaper, gradient, neon order. Each LiveData keeps the repository's own list
 * instance, not a copy.
 */
package com.example.tigrinyakeyboard.ui.use_cases.kb_themes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class KeyboardThemesViewModel(application: Application, repository: KeyboardThemesRepository) :
    AndroidViewModel(application) {

    val _wallpapersMutable = MutableLiveData<ArrayList<Int>>()
    val _gradientsMutable = MutableLiveData<ArrayList<Int>>()
    val _neonMutable = MutableLiveData<ArrayList<Int>>()

    init {
        _wallpapersMutable.value = repository.createWallpapersList()
        _gradientsMutable.value = repository.createGradientsList()
        _neonMutable.value = repository.createNeonList()
    }
}
