/*
 * Join row linking a product to an insurance, read by Product to build its insurance set.
 * getInsurance loads and caches the Insurance by insuranceId through the attached DaoSession and
 * throws DaoException when none is attached.
 */
package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.DaoSession;
import fluo.android.dao.InsuranceDao;
import fluo.android.dao.ProductInsuranceRelationshipDao;

public class ProductInsuranceRelationship {

    private long productId;
    private long insuranceId;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProductInsuranceRelationshipDao myDao;

    private Insurance insurance;
    /**
     * Null until the first getInsurance call.
     */
    private Long insurance__resolvedKey;


    public ProductInsuranceRelationship() {}

    /**
     * Takes insuranceId first and productId second, the reverse of the field order; swapping the
     * arguments links the wrong rows.
     */
    public ProductInsuranceRelationship(long insuranceId, long productId) {
        this.insuranceId = insuranceId;
        this.productId = productId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProductInsuranceRelationshipDao() : null;
    }

    /** To-one relationship, resolved on first access. */
    public Insurance getInsurance() {
        long __key = insuranceId;
        // A cached Insurance is reused only while insurance__resolvedKey still equals insuranceId.
        if (insurance__resolvedKey == null || !insurance__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InsuranceDao targetDao = daoSession.getInsuranceDao();
            Insurance insuranceNew = targetDao.load(__key);
            synchronized (this) {
                insurance = insuranceNew;
            	insurance__resolvedKey = __key;
            }
        }
        return insurance;
    }
}
