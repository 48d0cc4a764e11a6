/*
 * Keeps app-wide settings in one private SharedPreferences file named "shared_info" through static
 * helpers. put stores a value by its runtime type. get reads it back with the typed getter chosen
 * by the runtime type of the default passed in, and the named getters and putters for fixed keys
 * are built on these two. Every write goes through the nested SharedPreferencesCompat, which calls
 * Editor.apply by reflection and falls back to commit. Lists of Erweima and a CircleBean.DataBean
 * are kept as JSON strings. clear also stops JPush, clears its notifications and drops sticky
 * EventBus events before wiping the file.
 */
package com.evlefen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.evlefen.bean.CircleBean;
import com.evlefen.mine.bean.Erweima;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Android SharePreferences的工具类
 * 支持保存String, Int, Boolean, Float, Long类型
 */
public class SPUtil {
    private static final String TAG = "SPUtil";
    /**
     * Defaults for each supported type; passing one of these as defaultObject to get selects the
     * matching typed read, for example SHARE_INTEGER leads to getInt.
     */
    public static final String SHARE_STRING = "";
    public static final Integer SHARE_INTEGER = 0;
    public static final Boolean SHARE_BOOLEAN = false;
    public static final Float SHARE_FLOAT = 0f;
    public static final Long SHARE_LONG = 0L;
    public static final String parent_role_name = "";

    public static final String app_type = "2";
    //是否进行角色权限
    public static final String HAVE_PREW = "have_prew";
    /**
     * Key whose value is the JSON text of a CircleBean.DataBean, read back by getPrewBeans.
     */
    public static final String PREW_BEAN = "prew_bean";
    public static final String TONG_ZHI = "tongzhi";
    public static final String ZHUANG_TAI_LAN = "zhuangtailan";
    public static final String SUO_PING = "suoping";
    /**
     * Integer flag read by getShowQRCode with a default of 2 when never stored.
     */
    public static final String SHOW_ER_WEI_MA = "show_erweima";
    /**
     * Key whose value is a Gson JSON array of Erweima, written by putQRCode and read by getQRCode.
     */
    public static final String QR_CODE = "QR_CODE";

    /**
     * 记下用户选中的页面
     */
    public static final String currentSelectedTab = "currentSelectedTab";

    public static final String MEMBER_ID = "member_id";
    /**
     * Integer read by getCircleTime, which falls back to 10000 when nothing is stored.
     */
    public static final String CIRCLE_TIME = "circle_time";
    public static final String CHILD_ID = "child_id";
    public static final String PHONE = "phone";
    public static final String CHILD_NAME = "child_name";
    public static final String ORGSEARCH = "orgsearch";
    public static final String MEMBER_TOKEN = "memberToken";
    // - - - - - - - - - - 孩子基本信息
    public static final String CHILD_HEAD = "child_head";// 孩子的头像
    // - - - - - - - - - - 孩子所在班级信息
    public static final String CLASS_ID = "class_id";
    public static final String GRADE_ID = "grade_id";
    public static final String INSTITUTION_ID = "institution_id";
    public static final String GRADE_NAME = "grade_name";
    public static final String CLASS_NAME = "class_name";
    public static final String CLASS_CODENAME = "class_codename";
    public static final String INSTITUTION_NAME = "institution_name";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String AREA = "area";
    public static final String LATITUDE = "latitude";//纬度
    public static final String LONGITUDE = "longitude";//经度
    public static final String MEMBER_TYPE = "member_type";
    public static final String REGISTRATIONID = "registrationid";
    public static final String MEMBER_MOBILE = "member_mobile";

    // - - - - - - - - - - 老师和家长需要的信息
    public static final String MEMBER_NICK = "member_nick";
    public static final String MEMBER_HEAD = "member_head";


    // - - - - - - - - - - 园的基本信息
    public static final String NAME = "name";


    // - - - - - - - - - - 老师基本信息
    public static final String SEX = "sex";
    public static final String SPECIALITY = "speciality";
    public static final String EDUCATIONAL = "educational";
    public static final String IDCARD = "idcard";
    public static final String BIRTHDAY = "birthday";
    public static final String STARTIME = "startime";
    public static final String JOIN_TIME = "join_time";
    public static final String WORKUNIT = "workunit";
    public static final String ADDRESS = "address";

