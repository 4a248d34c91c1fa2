package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.CoverInsuredComponentRelationDao;
import fluo.android.dao.DaoSession;
import fluo.android.dao.InsuredComponentDao;

/**
 * Entity Association.
 */
public class CoverInsuredComponentRelation {

        /** @generated */
    private long insuredComponentId;

        /** @generated */
    private long coverId;

        /** @generated */
    private transient DaoSession daoSession;

        /** @generated */
    private transient CoverInsuredComponentRelationDao myDao;

        /** @generated */
        private InsuredComponent insuredComponent;

        /** @generated */
        private Long insuredComponent__resolvedKey;

    /** @generated */
    public CoverInsuredComponentRelation() {
    }

    /** @generated */
    public CoverInsuredComponentRelation(long insuredComponentId, long coverId) {
        this.insuredComponentId = insuredComponentId;
        this.coverId = coverId;
    }

    /** @generated */
        public void __setDaoSession(DaoSession daoSession) {
            this.daoSession = daoSession;
            myDao = daoSession != null ? daoSession.getCoverInsuredComponentRelationDao() : null;
        }

        /** @generated */
        public InsuredComponent getInsuredComponent() {
            long __key = this.insuredComponentId;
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
