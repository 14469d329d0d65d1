/*
 * Holds an int kind and a target object, and implements several single-method callback interfaces
 * on top of them. Each method casts target to the type it needs, and the methods that switch on
 * kind pick a branch from it. dispatchAsync hands a Completer to camera work and returns a label.
 * get() either reads flash availability or runs one index backfill pass over local document,
 * overlay and index-state tables. invoke forwards player events or updates playback stats, and
 * apply waits on a capture result with a deadline. Both fields are final, so one instance always
 * does the same thing; the two constructors take kind and target in different argument orders.
 */
package app.runner;

import android.content.Context;
import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;

import camera.AePrecaptureTask;
import camera.CameraController;
import camera.CaptureCallbackAdapter;
import camera.CaptureSession;
import camera.PostCaptureTask;
import camera.PreCaptureTask;
import camera.ResultWaiter;
import camera.ValueHolder;
import camera.ZeroShutterLag;

import cameracompat.CharacteristicsCompat;

import cameraimpl.AIEditorScreenKt;
import cameraimpl.ChipItem;
import cameraimpl.Matcher;

import client.ClientComponents;

import codec.CodecInfo;
import codec.CodecUtil;
import codec.Scorer;

import collection.SortedDocuments;

import com.google.android.gms.internal.ads.ZO;
import com.google.android.gms.internal.measurement.B1;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import comparators.EntryComparator;

import completion.CompletionBridge;

import concurrent.Completer;
import concurrent.CompleterHandle;
import concurrent.Resolver;

import coroutines.AsyncValue;
import coroutines.CompletableResult;

import credentials.CheckProvider;
import credentials.TokenListener;
import credentials.TokenProvider;

import events.Invoker;

import executors.ExecutorService;

import futures.DeadlineFuture;
import futures.ImmediateResults;
import futures.Mapper;

import identity.AuthProvider;

import image.ImageFrame;

import inject.DeferredHandler;
import inject.DeferredValue;

import listenable.AsyncResult;

import local.Backfiller;
import local.Database;
import local.Indexer;
import local.OverlayRowCallback;
import local.StoreWrapper;
import local.ViewResult;

import media.MediaMetadataInfo;
import media.PendingEvent;
import media.PlaybackSettings;
import media.PlayerListener;
import media.TrackFormat;
import media.TrackInfo;

import model.DatabaseRef;
import model.DocKey;
import model.Document;
import model.IndexEntry;
import model.IndexState;
import model.Path;
import model.ReadOffset;
import model.SnapshotTime;

import mutation.Change;
import mutation.Overlay;
import mutation.Patch;

import paths.PathCodec;

import remote.ChannelSettings;

import results.TaskOutcome;

import sorting.OffsetComparator;

import store.QueryHelper;

import support.PlaybackStats;
import support.ResultChecker;
import support.TaggedRunnable;

import text.CueList;

import util.Handler;
import util.RandomSource;
import util.RowProcessor;
import util.Sink;
import util.WorkQueue;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The parts of MultiTaskCallback that stay out of the build, moved as they are: every interface
 * but Media3's listener event, and that event's kinds other than 0 to 2. Same constructors.
 */
public final class MultiTaskCallbackUnbuilt implements Invoker, Continuation, Sink, DeferredHandler, Resolver, Mapper, ChipItem, Scorer, Handler {
    /**
     * Picks the branch in the methods that switch on it (dispatchAsync, onAuthChanged, get,
     * invoke); the other methods ignore it. Any value a switch does not list falls into that
     * switch's default branch.
     */
    public final int kind;
    /**
     * The object the callback acts on. Its required type depends on the method and the kind, and a
     * mismatch fails with ClassCastException at the cast, not earlier.
     */
    public final Object target;

    /**
     * Only the third argument is kept as the target.
     */
    public MultiTaskCallbackUnbuilt(int i, Object obj, Object obj2) {
        // kind is stored with no range check, so an unexpected value silently takes the default
        // branch of whichever method is called.
        this.kind = i;
        this.target = obj2;
    }

