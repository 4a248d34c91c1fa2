/*
 * Reads service info types, either all of them in display order or one by id.
 */
package fluo.android.database.repository;

import fluo.android.dao.DaoMaster;
import fluo.android.dao.ServiceInfoTypeDao;
import fluo.domain.ServiceInfoType;

import java.util.List;

public class ServiceInfoTypeRepository {
    private DaoMaster daoMaster;

    public ServiceInfoTypeRepository(DaoMaster daoMaster) {
        this.daoMaster = daoMaster;
    }

    /**
     * Returns every row with no filter, ordered by the Order column ascending.
     */
    public List<ServiceInfoType> getServiceInfoTypes() {
        return daoMaster.newSession().getServiceInfoTypeDao().queryBuilder()
                .orderAsc(ServiceInfoTypeDao.Properties.Order).list();
    }

    /**
     * unique() gives null for an unknown id and throws if the id appears more than once.
     */
    public ServiceInfoType getServiceInfoTypeById(String id) {
        return daoMaster.newSession().getServiceInfoTypeDao().queryBuilder()
                .where(ServiceInfoTypeDao.Properties.Id.eq(id)).unique();
    }
}
