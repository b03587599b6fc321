/*
 * Declares two Koin modules that wire the app's repositories and view models for dependency
 * injection. The first holds app-wide singletons; the second registers view models whose
 * constructor arguments get() resolves by type from the loaded definitions.
 */
package com.example.tigrinyakeyboard.koin

import com.example.tigrinyakeyboard.remoteconfig.RemoteRepo
import com.example.tigrinyakeyboard.remoteconfig.RemoteViewModel
import com.example.tigrinyakeyboard.ui.use_cases.dictionary.DictionaryViewModel
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeViewModel
import com.example.tigrinyakeyboard.ui.use_cases.kb_settings.KeyboardSettingsViewModel
import com.example.tigrinyakeyboard.ui.use_cases.kb_themes.KeyboardThemesRepository
import com.example.tigrinyakeyboard.ui.use_cases.kb_themes.KeyboardThemesViewModel
import com.example.tigrinyakeyboard.ui.use_cases.voice_translator.VoiceTranslatorRepository
import com.example.tigrinyakeyboard.ui.use_cases.voice_translator.VoiceTranslatorViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each single is created on first request, and that same instance is returned for every later
 * lookup.
 */
val allModules = module {
    single {
        RemoteRepo()
    }

    single {
        KeyboardThemesRepository()
    }

    single {
        VoiceTranslatorRepository()
    }

    // Registered with single rather than viewModel, so one instance is shared by all requesters
    // instead of being tied to a ViewModelStoreOwner's lifecycle.
    single {
        DictionaryViewModel(get())
    }
}

/**
 * Each get() is resolved by parameter type when the view model is built, and fails then if no
 * matching definition is loaded.
 */
val viewModelModules = module {
    viewModel {
        HomeViewModel(get())
    }

    viewModel {
        KeyboardSettingsViewModel(get())
    }

    viewModel {
        KeyboardThemesViewModel(get(), get())
    }

    viewModel {
        VoiceTranslatorViewModel(get(), get())
    }
    viewModel {
        RemoteViewModel(get(), get())
    }
}
