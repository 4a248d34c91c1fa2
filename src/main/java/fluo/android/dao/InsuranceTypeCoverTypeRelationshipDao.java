package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.InsuranceTypeCoverTypeRelationship;

import java.util.List;

/** 
 * DAO for table "Z_5MAININSURANCETYPES".
*/
public class InsuranceTypeCoverTypeRelationshipDao extends AbstractDao<InsuranceTypeCoverTypeRelationship, Void> {

    /**
     * Ordered join table between cover types (entity 5) and the insurance types (entity 11) that list
     * them as main cover types. It has no primary key, which is why the key type is Void.
     */
    public static final String TABLENAME = "Z_5MAININSURANCETYPES";

    /**
     * Properties of entity InsuranceTypeCoverTypeRelationship.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Position of the cover type among the insurance type's main cover types.
         */
        public final static Property CoverTypeIdOrder = new Property(0, Integer.class, "coverTypeIdOrder", false, "Z_FOK_5MAINCOVERTYPES");
        public final static Property CoverTypeId = new Property(1, long.class, "coverTypeId", false, "Z_5MAINCOVERTYPES");
        public final static Property InsuranceTypeId = new Property(2, long.class, "insuranceTypeId", false, "Z_11MAININSURANCETYPES");
    };

    private DaoSession daoSession;

    private Query<InsuranceTypeCoverTypeRelationship> insuranceType_MainCoverTypesCollectionQuery;

    public InsuranceTypeCoverTypeRelationshipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'Z_5MAININSURANCETYPES' (" + //
                "'Z_FOK_5MAINCOVERTYPES' INTEGER," + // 0: coverTypeIdOrder
                "'Z_5MAINCOVERTYPES' INTEGER NOT NULL ," + // 1: coverTypeId
                "'Z_11MAININSURANCETYPES' INTEGER NOT NULL );"); // 2: insuranceTypeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Z_5MAININSURANCETYPES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(InsuranceTypeCoverTypeRelationship entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public InsuranceTypeCoverTypeRelationship readEntity(Cursor cursor, int offset) {
        InsuranceTypeCoverTypeRelationship entity = new InsuranceTypeCoverTypeRelationship( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // coverTypeIdOrder
            cursor.getLong(offset + 1), // coverTypeId
            cursor.getLong(offset + 2) // insuranceTypeId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, InsuranceTypeCoverTypeRelationship entity) {
        // The app only reads the shipped database, and InsuranceTypeCoverTypeRelationship lacks
        // getters for some of its columns.
        throw new UnsupportedOperationException("InsuranceTypeCoverTypeRelationship rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InsuranceTypeCoverTypeRelationship entity, int offset) {
        // InsuranceTypeCoverTypeRelationship lacks setters for some of its columns, so a loaded
        // entity cannot be refreshed in place.
        throw new UnsupportedOperationException("InsuranceTypeCoverTypeRelationship cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(InsuranceTypeCoverTypeRelationship entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(InsuranceTypeCoverTypeRelationship entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "mainCoverTypesCollection" to-many relationship of InsuranceType. */
    public List<InsuranceTypeCoverTypeRelationship> _queryInsuranceType_MainCoverTypesCollection(long insuranceTypeId) {
        synchronized (this) {
            if (insuranceType_MainCoverTypesCollectionQuery == null) {
                QueryBuilder<InsuranceTypeCoverTypeRelationship> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.InsuranceTypeId.eq(null));
                insuranceType_MainCoverTypesCollectionQuery = queryBuilder.build();
            }
        }
        Query<InsuranceTypeCoverTypeRelationship> query = insuranceType_MainCoverTypesCollectionQuery.forCurrentThread();
        query.setParameter(0, insuranceTypeId);
        return query.list();
    }

}
