/*
 * Links one insurance type to one cover type and carries the link's order. The cover type object
 * is resolved lazily from coverTypeId through the DAO session set by __setDaoSession.
 */
package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.CoverTypeDao;
import fluo.android.dao.DaoSession;
import fluo.android.dao.InsuranceTypeCoverTypeRelationshipDao;

public class InsuranceTypeCoverTypeRelationship {

    private Integer coverTypeIdOrder;
    private long coverTypeId;
    private long insuranceTypeId;
    /**
     * Key that the cached coverType was loaded for; it stays null until the first load.
     */
    private Long coverType__resolvedKey;

    public InsuranceTypeCoverTypeRelationship() {
    }

    public InsuranceTypeCoverTypeRelationship(Integer coverTypeIdOrder, long coverTypeId, long insuranceTypeId) {
        this.coverTypeIdOrder = coverTypeIdOrder;
        this.coverTypeId = coverTypeId;
        this.insuranceTypeId = insuranceTypeId;
    }

    public Integer getCoverTypeIdOrder() {
        return coverTypeIdOrder;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CoverType getCoverType() {
        long __key = this.coverTypeId;
        // Reloads whenever the cached key differs from coverTypeId, so a changed id never returns
        // a stale cover type. When no row exists, null is cached under that key and is not queried
        // again.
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

    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient InsuranceTypeCoverTypeRelationshipDao myDao;

    private CoverType coverType;

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getInsuranceTypeCoverTypeRelationshipDao() : null;
    }

}
