/*
 * Reads providers by id, or lists every bank provider by name.
 */
package fluo.android.database.repository;

import fluo.android.dao.DaoMaster;
import fluo.android.dao.ProviderDao;
import fluo.domain.Provider;
import fluo.domain.ProviderTypeEnum;

import java.util.List;

public class ProviderRepository {
    private DaoMaster daoMaster;

    public ProviderRepository(DaoMaster daoMaster) {
        this.daoMaster = daoMaster;
    }

    /**
     * unique() gives null when no provider has this id and throws if several do.
     */
    public Provider findByProviderId(String providerId) {
        ProviderDao providerDao = daoMaster.newSession().getProviderDao();
        return providerDao.queryBuilder()
                .where(ProviderDao.Properties.Id.eq(providerId))
                .unique();
    }

    /**
     * Keeps only rows whose TypeStr matches ProviderTypeEnum.bank and sorts them by Name in
     * ascending order; no match gives an empty list.
     */
    public List<Provider> getAllBanks() {
        ProviderDao providerDao = daoMaster.newSession().getProviderDao();
        return providerDao.queryBuilder()
                .where(ProviderDao.Properties.TypeStr.eq(ProviderTypeEnum.bank))
                .orderAsc(ProviderDao.Properties.Name)
                .list();
    }
}
