package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.InsuranceInsuredComponentRelation;

import java.util.List;

/** 
 * DAO for table "Z_10INSUREDCOMPONENTS".
*/
public class InsuranceInsuredComponentRelationDao extends AbstractDao<InsuranceInsuredComponentRelation, Void> {

    /**
     * Join table between insurances (entity 10) and the insured components (entity 12) they include.
     * It has no primary key, which is why the key type is Void.
     */
    public static final String TABLENAME = "Z_10INSUREDCOMPONENTS";

    /**
     * Properties of entity InsuranceInsuredComponentRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property IncludedComponentId = new Property(0, long.class, "includedComponentId", false, "Z_12INSUREDCOMPONENTS2");
        public final static Property InsuranceId = new Property(1, long.class, "insuranceId", false, "Z_10INSURANCES1");
    };

    private DaoSession daoSession;

    private Query<InsuranceInsuredComponentRelation> insurance_IncludedComponentsQuery;

    public InsuranceInsuredComponentRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'Z_10INSUREDCOMPONENTS' (" + //
                "'Z_12INSUREDCOMPONENTS2' INTEGER NOT NULL ," + // 0: includedComponentId
                "'Z_10INSURANCES1' INTEGER NOT NULL );"); // 1: insuranceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Z_10INSUREDCOMPONENTS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(InsuranceInsuredComponentRelation entity) {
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
    public InsuranceInsuredComponentRelation readEntity(Cursor cursor, int offset) {
        InsuranceInsuredComponentRelation entity = new InsuranceInsuredComponentRelation( //
            cursor.getLong(offset + 0), // includedComponentId
            cursor.getLong(offset + 1) // insuranceId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, InsuranceInsuredComponentRelation entity) {
        // The app only reads the shipped database, and InsuranceInsuredComponentRelation lacks
        // getters for some of its columns.
        throw new UnsupportedOperationException("InsuranceInsuredComponentRelation rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InsuranceInsuredComponentRelation entity, int offset) {
        // InsuranceInsuredComponentRelation lacks setters for some of its columns, so a loaded
        // entity cannot be refreshed in place.
        throw new UnsupportedOperationException("InsuranceInsuredComponentRelation cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(InsuranceInsuredComponentRelation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(InsuranceInsuredComponentRelation entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "includedComponents" to-many relationship of Insurance. */
    public List<InsuranceInsuredComponentRelation> _queryInsurance_IncludedComponents(long insuranceId) {
        synchronized (this) {
            if (insurance_IncludedComponentsQuery == null) {
                QueryBuilder<InsuranceInsuredComponentRelation> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.InsuranceId.eq(null));
                insurance_IncludedComponentsQuery = queryBuilder.build();
            }
        }
        Query<InsuranceInsuredComponentRelation> query = insurance_IncludedComponentsQuery.forCurrentThread();
        query.setParameter(0, insuranceId);
        return query.list();
    }

}
