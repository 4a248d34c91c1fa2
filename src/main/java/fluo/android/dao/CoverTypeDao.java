package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.CoverType;

import java.util.List;

/** 
 * DAO for table "ZCOVERTYPE".
*/
public class CoverTypeDao extends AbstractDao<CoverType, Long> {

    public static final String TABLENAME = "ZCOVERTYPE";

    /**
     * Properties of entity CoverType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Name = new Property(2, String.class, "name", false, "ZNAME");
        public final static Property Description = new Property(3, String.class, "description", false, "ZDETAILS");
        public final static Property Code = new Property(4, String.class, "code", false, "ZCODE");
        public final static Property Order = new Property(5, int.class, "order", false, "ZORDER");
        public final static Property Rating = new Property(6, int.class, "rating", false, "ZRATING");
        /**
         * Z_PK of the insurance type in ZINSURANCETYPE.
         */
        public final static Property InsuranceTypeId = new Property(7, long.class, "insuranceTypeId", false, "ZINSURANCETYPE");
        /**
         * Z_PK of the category in ZCOVERCATEGORY.
         */
        public final static Property CategoryId = new Property(8, long.class, "categoryId", false, "ZCOVERCATEGORY");
    };

    private DaoSession daoSession;

    private Query<CoverType> insuranceType_CoversListQuery;

    public CoverTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZCOVERTYPE' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZNAME' TEXT," + // 2: name
                "'ZDETAILS' TEXT," + // 3: description
                "'ZCODE' TEXT," + // 4: code
                "'ZORDER' INTEGER NOT NULL ," + // 5: order
                "'ZRATING' INTEGER NOT NULL ," + // 6: rating
                "'ZINSURANCETYPE' INTEGER NOT NULL ," + // 7: insuranceTypeId
                "'ZCOVERCATEGORY' INTEGER NOT NULL );"); // 8: categoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZCOVERTYPE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(CoverType entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0); // pk
    }    

    /** @inheritdoc */
    @Override
    public CoverType readEntity(Cursor cursor, int offset) {
        CoverType entity = new CoverType( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // code
            cursor.getInt(offset + 5), // order
            cursor.getInt(offset + 6), // rating
            cursor.getLong(offset + 7), // insuranceTypeId
            cursor.getLong(offset + 8) // categoryId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CoverType entity) {
        // The app only reads the shipped database, and CoverType lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("CoverType rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CoverType entity, int offset) {
        // CoverType lacks setters for some of its columns, so a loaded entity cannot be refreshed
        // in place.
        throw new UnsupportedOperationException("CoverType cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CoverType entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CoverType entity) {
        // CoverType has no getter for its pk.
        throw new UnsupportedOperationException("CoverType has no readable key");
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "coversList" to-many relationship of InsuranceType. */
    public List<CoverType> _queryInsuranceType_CoversList(long insuranceTypeId) {
        synchronized (this) {
            if (insuranceType_CoversListQuery == null) {
                QueryBuilder<CoverType> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.InsuranceTypeId.eq(null));
                insuranceType_CoversListQuery = queryBuilder.build();
            }
        }
        Query<CoverType> query = insuranceType_CoversListQuery.forCurrentThread();
        query.setParameter(0, insuranceTypeId);
        return query.list();
    }

}
