package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.ProductInsuranceRelationship;

import java.util.List;

/** 
 * DAO for table "Z_10PRODUCTS".
*/
public class ProductInsuranceRelationshipDao extends AbstractDao<ProductInsuranceRelationship, Void> {

    /**
     * Join table between insurances and products with no primary key, which is why the key type is
     * Void.
     */
    public static final String TABLENAME = "Z_10PRODUCTS";

    /**
     * Properties of entity ProductInsuranceRelationship.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property InsuranceId = new Property(0, long.class, "insuranceId", false, "Z_10INSURANCES");
        /**
         * Ordinals 0 and 1 must match the column order in createTable and the offsets in
         * readEntity.
         */
        public final static Property ProductId = new Property(1, long.class, "productId", false, "Z_21PRODUCTS");
    };

    private DaoSession daoSession;

    /**
     * A cached query, built on first use.
     */
    private Query<ProductInsuranceRelationship> product_InsuranceCollectionQuery;

    public ProductInsuranceRelationshipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists set, creating the table again does nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "'Z_10PRODUCTS' (" + //
                "'Z_10INSURANCES' INTEGER NOT NULL ," + // 0: insuranceId
                "'Z_21PRODUCTS' INTEGER NOT NULL );"); // 1: productId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Z_10PRODUCTS'";
        db.execSQL(sql);
    }

    @Override
    protected void attachEntity(ProductInsuranceRelationship entity) {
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
    public ProductInsuranceRelationship readEntity(Cursor cursor, int offset) {
        ProductInsuranceRelationship entity = new ProductInsuranceRelationship( //
            cursor.getLong(offset + 0), // insuranceId
            cursor.getLong(offset + 1) // productId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ProductInsuranceRelationship entity) {
        // The app only reads the shipped database, and ProductInsuranceRelationship lacks getters
        // for some of its columns.
        throw new UnsupportedOperationException("ProductInsuranceRelationship rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductInsuranceRelationship entity, int offset) {
        // ProductInsuranceRelationship lacks setters for some of its columns, so a loaded entity
        // cannot be refreshed in place.
        throw new UnsupportedOperationException("ProductInsuranceRelationship cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ProductInsuranceRelationship entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(ProductInsuranceRelationship entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
     

    /** Internal query to resolve the "insuranceCollection" to-many relationship of Product. */
    public List<ProductInsuranceRelationship> _queryProduct_InsuranceCollection(long productId) {
        // Guards the one-time build of the shared query.
        synchronized (this) {
            if (product_InsuranceCollectionQuery == null) {
                QueryBuilder<ProductInsuranceRelationship> queryBuilder = queryBuilder();
                // Selects the link rows for one product. eq(null) reserves slot 0 for productId.
                queryBuilder.where(Properties.ProductId.eq(null));
                product_InsuranceCollectionQuery = queryBuilder.build();
            }
        }
        // A thread-bound instance, so that concurrent callers do not overwrite each other's
        // parameter.
        Query<ProductInsuranceRelationship> query = product_InsuranceCollectionQuery.forCurrentThread();
        query.setParameter(0, productId);
        return query.list();
    }

}
