/*
 * Persisted provider of products, identified for equality by its string id. Its products are
 * loaded once by pk through the attached DaoSession and cached in productsList, and getProducts
 * copies that list into a set.
 */
package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.DaoSession;
import fluo.android.dao.ProductDao;
import fluo.android.dao.ProviderDao;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Provider {

    private long pk;
    private String id;
    private String name;
    private String code;
    private String description;
    private String typeStr;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProviderDao myDao;

    /**
     * Null until getProductsList first runs and never refreshed afterwards.
     */
    private List<Product> productsList;


    public Provider() {
    }

    public Provider(long pk, String id, String name, String code, String description, String typeStr) {
        this.pk = pk;
        this.id = id;
        this.name = name;
        this.code = code;
        this.description = description;
        this.typeStr = typeStr;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProviderDao() : null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<Product> getProductsList() {
        if (productsList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductDao targetDao = daoSession.getProductDao();
            // Loaded outside the lock; the inner null check keeps the first stored list if two
            // threads race.
            List<Product> productsListNew = targetDao._queryProvider_ProductsList(pk);
            synchronized (this) {
                if (productsList == null) {
                    productsList = productsListNew;
                }
            }
        }
        return productsList;
    }

    public String getFullyQualifiedName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Provider provider = (Provider) o;

        // Only id takes part in equality. Two providers with different pk or name but the same id
        // are equal, and so are two providers whose id is null.
        if (id != null ? !id.equals(provider.id) : provider.id != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the hash comes only from id, and is 0 for a null id.
        return id != null ? id.hashCode() : 0;
    }

    public Set<Product> getProducts() {
        // Product defines no equals, so the set removes only repeated references, not rows with
        // the same content.
        return new HashSet<Product>(getProductsList());
    }
}
