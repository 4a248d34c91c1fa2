package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.CoverInsuredComponentRelation;

import java.util.List;

/** 
 * DAO for table "Z_3INSUREDCOMPONENTS".
*/
public class CoverInsuredComponentRelationDao extends AbstractDao<CoverInsuredComponentRelation, Void> {

    /**
     * Join table between covers (entity 3) and the insured components (entity 12) they cover. It has
     * no primary key, which is why the key type is Void.
     */
    public static final String TABLENAME = "Z_3INSUREDCOMPONENTS";

    /**
     * Properties of entity CoverInsuredComponentRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property InsuredComponentId = new Property(0, long.class, "insuredComponentId", false, "Z_12INSUREDCOMPONENTS");
        public final static Property CoverId = new Property(1, long.class, "coverId", false, "Z_3COVERS");
    };

    private DaoSession daoSession;

    private Query<CoverInsuredComponentRelation> cover_InsuredComponentsQuery;

    public CoverInsuredComponentRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'Z_3INSUREDCOMPONENTS' (" + //
                "'Z_12INSUREDCOMPONENTS' INTEGER NOT NULL ," + // 0: insuredComponentId
                "'Z_3COVERS' INTEGER NOT NULL );"); // 1: coverId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Z_3INSUREDCOMPONENTS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(CoverInsuredComponentRelation entity) {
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
    public CoverInsuredComponentRelation readEntity(Cursor cursor, int offset) {
        CoverInsuredComponentRelation entity = new CoverInsuredComponentRelation( //
            cursor.getLong(offset + 0), // insuredComponentId
            cursor.getLong(offset + 1) // coverId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CoverInsuredComponentRelation entity) {
        // The app only reads the shipped database, and CoverInsuredComponentRelation lacks getters
        // for some of its columns.
        throw new UnsupportedOperationException("CoverInsuredComponentRelation rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CoverInsuredComponentRelation entity, int offset) {
        // CoverInsuredComponentRelation lacks setters for some of its columns, so a loaded entity
        // cannot be refreshed in place.
        throw new UnsupportedOperationException("CoverInsuredComponentRelation cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(CoverInsuredComponentRelation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(CoverInsuredComponentRelation entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "insuredComponents" to-many relationship of Cover. */
    public List<CoverInsuredComponentRelation> _queryCover_InsuredComponents(long coverId) {
        synchronized (this) {
            if (cover_InsuredComponentsQuery == null) {
                QueryBuilder<CoverInsuredComponentRelation> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CoverId.eq(null));
                cover_InsuredComponentsQuery = queryBuilder.build();
            }
        }
        Query<CoverInsuredComponentRelation> query = cover_InsuredComponentsQuery.forCurrentThread();
        query.setParameter(0, coverId);
        return query.list();
    }

}
