/*
 * Click handler that requests generation for a prompt template in an art style, guarded by a
 * shared busy flag so that taps while busy is true are ignored.
 */
package co.garrebex.base.ui.features.home.discovery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import Xf.H_2;

import co.garrebex.base.data.api.model.art.ArtStyle;
import co.garrebex.base.data.art_template.PromptTemplate;

import L5.TimedStateCoroutine;

import ne.C_2;

public final class PromptGenerateAction implements Function0 {
    public final PromptTemplate template;

    public final CoroutineScope scope;

    public final Function2 onGenerate;

    public final ArtStyle style;

    public final MutableState busy;

    public PromptGenerateAction(Function2 function2, PromptTemplate promptTemplate, ArtStyle artStyle, CoroutineScope coroutineScope, MutableState mutableState) {
        this.onGenerate = function2;
        this.template = promptTemplate;
        this.style = artStyle;
        this.scope = coroutineScope;
        this.busy = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.busy;
        // busy is set before onGenerate runs, so a second invoke during that call sees true and
        // does nothing; onGenerate receives the template and then the style, after which a
        // TimedStateCoroutine holding the same state is handed to H_2.B with the scope.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.TRUE);
            this.onGenerate.invoke(this.template, this.style);
            H_2.B(this.scope, null, new TimedStateCoroutine(mutableState, null, 6), 3);
        }
        return C_2.a;
    }
}
