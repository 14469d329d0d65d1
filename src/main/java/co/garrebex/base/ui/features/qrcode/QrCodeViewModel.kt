/*
 * Drives the QR prompt screen. The initial state is built from two remote-config JSON string
 * lists, and UI events either update that state or emit effects. Construction starts the
 * surprise-me fetch and, if the prompt provider reports isReady, a wait on it. A Reset event waits
 * the same way and then emits all provider prompts as an UpdatePrompt effect. The limit from a
 * Loaded event is both put into state and saved to local storage.
 */
package co.garrebex.base.ui.features.qrcode

import androidx.lifecycle.viewModelScope
import api.ArtGenerateService
import base.BaseViewModel
import co.garrebex.base.data.QrCodePromptDTO
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import providers.QrCodePromptProvider
import qrcode.QrCodeEffect
import qrcode.QrCodeEvent
import qrcode.QrCodeState
import remoteconfig.RemoteConfigs
import storage.LocalStorage
import surpriseme.SurpriseMeProvider
import timber.log.Timber

class QrCodeViewModel(
    val qrCodePromptProvider: QrCodePromptProvider,
    artGenerateService: ArtGenerateService,
    val localStorage: LocalStorage,
    val surpriseMeProvider: SurpriseMeProvider,
) : BaseViewModel<QrCodeState, QrCodeEvent>() {

    init {
        // Checked once at construction; the surprise-me fetch below runs in either case.
        if (qrCodePromptProvider.isReady)
            viewModelScope.launch(Dispatchers.Default) {
                awaitPromptReady()
            }
        viewModelScope.launch(Dispatchers.Default) {
            surpriseMeProvider.fetch()
        }
    }

    override fun createInitialState(): QrCodeState {
        // Any failure while reading or parsing the config, such as malformed JSON, is logged and
        // yields an empty list, so state creation does not fail.
        val listTrending: List<String> = try {
            val data = RemoteConfigs.get().getString("qrcode_prompt_samples")
            val type = object : TypeToken<List<String>>() {}.type
            RemoteConfigs.gson.fromJson(data, type)
        } catch (e: Exception) {
            Timber.tag(RemoteConfigs.TAG).e(e)
            emptyList()
        }
        val listPrompt: List<String> = try {
            val data = RemoteConfigs.get().getString("qr_free_prompt")
            val type = object : TypeToken<List<String>>() {}.type
            RemoteConfigs.gson.fromJson(data, type)
        } catch (e: Exception) {
            Timber.tag(RemoteConfigs.TAG).e(e)
            emptyList()
        }
        // Arguments are positional, so their order must follow the QrCodeState constructor; the
        // two remote-config lists go in the first and third slots.
        return QrCodeState(
            listTrending,
            emptyList(),
            listPrompt,
            QrCodePromptDTO(),
            false,
            false,
            100,
            0
        )
    }

    // Events are handled in processEvent.
    override fun handleEvent(event: QrCodeEvent) {
    }

    fun processEvent(event: QrCodeEvent) {
        Timber.tag("QrCodeViewModel").d(event.toString())
        when (event) {
            QrCodeEvent.Reset -> {
                viewModelScope.launch(Dispatchers.Default) {
                    awaitPromptReady()
                    // Because the wait comes first, the effect carries the provider's prompts only
                    // after its isReady wait has finished.
                    events.emit(QrCodeEffect.UpdatePrompt(qrCodePromptProvider.getAll()))
                }
            }
            is QrCodeEvent.PromptChanged -> setState {
                // Picking a prompt enables generation and records the prompt's position in the
                // list.
                copy(currentPrompt = event.prompt, canGenerate = true, selectedIndex = event.index)
            }
            QrCodeEvent.Surprise -> setState {
                copy(isSurprise = true)
            }
            is QrCodeEvent.Loaded -> {
                setState {
                    copy(timesLimit = event.count)
                }
                // The state changes at once, while saving the count runs on Dispatchers.Default,
                // off the caller's thread.
                viewModelScope.launch(Dispatchers.Default) {
                    localStorage.saveTimesLimit(event.count)
                }
            }
            else -> Unit
        }
    }

    // Waits for the prompt provider while it reports isReady; true once it no longer does.
    suspend fun awaitPromptReady(): Boolean {
        if (qrCodePromptProvider.isReady) {
            qrCodePromptProvider.awaitReady()
        }
        return !qrCodePromptProvider.isReady
    }

}