    /**
     * Kinds 14 and 21 pass the completer to a TaggedRunnable on an executor, so the completer is
     * finished on that executor's thread and not on the caller's. Every kind other than 14, 16,
     * 17, 18, 20 and 21 takes the default branch and needs an AsyncValue target.
     */
    @Override
    public Object dispatchAsync(Completer completer) {
        // Each branch returns a fixed label for the operation; the completer is finished later by
        // the code it is handed to, except in case 17.
        switch (this.kind) {
            case 14:
                {
                    CameraController controller = (CameraController) this.target;
                    // The runnable, tagged 8, receives both the controller and the completer, so
                    // the work it runs can finish the completer on the controller's executor.
                    controller.executor.execute(new TaggedRunnable(8, controller, completer));
                    return "updateSessionConfigAsync";
                }
            case 16:
                {
                    PreCaptureTask task = (PreCaptureTask) this.target;
                    // After this call the controller's aeControl holds the completer; this branch
                    // never completes it itself.
                    task.controller.aeControl.attach(completer);
                    // The flag is set right after the completer is attached, so the trigger is
                    // recorded before this returns.
                    task.state.triggered = true;
                    return "AePreCapture";
                }
            case 17:
                {
                    ((PostCaptureTask) this.target).controller.focusControl.cancel();
                    // Completes at once with null after focus is cancelled; nothing else is
                    // awaited.
                    completer.set(null);
                    return "invokePostCaptureFuture";
                }
            case 18:
                ((Matcher) this.target).submit(new CaptureCallbackAdapter(0, completer));
                return "submitStillCapture";
            case 20:
                ((ResultWaiter) this.target).completer = completer;
                return "waitFor3AResult";
            case 21:
                {
                    AePrecaptureTask task = (AePrecaptureTask) this.target;
                    // Same pattern as case 14, but the runnable is tagged 16 and runs on the
                    // task's own executor.
                    task.executor.execute(new TaggedRunnable(16, task, completer));
                    return "triggerAePrecapture";
                }
            default:
                {
                    CompletableResult deferred = (AsyncValue) this.target;
                    // The bridge is given both the completer and the deferred value, so once the
                    // deferred finishes it can read that outcome and pass it to the completer.
                    deferred.invokeOnCompletion(new CompletionBridge(0, completer, deferred));
                    return "Deferred.asListenableFuture";
                }
        }
    }

    @Override
    public int matchesCollection(Object obj) {
        // Returns 1 only when both the MIME test and the two capability checks pass, and 0
        // otherwise. Example: if the codec's MIME differs from the format's but equals
        // CodecUtil.alternateMimeType(format), the first test passes and the capability checks
        // decide.
        TrackFormat format = (TrackFormat) this.target;
        CodecInfo codec = (CodecInfo) obj;
        String mimeType = codec.mimeType;
        if (!mimeType.equals(format.mimeType) && !mimeType.equals(CodecUtil.alternateMimeType(format))) {
            return 0;
        }
        // isFormatSupported is called with false as its second argument, and seamless adaptation
        // must also hold; a codec that supports the format without adaptation scores 0.
        if (codec.isFormatSupported(format, false) && codec.isSeamlessAdaptationSupported(format)) {
            return 1;
        }
        return 0;
    }

    @Override
    public Object create(Object obj) {
        // Builds ClientComponents from the Firestore instance's settings together with the
        // WorkQueue passed in as the argument.
        FirebaseFirestore firestore = (FirebaseFirestore) this.target;
        WorkQueue asyncQueue = (WorkQueue) obj;
        // All settings are read under firestore.i, so the components are built from one consistent
        // view of them.
        synchronized (firestore.i) {
            DatabaseRef databaseInfo = firestore.c;
            String str = firestore.d;
            // The ValueHolder tagged 7 packs the database reference together with the string read
            // just before it.
            ValueHolder holder = new ValueHolder(7, databaseInfo, str);
            Context context = firestore.b;
            TokenProvider tokenProvider = firestore.e;
            CheckProvider checkProvider = firestore.f;
            ChannelSettings settings = firestore.j;
            com.google.android.gms.internal.consent_sdk.d_2 provider = (com.google.android.gms.internal.consent_sdk.d_2) firestore.a.create(firestore.h);
            // Returning from inside the synchronized block keeps the lock held until the
            // components are constructed.
            return new ClientComponents(context, holder, tokenProvider, checkProvider, asyncQueue, settings, provider);
        }
    }

