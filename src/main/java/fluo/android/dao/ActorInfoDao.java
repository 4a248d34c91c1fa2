package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fluo.domain.ActorInfo;

/** 
 * DAO for table "ZACTORINFO".
*/
public class ActorInfoDao extends AbstractDao<ActorInfo, Long> {

    public static final String TABLENAME = "ZACTORINFO";

    /**
     * Properties of entity ActorInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Order = new Property(2, int.class, "order", false, "ZORDER");
        public final static Property Code = new Property(3, String.class, "code", false, "ZCODE");
        public final static Property Name = new Property(4, String.class, "name", false, "ZNAME");
        public final static Property Description = new Property(5, String.class, "description", false, "ZDETAILS");
        public final static Property TypeStr = new Property(6, String.class, "typeStr", false, "ZTYPE");
    };

    public ActorInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZACTORINFO' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZORDER' INTEGER NOT NULL ," + // 2: order
                "'ZCODE' TEXT," + // 3: code
                "'ZNAME' TEXT," + // 4: name
                "'ZDETAILS' TEXT," + // 5: description
                "'ZTYPE' TEXT);"); // 6: typeStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZACTORINFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0); // pk
    }    

    /** @inheritdoc */
    @Override
    public ActorInfo readEntity(Cursor cursor, int offset) {
        ActorInfo entity = new ActorInfo( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getInt(offset + 2), // order
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // typeStr
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ActorInfo entity) {
        // The app only reads the shipped database, and ActorInfo lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("ActorInfo rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActorInfo entity, int offset) {
        // ActorInfo lacks setters for some of its columns, so a loaded entity cannot be refreshed
        // in place.
        throw new UnsupportedOperationException("ActorInfo cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ActorInfo entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ActorInfo entity) {
        // ActorInfo has no getter for its pk.
        throw new UnsupportedOperationException("ActorInfo has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return false;
    }

}
