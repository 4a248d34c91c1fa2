/*
 * Link between two insured components, one acting as parent and one as child, both stored as ids.
 * getParent and getChild each load their InsuredComponent lazily through the same
 * InsuredComponentDao and cache it together with the key it came from, so each side reloads on its
 * own when its id no longer matches. A DaoSession must be attached via __setDaoSession first, or
 * either getter throws DaoException.
 */
package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.DaoSession;
import fluo.android.dao.InsuredComponentDao;
import fluo.android.dao.InsuredComponentParentChildRelationshipDao;

public class InsuredComponentParentChildRelationship {

    private long parentId;
    private long childId;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient InsuredComponentParentChildRelationshipDao myDao;

    private InsuredComponent parent;
    /**
     * Key of the cached parent; null until getParent first runs.
     */
    private Long parent__resolvedKey;

    private InsuredComponent child;
    /**
     * Key of the cached child, tracked apart from the parent so that reloading one side leaves the
     * other cached.
     */
    private Long child__resolvedKey;


    public InsuredComponentParentChildRelationship() {}

    public InsuredComponentParentChildRelationship(long parentId, long childId) {
        this.parentId = parentId;
        this.childId = childId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getInsuredComponentParentChildRelationshipDao() : null;
    }

    /** To-one relationship, resolved on first access. */
    public InsuredComponent getParent() {
        long __key = parentId;
        if (parent__resolvedKey == null || !parent__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InsuredComponentDao targetDao = daoSession.getInsuredComponentDao();
            // Both ends load from the same InsuredComponentDao, so parent and child are rows of
            // one table.
            InsuredComponent parentNew = targetDao.load(__key);
            synchronized (this) {
                parent = parentNew;
            	parent__resolvedKey = __key;
            }
        }
        return parent;
    }

    /** To-one relationship, resolved on first access. */
    public InsuredComponent getChild() {
        long __key = childId;
        // Same rule as getParent: load when nothing is cached or childId differs from the key of
        // the cached child.
        if (child__resolvedKey == null || !child__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InsuredComponentDao targetDao = daoSession.getInsuredComponentDao();
            InsuredComponent childNew = targetDao.load(__key);
            synchronized (this) {
                child = childNew;
            	child__resolvedKey = __key;
            }
        }
        return child;
    }


}
