/*
 * Maps InsuranceType objects to rows of the ZINSURANCETYPE table for greenDAO's AbstractDao, which
 * drives the reads, inserts and updates. One column order is shared by four places: the Properties
 * ordinals, the CREATE TABLE column list, the cursor offsets in readEntity and the statement
 * indexes in bindValues, which are the ordinal plus one. Each entity passing through attachEntity
 * receives the DaoSession given to the constructor. A loaded entity cannot be refreshed in place.
 */
package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fluo.domain.InsuranceType;

/** 
 * DAO for table "ZINSURANCETYPE".
*/
public class InsuranceTypeDao extends AbstractDao<InsuranceType, Long> {

    public static final String TABLENAME = "ZINSURANCETYPE";

    /**
     * Properties of entity InsuranceType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, and true marks Z_PK as the primary key. If
         * columns are reordered, createTable, readEntity and bindValues must change along with
         * these ordinals.
         */
        public final static Property Pk = new Property(0, long.class, "pk", true, "Z_PK");
        public final static Property Id = new Property(1, String.class, "id", false, "ZUUID");
        public final static Property Name = new Property(2, String.class, "name", false, "ZNAME");
        public final static Property Code = new Property(3, String.class, "code", false, "ZCODE");
        /**
         * The property is named description, but queries built from it use the column name
         * ZDETAILS.
         */
        public final static Property Description = new Property(4, String.class, "description", false, "ZDETAILS");
        public final static Property Order = new Property(5, int.class, "order", false, "ZORDER");
        /**
         * Booleans are stored as NOT NULL INTEGER columns holding 1 or 0.
         */
        public final static Property Common = new Property(6, boolean.class, "common", false, "ZCOMMON");
        public final static Property IncludeCommon = new Property(7, boolean.class, "includeCommon", false, "ZINCLUDECOMMON");
        public final static Property QuestionTypeStr = new Property(8, String.class, "questionTypeStr", false, "ZQUESTIONTYPE");
        public final static Property InsuredComponentKey = new Property(9, String.class, "insuredComponentKey", false, "ZINSUREDCOMPONENTKEY");
    };

    /**
     * Set once in the constructor and handed to every entity in attachEntity.
     */
    private DaoSession daoSession;

    public InsuranceTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing; with false,
        // SQLite raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ZINSURANCETYPE' (" + //
                "'Z_PK' INTEGER PRIMARY KEY NOT NULL ," + // 0: pk
                "'ZUUID' TEXT," + // 1: id
                "'ZNAME' TEXT," + // 2: name
                "'ZCODE' TEXT," + // 3: code
                "'ZDETAILS' TEXT," + // 4: description
                "'ZORDER' INTEGER NOT NULL ," + // 5: order
                "'ZCOMMON' INTEGER NOT NULL ," + // 6: common
                "'ZINCLUDECOMMON' INTEGER NOT NULL ," + // 7: includeCommon
                "'ZQUESTIONTYPE' TEXT," + // 8: questionTypeStr
                "'ZINSUREDCOMPONENTKEY' TEXT);"); // 9: insuredComponentKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZINSURANCETYPE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(InsuranceType entity) {
        super.attachEntity(entity);
        // The base class attaches the entity first; the entity then keeps the session it was
        // loaded or stored through.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row, so Z_PK is read at
        // offset plus ordinal 0.
        return cursor.getLong(offset + 0); // pk
    }    

    /** @inheritdoc */
    @Override
    public InsuranceType readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull, so SQL NULL becomes Java null. NOT NULL
        // columns are read directly, and a boolean is true for any nonzero value, so a stored 1
        // gives true.
        InsuranceType entity = new InsuranceType( //
            cursor.getLong(offset + 0), // pk
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.getInt(offset + 5), // order
            cursor.getShort(offset + 6) != 0, // common
            cursor.getShort(offset + 7) != 0, // includeCommon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // questionTypeStr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // insuredComponentKey
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, InsuranceType entity) {
        // The statement is reused between entities, and a null string leaves its parameter
        // unbound. Clearing first makes that parameter NULL; otherwise it would keep the previous
        // entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPk());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        stmt.bindLong(6, entity.getOrder());
        // true binds 1 and false binds 0, matching the != 0 test in readEntity.
        stmt.bindLong(7, entity.isCommon() ? 1l: 0l);
        stmt.bindLong(8, entity.isIncludeCommon() ? 1l: 0l);
 
        String questionTypeStr = entity.getQuestionTypeStr();
        if (questionTypeStr != null) {
            stmt.bindString(9, questionTypeStr);
        }
 
        String insuredComponentKey = entity.getInsuredComponentKey();
        if (insuredComponentKey != null) {
            stmt.bindString(10, insuredComponentKey);
        }
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InsuranceType entity, int offset) {
        // InsuranceType lacks setters for some of its columns, so a loaded entity cannot be
        // refreshed in place.
        throw new UnsupportedOperationException("InsuranceType cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(InsuranceType entity, long rowId) {
        // Z_PK is bound from the entity's own pk, so the new row id already equals it.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(InsuranceType entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getPk();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be written by update.
        return true;
    }

}
