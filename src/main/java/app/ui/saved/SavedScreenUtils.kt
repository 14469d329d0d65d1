/*
 * Collects unrelated helpers in one singleton: float tensor operations on row-major Matrix2 data,
 * Compose UI for saved bookmarks, navigation from a bookmark to a result route, and platform
 * helpers for DataStore paths, fonts, H.264 decoder capability, bidi text direction, reflection
 * accessibility, bring-into-view and navigation destinations. The tensor methods share one guard:
 * each first asks FensaTix.isShielded for this class, and on any Throwable passes it to
 * FensaTix.shield, so callers get null or a silent no-op instead of an exception. affine builds on
 * matmul, and gatherEmbeddings and reshapeTo2D use TokenizerHelper for token indices and sizes.
 * The file-level suppression lets the code reach internal members such as asKCallableImpl and the
 * Compose node APIs used by visitAncestors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.saved

import analytics.AnalyticsManager
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.relocation.BringIntoViewParent as BringIntoViewModifierNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get
import app.result.arg.ResultViewArg
import co.garrebex.base.R
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.bookmark.Bookmark
import co.garrebex.base.ui.features.home.saved.SavedContent
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.google.android.gms.internal.play_billing.J_2
import com.google.common.collect.ImmutableList
import components.ImageContent
import components.VerticalSpacer
import fensatix.FensaTix
import viewmodels.HiltViewModelFactory
import icons.AppIconView
import icons.AppIcons
import java.io.File
import java.lang.reflect.AccessibleObject
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlinx.coroutines.launch
import logging.Logger
import app.bookmark.BookmarkType
import performance.PerformanceHelper
import provider.ValueProvider
import serialization.ComposeNavigationSerializer
import styles.StyleList
import theme.AppColors
import theme.AppPalette
import theme.appTypography

/**
 * Holds no fields of its own; the only state the tensor methods have in common is the shield
 * record FensaTix keeps under SavedScreenUtils::class.java.
 */
object SavedScreenUtils {

    /**
     * Swaps the two axes of a row-major r×c matrix, moving element (i, j) from i*c+j to (j, i) at
     * j*r+i. For a 2×3 input, the value at flat index 2 (row 0, column 2) lands at 2*2+0 = 4 of
     * the 3×2 result. Only shape[0] and shape[1] are read.
     */
    fun transpose(a: Matrix2): Matrix2? {
        // Once FensaTix has recorded a failure for this class, this and every other shielded
        // method here returns null (or does nothing) without touching its inputs. Callers must
        // handle null.
        if (FensaTix.isShielded(SavedScreenUtils::class.java)) return null
        try {
            val r = a.shape[0]
            val c = a.shape[1]

            // The loops write r*c entries into result.data, so Matrix2 built from this shape must
            // supply at least that many slots.
            val result = Matrix2(intArrayOf(c, r))

            val input = a.data
            val output = result.data
            for (i in 0..<r) {
                for (j in 0..<c) {
                    val inputIndex = i * c + j
                    val outputIndex = j * r + i
                    output[outputIndex] = input[inputIndex]
                }
            }
            return result
        } catch (e: Throwable) {
            FensaTix.shield(SavedScreenUtils::class.java, e)
            return null
        }
    }

    /**
     * Reverses the axis order of a 3-D tensor, (d0, d1, d2) to (d2, d1, d0), so element (i, j, k)
     * becomes (k, j, i). With shape (2, 3, 4), element (0, 1, 2) reads input index 0*12+1*4+2 = 6
     * and writes output index 2*6+1*2+0 = 14.
     */
    fun permute3d(a: Matrix2): Matrix2? {
        if (FensaTix.isShielded(SavedScreenUtils::class.java)) return null
        try {
            val d0 = a.shape[0]
            val d1 = a.shape[1]
            val d2 = a.shape[2]

            val result = Matrix2(intArrayOf(d2, d1, d0))

            val input = a.data
            val output = result.data
            for (i in 0..<d0) {
                for (j in 0..<d1) {
                    for (k in 0..<d2) {
                        val inputIndex = i * d1 * d2 + j * d2 + k
                        val outputIndex = k * d0 * d1 + j * d0 + i
                        output[outputIndex] = input[inputIndex]
                    }
                }
            }
            return result
        } catch (e: Throwable) {
            FensaTix.shield(SavedScreenUtils::class.java, e)
            return null
        }
    }

    /**
     * Adds b.data[k] to every element of x whose last index is k, in place, so b needs at least
     * shape[2] values. There is no return value: when shielded x is left unchanged, and when a
     * throw happens midway some elements may already hold the added bias.
     */
    fun addBiasInPlace(x: Matrix2, b: Matrix2) {
        if (FensaTix.isShielded(SavedScreenUtils::class.java)) return
        try {
            val d0 = x.shape[0]
            val d1 = x.shape[1]
            val d2 = x.shape[2]

            val input = x.data
            val biasArr = b.data

            for (i in 0..<d0) {
                for (j in 0..<d1) {
                    for (k in 0..<d2) {
                        val idx = i * d1 * d2 + j * d2 + k
                        input[idx] += biasArr[k] // d2 dimension
                    }
                }
            }
        } catch (e: Throwable) {
            FensaTix.shield(SavedScreenUtils::class.java, e)
        }
    }