    public static final String BUILD_NAME = "build_name";
    public static final String INFO = "info";
    public static final String VIP_END = "vip_end";


    /**
     * A null value returns before touching the file, so put can never clear a key; use remove for
     * that.
     */
    public static void put(Context context, String key, Object object) {
        if (object == null) {
            return;
        }

        // Every method here opens the same file name and mode, so they all share one store;
        // changing the name in one place would split the data.
        SharedPreferences sp = context.getSharedPreferences("shared_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text, so get can read it back only as a
            // String, using a String default.
            editor.putString(key, object.toString());
        }

        // Writes go through the compat helper instead of calling apply or commit directly, so all
        // writes follow the same apply-or-commit rule.
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 不知道什么类型的话，可以在default这里传
     * 因为获取的时候，不知数据的类型，只能传做备用类型
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("shared_info", Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            defaultObject = sp.getString(key, (String) defaultObject);
            return (String) defaultObject;
        } else if (defaultObject instanceof Integer) {
            defaultObject = sp.getInt(key, (Integer) defaultObject);
            return (Integer) defaultObject;
        } else if (defaultObject instanceof Boolean) {
            defaultObject = sp.getBoolean(key, (Boolean) defaultObject);
            return (Boolean) defaultObject;
        } else if (defaultObject instanceof Float) {
            defaultObject = sp.getFloat(key, (Float) defaultObject);
            return (Float) defaultObject;
        } else if (defaultObject instanceof Long) {
            defaultObject = sp.getLong(key, (Long) defaultObject);
            return (Long) defaultObject;
        }

        // Reached for a null default or an unsupported type such as Double, so the result is null
        // even when the key exists.
        return null;
    }

    /**
     * 移除KEY对应的value
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        // Deletes only this key; the other entries in "shared_info" stay.
        SharedPreferences sp = context.getSharedPreferences("shared_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有的数据
     *
     * @param context
     */
    public static void clear(Context context) {
        // 停止极光推送
        JPushInterface.stopPush(context);
        // The push and event cleanup runs before the file is wiped; every key is then removed,
        // including the notification, status-bar and lock-screen flags, which fall back to their
        // getter defaults afterwards.
        JPushInterface.clearAllNotifications(context);
        EventBus.getDefault().removeAllStickyEvents();

        SharedPreferences sp = context.getSharedPreferences("shared_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("shared_info", Context.MODE_PRIVATE);
        // True even when the stored value is of a type that get would not return.
        return sp.contains(key);
    }

    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences("shared_info", Context.MODE_PRIVATE);
        // Returns the store's own map of every entry, mixed value types included.
        return sp.getAll();
    }

    public static String getMemberId(Context context) {
        // The String default makes get use getString, so the cast holds as long as member_id was
        // stored as a String; it yields "" when absent.
        String memberId = (String) get(context, MEMBER_ID, "");
        return memberId;
    }

    public static int getCircleTime(Context context) {
        // get returns an Integer here, and the cast unboxes it to int.
        return (int) (get(context, CIRCLE_TIME, 10000));
    }

    public static String getChildId(Context context) {
        String childId = (String) get(context, CHILD_ID, "");
        return childId;
    }

    public static String getPhone(Context context) {
        String phone = (String) get(context, PHONE, "");
        return phone;
    }

    public static String getChildName(Context context) {
        String childName = (String) get(context, CHILD_NAME, "");
        return childName;
    }
    public static Boolean getHavePrews(Context context) {
        Boolean havePrews = (Boolean) get(context, HAVE_PREW, false);
        return havePrews;
    }
    public static CircleBean.DataBean getPrewBeans(Context context) {
        String prewBeans = (String) get(context, PREW_BEAN, "");
        // With nothing stored, an empty string is what goes to JsonUtil.jsonToBean.
        CircleBean.DataBean dataBean = JsonUtil.jsonToBean(prewBeans, CircleBean.DataBean.class);
        return dataBean;
    }
    public static String getChildHead(Context context) {
        String childHead = (String) get(context, CHILD_HEAD, "");
        return childHead;
    }

