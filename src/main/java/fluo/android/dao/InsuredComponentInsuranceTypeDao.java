/*
 * Maps the two-column table Z_11INSUREDCOMPONENTS, which pairs insurance type ids with insured
 * component ids, to InsuredComponentInsuranceType objects. Rows have no primary key, so every key
 * hook returns null. Data flows one way: readEntity builds entities from cursor columns, while the
 * write and refresh hooks throw. The query method lazily builds one parameterized query shared by
 * all callers, then runs a per-thread copy of it with an insured component id to list that
 * component's pairings.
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

import fluo.domain.InsuredComponentInsuranceType;

import java.util.List;

/** 
 * DAO for table "Z_11INSUREDCOMPONENTS".
*/
public class InsuredComponentInsuranceTypeDao extends AbstractDao<InsuredComponentInsuranceType, Void> {

    public static final String TABLENAME = "Z_11INSUREDCOMPONENTS";

    /**
     * Properties of entity InsuredComponentInsuranceType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 must match the first column in createTable and cursor offset+0 in readEntity.
         * The false flag marks it as no primary key, which is why the DAO's key type is Void.
         */
        public final static Property InsuranceTypeId = new Property(0, long.class, "insuranceTypeId", false, "Z_11INSURANCETYPES");
        public final static Property InsuredComponentId = new Property(1, long.class, "insuredComponentId", false, "Z_12INSUREDCOMPONENTS3");
    };

    private DaoSession daoSession;

    /**
     * Built once, on first use inside the synchronized block, and then reused by every later call.
     */
    private Query<InsuredComponentInsuranceType> insuredComponent_InsuredComponentInsuranceTypesQuery;

    public InsuredComponentInsuranceTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space matters. With true the statement reads CREATE TABLE IF NOT EXISTS
        // 'Z_11INSUREDCOMPONENTS' (...); with false, SQLite raises an error if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No primary key or unique constraint is declared, so the schema accepts the same id pair
        // more than once.
        db.execSQL("CREATE TABLE " + constraint + "'Z_11INSUREDCOMPONENTS' (" + //
                "'Z_11INSURANCETYPES' INTEGER NOT NULL ," + // 0: insuranceTypeId
                "'Z_12INSUREDCOMPONENTS3' INTEGER NOT NULL );"); // 1: insuredComponentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Z_11INSUREDCOMPONENTS'";
        db.execSQL(sql);
    }

    @Override
    protected void attachEntity(InsuredComponentInsuranceType entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is no key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public InsuredComponentInsuranceType readEntity(Cursor cursor, int offset) {
        // Columns are read at offset and offset+1, so with offset 3 the pair comes from cursor
        // columns 3 and 4.
        InsuredComponentInsuranceType entity = new InsuredComponentInsuranceType( //
            cursor.getLong(offset + 0), // insuranceTypeId
            cursor.getLong(offset + 1) // insuredComponentId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, InsuredComponentInsuranceType entity) {
        // The app only reads the shipped database, and InsuredComponentInsuranceType lacks getters
        // for some of its columns.
        throw new UnsupportedOperationException("InsuredComponentInsuranceType rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InsuredComponentInsuranceType entity, int offset) {
        // InsuredComponentInsuranceType lacks setters for some of its columns, so a loaded entity
        // cannot be refreshed in place.
        throw new UnsupportedOperationException("InsuredComponentInsuranceType cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(InsuredComponentInsuranceType entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(InsuredComponentInsuranceType entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
     

    /** Internal query to resolve the "insuredComponentInsuranceTypes" to-many relationship of InsuredComponent. */
    public List<InsuredComponentInsuranceType> _queryInsuredComponent_InsuredComponentInsuranceTypes(long insuredComponentId) {
        // Guards only the lazy build, so two first callers cannot both build and assign the
        // template; the query itself runs outside the lock.
        synchronized (this) {
            if (insuredComponent_InsuredComponentInsuranceTypesQuery == null) {
                QueryBuilder<InsuredComponentInsuranceType> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder that becomes parameter 0, filled in on each call
                // below.
                queryBuilder.where(Properties.InsuredComponentId.eq(null));
                insuredComponent_InsuredComponentInsuranceTypesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter cannot change
        // a query another thread is running.
        Query<InsuredComponentInsuranceType> query = insuredComponent_InsuredComponentInsuranceTypesQuery.forCurrentThread();
        // For insuredComponentId 7, this selects rows whose Z_12INSUREDCOMPONENTS3 equals 7.
        query.setParameter(0, insuredComponentId);
        return query.list();
    }

}
