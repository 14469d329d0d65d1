package app.core

import android.media.CamcorderProfile
import android.os.IBinder

import androidx.lifecycle.e0_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.i0_2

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

class ComponentHelpers : EventListener, FileStore, TrimmingStrategy,
    MenuCallback, CamcorderProfileSource, UpdateHandler, BinderAdapter {

    override fun clear() {}

    /**
     * The store always misses.
     */
    override fun get(key: StoreKey): File? = null

    override fun onOpenSubMenu(menu: MenuPanel): Boolean = false

    override fun onCloseMenu(menu: MenuPanel, allMenusAreClosing: Boolean) {}

    override fun onUpdate(update: StateUpdate) {}

    // Collapses repeated runs of frames, keeping only a limited number of repetitions.
    override fun getTrimmedStackTrace(elapsedCpuTimeMillis: Array<StackTraceElement>): Array<StackTraceElement> {
        val indexOf = mutableMapOf<StackTraceElement, Int>()
        val counter = elapsedCpuTimeMillis.size
        val result = arrayOfNulls<StackTraceElement>(counter)
        var outpos = 0
        var repeat = 1
        var stackNumber = 0
        // indexOf maps each frame to its latest position. A frame seen before at distance count
        // starts a candidate cycle of that length.
        while (stackNumber < elapsedCpuTimeMillis.size) {
            val currentRef = elapsedCpuTimeMillis[stackNumber]
            val indexPair = indexOf[currentRef]
            if (indexPair != null) {
                val corr: Int = indexPair
                val count = stackNumber - corr
                // The following block must fit in the array before it is compared frame by frame
                // with the previous block.
                if (stackNumber + count <= elapsedCpuTimeMillis.size)  {
                    var toBreak = true
                    for (indexLeft in 0 until count) {
                        if (elapsedCpuTimeMillis[corr + indexLeft] != elapsedCpuTimeMillis[stackNumber + indexLeft]) {
                            toBreak = false
                            break
                        }
                    }
                    if (toBreak)  {
                        val length = stackNumber - corr
                        // The first occurrence plus up to nine copied repeats are kept, and later
                        // repeats are skipped. Fifty repeats of A B (100 frames) become 20 frames.
                        if (repeat < 10) {
                            System.arraycopy(elapsedCpuTimeMillis, stackNumber, result, outpos, length)
                            outpos += length
                            repeat += 1
                        }
                        indexOf[currentRef] = stackNumber
                        stackNumber += length
                        continue
                    }
                }
            }
            result[outpos] = elapsedCpuTimeMillis[stackNumber]
            outpos += 1
            // A frame that does not continue a cycle resets the repeat count.
            repeat = 1
            indexOf[currentRef] = stackNumber
            stackNumber++
        }
        val copyResult = Arrays.copyOf(result, outpos)
        // When nothing was dropped the original array is returned itself. Otherwise every slot
        // below outpos is filled, so the cast sees no null.
        if (outpos < elapsedCpuTimeMillis.size) {
            return copyResult as Array<StackTraceElement>
        }
        return elapsedCpuTimeMillis
    }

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
        return com.facebook.f_2.g ?: synchronized(this) {
            com.facebook.f_2.g ?: com.facebook.f_2(
                BroadcastManager.getInstance(com.facebook.s_2.a()),
                TokenCache()
            ).also { com.facebook.f_2.g = it }
        }
    }

    @Synchronized
    fun getProfileManager(): H_2 {
        // The method is synchronized on this helper, so the manager is created once per racing
        // pair of calls.
        if (H_2.e == null) {
            H_2.e = H_2(
                BroadcastManager.getInstance(com.facebook.s_2.a()),
                LocalCache(1)
            )
        }
        return H_2.e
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
            storeOwner: i0_2,
            factory: e0_2?,
            defaultsMask: Int
        ): g0_2 {
            var resolvedFactory = factory
            // When the value-2 bit of defaultsMask is set, the passed factory is ignored.
            if ((defaultsMask and 2) != 0) {
                resolvedFactory = if (storeOwner is androidx.lifecycle.k_2) storeOwner.defaultViewModelProviderFactory else DefaultFactory.instance
            }
            // Owners that are not k_2 get empty creation extras.
            val extras: CreationExtras = if (storeOwner is androidx.lifecycle.k_2) storeOwner.defaultViewModelCreationExtras else EmptyExtras.instance
            // When the value-2 bit is clear, factory must be non-null or !! throws
            // NullPointerException.
            return g0_2(storeOwner.viewModelStore, resolvedFactory!!, extras)
        }
    }
}