    @Override
    public void onAuthChanged(DeferredValue provided) {
        switch (this.kind) {
            case 12:
                synchronized ((CheckProvider) this.target) {
                    if (provided.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            default:
                {
                    // Under the provider's lock, this branch stores the new auth provider, calls
                    // resetUser, and then passes the provider's listener to it. Other code that
                    // synchronizes on the provider therefore never sees only some of these steps
                    // done.
                    TokenProvider provider = (TokenProvider) this.target;
                    synchronized (provider) {
                        // The value is cast to AuthProvider here and cast again to FirebaseAuth
                        // below, so a provided value of any other type fails with
                        // ClassCastException.
                        provider.authProvider = (AuthProvider) provided.get();
                        provider.resetUser();
                        AuthProvider authProvider = provider.authProvider;
                        TokenListener listener = provider.listener;
                        ((FirebaseAuth) authProvider).a(listener);
                    }
                    return;
                }
        }
    }

    @Override
    public void onImageAvailable(AIEditorScreenKt reader) {
        // Runs with the target cast to ZeroShutterLag; frames go into its imageQueue.
        ZeroShutterLag control = (ZeroShutterLag) this.target;
        try {
            // acquireLatest may yield null when no frame is ready; that case and an
            // IllegalStateException are both dropped without enqueueing.
            ImageFrame image = reader.acquireLatest();
            if (image != null) {
                control.imageQueue.enqueue(image);
                return;
            }
            return;
        } catch (IllegalStateException illegalStateException) {
            // The exception message is passed along with the fixed tag "ZslControlImpl" and the
            // method returns normally, so no exception reaches the reader's caller.
            com.facebook.appevents.j_2.n("ZslControlImpl", new StringBuilder("Failed to acquire latest image IllegalStateException = ").append(illegalStateException.getMessage()).toString());
            return;
        }
    }

    /**
     * Backfill branch: indexes up to maxDocumentsToProcess documents, one collection group at a
     * time, and returns how many documents it used.
     */
    @Override
    public Object get() {
        // The try covers every branch, so any Throwable from the backfill, including SQL or cursor
        // failures, goes through sneakyThrow.
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 15:
                    {
                        CameraCharacteristics.Key<Boolean> key = CameraCharacteristics.FLASH_INFO_AVAILABLE;
                        // Kind 15 reads FLASH_INFO_AVAILABLE through the compat wrapper and
                        // returns its Boolean result unchanged.
                        return ((CharacteristicsCompat) target).get(key);
                    }
                default:
                    {
                        Backfiller backfiller = (Backfiller) target;
                        StoreWrapper localStore = backfiller.localStore;
                        Indexer indexManager = localStore.persistence.indexManager;
                        // Holds the groups finished in this call; it is checked against the queue
                        // head before each new group starts.
                        HashSet processedGroups = new HashSet<>();
                        int maxDocuments = backfiller.maxDocumentsToProcess;
                        // The budget starts at maxDocumentsToProcess. If that is zero or negative,
                        // the while loop never runs.
                        int remainingUsedCollectionsAllowed = maxDocuments;
                        // Stops when the budget is used up, the index queue is empty, or its head
                        // is a group already handled in this call, so no group gets a second pass
                        // per call.
                        while (remainingUsedCollectionsAllowed > 0) {
                            J1_2.r(indexManager.started, "IndexManager not started");
                            // peek does not remove the head. The loop moves on only if the head
                            // changes after a group's indexes are rewritten, and the
                            // processedGroups check stops it when the head does not change.
                            IndexEntry nextIndex = (IndexEntry) indexManager.nextIndexQueue.peek();
                            String collectionGroup = nextIndex != null ? nextIndex.collectionGroup : null;
                            if (collectionGroup == null || processedGroups.contains(collectionGroup)) {
                                break;
                            }
                            h2_2.j("IndexBackfiller", "Processing collection: %s", 1, collectionGroup);
                            Indexer indexManager2 = localStore.persistence.indexManager;
                            QueryHelper localDocuments = backfiller.storeRef.store.documentsView;
                            // All indexes of the group are read again here, because their stored
                            // offsets decide where reading resumes.
                            Collection indexes = indexManager2.getIndexes(collectionGroup);
                            boolean hasIndexes = !indexes.isEmpty();
                            StoreWrapper savedStore = localStore;
                            J1_2.r(hasIndexes, "minOffset was called for collection without indexes");
                            J1_2.r(!indexes.isEmpty(),
                                    "Found empty index group when looking for least recent index offset.");
                            // Combines the smallest offset across the group's indexes with the
                            // largest batch id seen in any of them. Example: offsets (t1, batch 3)
                            // and (t2 > t1, batch 7) give (t1, batch 7).
                            Iterator it = indexes.iterator();
                            // it.next() needs at least one index; the first index's offset seeds
                            // both the minimum and the running largest batch id.
                            ReadOffset minOffset = ((IndexEntry) it.next()).state.offset;
                            int largestBatchId = minOffset.largestBatchId;
                            while (it.hasNext()) {
                                ReadOffset offset = ((IndexEntry) it.next()).state.offset;
                                if (offset.compare(minOffset) < 0) {
                                    minOffset = offset;
                                }
                                largestBatchId = Math.max(offset.largestBatchId, largestBatchId);
                            }
                            SnapshotTime readTime = minOffset.readTime;
                            DocKey documentKey = minOffset.documentKey;
                            ReadOffset existingOffset = new ReadOffset(readTime, documentKey, largestBatchId);
                            QueryHelper remoteDocuments = (QueryHelper) localDocuments.owner;
                            Indexer parentIndexer = (Indexer) remoteDocuments.context;
                            boolean started = parentIndexer.started;
                            QueryHelper documentCache = remoteDocuments;
                            J1_2.r(started, "IndexManager not started");
                            ArrayList binaryStringEncode = new ArrayList<>();
                            // Lists every parent path under which a collection with this group id
                            // exists; each path is decoded with PathCodec before use.
                            QueryHelper statement = parentIndexer.database.prepare("SELECT parent FROM collection_parents WHERE collection_id = ?");
                            statement.bind(collectionGroup);
                            Cursor cursor = statement.query();
                            // On a failure the cursor is closed and any close error is added as
                            // suppressed to the original, which is rethrown. On success the cursor
                            // is closed after the loop.
                            try {
                                while (cursor.moveToNext()) {
                                    binaryStringEncode.add(PathCodec.decode(cursor.getString(0)));
                                }
                            } catch (Throwable th) {
                                Throwable th2 = th;
                                if (cursor != null) {
                                    try {
                                        cursor.close();
                                    } catch (Throwable th3) {
                                        th2.addSuppressed(th3);
                                    }
                                }
                                throw th2;
                            }
                            cursor.close();
                            QueryHelper documentsView = localDocuments;
                            // Each parent path with the group id appended names one collection to
                            // read.
                            ArrayList listCollections = new ArrayList<>(binaryStringEncode.size());
                            Iterator it3 = binaryStringEncode.iterator();
                            while (it3.hasNext()) {
                                listCollections.add((Path) ((Path) it3.next()).append(collectionGroup));
                            }
                            Map map;
                            Indexer activeIndexManager;
                            QueryHelper activeView;
                            ReadOffset offset;
                            // Three cases follow: no collections gives an empty map; fewer than
                            // 100 collections (size times 9 under 900) gives one read; otherwise
                            // the read is split into chunks of 100. Example: 250 collections are
                            // read as 0–99, 100–199 and 200–249, three reads in all.
                            if (listCollections.isEmpty()) {
                                map = Collections.EMPTY_MAP;
                                activeIndexManager = indexManager2;
                                activeView = documentsView;
                                offset = existingOffset;
                            } else if (listCollections.size() * 9 < 900) {
                                offset = existingOffset;
                                activeView = documentsView;
                                activeIndexManager = indexManager2;
                                // Each read is limited by the whole remaining budget and starts
                                // after the combined offset.
                                map = documentCache.readDocuments(listCollections, offset, remainingUsedCollectionsAllowed, null, null);
                            } else {
                                activeIndexManager = indexManager2;
                                QueryHelper chunkCache = documentCache;
                                activeView = documentsView;
                                offset = existingOffset;
                                HashMap results = new HashMap<>();
                                int next;
                                for (int start = 0; start < listCollections.size(); start = next) {
                                    int size = listCollections.size();
                                    next = start + 100;
                                    List chunk = listCollections.subList(start, Math.min(size, next));
                                    HashMap merged = results;
                                    // Every chunk's results are merged into one map, so three
                                    // chunks can return up to three times the budget before
                                    // trimming.
                                    merged.putAll(chunkCache.readDocuments(chunk, offset, remainingUsedCollectionsAllowed, null, null));
                                    results = merged;
                                }
                                HashMap alwaysGuaranteedOverlaysByDocumentKey = results;
                                map = alwaysGuaranteedOverlaysByDocumentKey;
                                OffsetComparator byCollectionGroupOffset = ReadOffset.COMPARATOR;
                                SecureRandom secureRandom = RandomSource.random;
                                // Each chunk is limited separately, so the merged map can exceed
                                // the budget; it is sorted with an EntryComparator built on
                                // ReadOffset.COMPARATOR and only the first entries up to the
                                // budget are kept.
                                if (alwaysGuaranteedOverlaysByDocumentKey.size() > remainingUsedCollectionsAllowed) {
                                    ArrayList entryList = new ArrayList<>(alwaysGuaranteedOverlaysByDocumentKey.entrySet());
                                    Collections.sort(entryList, new EntryComparator(byCollectionGroupOffset, 1));
                                    alwaysGuaranteedOverlaysByDocumentKey = new HashMap<>();
                                    map = alwaysGuaranteedOverlaysByDocumentKey;
                                    // Example: with a budget of 50 and 130 merged entries, the
                                    // list is sorted and entries 0 to 49 are copied into a fresh
                                    // map. The loop does not run when the map is already within
                                    // budget.
                                    for (int i7 = 0; i7 < remainingUsedCollectionsAllowed; i7++) {
                                        alwaysGuaranteedOverlaysByDocumentKey.put(((Map.Entry) entryList.get(i7)).getKey(),
                                                ((Map.Entry) entryList.get(i7)).getValue());
                                    }
                                }
                            }
                            // Overlays are only read for budget the documents left unused.
                            int missingOverlays = remainingUsedCollectionsAllowed - map.size();
                            // Overlays are read only above this batch id, so those already covered
                            // by the stored offset are skipped.
                            int batchIdAtOffset = offset.largestBatchId;
                            Backfiller savedBackfiller;
                            Indexer savedIndexManager;
                            int savedMaxDocuments;
                            Map overlays;
                            if (missingOverlays > 0) {
                                Object[] args = new Object[4];
                                QueryHelper overlayCache = (QueryHelper) activeView.context;
                                int limit = remainingUsedCollectionsAllowed - map.size();
                                HashMap hashMap3 = new HashMap<>();
                                savedBackfiller = backfiller;
                                // One-element arrays let OverlayRowCallback write back the path,
                                // document id and batch id of the last row it saw, so they can be
                                // read after forEach returns.
                                String[] readLastOverlayCollectionPath = new String[1];
                                String[] readLastOverlayDocumentId = new String[1];
                                int[] readLargestBatchId = new int[1];
                                RowProcessor processor = new RowProcessor();
                                Database database = (Database) overlayCache.owner;
                                int[] lastBatchId = readLargestBatchId;
                                // Reads overlays newer than the offset's batch id, in batch, path
                                // and id order, up to the remaining budget.
                                QueryHelper statement2 = database.prepare("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?");
                                savedIndexManager = indexManager;
                                // The first placeholder is the uid column, bound from the overlay
                                // cache's context string.
                                args[0] = (String) overlayCache.context;
                                args[1] = collectionGroup;
                                savedMaxDocuments = maxDocuments;
                                args[2] = batchIdAtOffset;
                                args[3] = limit;
                                statement2.bind(args);
                                // The callback puts each row's overlay into hashMap3 and records
                                // the last row's key and batch id in the arrays above.
                                OverlayRowCallback callback = new OverlayRowCallback(overlayCache, lastBatchId, readLastOverlayCollectionPath, readLastOverlayDocumentId, processor, hashMap3);
                                RowProcessor pendingProcessor = processor;
                                overlays = hashMap3;
                                statement2.forEach(callback);
                                // When the first read ended on a row, a second read takes every
                                // remaining overlay of that same batch past the last path and id,
                                // so a batch is never split by the LIMIT; this can exceed the
                                // budget.
                                if (readLastOverlayCollectionPath[0] != null) {
                                    QueryHelper statement3 = database.prepare("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?");
                                    Object[] args2 = new Object[6];
                                    String uid = (String) overlayCache.context;
                                    String collectionPath = readLastOverlayCollectionPath[0];
                                    String documentId = readLastOverlayDocumentId[0];
                                    Integer batchId = lastBatchId[0];
                                    args2[0] = uid;
                                    args2[1] = collectionGroup;
                                    args2[2] = collectionPath;
                                    // The collection path is bound twice because the query
                                    // compares it in two places: a greater path, or an equal path
                                    // with a greater document id.
                                    args2[3] = collectionPath;
                                    args2[4] = documentId;
                                    args2[5] = batchId;
                                    statement3.bind(args2);
                                    Cursor cursor1 = statement3.query();
                                    try {
                                        while (cursor1.moveToNext()) {
                                            overlayCache.processRow(pendingProcessor, overlays, cursor1);
                                        }
                                    } catch (Throwable th) {
                                        Throwable th2 = th;
                                        if (cursor1 != null) {
                                            try {
                                                cursor1.close();
                                            } catch (Throwable th3) {
                                                th2.addSuppressed(th3);
                                            }
                                        }
                                        throw th2;
                                    }
                                    cursor1.close();
                                    // drain is called only after every row of the second query has
                                    // been passed to processRow.
                                    pendingProcessor.drain();
                                }
                            } else {
                                savedBackfiller = backfiller;
                                savedIndexManager = indexManager;
                                savedMaxDocuments = maxDocuments;
                                // With no budget left for overlays, the map is empty, so map keeps
                                // only the documents already read.
                                overlays = new HashMap<>();
                            }
                            // Starts at -1, so with no overlays the offset keeps batchIdAtOffset
                            // after the later max.
                            int findMaxBatchId = -1;
                            for (Overlay overlay : (Collection<Overlay>) overlays.values()) {
                                // A document that was already read keeps its stored version, but
                                // its overlay still goes to computeViews and counts toward the
                                // batch id below.
                                if (!map.containsKey(overlay.mutation.key)) {
                                    Change mutableDoc = overlay.mutation;
                                    DocKey key = mutableDoc.key;
                                    // A patch needs its base document to apply to; other mutations
                                    // start from an empty document.
                                    map.put(key, mutableDoc instanceof Patch ? ((QueryHelper) activeView.owner).getDocument(key) : Document.empty(key));
                                }
                                findMaxBatchId = Math.max(findMaxBatchId, overlay.batchId);
                            }
                            // Overlays are filled in for every key in map, both read documents and
                            // those added from overlays, before the views are computed.
                            activeView.populateOverlays(overlays, map.keySet());
                            // ViewResult pairs the highest overlay batch id with the computed
                            // documents, and that batch id feeds the final offset below.
                            ViewResult computeViews = ViewResult.of(findMaxBatchId, activeView.computeViews(Collections.EMPTY_SET, map, overlays));
                            SortedDocuments documents = computeViews.documents;
                            // Index entries are written for the computed documents before the
                            // offset is advanced, so the stored offset never runs ahead of the
                            // entries.
                            activeIndexManager.updateEntries(documents);
                            Iterator it5 = documents.iterator();
                            // Keep the newest document offset seen; a newer one restarts the scan from it.
                            scan: while (true) {
                                // Example: starting from offset S with documents at offsets o1 >
                                // S, then o3 > o1, then o2 < o3, latestOffset moves S to o1 to o3
                                // and the scan ends at o3. With no documents it stays at the
                                // starting offset.
                                ReadOffset latestOffset = offset;
                                while (it5.hasNext()) {
                                    Document doc = (Document) ((Map.Entry) it5.next()).getValue();
                                    ReadOffset none = ReadOffset.NONE;
                                    SnapshotTime version = doc.version;
                                    DocKey docKey = doc.key;
                                    offset = new ReadOffset(version, docKey, -1);
                                    if (offset.compare(latestOffset) > 0) {
                                        continue scan;
                                    }
                                }
                                Object[] logArgs = new Object[1];
                                // Document offsets carry batch id -1, so the batch id comes from
                                // the overlays seen or the starting offset, whichever is larger.
                                int max = Math.max(computeViews.batchId, batchIdAtOffset);
                                ReadOffset updatedOffset = new ReadOffset(latestOffset.readTime, latestOffset.documentKey, max);
                                logArgs[0] = updatedOffset;
                                h2_2.j("IndexBackfiller", "Updating offset: %s", 1, logArgs);
                                J1_2.r(activeIndexManager.started, "IndexManager not started");
                                // Incremented once per group, so every index of the group is
                                // written with the same sequence number.
                                activeIndexManager.sequenceNumber += 1L;
                                Iterator it7 = activeIndexManager.getIndexes(collectionGroup).iterator();
                                while (it7.hasNext()) {
                                    Object[] stateArgs = new Object[7];
                                    IndexEntry index = (IndexEntry) it7.next();
                                    int indexId = index.indexId;
                                    String group = index.collectionGroup;
                                    ArrayList segments = index.segments;
                                    long sequenceNumber = activeIndexManager.sequenceNumber;
                                    IndexState indexState = new IndexState(sequenceNumber, updatedOffset);
                                    // The rebuilt entry keeps the index id, group and segments,
                                    // and takes a new state made of the sequence number and the
                                    // updated offset.
                                    IndexEntry updatedIndex = new IndexEntry(indexId, group, segments, indexState);
                                    Database database = activeIndexManager.database;
                                    stateArgs[0] = index.indexId;
                                    String uid = activeIndexManager.uid;
                                    Long offsetVersion = activeIndexManager.sequenceNumber;
                                    SnapshotTime readTime2 = updatedOffset.readTime;
                                    // The read time is stored in two columns, whole seconds and
                                    // nanos.
                                    Long littleSeconds = readTime2.timestamp.seconds;
                                    Integer littleNanos = readTime2.timestamp.nanos;
                                    // The document key is stored as a PathCodec-encoded string,
                                    // the same codec used to decode the parent paths above.
                                    String documentKeyPath = PathCodec.encode(updatedOffset.documentKey.path);
                                    Integer largestBatchId3 = updatedOffset.largestBatchId;
                                    stateArgs[1] = uid;
                                    stateArgs[2] = offsetVersion;
                                    stateArgs[3] = littleSeconds;
                                    stateArgs[4] = littleNanos;
                                    stateArgs[5] = documentKeyPath;
                                    stateArgs[6] = largestBatchId3;
                                    // REPLACE overwrites any earlier state row for the same key,
                                    // so the row holds the latest offset.
                                    database.execute("REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)",
                                            stateArgs);
                                    // The in-memory copy is updated after the row is written, so
                                    // both hold the same state.
                                    activeIndexManager.memoizeIndex(updatedIndex);
                                }
                                // The budget drops by the documents indexed for this group, not by
                                // the overlays read.
                                remainingUsedCollectionsAllowed -= documents.size();
                                processedGroups.add(collectionGroup);
                                // These reassignments put back the references saved at the start
                                // of the group; they are the same objects as before.
                                localStore = savedStore;
                                backfiller = savedBackfiller;
                                indexManager = savedIndexManager;
                                maxDocuments = savedMaxDocuments;
                                // This break leaves only the scan loop; the outer while then looks
                                // at the queue head again.
                                break;
                            }
                        }
                        // Documents used in this call; 0 when the loop never ran.
                        return maxDocuments - remainingUsedCollectionsAllowed;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged, since get() cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 3:
                {
                    PlayerHolder holder = (PlayerHolder) this.target;
                    ((PlayerListener) obj).onMediaMetadataChanged(holder.player.mediaMetadata);
                    return;
                }
            case 4:
                {
                    // The listener receives the target settings object itself.
                    PlaybackSettings settings = (PlaybackSettings) this.target;
                    ((PlayerListener) obj).onSettingsChanged(settings);
                    return;
                }
            case 6:
                {
                    PendingEvent event = (PendingEvent) this.target;
                    ((PlaybackStats) obj).pendingEvent = event;
                    return;
                }
            default:
                {
                    // Adds the counters to the running totals instead of replacing them.
                    ZO counters = (ZO) this.target;
                    PlaybackStats stats = (PlaybackStats) obj;
                    stats.droppedFrames += counters.h;
                    stats.skippedFrames += counters.f;
                    return;
                }
        }
    }

    @Override
    public Object then(Task task) {
        // The outcome is fixed when the object is built, so every task this continuation runs
        // after yields that same object.
        TaskOutcome outcome = (TaskOutcome) this.target;
        // getResult() throws if the task failed, which fails this continuation; on success the
        // result is dropped and the fixed outcome returned.
        task.getResult();
        return outcome;
    }

    /**
     * Argument order here is (target, kind).
     */
    public MultiTaskCallbackUnbuilt(Object obj, int i) {
        // Unlike the three-argument constructor, this one takes the target first and keeps it;
        // nothing is discarded.
        this.kind = i;
        this.target = obj;
    }

    @Override
    public AsyncResult apply(Object obj) {
        CaptureSession session = (CaptureSession) this.target;
        Boolean converged = (Boolean) obj;
        // Only a TRUE result starts a wait; FALSE or null yield the empty result at once.
        if (Boolean.TRUE.equals(converged)) {
            long timeoutNanos = session.timeoutNanos;
            ScheduledExecutorService scheduler = session.scheduler;
            CameraController controller = session.controller;
            // The ResultChecker tagged 14 is handed to the waiter, which uses it to decide when
            // its future completes.
            ResultChecker checker = new ResultChecker(14);
            // The wait is bounded by the session timeout converted to milliseconds, which
            // TaskCallback.apply may have raised beforehand.
            long toMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
            ResultWaiter waiter = new ResultWaiter(checker);
            // The listener is added before the removal hook is attached. If the future completes
            // in between, the hook still runs once it is added.
            controller.addCaptureListener(waiter);
            TaggedRunnable removeListener = new TaggedRunnable(15, controller, waiter);
            ExecutorService executor = controller.executor;
            CompleterHandle handle = waiter.future;
            // The capture listener is removed on the controller's executor once the waiter's
            // future completes, whether the result arrived or not.
            handle.delegate.addListener(removeListener, executor);
            // Example: a timeoutNanos of 1,500,000,000 gives a 1500 ms deadline. toMillis
            // truncates, so anything under 1,000,000 ns gives 0 ms.
            return B1.s(new DeadlineFuture(handle, scheduler, toMillis, 1));
        }
        // The empty result is returned at once, and no listener is added to the controller.
        return ImmediateResults.EMPTY;
    }

    /**
     * Because of erasure, the cast to T does nothing at runtime, so the original Throwable is
     * thrown unchanged. The compiler infers T as RuntimeException at the call site, so no throws
     * clause is needed. The method never returns; its return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