    public static String getClassId(Context context) {
        String classId;
        // An empty or absent class id becomes the "-1" marker; otherwise the stored value is read
        // a second time and returned.
        if (get(context, CLASS_ID, "").equals("")) {
            classId = "-1";
        } else {
            classId = (String) get(context, CLASS_ID, "");
        }
        return classId;
    }

    public static String getGradeId(Context context) {
        String gradeId = (String) get(context, GRADE_ID, "");
        return gradeId;
    }

    public static String getMemberType(Context context) {
        String memberType = (String) get(context, MEMBER_TYPE, "");
        return memberType;
    }

    public static String getInstitutionId(Context context) {
        String institutionId;
        // Same rule as getClassId: "" maps to "-1", anything else is returned as stored.
        if (get(context, INSTITUTION_ID, "").equals("")) {
            institutionId = "-1";
        } else {
            institutionId = (String) get(context, INSTITUTION_ID, "");
        }
        return institutionId;
    }

    public static String getInstitutionName(Context context) {
        String institution_name = (String) get(context, INSTITUTION_NAME, "");
        return institution_name;
    }

    public static String getGradeName(Context context) {
        String grade_name = (String) get(context, GRADE_NAME, "");
        return grade_name;
    }

    public static String getClassName(Context context) {
        String class_name = (String) get(context, CLASS_NAME, "");
        return class_name;
    }

    public static String getClassCodename(Context context) {
        String class_codename = (String) get(context, CLASS_CODENAME, "");
        return class_codename;
    }

    public static String getLATITUDE(Context context) {
        String latitude = (String) get(context, LATITUDE, "");
        return latitude;
    }
    public static String getLONGITUDE(Context context) {
        String longitude = (String) get(context, LONGITUDE, "");
        return longitude;
    }

    public static int getTongZhi(Context context) {
        // The notification flag defaults to 1 until putTongZhi stores a value.
        int type = (int) get(context, TONG_ZHI, 1);
        return type;
    }

    public static void putTongZhi(Context context, int value) {
        put(context, TONG_ZHI, value);
    }

    public static int getZhuangTaiLan(Context context) {
        // Defaults to 1 like the other display flags.
        int type = (int) get(context, ZHUANG_TAI_LAN, 1);
        return type;
    }

    public static void putZhuangTaiLan(Context context, int value) {
        put(context, ZHUANG_TAI_LAN, value);
    }

    public static int getSuoPing(Context context) {
        int type = (int) get(context, SUO_PING, 1);
        return type;
    }

    public static void putSuoPing(Context context, int value) {
        put(context, SUO_PING, value);
    }
    public static int getShowQRCode(Context context) {
        // Unlike the other flags, this one defaults to 2.
        int type = (int) get(context, SHOW_ER_WEI_MA, 2);
        return type;
    }

    public static void putShowQRCode(Context context, int value) {
        put(context, SHOW_ER_WEI_MA, value);
    }
    public static void putQRCode(Context context, ArrayList<Erweima> erweimas) {
        // The list is turned into a JSON string first, because put stores a non-primitive object
        // only as text.
        put(context,QR_CODE,new Gson().toJson(erweimas));
    }
    public static List<Erweima> getQRCode(Context context) {
        String type = (String) get(context, QR_CODE, "");
        Gson gson = new Gson ();
        List<Erweima> bookList = null;
        // The TypeToken keeps the generic element type so Gson builds Erweima objects. When the
        // key is absent the input is "", for which Gson returns null, so callers must handle a
        // null list.
        bookList = gson.fromJson(type, new TypeToken<List<Erweima>>() {}.getType());
        return bookList;
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     *
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class loads and reused for every write.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         *
         * @return
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            // Looks up the public no-argument apply on Editor; a missing method is swallowed and
            // reported as null.
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {

            }

            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {

            }
            editor.commit();
        }
    }

}
