package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fluo.domain.ServiceInfoType;

/** 
 * DAO for table "ZSERVICEINFOTYPE".
*/
public class ServiceInfoTypeDao extends AbstractDao<ServiceInfoType, Long> {

    public static final String TABLENAME = "ZSERVICEINFOTYPE";

    /**
     * Properties of entity ServiceInfoType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Order = new Property(2, int.class, "order", false, "ZORDER");
        public final static Property AggregationLevel = new Property(3, String.class, "aggregationLevel", false, "ZAGGREGATIONLEVEL");
        public final static Property Code = new Property(4, String.class, "code", false, "ZCODE");
        public final static Property Details = new Property(5, String.class, "details", false, "ZDETAILS");
        public final static Property Name = new Property(6, String.class, "name", false, "ZNAME");
        public final static Property SelectCardDescription = new Property(7, String.class, "selectCardDescription", false, "ZSELECTCARDDESCRIPTION");
        public final static Property SelectInsuranceTypeDescription = new Property(8, String.class, "selectInsuranceTypeDescription", false, "ZSELECTINSURANCETYPEDESCRIPTION");
    };

    private DaoSession daoSession;

    public ServiceInfoTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZSERVICEINFOTYPE' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZORDER' INTEGER NOT NULL ," + // 2: order
                "'ZAGGREGATIONLEVEL' TEXT," + // 3: aggregationLevel
                "'ZCODE' TEXT," + // 4: code
                "'ZDETAILS' TEXT," + // 5: details
                "'ZNAME' TEXT," + // 6: name
                "'ZSELECTCARDDESCRIPTION' TEXT," + // 7: selectCardDescription
                "'ZSELECTINSURANCETYPEDESCRIPTION' TEXT);"); // 8: selectInsuranceTypeDescription
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZSERVICEINFOTYPE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(ServiceInfoType entity) {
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
    public ServiceInfoType readEntity(Cursor cursor, int offset) {
        ServiceInfoType entity = new ServiceInfoType( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getInt(offset + 2), // order
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // aggregationLevel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // details
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // selectCardDescription
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // selectInsuranceTypeDescription
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ServiceInfoType entity) {
        // The app only reads the shipped database, and ServiceInfoType lacks getters for some of
        // its columns.
        throw new UnsupportedOperationException("ServiceInfoType rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServiceInfoType entity, int offset) {
        // ServiceInfoType lacks setters for some of its columns, so a loaded entity cannot be
        // refreshed in place.
        throw new UnsupportedOperationException("ServiceInfoType cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ServiceInfoType entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ServiceInfoType entity) {
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
