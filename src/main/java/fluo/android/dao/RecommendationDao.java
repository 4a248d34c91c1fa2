package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.Recommendation;

import java.util.List;

/** 
 * DAO for table "ZRECOMMENDATION".
*/
public class RecommendationDao extends AbstractDao<Recommendation, Long> {

    /**
     * Must match the table name spelled out in createTable and dropTable; nothing derives one from
     * the other, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "ZRECOMMENDATION";

    /**
     * Properties of entity Recommendation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position. It must equal the column's place
         * in createTable and the offset readEntity reads, so adding or reordering a column means
         * changing all three together. Pk is the only property flagged as the primary key.
         */
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Description = new Property(2, String.class, "description", false, "ZDETAILS");
        public final static Property Name = new Property(3, String.class, "name", false, "ZNAME");
        /**
         * The start and end dates are boxed Long because their columns allow NULL. The insurance,
         * cover and product ids below are primitive long because their columns are NOT NULL.
         */
        public final static Property StartDateLong = new Property(4, Long.class, "startDateLong", false, "ZSTARTDATE");
        public final static Property EndDateLong = new Property(5, Long.class, "endDateLong", false, "ZENDDATE");
        public final static Property InsuranceId = new Property(6, long.class, "insuranceId", false, "ZINSURANCE");
        public final static Property CoverId = new Property(7, long.class, "coverId", false, "ZCOVER");
        public final static Property ProductId = new Property(8, long.class, "productId", false, "ZPRODUCT");
    };

    private DaoSession daoSession;

    private Query<Recommendation> cover_RecommendationsListQuery;
    private Query<Recommendation> insurance_RecommendationsListQuery;
    private Query<Recommendation> product_RecommendationsListQuery;

    public RecommendationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZRECOMMENDATION' (" +
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZDETAILS' TEXT," + // 2: description
                "'ZNAME' TEXT," + // 3: name
                "'ZSTARTDATE' INTEGER," + // 4: startDateLong
                "'ZENDDATE' INTEGER," + // 5: endDateLong
                "'ZINSURANCE' INTEGER NOT NULL ," + // 6: insuranceId
                "'ZCOVER' INTEGER NOT NULL ," + // 7: coverId
                "'ZPRODUCT' INTEGER NOT NULL );"); // 8: productId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZRECOMMENDATION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Recommendation entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is Z_PK, the first column relative to offset.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Recommendation readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the same reader also works
        // inside a wider row. Each nullable column is checked with isNull first, so a missing date
        // stays null instead of being read as a number.
        Recommendation entity = new Recommendation(
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // startDateLong
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // endDateLong
            cursor.getLong(offset + 6), // insuranceId
            cursor.getLong(offset + 7), // coverId
            cursor.getLong(offset + 8) // productId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Recommendation entity) {
        // The app only reads the shipped database, and Recommendation lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("Recommendation rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Recommendation entity, int offset) {
        // Recommendation lacks setters for some of its columns, so a loaded entity cannot be
        // refreshed in place.
        throw new UnsupportedOperationException("Recommendation cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Recommendation entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Recommendation entity) {
        // Recommendation has no getter for its pk.
        throw new UnsupportedOperationException("Recommendation has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
     

    /** 
     * Internal query to resolve the "RecommendationsList" to-many relationship of Cover.
*/
    public List<Recommendation> _queryCover_RecommendationsList(long coverId) {
        // The query is built at most once per DAO, and the lock keeps two threads from both
        // building it. eq(null) only reserves parameter 0, which each call fills in.
        synchronized (this) {
            if (cover_RecommendationsListQuery == null) {
                QueryBuilder<Recommendation> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CoverId.eq(null));
                cover_RecommendationsListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query. Setting parameter 0 here
        // therefore cannot change the value another thread is about to run with.
        Query<Recommendation> query = cover_RecommendationsListQuery.forCurrentThread();
        query.setParameter(0, coverId);
        return query.list();
    }

    /** 
     * Internal query to resolve the "RecommendationsList" to-many relationship of Insurance.
*/
    public List<Recommendation> _queryInsurance_RecommendationsList(long insuranceId) {
        synchronized (this) {
            // This uses the same once-only build and per-thread binding as the cover lookup,
            // filtering on ZINSURANCE instead.
            if (insurance_RecommendationsListQuery == null) {
                QueryBuilder<Recommendation> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.InsuranceId.eq(null));
                insurance_RecommendationsListQuery = queryBuilder.build();
            }
        }
        Query<Recommendation> query = insurance_RecommendationsListQuery.forCurrentThread();
        query.setParameter(0, insuranceId);
        return query.list();
    }

    /** 
     * Internal query to resolve the "RecommendationsList" to-many relationship of Product.
*/
    public List<Recommendation> _queryProduct_RecommendationsList(long productId) {
        synchronized (this) {
            // This uses the same once-only build and per-thread binding, filtering on ZPRODUCT.
            if (product_RecommendationsListQuery == null) {
                QueryBuilder<Recommendation> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ProductId.eq(null));
                product_RecommendationsListQuery = queryBuilder.build();
            }
        }
        Query<Recommendation> query = product_RecommendationsListQuery.forCurrentThread();
        query.setParameter(0, productId);
        return query.list();
    }

}
