/*
 * Writes Bookmark entities through ObjectBox's cursor in two calls. The first stores the name, the
 * type (converted to a database string), the prompt and the result. The second stores the preset
 * reference and returns the entity's id, which put writes back into the entity. A null property is
 * sent with id 0 so it is not stored.
 */
package co.garrebex.base.data.bookmark;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;

import app.bookmark.BookmarkConverter;
import app.bookmark.BookmarkType;

/**
 * ObjectBox cursor that writes {@link Bookmark} entities.
 *
 * @see Cursor
 */
public final class BookmarkCursor extends Cursor<Bookmark> {

  public final BookmarkTypeConverter typeConverter = new BookmarkTypeConverter();
  // Property ids of the stored fields
  public static final int textId;
  public static final int converterId;
  public static final int secondTextId;
  public static final int thirdTextId;
  public static final int longRefId;

  static {
    // Reading the property makes sure the entity info class is initialized
    Property<Bookmark> property = BookmarkConverter.property;
    textId = 2;
    converterId = 3;
    secondTextId = 4;
    thirdTextId = 5;
    longRefId = 7;
  }

  public BookmarkCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, BookmarkConverter.INSTANCE, boxStore);
  }

  /**
   * {@inheritDoc}
   *
   * @return The new entity's ID.
   */
  @Override
  public long put(Bookmark entity) {
    String name = entity.getName();
    // Id 0 marks the value as absent; for example, a null name sends id 0 along with a null
    // string.
    int idName = name != null ? textId : 0;
    BookmarkType type = entity.getType();
    int idType = type != null ? converterId : 0;
    String promptDTO = entity.getPromptDTO();
    int idPromptDTO = promptDTO != null ? secondTextId : 0;
    String result = entity.getResult();
    int idResult = result != null ? thirdTextId : 0;

    // Converting only when the type is present keeps null away from the converter.
    String typeValue = idType != 0 ? typeConverter.convertToDatabaseValue(type) : null;
    collect400000(cursor, 0, 1, idName, name, idType, typeValue, idPromptDTO,
            promptDTO, idResult, result);
    Long presetId = entity.getPresetId();
    int idPresetId = presetId != null ? longRefId : 0;
    long id = entity.getId();

    // Unused slots are passed as id 0 and value 0, and presetId is unboxed only when it is
    // non-null, so a null preset causes no NullPointerException.
    id = collect004000(cursor, id, 2, idPresetId, idPresetId != 0 ? presetId : 0,
            0, 0,
            0, 0,
            0, 0);
    entity.setId(id);
    return id;
  }

}
