package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.FaxInfo;

import java.util.List;

/** 
 * DAO for table "ZFAXINFO".
*/
public class FaxInfoDao extends AbstractDao<FaxInfo, Long> {

    /**
     * Table and column names come from the schema created below and must match it exactly, or
     * queries built from Properties will name columns that do not exist.
     */
    public static final String TABLENAME = "ZFAXINFO";

    /**
     * Properties of entity FaxInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column's position. It must equal both the column
         * order in createTable and the cursor offset used in readEntity. Reordering one without
         * the others shifts every field read.
         */
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Number = new Property(2, String.class, "number", false, "ZNUMBER");
        public final static Property Cost = new Property(3, String.class, "cost", false, "ZCOST");
        public final static Property Country = new Property(4, String.class, "country", false, "ZCOUNTRY");
        /**
         * Holds the Z_PK of the owning service info. It is nullable, and readEntity maps a NULL
         * column to a null Long rather than a number.
         */
        public final static Property ServiceInfoId = new Property(5, Long.class, "serviceInfoId", false, "ZSERVICEINFO");
    };

    /**
     * Built once on first use and reused for every lookup by service info.
     */
    private Query<FaxInfo> serviceInfo_FaxInfosQuery;

    public FaxInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the call is a no-op on a database that already has the table
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZFAXINFO' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZNUMBER' TEXT," + // 2: number
                "'ZCOST' TEXT," + // 3: cost
                "'ZCOUNTRY' TEXT," + // 4: country
                "'ZSERVICEINFO' INTEGER);"); // 5: serviceInfoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZFAXINFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the Z_PK column at position 0 of this entity's columns, offset by where those
        // columns start in the row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FaxInfo readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its Property ordinal, so offset lets this DAO read its
        // columns from a wider joined row. Only pk skips the isNull check, because Z_PK is
        // declared NOT NULL. Every other column can be NULL, and the check turns it into null
        // rather than whatever the cursor returns for NULL.
        FaxInfo entity = new FaxInfo( //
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
    protected void bindValues(SQLiteStatement stmt, FaxInfo entity) {
        // The app only reads the shipped database, and FaxInfo lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("FaxInfo rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FaxInfo entity, int offset) {
        // FaxInfo lacks setters for some of its columns, so a loaded entity cannot be refreshed in
        // place.
        throw new UnsupportedOperationException("FaxInfo cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FaxInfo entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FaxInfo entity) {
        // FaxInfo has no getter for its pk.
        throw new UnsupportedOperationException("FaxInfo has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return false;
    }
    
    /** Returns the fax infos that belong to the given service info. */
    public List<FaxInfo> _queryServiceInfo_FaxInfos(Long serviceInfoId) {
        // The lock covers only the lazy build, so two threads cannot both build and assign the
        // query. Running the query happens outside the lock.
        synchronized (this) {
            if (serviceInfo_FaxInfosQuery == null) {
                QueryBuilder<FaxInfo> queryBuilder = queryBuilder();
                // eq(null) only reserves the single bind parameter at index 0. The real value is
                // supplied per call below.
                queryBuilder.where(Properties.ServiceInfoId.eq(null));
                serviceInfo_FaxInfosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread. This lets
        // setParameter run without the lock and without overwriting another thread's parameter.
        Query<FaxInfo> query = serviceInfo_FaxInfosQuery.forCurrentThread();
        // Index 0 is the only parameter, the ServiceInfoId condition above.
        query.setParameter(0, serviceInfoId);
        return query.list();
    }

}
