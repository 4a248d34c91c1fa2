package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.Criteria;

import java.util.List;

/** 
 * DAO for table "ZCRITERIA".
*/
public class CriteriaDao extends AbstractDao<Criteria, Long> {

    public static final String TABLENAME = "ZCRITERIA";

    /**
     * Properties of entity Criteria.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Name = new Property(2, String.class, "name", false, "ZNAME");
        public final static Property Description = new Property(3, String.class, "description", false, "ZDETAILS");
        public final static Property Included = new Property(4, boolean.class, "included", false, "ZINCLUDED");
        public final static Property Major = new Property(5, boolean.class, "major", false, "ZMAJOR");
        public final static Property TypeStr = new Property(6, String.class, "typeStr", false, "ZTYPE");
        public final static Property ValueComparatorStr = new Property(7, String.class, "valueComparatorStr", false, "ZVALUECOMPARATOR");
        public final static Property Value = new Property(8, String.class, "value", false, "ZVALUE");
        public final static Property ValueUnit = new Property(9, String.class, "valueUnit", false, "ZVALUEUNIT");
        /**
         * Z_PK of the insurance (ZINSURANCE) and of the cover (ZCOVER) the
         * criteria belongs to; both columns are NOT NULL.
         */
        public final static Property InsuranceId = new Property(10, long.class, "insuranceId", false, "ZINSURANCE");
        public final static Property CoverId = new Property(11, long.class, "coverId", false, "ZCOVER");
    };

    private Query<Criteria> cover_CriteriasListQuery;
    private Query<Criteria> insurance_CriteriasListQuery;

    public CriteriaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZCRITERIA' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZNAME' TEXT," + // 2: name
                "'ZDETAILS' TEXT," + // 3: description
                "'ZINCLUDED' INTEGER NOT NULL ," + // 4: included
                "'ZMAJOR' INTEGER NOT NULL ," + // 5: major
                "'ZTYPE' TEXT," + // 6: typeStr
                "'ZVALUECOMPARATOR' TEXT," + // 7: valueComparatorStr
                "'ZVALUE' TEXT," + // 8: value
                "'ZVALUEUNIT' TEXT," + // 9: valueUnit
                "'ZINSURANCE' INTEGER NOT NULL ," + // 10: insuranceId
                "'ZCOVER' INTEGER NOT NULL );"); // 11: coverId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZCRITERIA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0); // pk
    }    

    /** @inheritdoc */
    @Override
    public Criteria readEntity(Cursor cursor, int offset) {
        Criteria entity = new Criteria( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.getShort(offset + 4) != 0, // included
            cursor.getShort(offset + 5) != 0, // major
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // typeStr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // valueComparatorStr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // value
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // valueUnit
            cursor.getLong(offset + 10), // insuranceId
            cursor.getLong(offset + 11) // coverId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Criteria entity) {
        // The app only reads the shipped database, and Criteria lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("Criteria rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Criteria entity, int offset) {
        // Criteria lacks setters for some of its columns, so a loaded entity cannot be refreshed in
        // place.
        throw new UnsupportedOperationException("Criteria cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Criteria entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Criteria entity) {
        // Criteria has no getter for its pk.
        throw new UnsupportedOperationException("Criteria has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return false;
    }

    /** Internal query to resolve the "criteriasList" to-many relationship of Cover. */
    public List<Criteria> _queryCover_CriteriasList(long coverId) {
        synchronized (this) {
            if (cover_CriteriasListQuery == null) {
                QueryBuilder<Criteria> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CoverId.eq(null));
                cover_CriteriasListQuery = queryBuilder.build();
            }
        }
        Query<Criteria> query = cover_CriteriasListQuery.forCurrentThread();
        query.setParameter(0, coverId);
        return query.list();
    }

    /** Internal query to resolve the "criteriasList" to-many relationship of Insurance. */
    public List<Criteria> _queryInsurance_CriteriasList(long insuranceId) {
        synchronized (this) {
            if (insurance_CriteriasListQuery == null) {
                QueryBuilder<Criteria> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.InsuranceId.eq(null));
                insurance_CriteriasListQuery = queryBuilder.build();
            }
        }
        Query<Criteria> query = insurance_CriteriasListQuery.forCurrentThread();
        query.setParameter(0, insuranceId);
        return query.list();
    }

}
