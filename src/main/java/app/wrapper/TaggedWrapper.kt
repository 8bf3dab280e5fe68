/*
 * Holds one object in target and offers many unrelated operations over it, each of which casts
 * target to the kind it needs: content info accessors, a content provider client for queries,
 * views for keyboard control, a serializer for converting stored documents, mutation batches and
 * targets to and from protos, a work database for job ids, plus route, audio, media bitmap,
 * breadcrumb and measurement hooks. The int type set by each constructor is read elsewhere only by
 * toString, so which methods work depends solely on what target holds. decodeDocument reads back
 * what encodeDocument writes, and decodeTarget reads the fields encodeTarget writes for LISTEN
 * targets. setDataSource replaces target, and sendEvent later reads that handler.
 */
package app.wrapper

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.work.impl.WorkDatabase

import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.internal.play_billing.zzai

import org.json.JSONException
import org.json.JSONObject

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumMap

import kotlin.coroutines.coroutineContext

import analytics.EventReceiver
import audio.AudioEventTask
import audio.AudioRenderer
import breadcrumbs.BreadcrumbSource
import buffers.IntBuffer
import cast.BitmapCallback
import cast.MediaSessionHelper
import checks.Assertions
import common.LoggerHost
import common.SharedElements
import core.CoreQuery
import core.FilterGroup
import core.QueryBound
import core.QueryTarget
import core.Serializer
import core.SortOrder
import crashes.BreadcrumbHandler
import crashes.LogWriteTask
import emoji.EditTextHelper
import enums.IntEnums
import flow.ValueCollector
import flow.ValueFlow
import flowimpl.SafeValueCollector
import fonts.ContentQueryWrapper
import indexproto.IndexOrder
import indexproto.IndexProto
import jsonerrors.JsonIoFailure
import local.QueryPurpose
import local.TargetInfo
import localproto.MaybeDocumentProto
import localproto.NoDocumentProto
import localproto.TargetProto
import localproto.UnknownDocumentProto
import localproto.WriteBatchProto
import logging.Logs
import measurement.ConsentSettings
import measurement.ConsentState
import measurement.EventRecorder
import measurement.MeasurementHost
import measurement.MeasurementListener
import measurement.ResponseCallback
import measurement.UploadService
import model.DocPath
import model.DocumentRecord
import model.FieldData
import model.FieldRef
import model.IndexSegment
import mutation.MutationBatchRecord
import pools.ObjectPool
import prefs.StoredPreference
import reflection.InstanceFactory
import resources.ResourceHandle
import router.RouteController
import router.RouteDescriptor
import router.RouteInfo
import router.RouteManager
import router.RouterParams
import time.WallTimestamp
import wireproto.DocumentProto
import wireproto.DocumentsTargetProto
import wireproto.WriteProto

/**
 * Each constructor fixes type and fills target; the secondary constructors pick a type and build
 * or store the object, while forConsentCode and withSharedElement go through the (target, type)
 * form.
 */
