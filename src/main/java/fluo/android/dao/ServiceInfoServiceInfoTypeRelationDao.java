package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.ServiceInfoServiceInfoTypeRelation;

import java.util.List;

/** 
 * DAO for table "Z_26TYPES".
*/
public class ServiceInfoServiceInfoTypeRelationDao extends AbstractDao<ServiceInfoServiceInfoTypeRelation, Void> {

    public static final String TABLENAME = "Z_26TYPES";

    /**
     * Properties of entity ServiceInfoServiceInfoTypeRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each row links one ServiceInfo to one ServiceInfo type. There is no primary key, hence
         * Void as the key type.
         */
        public final static Property ServiceInfoId = new Property(0, long.class, "serviceInfoId", false, "Z_26SERVICEINFO");
        public final static Property ServiceInfoTypeId = new Property(1, long.class, "serviceInfoTypeId", false, "Z_28TYPES");
    };

    private DaoSession daoSession;

    private Query<ServiceInfoServiceInfoTypeRelation> serviceInfo_ServiceInfoTypesQuery;

    public ServiceInfoServiceInfoTypeRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is unique, so a ServiceInfo can hold the same type link more than once.
        db.execSQL("CREATE TABLE " + constraint + "'Z_26TYPES' (" +
                "'Z_26SERVICEINFO' INTEGER NOT NULL ," + // 0: serviceInfoId
                "'Z_28TYPES' INTEGER NOT NULL );"); // 1: serviceInfoTypeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Z_26TYPES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(ServiceInfoServiceInfoTypeRelation entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so null is returned for every row.
        return null;
    }

    /** @inheritdoc */
    @Override
    public ServiceInfoServiceInfoTypeRelation readEntity(Cursor cursor, int offset) {
        // Both ids are plain longs read by position, so the offsets must stay in the order the
        // Property indices declare.
        ServiceInfoServiceInfoTypeRelation entity = new ServiceInfoServiceInfoTypeRelation(
            cursor.getLong(offset + 0), // serviceInfoId
            cursor.getLong(offset + 1) // serviceInfoTypeId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ServiceInfoServiceInfoTypeRelation entity) {
        // The app only reads the shipped database, and ServiceInfoServiceInfoTypeRelation lacks
        // getters for some of its columns.
        throw new UnsupportedOperationException("ServiceInfoServiceInfoTypeRelation rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServiceInfoServiceInfoTypeRelation entity, int offset) {
        // ServiceInfoServiceInfoTypeRelation lacks setters for some of its columns, so a loaded
        // entity cannot be refreshed in place.
        throw new UnsupportedOperationException("ServiceInfoServiceInfoTypeRelation cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ServiceInfoServiceInfoTypeRelation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(ServiceInfoServiceInfoTypeRelation entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
     

    /** 
     * Internal query to resolve the "ServiceInfoTypes" to-many relationship of ServiceInfo.
*/
    public List<ServiceInfoServiceInfoTypeRelation> _queryServiceInfo_ServiceInfoTypes(long serviceInfoId) {
        // The query is built lazily once under the lock. Parameter 0 is filled per call on a
        // per-thread copy, so callers on different threads do not see each other's serviceInfoId.
        synchronized (this) {
            if (serviceInfo_ServiceInfoTypesQuery == null) {
                QueryBuilder<ServiceInfoServiceInfoTypeRelation> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ServiceInfoId.eq(null));
                serviceInfo_ServiceInfoTypesQuery = queryBuilder.build();
            }
        }
        Query<ServiceInfoServiceInfoTypeRelation> query = serviceInfo_ServiceInfoTypesQuery.forCurrentThread();
        query.setParameter(0, serviceInfoId);
        return query.list();
    }

}