    /**
     * Clamps every negative entry of the whole data array to zero in place, ignoring shape. NaN
     * entries are left as they are because NaN < 0f is false.
     */
    fun relu(x: Matrix2) {
        if (FensaTix.isShielded(SavedScreenUtils::class.java)) return
        try {
            val arr = x.data
            for (i in arr.indices) {
                if (arr[i] < 0f) arr[i] = 0f
            }
        } catch (e: Throwable) {
            FensaTix.shield(SavedScreenUtils::class.java, e)
        }
    }

    /**
     * Maps 0..5 to 1..6 by searching for the entry one above value, and falls back to 1 otherwise.
     * For example 3 gives 4, while 6 or -1 give 1.
     */
    fun findOneBasedIndex(value: Int): Int {
        return intArrayOf(1, 2, 3, 4, 5, 6).firstOrNull { it-1 == value } ?: 1
    }

    /**
     * Chooses a start offset for content of contentSize placed against an anchor at contentOffset
     * inside a viewport, preferring before the anchor in LTR and after it in RTL. LTR with offset
     * 50, size 30, viewport 100 gives 20; size 60 and offset 50 gives 0; size 30 and offset 10
     * gives 10. RTL with offset 10, size 30, viewport 100 keeps 10.
     */
    fun computeOffset(contentOffset: Int, contentSize: Int, viewportSize: Int, isRtl: Boolean): Int {
        // Content at least as large as the viewport is pinned: LTR returns viewportSize -
        // contentSize (zero or negative), RTL returns 0.
        if (contentSize >= viewportSize) {
            return if (isRtl) 0 else viewportSize - contentSize
        }
        // In LTR this asks whether the content fits between the start and the anchor; in RTL it
        // asks whether it fits between the anchor and the far edge, and a true result there falls
        // through to return contentOffset unchanged.
        val fitsBefore = if (!isRtl) contentSize <= contentOffset else viewportSize - contentSize > contentOffset
        if (fitsBefore) {
            if (!isRtl) return contentOffset - contentSize
        } else {
            // Second choice when the preferred side lacks room: LTR pins to 0 if the content
            // reaches past the anchor from the start, RTL pins to the far edge if the content is
            // wider than the offset.
            val fitsAfter = if (isRtl) contentSize > contentOffset else viewportSize - contentSize <= contentOffset
            if (fitsAfter) {
                return if (isRtl) viewportSize - contentSize else 0
            }
            if (isRtl) return contentOffset - contentSize
        }
        return contentOffset
    }

    /**
     * Retries compareAndSet on the J_2 field as long as a fresh read still returns expect by
     * reference identity. Returns true on a successful swap and false as soon as the field is seen
     * to hold some other reference.
     */
    fun compareAndSetField(
        updater: AtomicReferenceFieldUpdater<J_2, Any>,
        o: J_2,
        expect: Any,
        newValue: Any
    ): Boolean {
        do {
            if (updater.compareAndSet(o, expect, newValue)) {
                return true
            }
        } while (updater[o] === expect || updater[o] === expect)
        return false
    }

    /**
     * Multiplies x (n×k) by w (k×m) into a new n×m matrix, taking k from w.shape[0] so x.shape[1]
     * is never read and x rows are assumed to be k wide. For x = [1, 2] and w = [[3, 4], [5, 6]]
     * the result is [1*3+2*5, 1*4+2*6] = [13, 16].
     */
    fun matmul(x: Matrix2, w: Matrix2): Matrix2? {
        if (FensaTix.isShielded(SavedScreenUtils::class.java)) return null
        try {
            val n = x.shape[0]
            val k = w.shape[0]
            val m = w.shape[1]
            val mat = Matrix2(intArrayOf(n, m))
            val xData = x.data
            val wData = w.data
            val resData = mat.data
            for (i in 0..<n) {
                for (j in 0..<m) {
                    // Each output cell is zeroed before accumulating, so the sum does not depend
                    // on what Matrix2 puts in a new data array.
                    resData[i * m + j] = 0f
                    for (p in 0..<k) {
                        resData[i * m + j] += xData[i * k + p] * wData[p * m + j]
                    }
                }
            }
            return mat
        } catch (e: Throwable) {
            FensaTix.shield(SavedScreenUtils::class.java, e)
            return null
        }
    }

