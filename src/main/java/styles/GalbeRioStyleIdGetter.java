package styles;

import co.garrebex.base.data.galberio.GalbeRioStyle;

import io.objectbox.internal.IdGetter;

/** Reads a {@link GalbeRioStyle}'s id (0 while it is not stored). */
public final class GalbeRioStyleIdGetter implements IdGetter<GalbeRioStyle> {

    @Override
    public long getId(GalbeRioStyle entity) {
        return entity.getId();
    }
}
