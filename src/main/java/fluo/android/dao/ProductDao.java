/*
 * Maps the fifteen-column table ZPRODUCT to Product entities, keyed by the Z_PK column. readKey
 * takes the key from cursor column 0 and getKey takes it from the entity's pk, so the base class
 * can identify a product either from a row or from an object. readEntity converts each column,
 * mapping SQL NULL to Java null for nullable columns and integer flags to booleans. Writes and
 * refreshes throw. The query method lists a provider's products by matching ZPROVIDER, using a
 * lazily built shared query that runs as a per-thread copy.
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

import fluo.domain.Product;

import java.util.List;

/** 
 * DAO for table "ZPRODUCT".
*/
public class ProductDao extends AbstractDao<Product, Long> {

    public static final String TABLENAME = "ZPRODUCT";

    /**
     * Properties of entity Product.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0, with the true flag marking it as the primary key; readKey and readEntity both
         * read it at offset+0.
         */
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Name = new Property(2, String.class, "name", false, "ZNAME");
        public final static Property Label = new Property(3, String.class, "label", false, "ZNAMELABEL");
        public final static Property Formula = new Property(4, String.class, "formula", false, "ZNAMEFORMULA");
        /**
         * Despite the Id suffix this is a String property backed by a TEXT column, not an integer
         * reference.
         */
        public final static Property DiagnosisBuilderId = new Property(5, String.class, "diagnosisBuilderId", false, "ZDIAGNOSISBUILDER");
        public final static Property Code = new Property(6, String.class, "code", false, "ZCODE");
        /**
         * Read with getInt and declared NOT NULL, so it has no null case.
         */
        public final static Property Version = new Property(7, int.class, "version", false, "ZVERSION");
        /**
         * Stored as an INTEGER and turned into a boolean in readEntity; the same applies to
         * Compare and PropertyDebitCredit.
         */
        public final static Property Sell = new Property(8, boolean.class, "sell", false, "ZSELL");
        public final static Property Compare = new Property(9, boolean.class, "compare", false, "ZCOMPARE");
        public final static Property PropertyDebitCredit = new Property(10, boolean.class, "propertyDebitCredit", false, "ZPROPERTYDEBITCREDIT");
        /**
         * The property name and the column differ: Description queries the ZDETAILS column, not a
         * column named after the property.
         */
        public final static Property Description = new Property(11, String.class, "description", false, "ZDETAILS");
        public final static Property TypeStr = new Property(12, String.class, "typeStr", false, "ZTYPE");
        /**
         * Primitive long because ZPROVIDER is NOT NULL; it is the filter column of
         * _queryProvider_ProductsList.
         */
        public final static Property ProviderId = new Property(13, long.class, "providerId", false, "ZPROVIDER");
        /**
         * Boxed Long because ZCARDTYPE allows NULL, which readEntity turns into a null cardTypeId.
         */
        public final static Property CardTypeId = new Property(14, Long.class, "cardTypeId", false, "ZCARDTYPE");
    };

    /**
     * Passed to each Product in attachEntity after the base class has attached it.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryProvider_ProductsList and then reused.
     */
    private Query<Product> provider_ProductsListQuery;

    public ProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, a repeated call leaves an existing table alone; with false, SQLite raises an
        // error if ZPRODUCT already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must stay in step with the Properties ordinals and the offsets in
        // readEntity, because all three are matched by position.
        db.execSQL("CREATE TABLE " + constraint + "'ZPRODUCT' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZNAME' TEXT," + // 2: name
                "'ZNAMELABEL' TEXT," + // 3: label
                "'ZNAMEFORMULA' TEXT," + // 4: formula
                "'ZDIAGNOSISBUILDER' TEXT," + // 5: diagnosisBuilderId
                "'ZCODE' TEXT," + // 6: code
                "'ZVERSION' INTEGER NOT NULL ," + // 7: version
                "'ZSELL' INTEGER NOT NULL ," + // 8: sell
                "'ZCOMPARE' INTEGER NOT NULL ," + // 9: compare
                "'ZPROPERTYDEBITCREDIT' INTEGER NOT NULL ," + // 10: propertyDebitCredit
                "'ZDETAILS' TEXT," + // 11: description
                "'ZTYPE' TEXT," + // 12: typeStr
                "'ZPROVIDER' INTEGER NOT NULL ," + // 13: providerId
                "'ZCARDTYPE' INTEGER);"); // 14: cardTypeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZPRODUCT'";
        db.execSQL(sql);
    }

    @Override
    protected void attachEntity(Product entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset+0, matching the Pk ordinal.
        return cursor.getLong(offset + 0); // pk
    }    

    /** @inheritdoc */
    @Override
    public Product readEntity(Cursor cursor, int offset) {
        // Text columns are checked with isNull first and become null when empty in SQL. Flags
        // compare getShort with zero, so a stored 0 gives false and 1 or 2 give true. ZPROVIDER is
        // read directly, because the schema forbids NULL there.
        Product entity = new Product( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // label
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // formula
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // diagnosisBuilderId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // code
            cursor.getInt(offset + 7), // version
            cursor.getShort(offset + 8) != 0, // sell
            cursor.getShort(offset + 9) != 0, // compare
            cursor.getShort(offset + 10) != 0, // propertyDebitCredit
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // description
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // typeStr
            cursor.getLong(offset + 13), // providerId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // cardTypeId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Product entity) {
        // The app only reads the shipped database, and Product lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("Product rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Product entity, int offset) {
        // Product lacks setters for some of its columns, so a loaded entity cannot be refreshed in
        // place.
        throw new UnsupportedOperationException("Product cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Product entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Product entity) {
        // A null entity yields a null key instead of throwing; otherwise the long pk is boxed to a
        // Long.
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
     

    /** Internal query to resolve the "productsList" to-many relationship of Provider. */
    public List<Product> _queryProvider_ProductsList(long providerId) {
        // Guards only the first build of the shared template; running the query happens outside
        // the lock.
        synchronized (this) {
            if (provider_ProductsListQuery == null) {
                QueryBuilder<Product> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0, which each call fills with its own provider id.
                queryBuilder.where(Properties.ProviderId.eq(null));
                provider_ProductsListQuery = queryBuilder.build();
            }
        }
        // A per-thread copy keeps one thread's providerId from replacing another's before list
        // runs.
        Query<Product> query = provider_ProductsListQuery.forCurrentThread();
        // For providerId 5, this selects every ZPRODUCT row whose ZPROVIDER equals 5.
        query.setParameter(0, providerId);
        // Each matching row becomes a Product through readEntity; the list is empty when the
        // provider has no products.
        return query.list();
    }

}
