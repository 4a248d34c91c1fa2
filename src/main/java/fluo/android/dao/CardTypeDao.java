package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fluo.domain.CardType;

/** 
 * DAO for table "ZCARDTYPE".
*/
public class CardTypeDao extends AbstractDao<CardType, Long> {

    public static final String TABLENAME = "ZCARDTYPE";

    /**
     * Properties of entity CardType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Order = new Property(2, int.class, "order", false, "ZORDER");
        public final static Property Code = new Property(3, String.class, "code", false, "ZCODE");
        public final static Property Name = new Property(4, String.class, "name", false, "ZNAME");
        public final static Property Title = new Property(5, String.class, "title", false, "ZTITLE");
        public final static Property SubTitle = new Property(6, String.class, "subTitle", false, "ZSUBTITLE");
        /**
         * Card network, e.g. VISA or MASTERCARD.
         */
        public final static Property Type = new Property(7, String.class, "type", false, "ZTYPE");
        public final static Property PropertyPaiement = new Property(8, boolean.class, "propertyPaiement", false, "ZPROPERTYPAIEMENT");
        public final static Property PropertyRetrait = new Property(9, boolean.class, "propertyRetrait", false, "ZPROPERTYRETRAIT");
    };

    public CardTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZCARDTYPE' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZORDER' INTEGER NOT NULL ," + // 2: order
                "'ZCODE' TEXT," + // 3: code
                "'ZNAME' TEXT," + // 4: name
                "'ZTITLE' TEXT," + // 5: title
                "'ZSUBTITLE' TEXT," + // 6: subTitle
                "'ZTYPE' TEXT," + // 7: type
                "'ZPROPERTYPAIEMENT' INTEGER NOT NULL ," + // 8: propertyPaiement
                "'ZPROPERTYRETRAIT' INTEGER NOT NULL );"); // 9: propertyRetrait
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZCARDTYPE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0); // pk
    }    

    /** @inheritdoc */
    @Override
    public CardType readEntity(Cursor cursor, int offset) {
        CardType entity = new CardType( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getInt(offset + 2), // order
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subTitle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type
            cursor.getShort(offset + 8) != 0, // propertyPaiement
            cursor.getShort(offset + 9) != 0 // propertyRetrait
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CardType entity) {
        // The app only reads the shipped database, and CardType lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("CardType rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CardType entity, int offset) {
        // CardType lacks setters for some of its columns, so a loaded entity cannot be refreshed in
        // place.
        throw new UnsupportedOperationException("CardType cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CardType entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CardType entity) {
        // CardType has no getter for its pk.
        throw new UnsupportedOperationException("CardType has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return false;
    }

}
