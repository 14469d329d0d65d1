/*
 * Takes a Uri and passes a new DownloadUriTask for it to H_2.B in the captured scope, along with
 * the captured view model, state and context. The mode picks the task variant: 0 and 1 pass
 * through, and anything else becomes 2. It returns Unit at once.
 */
package app.art.callbacks;

import android.content.Context;
import android.net.Uri;

import co.garrebex.base.ui.features.result.download.DownloadViewModel;

import heap.n_2;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.compose.runtime.MutableState;
import Xf.H_2;
import Xf.S_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** Callback that receives a picked Uri and launches the download task for it; {@code mode} picks the task. */
public final class DownloadUriHandler implements Function1 {
    /**
     * Passed to DownloadUriTask as its variant; values other than 0 and 1 become 2.
     */
    public final int mode;
    public final CoroutineScope scope;
    public final DownloadViewModel downloadViewModel;
    public final MutableState state;
    public final Context context;

    public DownloadUriHandler(CoroutineScope coroutineScope, DownloadViewModel downloadViewModel, MutableState mutableState, Context context, int i2) {
        this.mode = i2;
        this.scope = coroutineScope;
        this.downloadViewModel = downloadViewModel;
        this.state = mutableState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        switch (i2) {
            case 0:
                {
                    // obj must be a Uri; any other type throws ClassCastException here.
                    Uri uri = (Uri) obj;
                    CoroutineDispatcher dispatcher = S_2.a;
                    // All three branches pass the same arguments apart from the task variant.
                    H_2.B(coroutineScope, n_2.a, new DownloadUriTask(this.downloadViewModel, uri, this.state, this.context, null, 0), 2);
                    return unit;
                }
            case 1:
                {
                    Uri uri = (Uri) obj;
                    CoroutineDispatcher dispatcher = S_2.a;
                    H_2.B(coroutineScope, n_2.a, new DownloadUriTask(this.downloadViewModel, uri, this.state, this.context, null, 1), 2);
                    return unit;
                }
            default:
                {
                    Uri uri = (Uri) obj;
                    CoroutineDispatcher dispatcher = S_2.a;
                    H_2.B(coroutineScope, n_2.a, new DownloadUriTask(this.downloadViewModel, uri, this.state, this.context, null, 2), 2);
                    return unit;
                }
        }
    }
}
