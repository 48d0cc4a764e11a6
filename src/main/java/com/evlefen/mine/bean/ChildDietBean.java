/*
 * Holds the parsed menu for one child on one day, as requested by EveryDayEatFragment with child,
 * institution, class and week_type. That fragment puts the institution and class names into its
 * activity header and lists each meal from diets.
 */
package com.evlefen.mine.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 孩子某一天的食谱：所在机构和班级，每一餐的名称和内容
 */
public class ChildDietBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String institution_name;
        private String class_name;
        /**
         * When the status is 200 this list must be non-null, because the fragment passes it
         * straight to addAll, which throws on null.
         */
        private List<DietBean> diets;

        public String getInstitution_name() {
            return institution_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public List<DietBean> getDiets() {
            return diets;
        }

        public static class DietBean {
            private String diet_name;
            private String diet_content;

            public String getDiet_name() {
                return diet_name;
            }

            public String getDiet_content() {
                return diet_content;
            }
        }
    }
}
