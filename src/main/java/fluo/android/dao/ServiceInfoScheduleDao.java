package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fluo.domain.ServiceInfoSchedule;

/** 
 * DAO for table "ZSERVICEINFOSCHEDULE".
*/
public class ServiceInfoScheduleDao extends AbstractDao<ServiceInfoSchedule, Long> {

    public static final String TABLENAME = "ZSERVICEINFOSCHEDULE";

    /**
     * Properties of entity ServiceInfoSchedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Details = new Property(2, String.class, "details", false, "ZDETAILS");
        /**
         * Z_PK of the service info in ZSERVICEINFO, or NULL.
         */
        public final static Property ServiceInfoId = new Property(3, Long.class, "serviceInfoId", false, "ZSERVICEINFO");
    };

    private DaoSession daoSession;

    public ServiceInfoScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZSERVICEINFOSCHEDULE' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZDETAILS' TEXT," + // 2: details
                "'ZSERVICEINFO' INTEGER);"); // 3: serviceInfoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZSERVICEINFOSCHEDULE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(ServiceInfoSchedule entity) {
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
    public ServiceInfoSchedule readEntity(Cursor cursor, int offset) {
        ServiceInfoSchedule entity = new ServiceInfoSchedule( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // details
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // serviceInfoId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ServiceInfoSchedule entity) {
        // The app only reads the shipped database, and ServiceInfoSchedule lacks getters for some
        // of its columns.
        throw new UnsupportedOperationException("ServiceInfoSchedule rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServiceInfoSchedule entity, int offset) {
        // ServiceInfoSchedule lacks setters for some of its columns, so a loaded entity cannot be
        // refreshed in place.
        throw new UnsupportedOperationException("ServiceInfoSchedule cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ServiceInfoSchedule entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ServiceInfoSchedule entity) {
        // ServiceInfoSchedule has no getter for its pk.
        throw new UnsupportedOperationException("ServiceInfoSchedule has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
