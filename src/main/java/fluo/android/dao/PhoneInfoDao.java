package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.PhoneInfo;

import java.util.List;

/** 
 * DAO for table "ZPHONEINFO".
*/
public class PhoneInfoDao extends AbstractDao<PhoneInfo, Long> {

    /**
     * Unlike the join tables, this table has a primary key, Z_PK, which is read as a Long key.
     */
    public static final String TABLENAME = "ZPHONEINFO";

    /**
     * Properties of entity PhoneInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Pk is the only property marked as primary key. Ordinals 0 to 5 must follow the column
         * order in createTable and the offsets in readEntity.
         */
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Number = new Property(2, String.class, "number", false, "ZNUMBER");
        public final static Property Cost = new Property(3, String.class, "cost", false, "ZCOST");
        public final static Property Country = new Property(4, String.class, "country", false, "ZCOUNTRY");
        /**
         * This is Long rather than long because the column allows NULL, as for a phone info with
         * no linked service info.
         */
        public final static Property ServiceInfoId = new Property(5, Long.class, "serviceInfoId", false, "ZSERVICEINFO");
    };
 
    /**
     * Built lazily once and shared across calls.
     */
    private Query<PhoneInfo> serviceInfo_PhoneInfosQuery;

    /**
     * There is no session field and no attachEntity override here, so loaded PhoneInfo entities
     * are not given the session.
     */
    public PhoneInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZPHONEINFO' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZNUMBER' TEXT," + // 2: number
                "'ZCOST' TEXT," + // 3: cost
                "'ZCOUNTRY' TEXT," + // 4: country
                "'ZSERVICEINFO' INTEGER);"); // 5: serviceInfoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZPHONEINFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Z_PK is declared NOT NULL, so it is read without an isNull check.
        return cursor.getLong(offset + 0); // pk
    }    

    /** @inheritdoc */
    @Override
    public PhoneInfo readEntity(Cursor cursor, int offset) {
        // Every column except Z_PK is nullable, so each one is checked with isNull before it is
        // read.
        PhoneInfo entity = new PhoneInfo( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // number
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cost
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // country
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // serviceInfoId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PhoneInfo entity) {
        // The app only reads the shipped database, and PhoneInfo lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("PhoneInfo rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PhoneInfo entity, int offset) {
        // PhoneInfo lacks setters for some of its columns, so a loaded entity cannot be refreshed
        // in place.
        throw new UnsupportedOperationException("PhoneInfo cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PhoneInfo entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PhoneInfo entity) {
        // PhoneInfo has no getter for its pk.
        throw new UnsupportedOperationException("PhoneInfo has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return false;
    }
     

    /** Internal query to resolve the "phoneInfos" to-many relationship of ServiceInfo. */
    public List<PhoneInfo> _queryServiceInfo_PhoneInfos(Long serviceInfoId) {
        synchronized (this) {
            if (serviceInfo_PhoneInfosQuery == null) {
                QueryBuilder<PhoneInfo> queryBuilder = queryBuilder();
                // eq(null) reserves parameter slot 0 for serviceInfoId.
                queryBuilder.where(Properties.ServiceInfoId.eq(null));
                serviceInfo_PhoneInfosQuery = queryBuilder.build();
            }
        }
        // A thread-bound instance, so that setParameter does not race across threads.
        Query<PhoneInfo> query = serviceInfo_PhoneInfosQuery.forCurrentThread();
        query.setParameter(0, serviceInfoId);
        return query.list();
    }

}
