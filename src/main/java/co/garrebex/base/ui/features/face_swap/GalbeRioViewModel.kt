package co.garrebex.base.ui.features.face_swap

import androidx.lifecycle.viewModelScope
import art.generate.ArtGenerateService
import co.garrebex.base.data.galberio.GalbeRioStyle
import app.galberio.BoxStoreHolder
import app.galberio.GalbeRioStyleProvider
import galberio.GalbeRioStyle_
import io.objectbox.kotlin.flow
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import java.util.Calendar
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class GalbeRioViewModel(
    private val artGenerateService: ArtGenerateService,
    private val galbeRioStyleProvider: GalbeRioStyleProvider,
    private val localGalbeRioService: BoxStoreHolder,
) : BaseViewModel<GalbeRioState, GalbeRioEvent>() {
    override fun createInitialState(): GalbeRioState {
        return GalbeRioState(
            isLoading = false,
            uploading = false,
            localFiles = emptyMap(),
            styles = emptyList(),
            hasError = false,
        )
    }

    override fun onEffect(effect: Nothing) {
    }

    override fun onEvent(event: GalbeRioEvent) {
        when (event) {
            is UploadTemplate -> {
                // uploading is set before the coroutine starts, so the next state read already
                // sees true.
                setState(uiState.value.copy(uploading = true))
                viewModelScope.launch {
                    artGenerateService.uploadByMedia(media = event.localMedia)
                    // The flag is cleared and onDone is called only after uploadByMedia returns.
                    // If it throws, uploading stays true and onDone never runs.
                    setState(uiState.value.copy(uploading = false))
                    event.onDone()
                }
            }

            // Online styles are requested in the background without touching state; the styles
            // list comes from the database query below.
            GalbeRioDefaultStyles.defaultStyle -> {
                viewModelScope.launch {
                    galbeRioStyleProvider.getOnlineStyles()
                }

                // Local styles from the last 7 days, newest first.
                val box = localGalbeRioService.boxStore.boxFor(GalbeRioStyle::class.java)
                // The cutoff is now minus 604,800,000 ms (7 days). Only styles with a strictly
                // later timestamp pass.
                val since = Calendar.getInstance().timeInMillis - 7.days.inWholeMilliseconds
                val builder: QueryBuilder<GalbeRioStyle> = box.query(GalbeRioStyle_.timestamp.greater(since))
                builder.order(GalbeRioStyle_.id, QueryBuilder.DESCENDING)
                val query: Query<GalbeRioStyle> = builder.build()
                // The flow emits again on each box change and replaces styles each time. Every
                // defaultStyle event starts one more collector in viewModelScope.
                query.flow()
                    .onEach {
                        setState(uiState.value.copy(styles = it))
                    }
                    .launchIn(viewModelScope)
            }

            // This event only clears isLoading; styles and upload state are untouched.
            GalbeRioDefaultStyles.alternateStyle -> {
                setState(uiState.value.copy(isLoading = false))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
