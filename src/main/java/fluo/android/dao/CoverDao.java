package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.Cover;

import java.util.List;

/** 
 * DAO for table "ZCOVER".
*/
public class CoverDao extends AbstractDao<Cover, Long> {

    public static final String TABLENAME = "ZCOVER";

    /**
     * Properties of entity Cover.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Name = new Property(2, String.class, "name", false, "ZNAME");
        public final static Property Description = new Property(3, String.class, "description", false, "ZDETAILS");
        public final static Property Offset = new Property(4, int.class, "offset", false, "ZOFFSET");
        public final static Property OffsetMessage = new Property(5, String.class, "offsetMessage", false, "ZOFFSETMESSAGE");
        /**
         * Z_PK of the insurance in ZINSURANCE that holds this cover.
         */
        public final static Property InsuranceId = new Property(6, long.class, "insuranceId", false, "ZINSURANCE");
        /**
         * Z_PK of the cover type in ZCOVERTYPE.
         */
        public final static Property CoverTypeId = new Property(7, long.class, "coverTypeId", false, "ZCOVERTYPE");
    };

    private DaoSession daoSession;

    private Query<Cover> insurance_CoversListQuery;

    public CoverDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZCOVER' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZNAME' TEXT," + // 2: name
                "'ZDETAILS' TEXT," + // 3: description
                "'ZOFFSET' INTEGER NOT NULL ," + // 4: offset
                "'ZOFFSETMESSAGE' TEXT," + // 5: offsetMessage
                "'ZINSURANCE' INTEGER NOT NULL ," + // 6: insuranceId
                "'ZCOVERTYPE' INTEGER NOT NULL );"); // 7: coverTypeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZCOVER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Cover entity) {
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
    public Cover readEntity(Cursor cursor, int offset) {
        Cover entity = new Cover( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.getInt(offset + 4), // offset
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // offsetMessage
            cursor.getLong(offset + 6), // insuranceId
            cursor.getLong(offset + 7) // coverTypeId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Cover entity) {
        // The app only reads the shipped database, and Cover lacks getters for some of its columns.
        throw new UnsupportedOperationException("Cover rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cover entity, int offset) {
        // Cover lacks setters for some of its columns, so a loaded entity cannot be refreshed in
        // place.
        throw new UnsupportedOperationException("Cover cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Cover entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Cover entity) {
        // Cover has no getter for its pk.
        throw new UnsupportedOperationException("Cover has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "coversList" to-many relationship of Insurance. */
    public List<Cover> _queryInsurance_CoversList(long insuranceId) {
        synchronized (this) {
            if (insurance_CoversListQuery == null) {
                QueryBuilder<Cover> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.InsuranceId.eq(null));
                insurance_CoversListQuery = queryBuilder.build();
            }
        }
        Query<Cover> query = insurance_CoversListQuery.forCurrentThread();
        query.setParameter(0, insuranceId);
        return query.list();
    }

}
