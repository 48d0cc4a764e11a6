/*
 * Holds the dictionary entries returned for audiobook categories. Each entry carries a key, a
 * display value and an icon path. Other dictionary beans subclass this class, so one item type
 * serves every dictionary list.
 */
package com.evlefen.net.bean;

import com.evlefen.base.Basebean;

import java.io.Serializable;
import java.util.List;

/**
 * 有声书分类（字典 BooksType）：分类的 key、名称和图标。
 * 其他字典接口（筛选、排序、类别、角色……）回的是同样的字典项，那些 Bean 都继承它
 */
public class BookTypeBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so an entry can be passed as an Intent or Bundle extra.
     */
    public static class DataBean implements Serializable {
        private String dict_key;
        private String dict_value;
        private String file_path;

        public String getDict_key() {
            return dict_key;
        }

        /**
         * The only setter here, so the key is the one field a caller can change after parsing.
         */
        public void setDict_key(String dict_key) {
            this.dict_key = dict_key;
        }

        public String getDict_value() {
            return dict_value;
        }

        public String getFile_path() {
            return file_path;
        }
    }
}
