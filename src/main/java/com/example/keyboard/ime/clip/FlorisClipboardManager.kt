package com.example.keyboard.ime.clip

import android.content.ClipboardManager
import android.content.Context
import com.example.keyboard.ime.clip.provider.ClipboardItem

/**
 * The keyboard's clipboard: the system primary clip and a history of the clips copied while the
 * keyboard runs (newest first). One instance serves the service; [initialize] binds it to the
 * system clipboard.
 */
class FlorisClipboardManager private constructor() : ClipboardManager.OnPrimaryClipChangedListener {
    fun interface OnPrimaryClipChangedListener {
        fun onPrimaryClipChanged()
    }

    companion object {
        private var instance: FlorisClipboardManager? = null

        @Synchronized
        fun getInstance(): FlorisClipboardManager = instance ?: FlorisClipboardManager().also { instance = it }
    }

    private var context: Context? = null
    private var systemClipboard: ClipboardManager? = null
    private val primaryClipListeners = mutableListOf<OnPrimaryClipChangedListener>()
    private val historyListeners = mutableListOf<() -> Unit>()
    private val historyItems = ArrayList<ClipboardItem>()
    val history: List<ClipboardItem> get() = historyItems

    /** Binds to the system clipboard of [context], leaving the one bound before. */
    fun initialize(context: Context) {
        systemClipboard?.removePrimaryClipChangedListener(this)
        this.context = context
        systemClipboard = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).also {
            it.addPrimaryClipChangedListener(this)
        }
    }

    fun addPrimaryClipChangedListener(listener: OnPrimaryClipChangedListener) {
        primaryClipListeners.add(listener)
    }

    fun addHistoryChangedListener(listener: () -> Unit) {
        historyListeners.add(listener)
    }

    fun removeHistoryChangedListener(listener: () -> Unit) {
        historyListeners.remove(listener)
    }

    fun getPrimaryClip(): ClipboardItem? {
        val ctx = context ?: return null
        return ClipboardItem.fromClipData(ctx, systemClipboard?.primaryClip)
    }

    fun canBePasted(item: ClipboardItem?): Boolean = item != null && item.text.isNotEmpty()

    override fun onPrimaryClipChanged() {
        getPrimaryClip()?.let { item ->
            historyItems.removeAll { it.text == item.text }
            historyItems.add(0, item)
            historyListeners.toList().forEach { it() }
        }
        primaryClipListeners.toList().forEach { it.onPrimaryClipChanged() }
    }

    /** Empties the history; the clipboard panel then lists nothing. */
    fun clearHistoryWithAnimation() {
        historyItems.clear()
        historyListeners.toList().forEach { it() }
    }

    /** Unbinds from the system clipboard and forgets the history when the keyboard stops. */
    fun close() {
        systemClipboard?.removePrimaryClipChangedListener(this)
        systemClipboard = null
        context = null
        historyItems.clear()
        primaryClipListeners.clear()
        historyListeners.clear()
        instance = null
    }
}
