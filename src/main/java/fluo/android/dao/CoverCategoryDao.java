package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fluo.domain.CoverCategory;

/** 
 * DAO for table "ZCOVERCATEGORY".
*/
public class CoverCategoryDao extends AbstractDao<CoverCategory, Long> {

    public static final String TABLENAME = "ZCOVERCATEGORY";

    /**
     * Properties of entity CoverCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Name = new Property(2, String.class, "name", false, "ZNAME");
        public final static Property Order = new Property(3, int.class, "order", false, "ZORDER");
    };

    public CoverCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZCOVERCATEGORY' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZNAME' TEXT," + // 2: name
                "'ZORDER' INTEGER NOT NULL );"); // 3: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZCOVERCATEGORY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0); // pk
    }    

    /** @inheritdoc */
    @Override
    public CoverCategory readEntity(Cursor cursor, int offset) {
        CoverCategory entity = new CoverCategory( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3) // order
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CoverCategory entity) {
        // The app only reads the shipped database, and CoverCategory lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("CoverCategory rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CoverCategory entity, int offset) {
        // CoverCategory lacks setters for some of its columns, so a loaded entity cannot be
        // refreshed in place.
        throw new UnsupportedOperationException("CoverCategory cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CoverCategory entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CoverCategory entity) {
        // CoverCategory has no getter for its pk.
        throw new UnsupportedOperationException("CoverCategory has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return false;
    }

}
