package app.bookmark

import app.galberio.GalbeRioStyleDescriptor
import app.galberio.UserFaceDescriptor
import bookmark.BookmarkDescriptor
import io.objectbox.BoxStore
import java.io.File
import java.nio.Buffer

/**
 * Opens the app's ObjectBox store under [baseDir] the way ServiceFactory (id 18) does: the lines
 * below are that branch's, except that the base directory is given instead of taken from an
 * Android context's files dir.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
fun openAppStore(baseDir: File): BoxStore {
    val modelBuilder = D3.d_2()
    // The last entity id and uid must name the highest entity, UserFace (id 3, with
    // the same uid as its own entry below). Adding an entity means raising both values
    // here.
    modelBuilder.d = 3
    modelBuilder.e = 6486118557426806752L
    modelBuilder.f = 0
    modelBuilder.g = 0L
    modelBuilder.h = 0
    modelBuilder.i = 0L

    val bookmarkEntity = ee.c_2(modelBuilder, modelBuilder.b as fe.a_2, "Bookmark")
    bookmarkEntity.a()
    bookmarkEntity.h = 1
    bookmarkEntity.i = 1580360826045082968L
    bookmarkEntity.a()
    // The last property id and uid point at presetId, which is id 7 and reuses the
    // same uid. No property here has id 6, and a new property needs an id above 7.
    bookmarkEntity.j = 7
    bookmarkEntity.k = 7398600254931298661L
    val bookmarkId = bookmarkEntity.f(6, "id")
    bookmarkId.f(1, 1334001653441528453L)
    bookmarkId.a()
    bookmarkId.j = 1
    bookmarkEntity.f(9, "name").f(2, 8657174559036044237L)
    val bookmarkType = bookmarkEntity.f(9, "type")
    bookmarkType.f(3, 3269178806290466662L)
    bookmarkType.a()
    bookmarkType.j = 2
    bookmarkEntity.f(9, "promptDTO").f(4, 7807731082324924969L)
    bookmarkEntity.f(9, "result").f(5, 3655543251779552607L)
    val bookmarkPresetId = bookmarkEntity.f(6, "presetId")
    bookmarkPresetId.f(7, 7398600254931298661L)
    bookmarkPresetId.a()
    bookmarkPresetId.j = 2
    bookmarkEntity.e()

    val galbeRioStyleEntity = ee.c_2(modelBuilder, modelBuilder.b as fe.a_2, "GalbeRioStyle")
    galbeRioStyleEntity.a()
    galbeRioStyleEntity.h = 2
    galbeRioStyleEntity.i = 9024891123994114145L
    galbeRioStyleEntity.a()
    // The last property is thumbnailUrl (id 7, same uid). Property ids follow the
    // stored numbering, not declaration order, so name keeps id 6.
    galbeRioStyleEntity.j = 7
    galbeRioStyleEntity.k = 3279866523396649890L
    val galbeRioStyleId = galbeRioStyleEntity.f(6, "id")
    galbeRioStyleId.f(1, 8039620210391275382L)
    galbeRioStyleId.a()
    galbeRioStyleId.j = 1
    galbeRioStyleEntity.f(9, "name").f(6, 7774586603124850926L)
    galbeRioStyleEntity.f(9, "imageUrl").f(2, 1811134178597981459L)
    galbeRioStyleEntity.f(9, "thumbnailUrl").f(7, 3279866523396649890L)
    galbeRioStyleEntity.f(1, "isPremium").f(3, 5549485195296285540L)
    galbeRioStyleEntity.f(1, "isUserUpload").f(4, 3589766715624789561L)
    galbeRioStyleEntity.f(6, "createdAt").f(5, 2427074689736231614L)
    galbeRioStyleEntity.e()

    val userFaceEntity = ee.c_2(modelBuilder, modelBuilder.b as fe.a_2, "UserFace")
    userFaceEntity.a()
    userFaceEntity.h = 3
    userFaceEntity.i = 6486118557426806752L
    userFaceEntity.a()
    // The last property is createdAt (id 3), which repeats this uid.
    userFaceEntity.j = 3
    userFaceEntity.k = 791755579260755302L
    val userFaceId = userFaceEntity.f(6, "id")
    userFaceId.f(1, 2870098851749758887L)
    userFaceId.a()
    userFaceId.j = 1
    userFaceEntity.f(9, "imageFile").f(2, 9080660239680534003L)
    userFaceEntity.f(6, "createdAt").f(3, 791755579260755302L)
    userFaceEntity.e()

    val flatBuffer = modelBuilder.b as fe.a_2
    val nameOffset = flatBuffer.e("default")
    val entitiesOffset = modelBuilder.a(modelBuilder.c as ArrayList<*>)
    flatBuffer.l(9)
    flatBuffer.b(1, nameOffset)
    flatBuffer.a(0, 2)
    val modelBuffer = modelBuilder.b as fe.a_2
    val modelUid = modelBuilder.a
    // A zero model uid is left out unless the flag forces it. The write first moves b
    // back 8 bytes and then stores the long there, because the buffer fills from its
    // end toward the start.
    if (modelBuffer.l || modelUid != 0L) {
        modelBuffer.h(8, 0)
        modelBuffer.b -= 8
        modelBuffer.a.putLong(modelBuffer.b, modelUid)
        modelBuffer.k(2)
    }
    flatBuffer.b(3, entitiesOffset)
    // Each last-id pair is written only when its id is non-null. The pair uses the uid
    // from e, g or i respectively.
    val lastEntityId = modelBuilder.d as Int?
    if (lastEntityId != null) {
        flatBuffer.d(4, v9.e_2.s(flatBuffer, lastEntityId, modelBuilder.e as Long))
    }
    val lastIndexId = modelBuilder.f as Int?
    if (lastIndexId != null) {
        flatBuffer.d(5, v9.e_2.s(flatBuffer, lastIndexId, modelBuilder.g as Long))
    }
    val lastRelationId = modelBuilder.h as Int?
    if (lastRelationId != null) {
        flatBuffer.d(7, v9.e_2.s(flatBuffer, lastRelationId, modelBuilder.i as Long))
    }
    // Written data runs from b to the end of the buffer, so the position is moved to b
    // before the bytes are taken.
    val rootOffset = flatBuffer.f()
    flatBuffer.h(flatBuffer.c, 4)
    flatBuffer.h(4, 0)
    flatBuffer.i(flatBuffer.g() - rootOffset + 4)
    (flatBuffer.a as Buffer).position(flatBuffer.b)
    flatBuffer.g = true
    val modelBytes = flatBuffer.j()

    // Three descriptors are registered, one for each entity in the model above.
    val storeBuilder = Ab.j_2(modelBytes)
    (storeBuilder.d as ArrayList<Any?>).add(BookmarkDescriptor.INSTANCE)
    (storeBuilder.d as ArrayList<Any?>).add(GalbeRioStyleDescriptor.INSTANCE)
    (storeBuilder.d as ArrayList<Any?>).add(UserFaceDescriptor.INSTANCE)
    storeBuilder.e = baseDir
    if (storeBuilder.c == null) {
        val baseDirectory = storeBuilder.e as File?
        storeBuilder.c = if (baseDirectory != null) File(baseDirectory, "objectbox") else File("objectbox")
    }
    return BoxStore(storeBuilder)
}
