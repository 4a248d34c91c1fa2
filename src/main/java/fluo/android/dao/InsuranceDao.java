package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fluo.domain.Insurance;

/** 
 * DAO for table "ZINSURANCE".
*/
public class InsuranceDao extends AbstractDao<Insurance, Long> {

    public static final String TABLENAME = "ZINSURANCE";

    /**
     * Properties of entity Insurance.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Reference = new Property(2, boolean.class, "reference", false, "ZREFERENCE");
        public final static Property Name = new Property(3, String.class, "name", false, "ZNAME");
        public final static Property Rating = new Property(4, int.class, "rating", false, "ZRATING");
        public final static Property Description = new Property(5, String.class, "description", false, "ZDETAILS");
        public final static Property StartDateLong = new Property(6, Long.class, "startDateLong", false, "ZSTARTDATE");
        public final static Property EndDateLong = new Property(7, Long.class, "endDateLong", false, "ZENDDATE");
        /**
         * Z_PK of the insurance type in ZINSURANCETYPE.
         */
        public final static Property InsuranceTypeId = new Property(8, long.class, "insuranceTypeId", false, "ZINSURANCETYPE");
    };

    private DaoSession daoSession;

    public InsuranceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZINSURANCE' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZREFERENCE' INTEGER NOT NULL ," + // 2: reference
                "'ZNAME' TEXT," + // 3: name
                "'ZRATING' INTEGER NOT NULL ," + // 4: rating
                "'ZDETAILS' TEXT," + // 5: description
                "'ZSTARTDATE' INTEGER," + // 6: startDateLong
                "'ZENDDATE' INTEGER," + // 7: endDateLong
                "'ZINSURANCETYPE' INTEGER NOT NULL );"); // 8: insuranceTypeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZINSURANCE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Insurance entity) {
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
    public Insurance readEntity(Cursor cursor, int offset) {
        Insurance entity = new Insurance( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getShort(offset + 2) != 0, // reference
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getInt(offset + 4), // rating
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // startDateLong
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // endDateLong
            cursor.getLong(offset + 8) // insuranceTypeId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Insurance entity) {
        // The app only reads the shipped database, and Insurance lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("Insurance rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Insurance entity, int offset) {
        // Insurance lacks setters for some of its columns, so a loaded entity cannot be refreshed
        // in place.
        throw new UnsupportedOperationException("Insurance cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Insurance entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Insurance entity) {
        // Insurance has no getter for its pk.
        throw new UnsupportedOperationException("Insurance has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
