/*
 * Link row between an insured component and a cover type that holds both ids and loads the
 * CoverType lazily through the DaoSession attached by __setDaoSession. getCoverType works only
 * after that session is set; otherwise it throws DaoException.
 */
package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.CoverTypeDao;
import fluo.android.dao.DaoSession;
import fluo.android.dao.InsuredComponentCoverTypesRelationDao;

public class InsuredComponentCoverTypesRelation {

    private long coverTypeId;
    private long insuredComponentId;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient InsuredComponentCoverTypesRelationDao myDao;

    private CoverType coverType;
    /**
     * Key the cached coverType was loaded for. Null means nothing is loaded yet, and a mismatch
     * with coverTypeId forces a reload.
     */
    private Long coverType__resolvedKey;


    public InsuredComponentCoverTypesRelation() {
    }

    public InsuredComponentCoverTypesRelation(long coverTypeId, long insuredComponentId) {
        this.coverTypeId = coverTypeId;
        this.insuredComponentId = insuredComponentId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getInsuredComponentCoverTypesRelationDao() : null;
    }

    /** To-one relationship, resolved on first access. */
    public CoverType getCoverType() {
        long __key = coverTypeId;
        // Reloads when nothing is cached or coverTypeId has changed since the last load. For
        // example, a cached key of 5 with coverTypeId now 7 triggers a fresh load of row 7.
        if (coverType__resolvedKey == null || !coverType__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CoverTypeDao targetDao = daoSession.getCoverTypeDao();
            CoverType coverTypeNew = targetDao.load(__key);
            synchronized (this) {
                coverType = coverTypeNew;
            	coverType__resolvedKey = __key;
            }
        }
        return coverType;
    }
}
