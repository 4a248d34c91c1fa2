package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.InsuredComponentCoverTypesRelation;

import java.util.List;

/** 
 * DAO for table "Z_5INSUREDCOMPONENTS".
*/
public class InsuredComponentCoverTypesRelationDao extends AbstractDao<InsuredComponentCoverTypesRelation, Void> {

    /**
     * Join table between cover types (entity 5) and the insured components (entity 12) they apply to.
     * It has no primary key, which is why the key type is Void.
     */
    public static final String TABLENAME = "Z_5INSUREDCOMPONENTS";

    /**
     * Properties of entity InsuredComponentCoverTypesRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property CoverTypeId = new Property(0, long.class, "coverTypeId", false, "Z_5COVERTYPES");
        public final static Property InsuredComponentId = new Property(1, long.class, "insuredComponentId", false, "Z_12INSUREDCOMPONENTS1");
    };

    private DaoSession daoSession;

    private Query<InsuredComponentCoverTypesRelation> insuredComponent_InsuredComponentCoverTypesRelationListQuery;

    public InsuredComponentCoverTypesRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'Z_5INSUREDCOMPONENTS' (" + //
                "'Z_5COVERTYPES' INTEGER NOT NULL ," + // 0: coverTypeId
                "'Z_12INSUREDCOMPONENTS1' INTEGER NOT NULL );"); // 1: insuredComponentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Z_5INSUREDCOMPONENTS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(InsuredComponentCoverTypesRelation entity) {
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
    public InsuredComponentCoverTypesRelation readEntity(Cursor cursor, int offset) {
        InsuredComponentCoverTypesRelation entity = new InsuredComponentCoverTypesRelation( //
            cursor.getLong(offset + 0), // coverTypeId
            cursor.getLong(offset + 1) // insuredComponentId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, InsuredComponentCoverTypesRelation entity) {
        // The app only reads the shipped database, and InsuredComponentCoverTypesRelation lacks
        // getters for some of its columns.
        throw new UnsupportedOperationException("InsuredComponentCoverTypesRelation rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InsuredComponentCoverTypesRelation entity, int offset) {
        // InsuredComponentCoverTypesRelation lacks setters for some of its columns, so a loaded
        // entity cannot be refreshed in place.
        throw new UnsupportedOperationException("InsuredComponentCoverTypesRelation cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(InsuredComponentCoverTypesRelation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(InsuredComponentCoverTypesRelation entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "insuredComponentCoverTypesRelationList" to-many relationship of InsuredComponent. */
    public List<InsuredComponentCoverTypesRelation> _queryInsuredComponent_InsuredComponentCoverTypesRelationList(long insuredComponentId) {
        synchronized (this) {
            if (insuredComponent_InsuredComponentCoverTypesRelationListQuery == null) {
                QueryBuilder<InsuredComponentCoverTypesRelation> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.InsuredComponentId.eq(null));
                insuredComponent_InsuredComponentCoverTypesRelationListQuery = queryBuilder.build();
            }
        }
        Query<InsuredComponentCoverTypesRelation> query = insuredComponent_InsuredComponentCoverTypesRelationListQuery.forCurrentThread();
        query.setParameter(0, insuredComponentId);
        return query.list();
    }

}
