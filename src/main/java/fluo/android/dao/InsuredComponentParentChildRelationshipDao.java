/*
 * Maps Z_12CHILDREN, a keyless table of parent id and child id pairs, to
 * InsuredComponentParentChildRelationship objects. Each row links two insured components, so the
 * same table is searched in both directions. One query method filters on the parent column to find
 * children, and the other filters on the child column to find parents. Each method lazily builds
 * its own parameterized query under the same lock and runs a per-thread copy. Rows are only read
 * from cursors; the write and refresh hooks throw, and the key hooks return null.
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

import fluo.domain.InsuredComponentParentChildRelationship;

import java.util.List;

/** 
 * DAO for table "Z_12CHILDREN".
*/
public class InsuredComponentParentChildRelationshipDao extends AbstractDao<InsuredComponentParentChildRelationship, Void> {

    /**
     * The table shares its name with its second column, Z_12CHILDREN, which the quoted identifiers
     * in the SQL keep apart.
     */
    public static final String TABLENAME = "Z_12CHILDREN";

    /**
     * Properties of entity InsuredComponentParentChildRelationship.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0, read at cursor offset+0; it is the filter column of
         * _queryInsuredComponent_ChildsCollection.
         */
        public final static Property ParentId = new Property(0, long.class, "parentId", false, "Z_12PARENTS");
        /**
         * Ordinal 1, read at cursor offset+1; it is the filter column of
         * _queryInsuredComponent_ParentsCollection.
         */
        public final static Property ChildId = new Property(1, long.class, "childId", false, "Z_12CHILDREN");
    };

    private DaoSession daoSession;

    /**
     * Two separate cached templates, one per direction, each built only the first time its method
     * is called.
     */
    private Query<InsuredComponentParentChildRelationship> insuredComponent_ChildsCollectionQuery;
    private Query<InsuredComponentParentChildRelationship> insuredComponent_ParentsCollectionQuery;

    public InsuredComponentParentChildRelationshipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is declared a key or unique, so a parent and child pair may repeat.
        db.execSQL("CREATE TABLE " + constraint + "'Z_12CHILDREN' (" + //
                "'Z_12PARENTS' INTEGER NOT NULL ," + // 0: parentId
                "'Z_12CHILDREN' INTEGER NOT NULL );"); // 1: childId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Z_12CHILDREN'";
        db.execSQL(sql);
    }

    @Override
    protected void attachEntity(InsuredComponentParentChildRelationship entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key can be read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public InsuredComponentParentChildRelationship readEntity(Cursor cursor, int offset) {
        // Argument order must follow the ordinals: a row with Z_12PARENTS 4 and Z_12CHILDREN 9
        // becomes an entity with parentId 4 and childId 9.
        InsuredComponentParentChildRelationship entity = new InsuredComponentParentChildRelationship( //
            cursor.getLong(offset + 0), // parentId
            cursor.getLong(offset + 1) // childId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, InsuredComponentParentChildRelationship entity) {
        // The app only reads the shipped database, and InsuredComponentParentChildRelationship
        // lacks getters for some of its columns.
        throw new UnsupportedOperationException("InsuredComponentParentChildRelationship rows are only read");
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InsuredComponentParentChildRelationship entity, int offset) {
        // InsuredComponentParentChildRelationship lacks setters for some of its columns, so a
        // loaded entity cannot be refreshed in place.
        throw new UnsupportedOperationException("InsuredComponentParentChildRelationship cannot be refreshed");
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(InsuredComponentParentChildRelationship entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(InsuredComponentParentChildRelationship entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
     

    /** Internal query to resolve the "childsCollection" to-many relationship of InsuredComponent. */
    public List<InsuredComponentParentChildRelationship> _queryInsuredComponent_ChildsCollection(long parentId) {
        // Both query methods lock this same DAO, so building one template briefly blocks the first
        // build of the other.
        synchronized (this) {
            if (insuredComponent_ChildsCollectionQuery == null) {
                QueryBuilder<InsuredComponentParentChildRelationship> queryBuilder = queryBuilder();
                // The placeholder from eq(null) becomes parameter 0 of the cached template.
                queryBuilder.where(Properties.ParentId.eq(null));
                insuredComponent_ChildsCollectionQuery = queryBuilder.build();
            }
        }
        // A per-thread copy, so concurrent callers with different parentId values do not overwrite
        // each other's parameter.
        Query<InsuredComponentParentChildRelationship> query = insuredComponent_ChildsCollectionQuery.forCurrentThread();
        // With parentId 4, this lists every row whose Z_12PARENTS is 4, that is, the links to all
        // of component 4's children.
        query.setParameter(0, parentId);
        return query.list();
    }

    /** Internal query to resolve the "parentsCollection" to-many relationship of InsuredComponent. */
    public List<InsuredComponentParentChildRelationship> _queryInsuredComponent_ParentsCollection(long childId) {
        synchronized (this) {
            if (insuredComponent_ParentsCollectionQuery == null) {
                QueryBuilder<InsuredComponentParentChildRelationship> queryBuilder = queryBuilder();
                // This is the reverse direction: the filter is on the child column, so the result
                // holds the links to the given component's parents.
                queryBuilder.where(Properties.ChildId.eq(null));
                insuredComponent_ParentsCollectionQuery = queryBuilder.build();
            }
        }
        Query<InsuredComponentParentChildRelationship> query = insuredComponent_ParentsCollectionQuery.forCurrentThread();
        // With childId 9, this lists every row whose Z_12CHILDREN column is 9, giving an empty
        // list if nothing points to 9.
        query.setParameter(0, childId);
        return query.list();
    }

}
