package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fluo.domain.InsuredComponent;

/** 
 * DAO for table "ZINSUREDCOMPONENT".
*/
public class InsuredComponentDao extends AbstractDao<InsuredComponent, Long> {

    public static final String TABLENAME = "ZINSUREDCOMPONENT";

    /**
     * Properties of entity InsuredComponent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        /**
         * Core Data entity number of the concrete kind: 13 activity, 14 cause, 15 item, 16 location,
         * 17 person.
         */
        public final static Property EntityType = new Property(1, int.class, "entityType", false, "Z_ENT");
        public final static Property Id = new Property(2, String.class, "id", false, "ZUUID");
        public final static Property Name = new Property(3, String.class, "name", false, "ZNAME");
        public final static Property Code = new Property(4, String.class, "code", false, "ZCODE");
        public final static Property Description = new Property(5, String.class, "description", false, "ZDETAILS");
        public final static Property Order = new Property(6, int.class, "order", false, "ZORDER");
        public final static Property Question = new Property(7, boolean.class, "question", false, "ZQUESTION");
    };

    private DaoSession daoSession;

    public InsuredComponentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZINSUREDCOMPONENT' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'Z_ENT' INTEGER NOT NULL ," + // 1: entityType
                "'ZUUID' TEXT," + // 2: id
                "'ZNAME' TEXT," + // 3: name
                "'ZCODE' TEXT," + // 4: code
                "'ZDETAILS' TEXT," + // 5: description
                "'ZORDER' INTEGER NOT NULL ," + // 6: order
                "'ZQUESTION' INTEGER NOT NULL );"); // 7: question
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZINSUREDCOMPONENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(InsuredComponent entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0); // pk
    }    

    /** @inheritdoc */
    @Override
    public InsuredComponent readEntity(Cursor cursor, int offset) {
        InsuredComponent entity = new InsuredComponent( //
            cursor.getLong(offset + 0), // pk
            cursor.getInt(offset + 1), // entityType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.getInt(offset + 6), // order
            cursor.getShort(offset + 7) != 0 // question
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, InsuredComponent entity) {
        // The app only reads the shipped database, and InsuredComponent lacks getters for some of
        // its columns.
        throw new UnsupportedOperationException("InsuredComponent rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InsuredComponent entity, int offset) {
        entity.setPk(cursor.getLong(offset + 0));
        entity.setEntityType(cursor.getInt(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrder(cursor.getInt(offset + 6));
        entity.setQuestion(cursor.getShort(offset + 7) != 0);
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(InsuredComponent entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(InsuredComponent entity) {
        // InsuredComponent has no getter for its pk.
        throw new UnsupportedOperationException("InsuredComponent has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
