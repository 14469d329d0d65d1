package app.core

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import android.media.CamcorderProfile
import android.os.IBinder

import androidx.lifecycle.e0_2
import androidx.lifecycle.g0_2

import attributes.EntryWriter
import attributes.TypeAttributes
import attributes.TypeFlexibility
import binder.BinderAdapter
import broadcast.BroadcastManager
import builtins.BuiltInsLookup
import cache.LocalCache

import com.facebook.H_2

import crash.TrimmingStrategy
import defaults.DefaultFactory
import descriptors.TypeParameter
import errors.ActionException
import handlers.UpdateHandler
import helpers.UpperBoundEraser
import keys.StoreKey
import menu.MenuCallback
import menu.MenuPanel
import providers.CamcorderProfileSource
import app.ads.remote.AdBaseStub
import app.ads.remote.AdRemoteStub
import remote.HpoaService
import results.ResultCallback
import signals.Event
import signals.EventListener
import state.StateUpdate
import store.FileStore
import tokens.TokenCache
import typing.DistanceFilter
import typing.EditorState
import typing.Projections
import typing.ResolvedType
import typing.Variance
import viewmodel.CreationExtras
import viewmodel.EmptyExtras

import java.io.File
import java.util.Arrays

/**
 * The parts of [ComponentHelpers] that stay out of the build, moved as they are: every interface
 * but the menu callback and the stack-trace trimming. Same constructor.
 */
class ComponentHelpersUnbuilt : EventListener, FileStore, TrimmingStrategy,
    MenuCallback, CamcorderProfileSource, UpdateHandler, BinderAdapter {

    override fun clear() {}

    /**
     * The store always misses.
     */
    override fun get(key: StoreKey): File? = null

    override fun onUpdate(update: StateUpdate) {}

    override fun put(key: StoreKey, writer: EntryWriter) {}

    override fun onCallback(callback: ResultCallback) {}

    override fun onEvent(event: Event) {}

    override fun hasProfile(cameraId: Int, quality: Int): Boolean = CamcorderProfile.hasProfile(cameraId, quality)

    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile = CamcorderProfile.get(cameraId, quality)

    override fun asInterface(binder: IBinder?): Any? {
        // Reading the stub field makes sure its class is initialised.
        val stubCode = AdBaseStub.code
        if (binder == null) {
            return null
        }
        // A binder from the same process returns its local object directly, and only a foreign
        // binder is wrapped in a remote stub.
        val local = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService")
        if (local is HpoaService) {
            return local
        }
        return AdRemoteStub(binder, "com.google.android.play.core.hsdp.protocol.IHpoaService", 4)
    }

    fun getAccessTokenManager(): com.facebook.f_2 {
        // The instance is checked again inside the lock, so a caller that waited reuses the
        // manager the first caller stored.
        return com.facebook.f_2.g ?: synchronized(com.facebook.f_2::class.java) {
            com.facebook.f_2.g ?: com.facebook.f_2(
                BroadcastManager.getInstance(com.facebook.s_2.a()),
                TokenCache()
            ).also { com.facebook.f_2.g = it }
        }
    }

    fun getProfileManager(): H_2 {
        // The lock is the manager's class, not this helper, so one manager is created for all
        // helpers.
        synchronized(H_2::class.java) {
            if (H_2.e == null) {
                H_2.e = H_2(
                    BroadcastManager.getInstance(com.facebook.s_2.a()),
                    LocalCache(1)
                )
            }
            return H_2.e
        }
    }


    companion object {
        @JvmStatic
        fun projectTypeArgument(
            parameter: TypeParameter,
            typeAttr: TypeAttributes,
            typeParameterUpperBoundEraser: UpperBoundEraser,
            erasedUpperBound: ResolvedType
        ): DistanceFilter {
            // Non-raw attributes are forced to INFLEXIBLE, and raw ones keep their flexibility.
            val attr = if (!typeAttr.isRaw) typeAttr.copy(flexibility = TypeFlexibility.INFLEXIBLE) else typeAttr
            // The branches follow TypeFlexibility's declaration order, so reordering that enum
            // changes the projection chosen.
            return when (attr.flexibility.ordinal) {
                0, 1 -> {
                    // An out-allowing parameter becomes an out projection of the erased bound, or
                    // a star projection when the bound's constructor has no parameters.
                    if (parameter.variance().allowsOut) {
                        val parameters = erasedUpperBound.typeConstructor().parameters
                        if (parameters.isNotEmpty()) EditorState(
                            erasedUpperBound,
                            Variance.OUT_VARIANCE
                        )
                        else Projections.starProjection(parameter, attr)
                    } else {
                        EditorState(
                            BuiltInsLookup.of(parameter).bottomType(),
                            Variance.INVARIANT
                        )
                    }
                }
                2 -> EditorState(
                    erasedUpperBound,
                    Variance.INVARIANT
                )
                else -> throw ActionException(0, 0)
            }
        }

        // Bit 2 of the mask selects the owner's default factory.
        @JvmStatic
        fun createViewModelProvider(
            storeOwner: ViewModelStoreOwner,
            factory: e0_2?,
            defaultsMask: Int
        ): g0_2 {
            var resolvedFactory = factory
            // When the value-2 bit of defaultsMask is set, the passed factory is ignored.
            if ((defaultsMask and 2) != 0) {
                resolvedFactory = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelProviderFactory else DefaultFactory.instance
            }
            // Owners that are not k_2 get empty creation extras.
            val extras: CreationExtras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else EmptyExtras.instance
            // When the value-2 bit is clear, factory must be non-null or !! throws
            // NullPointerException.
            return g0_2(storeOwner.viewModelStore, resolvedFactory!!, extras)
        }
    }
}
