/*
 * Runs as a coroutine body that takes the template on the pager's current page and hands the view
 * model a SaveAsPDF action for it. The captured context, template list, pager state, view model,
 * original Uri, scope and two mutable states are copied into each new instance by create. invoke
 * builds that fresh instance for the given continuation and runs invokeSuspend on it at once.
 * invokeSuspend has no suspension point, so it finishes in one pass and returns C_2.a whether or
 * not an action was sent.
 */
package co.garrebex.base.ui.features.template_detail;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;

import app.art.ui.CallbackAction;

import co.garrebex.base.data.art_template.PromptTemplate;

import com.google.android.gms.internal.measurement.D1_2;

import app.ui.helpers.TemplateImagesKt;

import java.util.List;

import ne.C_2;

import androidx.compose.foundation.pager.PagerState;

public final class LoadTemplateImageJob extends te.i_2 implements Function2<Object, Object, Object> {
    public final Context $context;
    public final List<PromptTemplate> $templates;
    public final PagerState $settings;
    public final TemplateDetailViewModel $viewModel;
    public final Uri $originalUri;
    public final CoroutineScope $scope;
    public final MutableState $launcher;
    public final MutableState $callback;
    
    /**
     * The pager parameter $index is stored in $settings; every other argument keeps its own name.
     */
    public LoadTemplateImageJob(final List<PromptTemplate> $templates, final PagerState $index, final TemplateDetailViewModel $viewModel, final Context $context, final Uri $originalUri, final CoroutineScope $scope, final MutableState $launcher, final MutableState $callback, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$templates = $templates;
        this.$settings = $index;
        this.$viewModel = $viewModel;
        this.$context = $context;
        this.$originalUri = $originalUri;
        this.$scope = $scope;
        this.$launcher = $launcher;
        this.$callback = $callback;
    }
    
    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        // The first argument o is ignored; only the continuation differs from this instance's
        // state.
        return new LoadTemplateImageJob(this.$templates, this.$settings, this.$viewModel, this.$context, this.$originalUri, this.$scope, this.$launcher, this.$callback, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Builds a fresh instance and runs it directly, so each invoke works on its own copy.
        return ((LoadTemplateImageJob)this.create(o, (kotlin.coroutines.Continuation)o2)).invokeSuspend(C_2.a);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        D1_2.t(o);
        final List<PromptTemplate> $templates = this.$templates;
        final PagerState $settings = this.$settings;
        PromptTemplate value;
        // Guards the list read: with 3 templates and the pager on page 3, 3 > 3 is false, so value
        // stays null.
        if ($templates.size() > $settings.getCurrentPage()) {
            value = $templates.get($settings.getCurrentPage());
        }
        else {
            value = null;
        }
        // When no template matches the page, no action reaches the view model.
        if (value != null) {
            final String image = value.getImage();
            String imageUrl;
            // getImage() must not return null here; an empty string falls back to
            // TemplateImagesKt.getImageUrl(value).
            if (image.length() == 0) {
                imageUrl = TemplateImagesKt.getImageUrl(value);
            }
            else {
                imageUrl = image;
            }
            final TemplateDetailViewModel $viewModel = this.$viewModel;
            final Context $context = this.$context;
            final Uri $originalUri = this.$originalUri;
            final CoroutineScope $scope = this.$scope;
            final MutableState $launcher = this.$launcher;
            final MutableState $callback = this.$callback;
            // The callback bundles the scope, both mutable states, the context and the literal 7.
            final CallbackAction callbackAction = new CallbackAction($scope, $launcher, $context, $callback, 7);
            final Context context = $context;
            final Uri uri = $originalUri;
            final String s = imageUrl;
            // The action carries the context, the chosen image URL, the original Uri and the
            // callback built above.
            $viewModel.handleAction(new SaveAsPDF(context, s, uri, callbackAction));
        }
        return C_2.a;
    }
}
