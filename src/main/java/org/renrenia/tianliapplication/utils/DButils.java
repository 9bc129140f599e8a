package org.renrenia.tianliapplication.utils;

import org.xutils.DbManager;

/**
 * The xUtils database that keeps the photos waiting for upload (ImgInfo).
 */
public class DButils {

    private static DbManager.DaoConfig daoConfig;

    public static DbManager.DaoConfig getDaoConfig() {
        if (daoConfig == null) {
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("tianli_img.db")
                    .setDbVersion(1);
        }
        return daoConfig;
    }
}
