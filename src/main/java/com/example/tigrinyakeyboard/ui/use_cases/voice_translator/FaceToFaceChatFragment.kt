package com.example.tigrinyakeyboard.ui.use_cases.voice_translator

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.adapters.CustomSpinnerAdapter
import com.example.tigrinyakeyboard.ads.AdsManager
import com.example.tigrinyakeyboard.databinding.FragmentFaceToFaceChatBinding
import com.example.tigrinyakeyboard.databinding.LayoutActionsSdcpBinding
import com.example.tigrinyakeyboard.helpers.copyText
import com.example.tigrinyakeyboard.helpers.shareText
import com.example.tigrinyakeyboard.helpers.showToast
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.helpers.speecRecoginzer.SpeechRecognitionIntent
import com.example.tigrinyakeyboard.koin.MyApp
import com.example.tigrinyakeyboard.models.Languages
import com.example.tigrinyakeyboard.ui.base.BaseFragment
import com.example.translator.TranslationHelper
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Face-to-face chat: the bottom speaker uses the voice translator's source language, the top
 * speaker (facing the other way) its target language. What one says shows on their own side and
 * its translation on the other side.
 */
class FaceToFaceChatFragment : BaseFragment<FragmentFaceToFaceChatBinding>() {

    private val voiceViewModel: VoiceTranslatorViewModel by activityViewModel()
    private var speechRecognition: SpeechRecognitionIntent? = null
    private var pendingTopSpeaker: Boolean? = null

    private val languages: ArrayList<Languages>
        get() = voiceViewModel._languagesListMutable.value ?: arrayListOf()

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val top = pendingTopSpeaker
            if (granted && top != null) startListening(top)
            else if (!granted) context?.showToast(getString(R.string.cant_record_audio_permission_is_not_enabled))
        }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFaceToFaceChatBinding {
        return FragmentFaceToFaceChatBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showNativeAd(binding.adLayout, remoteViewModel.getRemoteConfig().nativeFaceToFaceChat.isTrue(),
            R.string.native_face_to_face_chat)
        binding.apply {
            val flags = voiceViewModel._flagsListMutable.value ?: intArrayOf()
            spinnerTop.adapter = CustomSpinnerAdapter(requireContext(), languages, flags, true)
            spinnerBottom.adapter = CustomSpinnerAdapter(requireContext(), languages, flags)
            listenSpinner(spinnerTop, voiceViewModel.getTargetLanguagePosition()) {
                voiceViewModel.setTargetLanguagePosition(it)
            }
            listenSpinner(spinnerBottom, voiceViewModel.getSourceLanguagePosition()) {
                voiceViewModel.setSourceLanguagePosition(it)
            }
            tvTopResult.text = getString(R.string.face_to_face_tap_mic)
            tvBottomResult.text = getString(R.string.face_to_face_tap_mic)
            micSpeechLottie.visibility = View.GONE
            micSpeechLottieDown.visibility = View.GONE

            ivBack.singleClick { findNavController().popBackStack() }
            icSwapLanguages.singleClick {
                val source = voiceViewModel.getSourceLanguagePosition()
                voiceViewModel.setSourceLanguagePosition(voiceViewModel.getTargetLanguagePosition())
                voiceViewModel.setTargetLanguagePosition(source)
                spinnerBottom.setSelection(voiceViewModel.getSourceLanguagePosition())
                spinnerTop.setSelection(voiceViewModel.getTargetLanguagePosition())
                val topText = tvTopResult.text
                tvTopResult.text = tvBottomResult.text
                tvBottomResult.text = topText
            }
            mikeIc.singleClick { onMicClicked(true) }
            micTopContainer.singleClick { onMicClicked(true) }
            mikeIcDown.singleClick { onMicClicked(false) }
            micBottomContainer.singleClick { onMicClicked(false) }
            setUpActions(includedActionsTop, tvTopResult, top = true)
            setUpActions(includedActionsBottom, tvBottomResult, top = false)
        }
    }

    private fun listenSpinner(spinner: AppCompatSpinner, position: Int, onSelected: (Int) -> Unit) {
        spinner.setSelection(position, false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setUpActions(actions: LayoutActionsSdcpBinding, result: AppCompatTextView, top: Boolean) {
        actions.ivSpeakAction.singleClick { MyApp.tts.speak(result.text.toString(), codeOf(top)) }
        actions.ivCopyAction.singleClick { context?.copyText(result.text.toString()) }
        actions.ivShareAction.singleClick { context?.shareText(result.text.toString()) }
        actions.ivDeleteAction.singleClick {
            MyApp.tts.stopSpeaking()
            result.text = ""
        }
    }

    /** Bare code of the top (target) or bottom (source) language. */
    private fun codeOf(top: Boolean): String {
        val position = if (top) voiceViewModel.getTargetLanguagePosition()
        else voiceViewModel.getSourceLanguagePosition()
        return languages.getOrNull(position)?.code?.substringBefore('-') ?: "en"
    }

    private fun onMicClicked(top: Boolean) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED
        ) startListening(top) else {
            pendingTopSpeaker = top
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun startListening(top: Boolean) {
        val from = languages.getOrNull(
            if (top) voiceViewModel.getTargetLanguagePosition() else voiceViewModel.getSourceLanguagePosition()
        ) ?: return
        val to = languages.getOrNull(
            if (top) voiceViewModel.getSourceLanguagePosition() else voiceViewModel.getTargetLanguagePosition()
        ) ?: return
        val lottie: LottieAnimationView = if (top) binding.micSpeechLottie else binding.micSpeechLottieDown
        val own = if (top) binding.tvTopResult else binding.tvBottomResult
        val other = if (top) binding.tvBottomResult else binding.tvTopResult
        val recognition = speechRecognition ?: SpeechRecognitionIntent(requireContext()).also {
            speechRecognition = it
        }
        recognition.startSpeechRecognizer(
            from.code,
            onSpeechReady = { if (view != null) lottie.visibility = View.VISIBLE },
            onSpeechEnded = { if (view != null) lottie.visibility = View.GONE },
            onResultsReceived = { text ->
                if (view != null) {
                    lottie.visibility = View.GONE
                    own.text = text
                    translate(text, from.code, to.code, other)
                }
            },
            onError = {
                if (view != null) {
                    lottie.visibility = View.GONE
                    context?.showToast(getString(R.string.speech_not_recognized))
                }
            }
        )
    }

    private fun translate(text: String, from: String, to: String, result: AppCompatTextView) {
        val appContext = context ?: return
        TranslationHelper.translate(appContext, text, from, to, object : TranslationHelper.TranslationComplete {
            override fun translationCompleted(sourceText: String, translatedText: String) {
                if (view == null) return
                result.text = translatedText
                MyApp.tts.speak(translatedText, to.substringBefore('-'))
            }
        }) {
            appContext.showToast(appContext.getString(R.string.translation_failed))
        }
    }

    override fun onResume() {
        super.onResume()
        AdsManager.getInstance().showAdAtResume(activity)
    }

    override fun onPause() {
        super.onPause()
        MyApp.tts.stopSpeaking()
        speechRecognition?.stopSpeechRecognizer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        speechRecognition?.destroyRecognizer()
        speechRecognition = null
    }
}
