package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.CoverExcludedComponentRelationDao;
import fluo.android.dao.DaoSession;
import fluo.android.dao.InsuredComponentDao;

/**
 * Entity Association.
 */
public class CoverExcludedComponentRelation {

        /** @generated */
    private long excludedComponentId;

        /** @generated */
    private long coverId;

        /** @generated */
    private transient DaoSession daoSession;

        /** @generated */
    private transient CoverExcludedComponentRelationDao myDao;

        /** @generated */
        private InsuredComponent insuredComponent;

        /** @generated */
        private Long insuredComponent__resolvedKey;

    /** @generated */
    public CoverExcludedComponentRelation() {
    }

    /** @generated */
    public CoverExcludedComponentRelation(long excludedComponentId, long coverId) {
        this.excludedComponentId = excludedComponentId;
        this.coverId = coverId;
    }

    /** @generated */
        public void __setDaoSession(DaoSession daoSession) {
            this.daoSession = daoSession;
            myDao = daoSession != null ? daoSession.getCoverExcludedComponentRelationDao() : null;
        }

        /** @generated */
        public InsuredComponent getInsuredComponent() {
            long __key = this.excludedComponentId;
            if (insuredComponent__resolvedKey == null || !insuredComponent__resolvedKey.equals(__key)) {
                if (daoSession == null) {
                    throw new DaoException("Entity is detached from DAO context");
                }
                InsuredComponentDao targetDao = daoSession.getInsuredComponentDao();
                InsuredComponent insuredComponentNew = targetDao.load(__key);
                synchronized (this) {
                    insuredComponent = insuredComponentNew;
            	insuredComponent__resolvedKey = __key;
                }
            }
            return insuredComponent;
        }

}