    /**
     * Computes x·w and then adds bias b[j] to column j of every row, taking the column count from
     * b.shape[0]. With the [13, 16] product above and b = [1, -1] the result is [14, 15].
     */
    fun affine(x: Matrix2, w: Matrix2, b: Matrix2): Matrix2? {
        if (FensaTix.isShielded(SavedScreenUtils::class.java)) return null
        try {
            val n = x.shape[0]
            val m = b.shape[0]
            // When matmul returns null, because it is shielded or failed, the !! throws, the catch
            // below runs, and affine returns null too.
            val mat = matmul(x, w)!!
            val matData = mat.data
            val bData = b.data
            for (i in 0..<n) {
                for (j in 0..<m) {
                    matData[i * m + j] += bData[j]
                }
            }
            return mat
        } catch (e: Throwable) {
            FensaTix.shield(SavedScreenUtils::class.java, e)
            return null
        }
    }

    /**
     * Builds an (n, 128, m) tensor by looking up rows of embedding table w for the first 128 token
     * indices that TokenizerHelper.encode returns for each string. With m = 4, index 7 copies
     * w.data[28..31] to offset i*512 + j*4. An index past the table or fewer than 128 indices
     * throws and yields null.
     */
    fun gatherEmbeddings(ss: Array<String>, w: Matrix2): Matrix2? {
        if (FensaTix.isShielded(SavedScreenUtils::class.java)) return null
        try {
            val n = ss.size
            val m = w.shape[1]
            val mat = Matrix2(intArrayOf(n, 128, m))
            val xData = mat.data
            val wData = w.data
            for (i in 0..<n) {
                val indices = TokenizerHelper.encode(ss[i])
                for (j in 0..<128) {
                    System.arraycopy(
                        wData,
                        indices[j] * m,
                        xData,
                        i * 128 * m + j * m,
                        m
                    )
                }
            }
            return mat
        } catch (e: Throwable) {
            FensaTix.shield(SavedScreenUtils::class.java, e)
            return null
        }
    }

    /**
     * Normalises each of the n rows of an n×m matrix in place so its entries are positive and sum
     * to 1. Subtracting the row maximum first keeps every exp at most 1, so large inputs cannot
     * overflow. Row [1, 2, 3] becomes exp values 0.135, 0.368, 1 with sum 1.503, giving about
     * 0.090, 0.245, 0.665.
     */
    fun softmax(x: Matrix2) {
        if (FensaTix.isShielded(SavedScreenUtils::class.java)) return
        try {
            val n = x.shape[0]
            val m = x.shape[1]

            val arr = x.data
            for (i in 0..<n) {
                var max = -Float.MAX_VALUE
                for (j in i * m..<i * m + m) {
                    if (arr[j] > max) {
                        max = arr[j]
                    }
                }
                var sum = 0f
                for (j in i * m..<i * m + m) {
                    arr[j] = exp((arr[j] - max).toDouble()).toFloat()
                    sum += arr[j]
                }
                for (j in i * m..<i * m + m) {
                    arr[j] /= sum
                }
            }

        } catch (e: Throwable) {
            FensaTix.shield(SavedScreenUtils::class.java, e)
        }
    }

    /**
     * Slides a window of kernel positions with stride 1 along axis 1 of an (n, w, c) tensor and
     * keeps the maximum per channel, so the output width is w - kernel + 1. With w = 5 and kernel
     * = 3 the width is 3, and output position 1 takes the max of input positions 1, 2 and 3.
     */
    fun maxPool(x: Matrix2, kernel: Int): Matrix2? {
        if (FensaTix.isShielded(SavedScreenUtils::class.java)) return null
        try {
            val n = x.shape[0]
            val w = x.shape[1]
            val c = x.shape[2]
            val mat = Matrix2(intArrayOf(n, w - kernel + 1, c))
            val xData = x.data
            val resData = mat.data

            for (i in 0..<n) {
                for (ccc in 0..<c) {
                    for (ww in 0..<(w - kernel + 1)) {
                        val index = i * (w - kernel + 1) * c + ww * c + ccc
                        val xIndex = i * w * c + ww * c + ccc
                        // Starting from negative infinity lets any real input value win the first
                        // comparison.
                        resData[index] = Float.NEGATIVE_INFINITY
                        for (ff in 0..<kernel) {
                            resData[index] = max(resData[index], xData[xIndex + ff * c])
                        }
                    }
                }
            }

            return mat
        } catch (e: Throwable) {
            FensaTix.shield(SavedScreenUtils::class.java, e)
            return null
        }
    }

    /**
     * Places matrices side by side: every input must have the row count of the first one, and the
     * output width k is the sum of their widths. Rows of widths 2 and 3 produce rows of 5 holding
     * the first matrix's 2 values, then the second's 3. An empty array throws on arrs[0] and
     * returns null.
     */
    fun concatColumns(arrs: Array<Matrix2>): Matrix2? {
        if (FensaTix.isShielded(SavedScreenUtils::class.java)) return null
        try {
            val n = arrs[0].shape[0]
            var k = 0
            for (i in arrs.indices) {
                k += arrs[i].shape[1]
            }
            val mat = Matrix2(intArrayOf(n, k))
            val resData = mat.data
            for (i in 0..<n) {
                var offset = i * k
                for (j in arrs.indices) {
                    val arrData = arrs[j].data
                    val arrLen = arrs[j].shape[1]
                    System.arraycopy(arrData, i * arrLen, resData, offset, arrLen)
                    offset += arrLen
                }
            }
            return mat
        } catch (e: Throwable) {
            FensaTix.shield(SavedScreenUtils::class.java, e)
            return null
        }
    }

