package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fluo.domain.TutorialInfo;

/** 
 * DAO for table "ZTUTORIALINFO".
*/
public class TutorialInfoDao extends AbstractDao<TutorialInfo, Long> {

    public static final String TABLENAME = "ZTUTORIALINFO";

    /**
     * Properties of entity TutorialInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Order = new Property(2, int.class, "order", false, "ZORDER");
        public final static Property SectionInfo = new Property(3, Integer.class, "sectionInfo", false, "ZSECTIONINFO");
        public final static Property SectionIntro = new Property(4, Integer.class, "sectionIntro", false, "ZSECTIONINTRO");
        public final static Property Name = new Property(5, String.class, "name", false, "ZNAME");
        public final static Property Code = new Property(6, String.class, "code", false, "ZCODE");
        public final static Property Details = new Property(7, String.class, "details", false, "ZDETAILS");
    };

    public TutorialInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZTUTORIALINFO' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZORDER' INTEGER NOT NULL ," + // 2: order
                "'ZSECTIONINFO' INTEGER," + // 3: sectionInfo
                "'ZSECTIONINTRO' INTEGER," + // 4: sectionIntro
                "'ZNAME' TEXT," + // 5: name
                "'ZCODE' TEXT," + // 6: code
                "'ZDETAILS' TEXT);"); // 7: details
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZTUTORIALINFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0); // pk
    }    

    /** @inheritdoc */
    @Override
    public TutorialInfo readEntity(Cursor cursor, int offset) {
        TutorialInfo entity = new TutorialInfo( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getInt(offset + 2), // order
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sectionInfo
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // sectionIntro
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // code
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // details
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TutorialInfo entity) {
        // The app only reads the shipped database, and TutorialInfo lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("TutorialInfo rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TutorialInfo entity, int offset) {
        // TutorialInfo lacks setters for some of its columns, so a loaded entity cannot be
        // refreshed in place.
        throw new UnsupportedOperationException("TutorialInfo cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TutorialInfo entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TutorialInfo entity) {
        // TutorialInfo has no getter for its pk.
        throw new UnsupportedOperationException("TutorialInfo has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return false;
    }

}
