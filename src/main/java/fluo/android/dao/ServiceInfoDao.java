/*
 * Maps rows of the ZSERVICEINFO table to ServiceInfo objects keyed by the Z_PK column. readEntity
 * reads all thirteen columns by position and turns SQL NULL into Java null for each nullable
 * column, while readKey takes the key from the first column. attachEntity passes the shared
 * DaoSession to each loaded entity. _queryInsurance_ServiceInfos lists the rows that point at one
 * insurance through ZINSURANCE, using a query that is built once and shared. Binding values,
 * refreshing a loaded entity and reading a key from an entity all throw
 * UnsupportedOperationException.
 */
package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.ServiceInfo;

import java.util.List;

/** 
 * DAO for table "ZSERVICEINFO".
*/
public class ServiceInfoDao extends AbstractDao<ServiceInfo, Long> {

    public static final String TABLENAME = "ZSERVICEINFO";

    /**
     * Properties of entity ServiceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as a primary key, and its ordinal 0 is the cursor
         * offset that both readKey and readEntity read first.
         */
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        /**
         * The type is a primitive int because ZORDER is NOT NULL, so readEntity reads it with
         * getInt and no null check.
         */
        public final static Property Order = new Property(2, int.class, "order", false, "ZORDER");
        public final static Property Description = new Property(3, String.class, "description", false, "ZDETAILS");
        public final static Property Email = new Property(4, String.class, "email", false, "ZEMAIL");
        public final static Property Name = new Property(5, String.class, "name", false, "ZNAME");
        /**
         * The type is a boxed Long so that a missing date can stay null, since ZSTARTDATE has no
         * NOT NULL constraint.
         */
        public final static Property StartDateLong = new Property(6, Long.class, "startDateLong", false, "ZSTARTDATE");
        public final static Property EndDateLong = new Property(7, Long.class, "endDateLong", false, "ZENDDATE");
        public final static Property TypeStr = new Property(8, String.class, "typeStr", false, "ZTYPE");
        public final static Property Url = new Property(9, String.class, "url", false, "ZURL");
        /**
         * The three link columns are boxed Long and nullable, so a row may belong to no insurance,
         * product or schedule.
         */
        public final static Property InsuranceId = new Property(10, Long.class, "insuranceId", false, "ZINSURANCE");
        public final static Property ProductId = new Property(11, Long.class, "productId", false, "ZPRODUCT");
        public final static Property ServiceInfoScheduleId = new Property(12, Long.class, "serviceInfoScheduleId", false, "ZSERVICEINFOSCHEDULE");
    };

    /**
     * Kept so attachEntity can pass the session on.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call of _queryInsurance_ServiceInfos and shared after that.
     */
    private Query<ServiceInfo> insurance_ServiceInfosQuery;

    public ServiceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals and the offsets that readEntity
        // uses; only Z_PK and ZORDER are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ZSERVICEINFO' (" +
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZORDER' INTEGER NOT NULL ," + // 2: order
                "'ZDETAILS' TEXT," + // 3: description
                "'ZEMAIL' TEXT," + // 4: email
                "'ZNAME' TEXT," + // 5: name
                "'ZSTARTDATE' INTEGER," + // 6: startDateLong
                "'ZENDDATE' INTEGER," + // 7: endDateLong
                "'ZTYPE' TEXT," + // 8: typeStr
                "'ZURL' TEXT," + // 9: url
                "'ZINSURANCE' INTEGER," + // 10: insuranceId
                "'ZPRODUCT' INTEGER," + // 11: productId
                "'ZSERVICEINFOSCHEDULE' INTEGER);"); // 12: serviceInfoScheduleId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, the statement fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZSERVICEINFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(ServiceInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Z_PK is a NOT NULL primary key, so the key is read without an isNull check.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ServiceInfo readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first so that SQL NULL becomes Java null
        // rather than whatever getLong or getString yields for it. For example, a row whose
        // ZENDDATE is NULL gives an endDateLong of null.
        ServiceInfo entity = new ServiceInfo(
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getInt(offset + 2), // order
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // startDateLong
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // endDateLong
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // typeStr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // url
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // insuranceId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // productId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // serviceInfoScheduleId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ServiceInfo entity) {
        // The app only reads the shipped database, and ServiceInfo lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("ServiceInfo rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServiceInfo entity, int offset) {
        // ServiceInfo lacks setters for some of its columns, so a loaded entity cannot be refreshed
        // in place.
        throw new UnsupportedOperationException("ServiceInfo cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ServiceInfo entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ServiceInfo entity) {
        // ServiceInfo has no getter for its pk.
        throw new UnsupportedOperationException("ServiceInfo has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
     

    /** 
     * Internal query to resolve the "ServiceInfos" to-many relationship of Insurance.
*/
    public List<ServiceInfo> _queryInsurance_ServiceInfos(Long insuranceId) {
        // Synchronizing on the DAO lets only one thread build and store the shared query.
        synchronized (this) {
            if (insurance_ServiceInfosQuery == null) {
                QueryBuilder<ServiceInfo> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0, which each call fills in.
                queryBuilder.where(Properties.InsuranceId.eq(null));
                insurance_ServiceInfosQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the query, so setParameter here does not disturb a
        // lookup running on another thread. For example, an insuranceId of 5 returns every
        // ServiceInfo whose ZINSURANCE equals 5, in whatever order the database returns them,
        // since no ordering is set.
        Query<ServiceInfo> query = insurance_ServiceInfosQuery.forCurrentThread();
        query.setParameter(0, insuranceId);
        return query.list();
    }

}