    /**
     * Folds all axes after the first into one, in place: shape (2, 3, 4) becomes (2, 12). Tensors
     * of rank 1 or less are left untouched. Besides shape, it replaces data and capacity, so
     * references to the old data array no longer follow x.
     */
    fun reshapeTo2D(x: Matrix2) {
        if (FensaTix.isShielded(SavedScreenUtils::class.java)) return
        try {
            if (1 < x.shape.size) {
                var tmp = 1
                for (i in 1..<x.shape.size) {
                    tmp *= x.shape[i]
                }
                x.shape = intArrayOf(x.shape[0], tmp)
                val newLen = TokenizerHelper.size(x.shape)
                val newData = FloatArray(newLen)
                // A new array sized by TokenizerHelper.size of the new shape receives the old
                // values up to the smaller of the old capacity and the new length.
                System.arraycopy(x.data, 0, newData, 0, min(x.capacity, newLen))
                x.data = newData
                x.capacity = newLen
            }
        } catch (e: Throwable) {
            FensaTix.shield(SavedScreenUtils::class.java, e)
        }
    }

    /**
     * Performs a valid 1-D convolution with stride 1. Input is (batch, width, channels), the
     * filter bank is read as (filterWidth, channels, filters) with channels taken from x.shape[2],
     * and output is (batch, width - filterWidth + 1, filters). A width of 10 with a filter width
     * of 3 and 8 filters gives (batch, 8, 8), each cell summing x over positions ww..ww+2 and all
     * channels.
     */
    fun convolve(x: Matrix2, w: Matrix2): Matrix2? {
        if (FensaTix.isShielded(SavedScreenUtils::class.java)) return null
        try {
            val xs: IntArray = x.shape
            val ws: IntArray = w.shape
            val mat = Matrix2(intArrayOf(xs[0], xs[1] - ws[0] + 1, ws[2]))
            val xData = x.data
            val resData = mat.data
            val wData = w.data
            for (i in 0..<xs[0]) {
                for (nf in 0..<ws[2]) {
                    for (ww in 0..<(xs[1] - ws[0] + 1)) {
                        val index = i * (xs[1] - ws[0] + 1) * ws[2] + ww * ws[2] + nf
                        resData[index] = 0f
                        for (fw in 0..<ws[0]) {
                            for (c in 0..<xs[2]) {
                                resData[index] +=
                                    xData[i * xs[1] * xs[2] + (ww + fw) * xs[2] + c] * wData[(fw * xs[2] + c) * ws[2] + nf]
                            }
                        }
                    }
                }
            }
            return mat
        } catch (e: Throwable) {
            FensaTix.shield(SavedScreenUtils::class.java, e)
            return null
        }
    }

    /**
     * Builds filesDir/datastore/<name>.preferences_pb under the application context, so any
     * Context of the app gives the same path. Only a File object is returned; nothing is created
     * on disk.
     */
    fun getDataStoreFile(context: Context, name: String): File {
        return File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
    }

    /**
     * Builds a ResourceFont from bit flags in mask. Bit 2 forces normal weight in place of weight,
     * and bit 4 selects FontStyle(0) (normal), while a clear bit selects FontStyle(1) (italic).
     * Mask 6 gives a normal upright font; mask 0 gives the given weight in italics.
     */
    fun createNavEntry(resId: Int, weight: FontWeight, mask: Int): Font {
        val fontWeight = if (mask and 2 != 0) FontWeight.Normal else weight
        val style = if (mask and 4 != 0) 0 else 1
        return ResourceFont(resId, fontWeight, FontStyle(style), FontVariation.Settings())
    }

