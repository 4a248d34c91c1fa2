/*
 * Maps rows of the two-column link table Z_11RECOMMENDATIONS, each pairing an insurance type id
 * with a recommendation id, to RecommendationInsuranceTypesRelation objects. The table has no
 * primary key, so the key type is Void and readKey, getKey and updateKeyAfterInsert all return
 * null. readEntity builds each entity from the two columns, and attachEntity then hands it the
 * shared DaoSession. _queryRecommendation_RecommendationInsuranceTypesRelationList returns the
 * link rows for one recommendation, using a query that is built once and reused. Binding values
 * and refreshing a loaded entity both throw UnsupportedOperationException.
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

import fluo.domain.RecommendationInsuranceTypesRelation;

import java.util.List;

/** 
 * DAO for table "Z_11RECOMMENDATIONS".
*/
public class RecommendationInsuranceTypesRelationDao extends AbstractDao<RecommendationInsuranceTypesRelation, Void> {

    public static final String TABLENAME = "Z_11RECOMMENDATIONS";

    /**
     * Properties of entity RecommendationInsuranceTypesRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 must match both the column order in createTable and the cursor offsets
         * read in readEntity; the false flag marks neither column as a primary key.
         */
        public final static Property InsuranceTypeId = new Property(0, long.class, "insuranceTypeId", false, "Z_11INSURANCETYPES1");
        public final static Property RecommendationId = new Property(1, long.class, "recommendationId", false, "Z_24RECOMMENDATIONS");
    };

    /**
     * Kept so attachEntity can pass the session on to each loaded entity.
     */
    private DaoSession daoSession;

    /**
     * Stays null until the first lookup builds it, and is then shared by all threads.
     */
    private Query<RecommendationInsuranceTypesRelation> recommendation_RecommendationInsuranceTypesRelationListQuery;

    public RecommendationInsuranceTypesRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'Z_11RECOMMENDATIONS' (" +
                "'Z_11INSURANCETYPES1' INTEGER NOT NULL ," + // 0: insuranceTypeId
                "'Z_24RECOMMENDATIONS' INTEGER NOT NULL );"); // 1: recommendationId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Z_11RECOMMENDATIONS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(RecommendationInsuranceTypesRelation entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so rows of this table cannot be told apart by key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public RecommendationInsuranceTypesRelation readEntity(Cursor cursor, int offset) {
        // Reads the two longs at offset and offset + 1; offset is nonzero when these columns
        // follow other columns in a joined cursor. Both columns are NOT NULL, so neither read
        // needs an isNull check.
        RecommendationInsuranceTypesRelation entity = new RecommendationInsuranceTypesRelation(
            cursor.getLong(offset + 0), // insuranceTypeId
            cursor.getLong(offset + 1) // recommendationId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RecommendationInsuranceTypesRelation entity) {
        // The app only reads the shipped database, and RecommendationInsuranceTypesRelation lacks
        // getters for some of its columns.
        throw new UnsupportedOperationException("RecommendationInsuranceTypesRelation rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecommendationInsuranceTypesRelation entity, int offset) {
        // RecommendationInsuranceTypesRelation lacks setters for some of its columns, so a loaded
        // entity cannot be refreshed in place.
        throw new UnsupportedOperationException("RecommendationInsuranceTypesRelation cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(RecommendationInsuranceTypesRelation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(RecommendationInsuranceTypesRelation entity) {
        // Returns null for every entity, in line with readKey, because a link row has no key of
        // its own.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
     

    /** 
     * Internal query to resolve the "RecommendationInsuranceTypesRelationList" to-many relationship of Recommendation.
*/
    public List<RecommendationInsuranceTypesRelation> _queryRecommendation_RecommendationInsuranceTypesRelationList(long recommendationId) {
        // Locking on the DAO ensures that only one thread builds and stores the shared query.
        synchronized (this) {
            if (recommendation_RecommendationInsuranceTypesRelationListQuery == null) {
                QueryBuilder<RecommendationInsuranceTypesRelation> queryBuilder = queryBuilder();
                // eq(null) only reserves the single placeholder, and each call fills it with
                // setParameter(0, ...).
                queryBuilder.where(Properties.RecommendationId.eq(null));
                recommendation_RecommendationInsuranceTypesRelationListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // here cannot change another thread's lookup. For example, a recommendationId of 7 selects
        // the rows whose Z_24RECOMMENDATIONS column equals 7.
        Query<RecommendationInsuranceTypesRelation> query = recommendation_RecommendationInsuranceTypesRelationListQuery.forCurrentThread();
        query.setParameter(0, recommendationId);
        return query.list();
    }

}
