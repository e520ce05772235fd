/*
 * Owns the greenDAO DAOs for one database session, here only the one for SearchDao entities. The
 * constructor clones that DAO's config, gives the clone its own identity scope, builds the DAO on
 * it and registers it, so the base session's generic calls can route SearchDao entities to it.
 */
package com.victor.victorparents.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * A per-session clone, so clearing its identity scope in clear() leaves the shared config in
     * the map untouched.
     */
    private final DaoConfig searchDaoDaoConfig;

    /**
     * Created once in the constructor and returned by getSearchDaoDao for the session's whole
     * life.
     */
    private final SearchDaoDao searchDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Needs an entry for SearchDaoDao.class in the map; without one, get returns null and
        // clone() throws a NullPointerException.
        searchDaoDaoConfig = daoConfigMap.get(SearchDaoDao.class).clone();
        // The scope type decides whether loaded entities are cached by key in this session, so
        // repeated loads of one key can return the same object.
        searchDaoDaoConfig.initIdentityScope(type);

        searchDaoDao = new SearchDaoDao(searchDaoDaoConfig, this);

        // Registration must follow the DAO's creation and maps the entity class to it, so
        // AbstractDaoSession methods such as insert or load know which DAO to use.
        registerDao(SearchDao.class, searchDaoDao);
    }
    
    /**
     * Empties only this session's identity scope, so later loads read rows from the database
     * afresh; the database itself is not changed.
     */
    public void clear() {
        searchDaoDaoConfig.clearIdentityScope();
    }

    public SearchDaoDao getSearchDaoDao() {
        return searchDaoDao;
    }

}
