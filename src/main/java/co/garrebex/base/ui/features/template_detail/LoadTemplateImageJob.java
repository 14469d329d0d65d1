package co.garrebex.base.ui.features.template_detail;

import Be.n_2;

import O0.a0_2;

import Xf.F_2;

import android.content.Context;
import android.net.Uri;

import app.art.ui.CallbackAction;

import co.garrebex.base.data.art_template.PromptTemplate;

import com.google.android.gms.internal.measurement.D1_2;

import app.ui.helpers.AppUtils;

import java.util.List;

import ne.C_2;

import z0.x_2;

/**
 * Picks the template at the selected index and asks the view model to save it as PDF.
 */
public final class LoadTemplateImageJob extends te.i_2 implements n_2 {
    public final Context $context;
    public final List<PromptTemplate> $templates;
    public final x_2 $settings;
    public final TemplateDetailViewModel $viewModel;
    public final Uri $originalUri;
    public final F_2 $scope;
    public final a0_2 $launcher;
    public final a0_2 $callback;
    
    public LoadTemplateImageJob(final List<PromptTemplate> $templates, final x_2 $index, final TemplateDetailViewModel $viewModel, final Context $context, final Uri $originalUri, final F_2 $scope, final a0_2 $launcher, final a0_2 $callback, final re.d_2 continuation) {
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
    public final re.d_2 create(final Object o, final re.d_2 continuation) {
        // Copies every captured value into a new job bound to the given continuation; the first
        // argument is ignored.
        return new LoadTemplateImageJob(this.$templates, this.$settings, this.$viewModel, this.$context, this.$originalUri, this.$scope, this.$launcher, this.$callback, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A new job is built for each call, so no state is carried over between runs.
        return ((LoadTemplateImageJob)this.create(o, (re.d_2)o2)).invokeSuspend(C_2.a);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        D1_2.t(o);
        final List<PromptTemplate> $templates = this.$templates;
        final x_2 $settings = this.$settings;
        PromptTemplate value;
        // Reads the template only when the index is below the list size; otherwise value stays
        // null.
        if ($templates.size() > $settings.j()) {
            value = $templates.get($settings.j());
        }
        else {
            value = null;
        }
        if (value != null) {
            final String image = value.getImage();
            String imageUrl;
            // getImage() must not return null here; an empty string falls back to
            // AppUtils.getImageUrl(value).
            if (image.length() == 0) {
                imageUrl = AppUtils.getImageUrl(value);
            }
            else {
                imageUrl = image;
            }
            final TemplateDetailViewModel $viewModel = this.$viewModel;
            final Context $context = this.$context;
            final Uri $originalUri = this.$originalUri;
            final F_2 $scope = this.$scope;
            final a0_2 $launcher = this.$launcher;
            final a0_2 $callback = this.$callback;
            final CallbackAction callbackAction = new CallbackAction($scope, $launcher, $context, $callback, 7);
            final Context context = $context;
            final Uri uri = $originalUri;
            final String s = imageUrl;
            // Only reached when a template exists at the index; otherwise the job ends without any
            // action.
            $viewModel.handleAction(new SaveAsPdfAction(context, s, uri, callbackAction));
        }
        return C_2.a;
    }
}
