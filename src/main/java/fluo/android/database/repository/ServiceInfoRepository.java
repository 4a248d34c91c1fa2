/*
 * Lists the service info rows of one product in display order.
 */
package fluo.android.database.repository;

import fluo.android.dao.DaoMaster;
import fluo.android.dao.ServiceInfoDao;
import fluo.domain.ServiceInfo;

import java.util.List;

public class ServiceInfoRepository {
    private DaoMaster daoMaster;

    public ServiceInfoRepository(DaoMaster daoMaster) {
        this.daoMaster = daoMaster;
    }

    /**
     * Filters on the ProductId column with the product's primary key, not its string id, and sorts
     * by Order ascending.
     */
    public List<ServiceInfo> getServiceInfoByProductPk(long productPk) {

        return daoMaster.newSession().getServiceInfoDao().queryBuilder()
                .where(ServiceInfoDao.Properties.ProductId.eq(productPk))
                .orderAsc(ServiceInfoDao.Properties.Order)
                .list();
    }

}