@Suppress("unused")
class TaggedWrapper(val type: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) : BitmapCallback,
    androidx.appcompat.widget.p2_2, androidx.core.view.g_2, zzv, ResponseCallback, MeasurementListener,
    ContentQueryWrapper, ValueFlow<Any?>, ResourceHandle, BreadcrumbSource, EventReceiver, InstanceFactory {

    /**
     * The single shared state: methods cast it with as, so calling a method meant for a different
     * kind of target throws ClassCastException, while the nullable casts let a null target pass
     * through to their null checks.
     */
    var target: Any? = null

    /**
     * Type 23 gets an ObjectPool sized 5, every other type an IntBuffer starting at 0, which
     * setSelectedIndex later casts to.
     */
    constructor(type: Int) : this(type, false) {
        target = if (type == 23) {
            ObjectPool(5)
        } else {
            IntBuffer(0)
        }
    }

    constructor(target: Any?, type: Int) : this(type, false) {
        this.target = target
    }

    /**
     * Type 6 is what toString checks to print the ContentInfoCompat form; b, c, h and i all expect
     * this ContentInfo target.
     */
    constructor(info: ContentInfo) : this(6, false) {
        target = info
    }

    /**
     * The EditText is wrapped in EditTextHelper, so target never holds the EditText itself.
     */
    constructor(target: EditText) : this(16, false) {
        com.bumptech.glide.d_2.f(target, "editText cannot be null")
        this.target = EditTextHelper(target)
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches the uri, which is
     * why close and queryContent accept a null target.
     */
    constructor(context: Context, uri: Uri) : this(18, false) {
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    companion object {
        /**
         * Used by sendEvent to serialise an event; for example a bundle with key a mapped to 1 and
         * name x gives {"name":"x","parameters":{"a":1}}. JSONObject.put with a null value removes
         * the key, so a null name leaves name out of the output.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(bundle: Bundle, name: String?): String {
            val json = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            json.put("name", name)
            json.put("parameters", parameters)
            return json.toString()
        }

        @JvmStatic
        fun forConsentCode(code: String?): TaggedWrapper {
            // The check passes only for exactly one character; null, empty or longer codes all
            // fall back to UNINITIALIZED. The result wraps the state with type 12.
            val state = if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                ConsentSettings.stateForCode(code[0])
            } else {
                ConsentState.UNINITIALIZED
            }
            return TaggedWrapper(state, 12)
        }

        @JvmStatic
        fun convertOrderBy(ob: IndexProto): ArrayList<IndexSegment> {
            val result = ArrayList<IndexSegment>()
            for (orderBy in ob.fields()) {
                val fieldPath = FieldRef.parse(orderBy.fieldPath())
                val arrayConfig = orderBy.arrayConfig()
                var direction = 2
                if (IntEnums.isSame(arrayConfig, 2)) {
                    direction = 3
                } else if (orderBy.order() == IndexOrder.ASCENDING) {
                    direction = 1
                }
                result.add(IndexSegment(direction, fieldPath))
            }
            return result
        }

        @JvmStatic
        fun withSharedElement(transaction: androidx.fragment.app.g0_2, view: ImageView, name: String?): TaggedWrapper {
            return TaggedWrapper(SharedElements.create(transaction, view, name), 1)
        }
    }

    fun setProducts(products: List<com.android.billingclient.api.w_2>) {
        // An empty list is rejected before the loop, so a later zzai.zzj call never sees an empty
        // list.
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productIds = HashSet<String?>()
        // Entries whose b equals play_pass_subs are left out of the set, so they never count
        // toward the mismatch; for example two entries with b values subs and inapp throw, while
        // subs plus play_pass_subs pass.
        for (product in products) {
            if (!"play_pass_subs".equals(product.b)) {
                productIds.add(product.b)
            }
        }
        if (productIds.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // target is replaced with the zzai.zzj result, dropping whatever the constructor stored.
        target = zzai.zzj(products)
    }

    /**
     * Picks the view to focus: the target itself if it is in edit mode or a text editor, else
     * whatever in its tree already has focus, else the window's content view; nothing happens if
     * target is null.
     */
    fun requestEditorFocus() {
        (target as View?)?.let {
            val focusedView = if (it.isInEditMode || it.onCheckIsTextEditor()) {
                it.requestFocus()
                it
            } else {
                it.rootView.findFocus()
            } ?: it.rootView.findViewById<View>(android.R.id.content)

            // The request is posted to the view's message queue so focus and the soft keyboard are
            // handled after the current pass; without window focus nothing is shown.
            if (focusedView != null && focusedView.hasWindowFocus()) {
                focusedView.post {
                    focusedView.requestFocus()

                    val inputMethodManager = focusedView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(focusedView, 0)
                }
            }
        }
    }

    /**
     * Only a null or empty origin is accepted; it is logged with origin auto, name _err and the
     * current wall time, while any other origin throws IllegalStateException.
     */
    override fun logEvent(origin: String?, name: String?, params: Bundle?) {
        val client = target as EventRecorder
        if (TextUtils.isEmpty(origin)) {
            client.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    /**
     * b, c, h and i all cast target to ContentInfo, so they only work on instances built from the
     * ContentInfo constructor.
     */
    override fun b(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun c(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Releases the provider client acquired in the (Context, Uri) constructor; a null target is
     * skipped.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    /**
     * Clears every pending callback and message on z, finds the entry in B whose b is this menu,
     * and schedules a TaggedRunnable for it and the entry after it (null if it is last) 200 ms
     * from now. The menu is the post token, so m can cancel exactly this runnable.
     */
    override fun d(menu: androidx.appcompat.view.menu.n_2, identifier: androidx.appcompat.view.menu.p_2) {
        (target as androidx.appcompat.view.menu.h).run {
            z.removeCallbacksAndMessages(null)
            val startIndex = B.indexOfFirst { (it as androidx.appcompat.view.menu.g_2).b === menu }
            // A menu not present in B schedules nothing, though the earlier clearing of z has
            // already happened.
            if (startIndex == -1) return

            val nextIndex = startIndex + 1
            val nextMenu = if (nextIndex < B.size) {
                B[nextIndex] as androidx.appcompat.view.menu.g_2
            } else {
                null
            }
            val doCall = TaggedRunnable(this@TaggedWrapper, nextMenu, identifier, menu, 1)
            val totalDelay = SystemClock.uptimeMillis() + 200
            z.postAtTime(doCall, menu, totalDelay)
        }
    }

    override fun onRequestFailed(
        url: String?,
        status: Int,
        error: IOException?,
        response: ByteArray?,
        headers: Map<*, *>?
    ) {
        (target as UploadService).onUploadResponse(url, status, error, response, headers)
    }

    /**
     * Replaces target with the handler, so after this call sendEvent works and methods expecting
     * other target kinds will throw.
     */
    override fun setDataSource(handler: BreadcrumbHandler?) {
        target = handler
    }

    /**
     * The index is added to the IntBuffer only when smoothScroll is true; otherwise the call has
     * no effect.
     */
    fun setSelectedIndex(index: Int, smoothScroll: Boolean) {
        val client = target as IntBuffer
        if (smoothScroll) {
            client.add(index)
        }
    }

    override fun h(): ContentInfo {
        return target as ContentInfo
    }

    override fun i(): Int {
        return (target as ContentInfo).source
    }

    /**
     * With a null handler the event is dropped. The JSON is prefixed with $A$:, stamped with
     * milliseconds since the handler core's startTime, and written by a LogWriteTask on the
     * background worker's executor, so the write happens off the caller's thread.
     */
    override fun sendEvent(bundle: Bundle, event: String?) {
        val client = target as BreadcrumbHandler?
        if (client != null) {
            try {
                val jsonMessage = "\$A\$:" + eventToJson(bundle, event)
                val converter = client.core
                val elapsed = System.currentTimeMillis() - converter.startTime
                converter.backgroundWorker.executor.submit(LogWriteTask(converter, elapsed, jsonMessage, 0))
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * The selection is fixed to query = ?, so selectionArgs supplies its value; a null client or a
     * RemoteException yields a null cursor, while a null uri throws at the !!.
     */
    override fun queryContent(uri: Uri?, projection: Array<out String>?, selectionArgs: Array<out String>?): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri!!, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            null
        }
    }

    /**
     * Cancels only callbacks posted with this menu as token, which is the runnable scheduled by d.
     */
    override fun m(token: androidx.appcompat.view.menu.n_2, identifier: androidx.appcompat.view.menu.p_2) {
        (target as androidx.appcompat.view.menu.h).z.removeCallbacksAndMessages(token)
    }

    /**
     * The proto's document type ordinal picks the branch: 0 gives a no-document, 1 a found
     * document with decoded fields, 2 an unknown document with empty data. State 2 marks committed
     * mutations, and unknown documents always get it, matching what encodeDocument writes.
     */
    fun decodeDocument(pb: MaybeDocumentProto): DocumentRecord {
        val serializer = target as Serializer
        return when (IntEnums.ordinal(pb.documentTypeCase())) {
            0 -> {
                val deletedDoc = pb.noDocument()
                val hasCommittedMutations = pb.hasCommittedMutations()
                val document = DocumentRecord.newNoDocument(
                    serializer.decodeKey(deletedDoc.name()),
                    Serializer.decodeVersion(deletedDoc.readTime())
                )
                if (hasCommittedMutations) {
                    document.documentState = 2
                }
                document
            }

            1 -> {
                val documentProto = pb.document()
                val hasCommittedMutations = pb.hasCommittedMutations()
                val key = serializer.decodeKey(documentProto.name())
                val version = Serializer.decodeVersion(documentProto.updateTime())
                val fields = FieldData.fromFields(documentProto.fields())
                val document = DocumentRecord(key)
                document.convertToFound(version, fields)
                if (hasCommittedMutations) {
                    document.documentState = 2
                }
                document
            }

            2 -> {
                val unknownDocument = pb.unknownDocument()
                val key = serializer.decodeKey(unknownDocument.name())
                val version = Serializer.decodeVersion(unknownDocument.version())
                val document = DocumentRecord(key)
                document.version = version
                document.documentType = 4
                document.data = FieldData()
                document.documentState = 2
                document
            }

            else -> {
                // The throw gives this branch the Nothing type so the when yields a value; it is
                // reached only if Assertions.fail returns.
                Assertions.fail("Unknown MaybeDocument %s", pb)
                throw NullPointerException()
            }
        }
    }

    /**
     * Base writes decode one to one; regular writes decode in order except that a write followed
     * by a transform write is merged with it into one mutation.
     */
    fun decodeMutationBatch(mutationBatch: WriteBatchProto): MutationBatchRecord {
        val batchId = mutationBatch.batchId()
        val writeTime = mutationBatch.localWriteTime()
        val serializer = target as Serializer
        val seconds = writeTime.A()
        val nanos = writeTime.z()
        // WallTimestamp takes the nanos first and the seconds second.
        val localWriteTime = WallTimestamp(nanos, seconds)
        val baseCount = mutationBatch.baseWritesCount()
        val baseMutations = ArrayList<Any?>(baseCount)
        for (i in 0 until baseCount) {
            baseMutations.add(serializer.decodeMutation(mutationBatch.baseWrites(i)))
        }
        val mutations = ArrayList<Any?>(mutationBatch.writesCount())
        var i = 0
        while (i < mutationBatch.writesCount()) {
            val mutation = mutationBatch.writes(i)
            val next = i + 1
            // Example: writes [set A, transform A, delete B] give two mutations, set A carrying
            // A's field transforms and delete B; setting i to next and then adding 1 skips the
            // consumed transform.
            if (next < mutationBatch.writesCount() && mutationBatch.writes(next).hasTransform()) {
                Assertions.hardAssert(
                    mutationBatch.writes(i).hasUpdate(),
                    "TransformMutation should be preceded by a patch or set mutation"
                )
                // Fold the following transform write into this write's update transforms
                val builder = WriteProto.toBuilder(mutation)
                for (transform in mutationBatch.writes(next).transform().fieldTransforms()) {
                    builder.d()
                    WriteProto.addUpdateTransform(builder.b as WriteProto, transform)
                }
                mutations.add(serializer.decodeMutation(builder.b() as WriteProto))
                i = next
            } else {
                mutations.add(serializer.decodeMutation(mutation))
            }
            i += 1
        }
        return MutationBatchRecord(batchId, localWriteTime, baseMutations, mutations)
    }

    /**
     * Rebuilds a TargetInfo from the stored proto; the target type ordinal picks a query target
     * (0) or a single-document target (1). Purpose is always LISTEN and the last argument is null.
     */
    fun decodeTarget(targetData: TargetProto): TargetInfo {
        val targetId = targetData.targetId()
        val snapshotVersion = Serializer.decodeVersion(targetData.snapshotVersion())
        val lastLimboFreeSnapshotVersion = Serializer.decodeVersion(targetData.lastLimboFreeSnapshotVersion())
        val resumeToken = targetData.resumeToken()
        val sequenceNumber = targetData.lastListenSequenceNumber()
        val queryOrDocument: QueryTarget = when (targetData.targetTypeCase().ordinal) {
            0 -> {
                val queryTarget = targetData.query()
                val parent = queryTarget.parent()
                val structuredQuery = queryTarget.structuredQuery()
                val resource = Serializer.decodeResourceName(parent)
                // A resource name with exactly 4 segments maps to the empty path; longer names
                // keep their local path after Serializer.extractLocalPath.
                var path = if (resource.segments.size == 4) {
                    DocPath.EMPTY
                } else {
                    Serializer.extractLocalPath(resource)
                }

                var collectionGroup: String? = null
                val fromCount = structuredQuery.fromCount()
                if (fromCount > 0) {
                    Assertions.hardAssert(
                        fromCount == 1,
                        "StructuredQuery.from with more than one collection is not supported."
                    )

                    val selector = structuredQuery.from()
                    // An all-descendants selector makes this a collection group query and leaves
                    // the path alone; otherwise the collection id is appended to the parent path.
                    if (selector.allDescendants()) {
                        collectionGroup = selector.collectionId()
                    } else {
                        path = path.append(selector.collectionId()) as DocPath
                    }
                }

                // A flat conjunction is stored as its list of filters, anything else as a single filter
                val filters: List<Any?> = if (structuredQuery.hasWhere()) {
                    val filter = Serializer.decodeFilter(structuredQuery.where())
                    // A conjunction holding a nested FilterGroup is kept whole as one filter
                    // rather than flattened.
                    if (filter is FilterGroup && filter.filters.none { it is FilterGroup } && filter.isConjunction()) {
                        Collections.unmodifiableList(filter.filters)
                    } else {
                        Collections.singletonList(filter)
                    }
                } else {
                    Collections.emptyList()
                }

                val orderByCount = structuredQuery.orderByCount()
                val orderBys: List<Any?> = if (orderByCount > 0) {
                    val result = ArrayList<Any?>(orderByCount)
                    for (i in 0 until orderByCount) {
                        val order = structuredQuery.orderBy(i)
                        val fieldPath = FieldRef.parse(order.field().fieldPath())
                        // Direction ordinals 1 and 2 map to sort directions 1 and 2; any other
                        // ordinal fails.
                        val direction = when (order.direction().ordinal) {
                            1 -> 1
                            2 -> 2
                            else -> {
                                Assertions.fail("Unrecognized direction %d", order.direction())
                                throw NullPointerException()
                            }
                        }
                        result.add(SortOrder(direction, fieldPath))
                    }
                    result
                } else {
                    Collections.emptyList()
                }

                // -1 stands for no limit.
                val limit = if (structuredQuery.hasLimit()) structuredQuery.limit().value().toLong() else -1L

                val startAt = if (structuredQuery.hasStartAt()) {
                    QueryBound(structuredQuery.startAt().values(), structuredQuery.startAt().before())
                } else {
                    null
                }

                val endAt = if (structuredQuery.hasEndAt()) {
                    // The end bound stores the negation of the proto's before flag, while the
                    // start bound keeps it as read; encoding has to apply the same inversion for
                    // values to round trip.
                    QueryBound(structuredQuery.endAt().values(), !structuredQuery.endAt().before())
                } else {
                    null
                }
                QueryTarget(path, collectionGroup, filters, orderBys, limit, startAt, endAt)
            }

            1 -> {
                val documentsTarget = targetData.documents()
                // A documents target must name exactly one document; counts of 0 or 2 fail the
                // assertion.
                val actualLen = documentsTarget.documentsCount()
                Assertions.hardAssert(
                    actualLen == 1,
                    "DocumentsTarget contained other than 1 document %d",
                    actualLen
                )

                val resource = Serializer.decodeResourceName(documentsTarget.firstDocument())
                CoreQuery.atPath(
                    if (resource.segments.size == 4) DocPath.EMPTY else Serializer.extractLocalPath(resource)
                ).toTarget()
            }

            else -> {
                Assertions.fail("Unknown targetType %d", targetData.targetTypeCase())
                throw NullPointerException()
            }
        }

        return TargetInfo(
            queryOrDocument,
            targetId,
            sequenceNumber,
            QueryPurpose.LISTEN,
            snapshotVersion,
            lastLimboFreeSnapshotVersion,
            resumeToken,
            null
        )
    }

    /**
     * Writes a no-document for type 3, a found document with its field map, or an unknown document
     * for type 4; any other type fails. hasCommittedMutations is true only for state 2, which
     * decodeDocument turns back into state 2.
     */
    fun encodeDocument(document: DocumentRecord): MaybeDocumentProto {
        val builder = MaybeDocumentProto.newBuilder()
        val isNoDocument = IntEnums.isSame(document.documentType, 3)
        val serializer = target as Serializer
        val key = document.key
        if (isNoDocument) {
            val noDocumentBuilder = NoDocumentProto.newBuilder()
            val namePath = serializer.encodeKey(key)
            noDocumentBuilder.d()
            NoDocumentProto.setName(noDocumentBuilder.b as NoDocumentProto, namePath)
            val timestamp = Serializer.encodeTimestamp(document.version.timestamp)
            noDocumentBuilder.d()
            NoDocumentProto.setReadTime(noDocumentBuilder.b as NoDocumentProto, timestamp)
            val noDocument = noDocumentBuilder.b() as NoDocumentProto
            builder.d()
            MaybeDocumentProto.setNoDocument(builder.b as MaybeDocumentProto, noDocument)
        } else if (document.isFoundDocument()) {
            val documentBuilder = DocumentProto.newBuilder()
            val namePath = serializer.encodeKey(key)
            documentBuilder.d()
            DocumentProto.setName(documentBuilder.b as DocumentProto, namePath)
            val fields = document.data.value().mapValue().fieldsMap()
            documentBuilder.d()
            DocumentProto.mutableFields(documentBuilder.b as DocumentProto).putAll(fields)
            val timestamp = Serializer.encodeTimestamp(document.version.timestamp)
            documentBuilder.d()
            DocumentProto.setUpdateTime(documentBuilder.b as DocumentProto, timestamp)
            val documentProto = documentBuilder.b() as DocumentProto
            builder.d()
            MaybeDocumentProto.setDocument(builder.b as MaybeDocumentProto, documentProto)
        } else {
            if (!IntEnums.isSame(document.documentType, 4)) {
                Assertions.fail("Cannot encode invalid document %s", document)
                throw NullPointerException()
            }
            val unknownBuilder = UnknownDocumentProto.newBuilder()
            val namePath = serializer.encodeKey(key)
            unknownBuilder.d()
            UnknownDocumentProto.setName(unknownBuilder.b as UnknownDocumentProto, namePath)
            val timestamp = Serializer.encodeTimestamp(document.version.timestamp)
            unknownBuilder.d()
            UnknownDocumentProto.setVersion(unknownBuilder.b as UnknownDocumentProto, timestamp)
            val unknownDocument = unknownBuilder.b() as UnknownDocumentProto
            builder.d()
            MaybeDocumentProto.setUnknownDocument(builder.b as MaybeDocumentProto, unknownDocument)
        }
        val hasCommittedMutations = IntEnums.isSame(document.documentState, 2)
        builder.d()
        MaybeDocumentProto.setHasCommittedMutations(builder.b as MaybeDocumentProto, hasCommittedMutations)
        return builder.b() as MaybeDocumentProto
    }

    /**
     * Only LISTEN targets pass the assertion, matching decodeTarget, which always restores LISTEN.
     */
    fun encodeTarget(targetData: TargetInfo): TargetProto {
        val purpose = QueryPurpose.LISTEN
        Assertions.hardAssert(
            purpose == targetData.purpose,
            "Only queries with purpose %s may be stored, got %s",
            purpose,
            targetData.purpose
        )
        val builder = TargetProto.newBuilder()
        builder.d()
        TargetProto.setTargetId(builder.b as TargetProto, targetData.targetId)
        builder.d()
        TargetProto.setLastListenSequenceNumber(builder.b as TargetProto, targetData.sequenceNumber)
        val serializer = target as Serializer
        val lastLimboFreeSnapshotVersion = Serializer.encodeTimestamp(targetData.lastLimboFreeSnapshotVersion.timestamp)
        builder.d()
        TargetProto.setLastLimboFreeSnapshotVersion(builder.b as TargetProto, lastLimboFreeSnapshotVersion)
        val snapshotVersion = Serializer.encodeTimestamp(targetData.snapshotVersion.timestamp)
        builder.d()
        TargetProto.setSnapshotVersion(builder.b as TargetProto, snapshotVersion)
        builder.d()
        TargetProto.setResumeToken(builder.b as TargetProto, targetData.resumeToken)
        val queryOrBatch = targetData.target
        // A document query is stored as a documents target with a single resource name built from
        // the serializer's database id and the query path, the one-document form decodeTarget
        // asserts.
        if (queryOrBatch.isDocumentQuery()) {
            val documentsBuilder = DocumentsTargetProto.newBuilder()
            val entityValue = Serializer.encodeResourceName(serializer.databaseId, queryOrBatch.path)
            documentsBuilder.d()
            DocumentsTargetProto.addDocument(documentsBuilder.b as DocumentsTargetProto, entityValue)
            val documentsTarget = documentsBuilder.b() as DocumentsTargetProto
            builder.d()
            TargetProto.setDocuments(builder.b as TargetProto, documentsTarget)
        } else {
            val queryTarget = serializer.encodeQueryTarget(queryOrBatch)
            builder.d()
            TargetProto.setQuery(builder.b as TargetProto, queryTarget)
        }
        return builder.b() as TargetProto
    }

    /**
     * A null target returns at once; otherwise the keyboard is hidden for the view's window token.
     */
    fun hideKeyboard() {
        val client = target as View? ?: return
        (client.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(client.windowToken, 0)
    }

    /**
     * target must hold a suspend function taking a collector; it receives a SafeValueCollector
     * bound to the caller's coroutine context, and releaseIntercepted runs in finally so it
     * happens on success, exception or cancellation.
     */
    override suspend fun collect(collector: ValueCollector<Any?>) {
        val safeCollector = SafeValueCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (target as suspend (ValueCollector<Any?>) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override fun toString(): String {
        return when (type) {
            6 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * False when target is null or its params are disabled.
     */
    fun isEnabled(): Boolean {
        val params = target as RouterParams?
        return params != null && params.enabled
    }

    /**
     * Synchronising on the class shares one lock across all instances. Inside a transaction the
     * stored id is read (0 when absent) and the following id is saved, wrapping from Int.MAX_VALUE
     * to 0.
     */
    fun nextJobSchedulerId(maxId: Int): Int = synchronized(TaggedWrapper::class.java) {
        val database = target as WorkDatabase
        database.beginTransaction()
        val current = try {
            val stored = database.d().j("next_job_scheduler_id")
            val value = stored?.toInt() ?: 0
            val next = if (value == Int.MAX_VALUE) 0 else value + 1
            database.d().o(StoredPreference("next_job_scheduler_id", next))
            database.setTransactionSuccessful()
            value
        } finally {
            database.endTransaction()
        }
        // Example: stored 4 with maxId 10 returns 4 and leaves 5 stored; stored 11 with maxId 10
        // saves 12, then overwrites it with 1 outside the transaction and returns 0, so the next
        // call returns 1.
        if (current in 0..maxId) {
            current
        } else {
            (target as WorkDatabase).d().o(StoredPreference("next_job_scheduler_id", 1))
            0
        }
    }

    /**
     * The error is always logged; the AudioEventTask is posted only when the renderer's dispatcher
     * has a handler, otherwise listeners are not told.
     */
    fun onAudioSinkError(error: Exception) {
        Logs.error("Audio sink error", error)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, error, 1))
        }
    }

    fun onRoutesChanged(controller: RouteController?, descriptor: RouteDescriptor?, routes: ArrayList<*>?) {
        val manager = target as RouteManager
        // A descriptor from the pending controller finishes a transfer: a RouteInfo is built from
        // the pending route's provider and the descriptor id, the transfer is announced with
        // reason 3, and both pending fields are cleared.
        if (controller === manager.pendingController && descriptor != null) {
            val provider = manager.pendingRoute.provider
            val id = descriptor.id()
            val uniqueId = manager.uniqueRouteId(provider, id)
            val route = RouteInfo(provider, id, uniqueId)
            route.update(descriptor)
            if (manager.selectedRoute === route) {
                return
            }
            manager.notifyTransfer(manager, route, manager.pendingController, 3, manager.pendingRoute, routes)
            manager.pendingRoute = null
            manager.pendingController = null
        } else if (controller === manager.selectedController) {
            if (descriptor != null) {
                manager.updateRoute(manager.selectedRoute, descriptor)
            }
            manager.selectedRoute.updateDynamicRoutes(routes)
        }
    }

    /**
     * target must be a parameterized type whose first argument is a class; EnumMap<Color, String>
     * gives an empty EnumMap keyed by Color, while a raw class or a wildcard key throws
     * JsonIoFailure.
     */
    override fun createEnumMap(): Any {
        val mapType = target as Type
        if (mapType !is ParameterizedType) {
            throw JsonIoFailure("Invalid EnumMap type: $mapType")
        }

        val keyType = mapType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIoFailure("Invalid EnumMap type: $mapType")
        }
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }

    override fun applyBitmap(bitmap: Bitmap?) {
        val log = MediaSessionHelper.log
        var resized: Bitmap? = null
        if (bitmap != null) {
            val width = bitmap.width
            val widthF = width.toFloat()
            val height = bitmap.height
            // Letterbox the image into a 16:9 frame
            val targetHeight = (9.0f * widthF / 16.0f + 0.5f).toInt()
            val top = (targetHeight - height) / 2.0f
            val destination = RectF(0.0f, top, widthF, height + top)
            val config = bitmap.config
            // A bitmap without a config is copied as ARGB_8888; a null bitmap skips this and
            // passes null on.
            val scaled = Bitmap.createBitmap(width, targetHeight, config ?: Bitmap.Config.ARGB_8888)
            Canvas(scaled).drawBitmap(bitmap, null, destination, null)
            resized = scaled
        }
        (target as MediaSessionHelper).setBitmap(resized, 0)
    }

    override fun zza(level: zzs, message: String?, args: List<*>, fromService: Boolean, fromRemote: Boolean) {
        val client: LoggerHost = target as MeasurementHost
        // Ordinals of the level enum: 0 debug, 1 error, 3 verbose, 4 warning, others info
        val logger = when (level.ordinal) {
            0 -> client.logger().debug
            // Errors and warnings prefer the service logger when fromService is set, then the
            // local logger when not remote, else the plain one.
            1 -> if (fromService) client.logger().serviceError else if (fromRemote.not()) client.logger().localError else client.logger().error
            4 -> if (fromService) client.logger().serviceWarning else if (fromRemote.not()) client.logger().localWarning else client.logger().warning
            3 -> client.logger().verbose
            else -> client.logger().info
        }
        // One to three arguments are passed individually; none or more than three logs the message
        // alone, dropping any arguments.
        when (args.size) {
            1 -> logger.log(message, args[0])
            2 -> logger.log(message, args[0], args[1])
            3 -> logger.log(message, args[0], args[1], args[2])
            else -> logger.log(message)
        }
    }
}
