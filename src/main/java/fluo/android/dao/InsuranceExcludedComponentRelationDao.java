package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.InsuranceExcludedComponentRelation;

import java.util.List;

/** 
 * DAO for table "Z_10EXCLUDEDCOMPONENTS".
*/
public class InsuranceExcludedComponentRelationDao extends AbstractDao<InsuranceExcludedComponentRelation, Void> {

    /**
     * Join table between insurances (entity 10) and the insured components (entity 12) they exclude.
     * It has no primary key, which is why the key type is Void.
     */
    public static final String TABLENAME = "Z_10EXCLUDEDCOMPONENTS";

    /**
     * Properties of entity InsuranceExcludedComponentRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property ExcludedComponentId = new Property(0, long.class, "excludedComponentId", false, "Z_12EXCLUDEDCOMPONENTS1");
        public final static Property InsuranceId = new Property(1, long.class, "insuranceId", false, "Z_10EXCLUDEDINSURANCES");
    };

    private DaoSession daoSession;

    private Query<InsuranceExcludedComponentRelation> insurance_ExcludedComponentsQuery;

    public InsuranceExcludedComponentRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'Z_10EXCLUDEDCOMPONENTS' (" + //
                "'Z_12EXCLUDEDCOMPONENTS1' INTEGER NOT NULL ," + // 0: excludedComponentId
                "'Z_10EXCLUDEDINSURANCES' INTEGER NOT NULL );"); // 1: insuranceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Z_10EXCLUDEDCOMPONENTS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(InsuranceExcludedComponentRelation entity) {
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
    public InsuranceExcludedComponentRelation readEntity(Cursor cursor, int offset) {
        InsuranceExcludedComponentRelation entity = new InsuranceExcludedComponentRelation( //
            cursor.getLong(offset + 0), // excludedComponentId
            cursor.getLong(offset + 1) // insuranceId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, InsuranceExcludedComponentRelation entity) {
        // The app only reads the shipped database, and InsuranceExcludedComponentRelation lacks
        // getters for some of its columns.
        throw new UnsupportedOperationException("InsuranceExcludedComponentRelation rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InsuranceExcludedComponentRelation entity, int offset) {
        // InsuranceExcludedComponentRelation lacks setters for some of its columns, so a loaded
        // entity cannot be refreshed in place.
        throw new UnsupportedOperationException("InsuranceExcludedComponentRelation cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(InsuranceExcludedComponentRelation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(InsuranceExcludedComponentRelation entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "excludedComponents" to-many relationship of Insurance. */
    public List<InsuranceExcludedComponentRelation> _queryInsurance_ExcludedComponents(long insuranceId) {
        synchronized (this) {
            if (insurance_ExcludedComponentsQuery == null) {
                QueryBuilder<InsuranceExcludedComponentRelation> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.InsuranceId.eq(null));
                insurance_ExcludedComponentsQuery = queryBuilder.build();
            }
        }
        Query<InsuranceExcludedComponentRelation> query = insurance_ExcludedComponentsQuery.forCurrentThread();
        query.setParameter(0, insuranceId);
        return query.list();
    }

}
