/*
 * Handles a Uri given to a one-argument callback by starting a save of the captured generated
 * result to it. For a non-null Uri, invoke() passes four things to Xf.H_2.B: the scope, the
 * CoroutineDispatcher from Xf.S_2.b, a new SaveToUriJob and 2. The SaveToUriJob carries the
 * result, context, download view model, items, index, Uri, scope, UI state and variant number. A
 * null argument does nothing.
 */
package app.art.callbacks;

import android.content.Context;
import android.net.Uri;

import art.generate.GenerateResult;

import co.garrebex.base.ui.features.result.download.DownloadViewModel;

import java.util.ArrayList;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ImagePickedHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    // Chooses which of the bundled actions invoke() performs.
    public final int variant;
    public final CoroutineScope scope;
    public final GenerateResult result;
    public final Context context;
    public final DownloadViewModel downloadViewModel;
    public final ArrayList items;
    public final int index;
    /**
     * Not read here; it is passed through to SaveToUriJob.
     */
    public final MutableState uiState;

    public ImagePickedHandler(CoroutineScope scope, GenerateResult result, Context context, DownloadViewModel downloadViewModel, ArrayList items, int index, MutableState uiState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.result = result;
        this.context = context;
        this.downloadViewModel = downloadViewModel;
        this.items = items;
        this.index = index;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // A non-null argument of any other type throws ClassCastException here.
                Uri uri = (Uri) obj;
                // A null Uri is ignored and the method still returns Unit, so no save job is
                // created.
                if (uri != null) {
                    CoroutineDispatcher ioDispatcher = Xf.S_2.b;
                    CoroutineScope coroutineScope = this.scope;
                    Xf.H_2.B(coroutineScope, ioDispatcher, new SaveToUriJob(this.result, this.context, this.downloadViewModel, this.items, this.index, uri, coroutineScope, this.uiState, null, 0), 2);
                }
                return ne.C_2.a;
            }
            case 1: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    CoroutineDispatcher ioDispatcher = Xf.S_2.b;
                    CoroutineScope coroutineScope = this.scope;
                    Xf.H_2.B(coroutineScope, ioDispatcher, new SaveToUriJob(this.result, this.context, this.downloadViewModel, this.items, this.index, uri, coroutineScope, this.uiState, null, 1), 2);
                }
                return ne.C_2.a;
            }
            // Every variant other than 0 and 1 lands here and passes 2 to SaveToUriJob.
            default: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    CoroutineDispatcher ioDispatcher = Xf.S_2.b;
                    CoroutineScope coroutineScope = this.scope;
                    Xf.H_2.B(coroutineScope, ioDispatcher, new SaveToUriJob(this.result, this.context, this.downloadViewModel, this.items, this.index, uri, coroutineScope, this.uiState, null, 2), 2);
                }
                return ne.C_2.a;
            }
        }
    }
}
