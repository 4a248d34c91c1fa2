package fluo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fluo.domain.Keyword;

import java.util.List;

/** 
 * DAO for table "ZKEYWORD".
*/
public class KeywordDao extends AbstractDao<Keyword, Void> {

    /**
     * Keyword rows have no primary key, which is why the key type is Void. Each row ties one name
     * to an insured component through Z12KEYWORDS.
     */
    public static final String TABLENAME = "ZKEYWORD";

    /**
     * Properties of entity Keyword.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * ZNAME is nullable TEXT, so a SQL NULL comes back as a null keyword. Ordinals must follow
         * the column order in createTable.
         */
        public final static Property Keyword = new Property(0, String.class, "keyword", false, "ZNAME");
        public final static Property InsuredComponentId = new Property(1, long.class, "insuredComponentId", false, "Z12KEYWORDS");
    };

    private DaoSession daoSession;

    private Query<Keyword> insuredComponent_KeywordsListQuery;

    public KeywordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists set, creating the table again does nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "'ZKEYWORD' (" + //
                "'ZNAME' TEXT," + // 0: keyword
                "'Z12KEYWORDS' INTEGER NOT NULL );"); // 1: insuredComponentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ZKEYWORD'";
        db.execSQL(sql);
    }

    @Override
    protected void attachEntity(Keyword entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Keyword readEntity(Cursor cursor, int offset) {
        // Column 0 is nullable and is checked with isNull first, while column 1 is NOT NULL and is
        // read directly.
        Keyword entity = new Keyword( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // keyword
            cursor.getLong(offset + 1) // insuredComponentId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Keyword entity) {
        // The app only reads the shipped database, and Keyword lacks getters for some of its
        // columns.
        throw new UnsupportedOperationException("Keyword rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Keyword entity, int offset) {
        // Keyword lacks setters for some of its columns, so a loaded entity cannot be refreshed in
        // place.
        throw new UnsupportedOperationException("Keyword cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Keyword entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(Keyword entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
     

    /** Internal query to resolve the "keywordsList" to-many relationship of InsuredComponent. */
    public List<Keyword> _queryInsuredComponent_KeywordsList(long insuredComponentId) {
        synchronized (this) {
            if (insuredComponent_KeywordsListQuery == null) {
                QueryBuilder<Keyword> queryBuilder = queryBuilder();
                // eq(null) reserves parameter slot 0, which is bound to insuredComponentId on
                // every call.
                queryBuilder.where(Properties.InsuredComponentId.eq(null));
                insuredComponent_KeywordsListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread keeps the parameter set here from reaching other threads that use the
        // cached query.
        Query<Keyword> query = insuredComponent_KeywordsListQuery.forCurrentThread();
        query.setParameter(0, insuredComponentId);
        return query.list();
    }

}
