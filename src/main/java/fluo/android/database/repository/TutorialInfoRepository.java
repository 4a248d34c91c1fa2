/*
 * Lists the tutorial entries that belong to the info section, in display order.
 */
package fluo.android.database.repository;

import fluo.android.dao.DaoMaster;
import fluo.android.dao.TutorialInfoDao;
import fluo.domain.TutorialInfo;

import java.util.List;

public class TutorialInfoRepository {
    private DaoMaster daoMaster;

    public TutorialInfoRepository(DaoMaster daoMaster) {
        this.daoMaster = daoMaster;
    }

    /**
     * Keeps rows whose SectionInfo column equals 1 and sorts them by Order ascending.
     */
    public List<TutorialInfo> getInfoTutorial() {

        return daoMaster.newSession().getTutorialInfoDao().queryBuilder()
                .where(TutorialInfoDao.Properties.SectionInfo.eq(1))
                .orderAsc(TutorialInfoDao.Properties.Order)
                .list();
    }
}
