package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.CoverExcludedComponentRelation;

import java.util.List;

/** 
 * DAO for table "Z_3EXCLUDEDCOMPONENTS".
*/
public class CoverExcludedComponentRelationDao extends AbstractDao<CoverExcludedComponentRelation, Void> {

    /**
     * Join table between covers (entity 3) and the insured components (entity 12) they exclude. It has
     * no primary key, which is why the key type is Void.
     */
    public static final String TABLENAME = "Z_3EXCLUDEDCOMPONENTS";

    /**
     * Properties of entity CoverExcludedComponentRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property ExcludedComponentId = new Property(0, long.class, "excludedComponentId", false, "Z_12EXCLUDEDCOMPONENTS");
        public final static Property CoverId = new Property(1, long.class, "coverId", false, "Z_3EXCLUDEDCOVERS");
    };

    private DaoSession daoSession;

    private Query<CoverExcludedComponentRelation> cover_ExcludedComponentsQuery;

    public CoverExcludedComponentRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'Z_3EXCLUDEDCOMPONENTS' (" + //
                "'Z_12EXCLUDEDCOMPONENTS' INTEGER NOT NULL ," + // 0: excludedComponentId
                "'Z_3EXCLUDEDCOVERS' INTEGER NOT NULL );"); // 1: coverId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Z_3EXCLUDEDCOMPONENTS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(CoverExcludedComponentRelation entity) {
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
    public CoverExcludedComponentRelation readEntity(Cursor cursor, int offset) {
        CoverExcludedComponentRelation entity = new CoverExcludedComponentRelation( //
            cursor.getLong(offset + 0), // excludedComponentId
            cursor.getLong(offset + 1) // coverId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CoverExcludedComponentRelation entity) {
        // The app only reads the shipped database, and CoverExcludedComponentRelation lacks getters
        // for some of its columns.
        throw new UnsupportedOperationException("CoverExcludedComponentRelation rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CoverExcludedComponentRelation entity, int offset) {
        // CoverExcludedComponentRelation lacks setters for some of its columns, so a loaded entity
        // cannot be refreshed in place.
        throw new UnsupportedOperationException("CoverExcludedComponentRelation cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(CoverExcludedComponentRelation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(CoverExcludedComponentRelation entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "excludedComponents" to-many relationship of Cover. */
    public List<CoverExcludedComponentRelation> _queryCover_ExcludedComponents(long coverId) {
        synchronized (this) {
            if (cover_ExcludedComponentsQuery == null) {
                QueryBuilder<CoverExcludedComponentRelation> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CoverId.eq(null));
                cover_ExcludedComponentsQuery = queryBuilder.build();
            }
        }
        Query<CoverExcludedComponentRelation> query = cover_ExcludedComponentsQuery.forCurrentThread();
        query.setParameter(0, coverId);
        return query.list();
    }

}
