/*
 * Runs one of several suspend bodies chosen by caseIndex; case 5 refreshes the prompt list held by
 * a PromptRepository. invoke builds a fresh instance through create and then runs invokeSuspend on
 * it. label records where the state machine resumes, and firstCaptured keeps the chosen prompts
 * file across a suspension. Case 5 reads the stored version from the settings data store and
 * compares it with the remote "surprise_me_version". If the stored version is older, it downloads
 * the prompts and saves the new version; otherwise it uses the copy in the app data directory.
 * Either way, it then replaces the prompt list with the strings decoded from that file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import com.google.android.gms.internal.measurement.D1_2
import continuations.Continuation
import core.UnitValue
import downloads.FileDownloader
import fileio.FileText
import flowmaps.MappedFlow
import flows.FlowOps
import functions.Lambda2
import intrinsics.CoroutineSingletons
import java.io.File
import kotlin.coroutines.jvm.internal.SuspendLambda
import prefsedit.PreferenceEditor
import prompts.PromptRepository
import remoteconfig.RemoteConfigAccess
import serializers.ListSerializer
import serializers.StringSerializer
import settings.SettingsStores
import versioning.SaveVersion

class CoroutineBody : SuspendLambda, Lambda2 {
    /**
     * Resume point: 0 before the first run, 1 while waiting for the stored version, 2 while
     * waiting for the version save; case 5 throws on any other value.
     */
    @JvmField
    var label = 0

    @JvmField
    val caseIndex: Int

    /**
     * Set only by the four-argument constructor; case 5 later stores the prompts file here so the
     * label 2 resume can read it back.
     */
    @JvmField
    var firstCaptured: Any? = null

    /**
     * For case 5 this is the PromptRepository that create passes on.
     */
    @JvmField
    val secondCaptured: Any?

    /**
     * Each call builds a fresh instance, so concurrent invocations never share a label or saved
     * locals. Only cases 1, 11, 13, 16, 20, 22, 26 and 29 keep value; every other case ignores it.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): Continuation {
        val captured = secondCaptured
        when (caseIndex) {
            5 -> return CoroutineBody(captured as PromptRepository?, completion as Continuation, 5)
            // The other cases are in CoroutineBodyUnbuilt, out of the build.
            else -> throw IllegalStateException("CoroutineBody case $caseIndex is not in the build")
        }
    }

    /**
     * Cases 1, 3, 7 and 8, and any index outside 0..28 (negatives included), return
     * COROUTINE_SUSPENDED whatever the body returned; the rest, case 5 among them, return the
     * body's own result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val body = create(p1, p2 as Continuation) as CoroutineBody
        return when (caseIndex) {
            // These bodies never complete normally, so the caller always sees a suspension
            1, 3, 7, 8 -> {
                body.invokeSuspend(UnitValue.INSTANCE)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            in 0..28 -> body.invokeSuspend(UnitValue.INSTANCE)
            else -> {
                body.invokeSuspend(UnitValue.INSTANCE)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
    }

    // The bodies below take the resume value as compiled code passes it: the value itself, or the
    // failure that D1_2.t rethrows.
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.value)

    @Suppress("UNCHECKED_CAST")
    @JvmName("invokeCase")
    fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        val captured = secondCaptured
        when (caseIndex) {
            5 -> {
                val repository = captured as PromptRepository
                val prompts = repository.prompts
                val settings = repository.settings
                val state = label
                val promptsFile: File
                if (state == 2) {
                    promptsFile = firstCaptured as File
                    D1_2.t(result)
                } else {
                    val storedVersion: Any?
                    if (state != 0) {
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        D1_2.t(result)
                        storedVersion = result
                    } else {
                        D1_2.t(result)
                        val data = SettingsStores.dataStore(settings.context).data
                        val versionFlow = MappedFlow(data, 18)
                        label = 1
                        // label is set before the call, so a resumption lands in state 1 with the
                        // flow's first value as result.
                        storedVersion = FlowOps.first(versionFlow, this)
                        if (storedVersion === suspended) {
                            return suspended
                        }
                    }
                    // Download the prompts again when the remote version is newer than the stored one
                    if ((storedVersion as Number).toInt() < RemoteConfigAccess.get().getLong("surprise_me_version").toInt()) {
                        promptsFile = FileDownloader.download(
                            repository.client,
                            "https://storage.example/v0/b/prompts-bucket/o/public%2Fsurprise_me_prompts.json?alt=media",
                            "surprise_me_prompts",
                            ".json",
                            16,
                        )
                        val latestVersion = RemoteConfigAccess.get().getLong("surprise_me_version").toInt()
                        // Saved before label changes so that resuming in state 2 can restore
                        // promptsFile.
                        firstCaptured = promptsFile
                        label = 2
                        // If the edit finishes without suspending, execution falls through and
                        // reads the downloaded file at once.
                        if (PreferenceEditor.edit(SettingsStores.dataStore(settings.context), SaveVersion(latestVersion, null), this) === suspended) {
                            return suspended
                        }
                    } else {
                        promptsFile = File(repository.context.getDataDir(), "surprise_me_prompts.json")
                    }
                }
                val text = FileText.readText(promptsFile)
                // The list is cleared before decoding runs, so a decode failure leaves prompts
                // empty; on success it holds exactly the decoded strings, and addAll's result
                // becomes the coroutine's result.
                prompts.clear()
                return prompts.addAll(repository.json.decodeFromString(ListSerializer(StringSerializer.INSTANCE, 0), text) as Collection<Nothing>)
            }
            // The other cases are in CoroutineBodyUnbuilt, out of the build.
            else -> throw IllegalStateException("CoroutineBody case $caseIndex is not in the build")
        }
    }

    /**
     * The arity of 2 passed to super matches the two-argument invoke.
     */
    constructor(first: Any?, second: Any?, completion: Continuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        firstCaptured = first
        secondCaptured = second
    }

    /**
     * Leaves firstCaptured null; case 5 is built this way.
     */
    constructor(second: Any?, completion: Continuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        secondCaptured = second
    }
}