    /**
     * Returns null when the owner offers no default factory, leaving the caller's view-model
     * lookup to other defaults. Otherwise it wraps that default factory with
     * HiltViewModelFactory.createInternal for the first ComponentActivity found behind
     * LocalContext.
     */
    @Composable
    fun createHiltViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
        if (owner is HasDefaultViewModelProviderFactory) {
            var context = LocalContext.current
            val delegateFactory = owner.defaultViewModelProviderFactory
            // Walk the wrapped contexts until the hosting activity is found
            while (context is ContextWrapper) {
                if (context is ComponentActivity) {
                    return HiltViewModelFactory.createInternal(context, delegateFactory)
                }
                context = context.baseContext
            }
            // Reached when baseContext is no longer a ContextWrapper before any ComponentActivity
            // is found, for example when the chain ends at a plain base context.
            throw IllegalStateException(
                "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
            )
        }
        return null
    }

    /**
     * Hosts the saved screen: it collects premium status and the art and history bookmark flows,
     * triggers a single bookmark load, and hands the state plus the pager and coroutine scope to
     * SavedContent inside a Scaffold.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun savedScreen(
        navController: NavController,
        premiumViewModel: AppPremiumViewModel = run {
            // Throws IllegalStateException with this message when no ViewModelStoreOwner is
            // provided in composition.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // With a null key there is one instance per owner and class. The Hilt-wrapped factory
            // is used when available, and creation extras fall back to CreationExtras.Empty for
            // owners without defaults.
            viewModel(
                AppPremiumViewModel::class,
                owner,
                null,
                createHiltViewModelFactory(owner),
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            )
        },
        savedViewModel: SavedViewModel = run {
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            viewModel(
                SavedViewModel::class,
                owner,
                null,
                createHiltViewModelFactory(owner),
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            )
        }
    ) {
        val scope = rememberCoroutineScope()

        // Three pages, starting on the first.
        val pagerState = rememberPagerState(initialPage = 0, pageCount = {3})

        savedViewModel.uiState.collectAsState()
        val isPremium = premiumViewModel.state.collectAsState().value.isPremium

        val artPrompts = savedViewModel.artBookmarks.collectAsStateWithLifecycle(emptyList()).value
        // Both bookmark flows start from an empty list and are collected with lifecycle awareness,
        // so collection pauses while the lifecycle is below its active state.
        val txtSteps = savedViewModel.historyBookmarks.collectAsStateWithLifecycle(emptyList()).value

        // Stays true until the one-time load below returns, so SavedContent can show a loading
        // state before then.
        val isLoading = remember { mutableStateOf(true) }

        // Keyed on Unit, so it runs once while this composable stays in composition; isLoading
        // flips only after loadBookmarks returns.
        LaunchedEffect(Unit) {
            savedViewModel.loadBookmarks()
            isLoading.value = false
        }

        // Restarts on every page change. Landing on page 1 while history is empty but art
        // bookmarks exist animates back to page 0, using the list values captured when the effect
        // started.
        LaunchedEffect(pagerState.currentPage) {
            if (pagerState.currentPage == 1 && txtSteps.isEmpty() && artPrompts.isNotEmpty()) {
                pagerState.animateScrollToPage(0)
            }
        }

        Scaffold { paddingValues ->
            SavedContent(
                paddingValues = paddingValues,
                pagerState = pagerState,
                scope = scope,
                isLoading = isLoading,
                artPrompts = artPrompts,
                isPremium = isPremium,
                savedViewModel = savedViewModel,
                navController = navController,
                txtSteps = txtSteps
            )
        }
    }

    /**
     * Shows saved bookmarks in a two-column staggered grid, with an empty-state column when the
     * list is empty and a select-all row when flag2 is true. flag is passed to every cell, and
     * clicks reach onClick through a single-flight guard.
     */
    @Composable
    fun bookmarkList(
        bookmarks: List<Bookmark>,
        flag: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        onClick: (Bookmark) -> Unit
    ) {
        val i = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()

        if (bookmarks.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ImageContent(
                    "images/no_content.svg",
                    Modifier.size(130.dp)
                )
                Text(
                    text = stringResource(R.string.no_content),
                    modifier = Modifier.padding(vertical = 16.dp),
                    style = appTypography().bodyStyle.copy(fontSize = 16.sp)
                )
            }
        }
        Column(modifier = Modifier.fillMaxSize()) {
            if (flag2) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppIconView(AppIcons.SelectAll)
                    Text(
                        text = stringResource(R.string.select_all),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp),
                        style = appTypography().bodyStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    )
                }
            }
            // Staggered cells keep each item's own height. The 100dp bottom content padding lets
            // the last row scroll clear of the lower edge.
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(2),
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth(),
                contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 100.dp),
                verticalItemSpacing = 16.dp,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(bookmarks) { item ->
                    bookmarkItem(item = item, flag = flag, onClick = {
                        // Ignore further taps while a click is being handled
                        if (!i.value) {
                            i.value = true
                            // onClick runs in the remembered scope, so the guard stays set until
                            // it finishes, even when it suspends; that scope is cancelled when
                            // this composable leaves composition.
                            scope.launch {
                                onClick(item)
                                i.value = false
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Renders one bookmark as a rounded, clickable image loaded by Coil from item.getResult() at
     * original size with crossfade, with the name below when it is non-empty.
     */
    @Composable
    fun bookmarkItem(modifier: Modifier = Modifier, item: Bookmark, flag: Boolean, onClick: () -> Unit) {
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.getResult())
                .size(Size.ORIGINAL)
                .crossfade(true)
                .build()
        )
        Box(
            modifier = modifier
                .fillMaxWidth()
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Keep the image's own aspect ratio once it has loaded
                val successState = painter.state as? AsyncImagePainter.State.Success
                // Until loading succeeds the cell is square; afterwards it uses the image's
                // intrinsic ratio, so a 1080×1920 result gives 0.5625 and a tall cell.
                val ratioModifier = successState?.let {
                    val intrinsicSize = it.painter.intrinsicSize
                    Modifier.aspectRatio(intrinsicSize.width / intrinsicSize.height)
                } ?: Modifier.aspectRatio(1f)
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(ratioModifier)
                        .background(AppColors.imagePlaceholder, RoundedCornerShape(20.dp))
                        .clip(RoundedCornerShape(20.dp))
                        .clickable { onClick() },
                    contentScale = ContentScale.Crop
                )

                if (item.getName().isNotEmpty()) {
                    Text(
                        text = item.getName(),
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        maxLines = 2,
                        style = appTypography().captionStyle.copy(fontSize = 12.sp)
                    )
                }
            }
        }
    }

    /**
     * Shows the Styles header with a see-all action and a horizontal StyleList driven by the
     * PromptGenerateViewModel state; picking a style forwards the current state, prompt, flag and
     * navController to onStyleSelected.
     */
    @Composable
    fun styleSection(
        navController: NavController,
        flag: Boolean,
        viewModel: PromptGenerateViewModel,
        onSeeAll: (List<ArtStyle>) -> Unit,
        listState: LazyListState
    ) {
        val titleStyle = appTypography().bodyStyle.copy(fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
        val seeAllStyle = appTypography().bodyStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        val uiState = viewModel.uiState.collectAsState()
        val prompt = uiState.value.prompt

        Column(
            modifier = Modifier
                .background(AppPalette.sectionBackground)
                .padding(vertical = 16.dp)
        ) {
            Row {
                Text(
                    text = stringResource(R.string.styles),
                    modifier = Modifier.padding(start = 16.dp),
                    style = titleStyle
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.see_all),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .clickable { onSeeAll(uiState.value.styles) },
                    style = seeAllStyle.copy(fontSize = 16.sp)
                )
            }
            VerticalSpacer(8.dp)
            StyleList(
                listState,
                uiState.value.styles,
                flag,
                uiState.value.styleMap,
                prompt.style?.name
            ) { style ->
                viewModel.onStyleSelected(style, uiState.value, prompt, flag, navController)
            }
        }
    }

    /**
     * Chooses a result route from the ordinal of the bookmark type: 1 or 4 go to the art screen, 3
     * or 5 to the image-to-image result, 6 or 7 to the face-swap result, and any other ordinal
     * does nothing. Each branch builds the same ResultViewArg, and only its fourth argument
     * compares against a different type.
     */
    fun navigateToResult(viewModel: SavedViewModel, navController: NavController, bookmark: Bookmark) {
        when (bookmark.getType().ordinal) {
            1, 4 -> {
                val promptArg = viewModel.parseArtPrompt(bookmark.getPromptDTO())
                val resultViewArg = ResultViewArg(
                    bookmark.getId(),
                    promptArg,
                    bookmark.getResult(),
                    bookmark.getType() == BookmarkType.ART,
                    false
                )
                val json = ComposeNavigationSerializer.json.encodeToString(ResultViewArg.serializer(), resultViewArg)
                // The JSON is percent-encoded so characters such as ?, & and / inside it do not
                // break the query part of the route.
                val encoded = Uri.encode(json)
                Logger.d("DataPassNavigation")
                // Logging and analytics run before navigate, so they are recorded even if
                // navigation then throws.
                AnalyticsManager.logCreateSuccess()
                navController.navigate("art_screen?parametersArg=$encoded", null)
            }
            3, 5 -> {
                val promptArg = viewModel.parseArtPrompt(bookmark.getPromptDTO())
                val resultViewArg = ResultViewArg(
                    bookmark.getId(),
                    promptArg,
                    bookmark.getResult(),
                    bookmark.getType() == BookmarkType.IMAGE,
                    false
                )
                val json = ComposeNavigationSerializer.json.encodeToString(ResultViewArg.serializer(), resultViewArg)
                val encoded = Uri.encode(json)
                Logger.d("DataPassNavigation")
                AnalyticsManager.logCreateSuccess()
                navController.navigate("image_to_image_result_screen?parametersArg=$encoded", null)
            }
            6, 7 -> {
                val promptArg = viewModel.parseArtPrompt(bookmark.getPromptDTO())
                val resultViewArg = ResultViewArg(
                    bookmark.getId(),
                    promptArg,
                    bookmark.getResult(),
                    bookmark.getType() == BookmarkType.FACE_SWAP,
                    false
                )
                val json = ComposeNavigationSerializer.json.encodeToString(ResultViewArg.serializer(), resultViewArg)
                val encoded = Uri.encode(json)
                Logger.d("DataPassNavigation")
                AnalyticsManager.logCreateSuccess()
                navController.navigate("face_swap_result_screen?parametersArg=$encoded", null)
            }
            else -> return
        }
    }

    /**
     * Returns 2 when an H.264 decoder reports a performance point that covers
     * PerformanceHelper.current(), 1 when the first decoder with any performance points covers
     * none of them, and 0 when no decoder reports points or the query throws
     * DecoderQueryException. preferSoftware is passed as getDecoderInfos' second argument, which
     * Media3 treats as the secure-decoder flag.
     */
    fun checkHardwareVideoSupport(preferSoftware: Boolean): Int {
        try {
            val format = Format.Builder()
                .setSampleMimeType(MimeTypes.VIDEO_H264)
                .build()
            val mimeType = format.sampleMimeType
            if (mimeType != null) {
                val decoderInfos = MediaCodecUtil.getDecoderInfos(mimeType, preferSoftware, false)
                val alternativeMimeType = MediaCodecUtil.getAlternativeCodecMimeType(format)
                // getAlternativeCodecMimeType returns null for most formats, in which case only
                // the primary decoders are checked.
                val alternativeDecoderInfos =
                    if (alternativeMimeType == null) {
                        ImmutableList.of()
                    } else {
                        MediaCodecUtil.getDecoderInfos(
                            alternativeMimeType, preferSoftware, false
                        )
                    }
                val builder = ImmutableList.builder<androidx.media3.exoplayer.mediacodec.MediaCodecInfo>()
                builder.addAll(decoderInfos)
                builder.addAll(alternativeDecoderInfos)
                val decoderInfos2 = builder.build()
                run {
                    var i = 0
                    while (i < decoderInfos2.size) {
                        val codec = decoderInfos2[i]
                        if (codec.capabilities != null
                            && codec.capabilities!!.videoCapabilities != null
                        ) {
                            // supportedPerformancePoints is a platform list that can be null or
                            // empty; both cases move on to the next decoder.
                            val performancePoints =
                                codec.capabilities!!.videoCapabilities
                                    .supportedPerformancePoints
                            if (performancePoints != null && !performancePoints.isEmpty()) {
                                PerformanceHelper.init()
                                val currentPerformancePoint = PerformanceHelper.current()
                                run {
                                    var j = 0
                                    while (j < performancePoints.size) {
                                        if (performancePoints[j]
                                                .covers(currentPerformancePoint)
                                        ) {
                                            return 2
                                        }
                                        j++
                                    }
                                }
                                // The first decoder that reports points decides the outcome; later
                                // decoders are never examined.
                                return 1
                            }
                        }
                        i++
                    }
                }
            }
        } catch (e: MediaCodecUtil.DecoderQueryException) {
        }

        return 0
    }

    fun getTextDirectionForOffset(layoutResult: TextLayoutResult, offset: Int): ResolvedTextDirection {
        val layoutInput = layoutResult.layoutInput
        val multiParagraph = layoutResult.multiParagraph
        if (layoutInput.text.text.length != 0) {
            val line = multiParagraph.getLineForOffset(offset)
            // An offset sharing its line with a neighbour is not on an empty line
            if (offset != 0 && line == multiParagraph.getLineForOffset(offset - 1) ||
                offset != layoutInput.text.text.length && line == multiParagraph.getLineForOffset(offset + 1)
            ) {
                return layoutResult.getBidiRunDirection(offset)
            }
        }
        return layoutResult.getParagraphDirection(offset)
    }

    /**
     * Fits the shape of a property-delegate getter: the property is ignored and provider is
     * invoked on every read, so nothing is cached.
     */
    fun getValue(provider: ValueProvider, property: KProperty<*>): Any? {
        return provider.invoke()
    }

    /**
     * Reports false as soon as any Java field, method or constructor member behind the callable
     * has its accessible flag off, and true otherwise. The branch order matters: mutable
     * properties are tested before read-only ones, and getters and setters, which are also
     * KFunctions, are tested before plain functions. A property whose getter was made accessible
     * but whose backing field was not gives false.
     */
    fun isAccessible(c: KCallable<*>): Boolean {
        if (c is KMutableProperty<*>) {
            val javaField = c.javaField
            if (javaField != null && !javaField.isAccessible) {
                return false
            }

            val javaGetter = c.getter.javaMethod
            if (javaGetter != null && !javaGetter.isAccessible) {
                return false
            }

            val javaSetter = c.setter.javaMethod
            if (javaSetter != null && !javaSetter.isAccessible) {
                return false
            }
        } else if (c is KProperty<*>) {
            val javaField = c.javaField
            if (javaField != null && !javaField.isAccessible) {
                return false
            }

            val javaGetter = c.getter.javaMethod
            if (javaGetter != null && !javaGetter.isAccessible) {
                return false
            }
        } else if (c is KProperty.Getter<*>) {
            val javaField = c.property.javaField
            if (javaField != null && !javaField.isAccessible) {
                return false
            }
            val javaGetter = (c as KFunction<*>).javaMethod
            if (javaGetter != null && !javaGetter.isAccessible) {
                return false
            }
        } else if (c is KMutableProperty.Setter<*>) {
            val javaField = c.property.javaField
            if (javaField != null && !javaField.isAccessible) {
                return false
            }
            val javaSetter = (c as KFunction<*>).javaMethod
            if (javaSetter != null && !javaSetter.isAccessible) {
                return false
            }
        } else if (c is KFunction<*>) {
            val javaMethod = c.javaMethod
            if (javaMethod != null && !javaMethod.isAccessible) {
                return false
            }

            // For constructors javaMethod is null, so the accessibility of the constructor itself
            // is read from the member behind the internal caller.
            val ctor = c.asKCallableImpl()
            val ctorMember = ctor?.caller?.member
            val ctorAccessible = if (ctorMember is AccessibleObject) ctorMember else null
            if (ctorAccessible != null && !ctorAccessible.isAccessible) {
                return false
            }

            // The default caller backs calls that fill in default arguments, so its member is
            // checked separately.
            val constructor = c.asKCallableImpl()
            val constructorMember = constructor?.defaultCaller?.member
            val constructorAccessible =
                if (constructorMember is AccessibleObject) constructorMember else null
            if (constructorAccessible != null && !constructorAccessible.isAccessible) {
                return false
            }
        } else {
            // Any other kind of callable is rejected with an exception naming it and its class.
            throw UnsupportedOperationException("Unknown callable: $c (${c.javaClass})")
        }

        return true
    }

    fun isMediaUri(uri: Uri?): Boolean {
        return uri != null && "content" == uri.scheme && "media" == uri.getAuthority()
    }

    /**
     * Finds the nearest ancestor that is a bring-into-view parent by walking up the node's own
     * modifier chain and then each parent layout node, and suspends while that parent brings this
     * node's bounds into view. An unattached node or an empty search returns without doing
     * anything.
     */
    suspend fun visitAncestors(
        node: DelegatableNode,
        boundsProvider: () -> Rect?
    ) {
        val baseNode: Modifier.Node = node.node
        if (!baseNode.isAttached) {
            return
        }
        check(baseNode.isAttached) { "visitAncestors called on an unattached node" }

        // Node kind bit of bring-into-view nodes
        val mask = 0x80000
        // The search starts above this node, so the node never matches itself.
        var curNode: Modifier.Node? = baseNode.parent
        var layoutNode: LayoutNode? = node.requireLayoutNode()
        var found: BringIntoViewModifierNode? = null
        outer@ while (layoutNode != null) {
            // aggregateChildKindSet on a chain's head shows whether any node in that layout node
            // carries the bit, which lets the walk skip whole chains without visiting their nodes.
            if ((layoutNode.nodes.head.aggregateChildKindSet and mask) != 0) {
                while (curNode != null) {
                    if ((curNode.kindSet and mask) != 0) {
                        var candidate: Modifier.Node? = curNode
                        var stack: MutableVector<Modifier.Node>? = null
                        while (candidate != null) {
                            if (candidate is BringIntoViewModifierNode) {
                                found = candidate
                                break@outer
                            }
                            // Matching delegating nodes are searched through their delegate
                            // chains, since the bring-into-view node may be a delegate rather than
                            // the chain entry itself.
                            if ((candidate.kindSet and mask) != 0 && candidate is DelegatingNode) {
                                var count = 0
                                var delegate: Modifier.Node? = candidate.delegate
                                while (delegate != null) {
                                    if ((delegate.kindSet and mask) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            // The stack is allocated only when a second matching
                                            // delegate shows up, starting with 16 slots.
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                            }
                                            // The first match, already moved into candidate, is
                                            // pushed as well, so every match is queued once more
                                            // than one exists.
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With exactly one matching delegate the walk descends into it
                                // directly, without using the stack.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // candidate is refilled from the queued delegates, and the inner loop
                            // ends when that yields null.
                            candidate = stack.pop()
                        }
                    }
                    curNode = curNode.parent
                }
            }
            layoutNode = layoutNode.parent
            // Moving to a parent layout node restarts the scan from the tail of its modifier
            // chain.
            curNode = layoutNode?.nodes?.tail
        }
        if (found == null) {
            return
        }
        val layoutCoordinates = node.requireLayoutCoordinates()
        // The rectangle lambda is handed to the parent to call; when boundsProvider returns null
        // it falls back to the node's full size at its local origin.
        found.bringChildIntoView(layoutCoordinates) {
            boundsProvider() ?: layoutCoordinates.size.toSize().toRect()
        }
    }

    /**
     * Registers one composable destination at route with builder. Bit 2 of i drops all arguments
     * (i = 2 gives none, i = 0 keeps them), and each remaining argument is registered under the
     * name parametersArg with its own NavArgument settings, so later entries replace earlier ones.
     */
    fun createNavGraph(
        builder: NavGraphBuilder,
        route: String,
        destinations: List<NamedNavArgument>,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        i: Int
    ) {
        val deepLinks = emptyList<NavDeepLink>()
        val arguments = if (i and 2 != 0) emptyList() else destinations
        val navigator = builder.provider[ComposeNavigator::class]
        val x = ComposeNavigatorDestinationBuilder(navigator, route, content)
        for (argument in arguments) {
            x.argument("parametersArg", argument.argument)
        }
        for (link in deepLinks) {
            x.deepLink(link)
        }
        builder.destination(x)
    }
}
