/*
 * Shows one weekday's menu for a child inside EveryDayEatActivity. newInstance stores the week,
 * child, institution and class in the arguments, and initView attaches DietAdapter to the list.
 * When the page is shown, fetchData writes the date into the activity's header, requests the menu
 * with those arguments and refills the shared diets list. The adapter reads diets directly, so
 * every change to it is followed by notifyDataSetChanged. An empty result, a non-200 status or a
 * failed request hides the list and shows the error view.
 */
package com.evlefen.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlefen.R;
import com.evlefen.base.BaseFragment;
import com.evlefen.mine.activity.EveryDayEatActivity;
import com.evlefen.mine.bean.ChildDietBean;
import com.evlefen.net.RequestCallBack;
import com.evlefen.utils.Config;
import com.evlefen.utils.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 一周中某一天的食谱：星期、孩子、机构和班级由 newInstance 带来；setTime 在页面选中时把这一天的日期写到上面
 */
public class EveryDayEatFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_view)
    LinearLayout errorView;

    /**
     * These are argument keys. The week key is the dictionary key (1 for Monday); it is sent to
     * the server as week_type and parsed by setTime. The week value is display text only.
     */
    private static final String WEEK_VALUE = "week_value";
    private static final String WEEK_KEY = "week_key";
    private static final String CHILD_ID = "child_id";
    private static final String INSTITUTION_ID = "institution_id";
    private static final String CLASS_ID = "class_id";

    /**
     * Backing list shared with DietAdapter. It is created once and is only cleared and refilled in
     * place, never replaced, so the adapter always reads the current data.
     */
    private List<ChildDietBean.DataBean.DietBean> diets = new ArrayList<>();
    private DietAdapter adapter;

    /**
     * Every value is stored in the arguments, so it survives the fragment being recreated. weekKey
     * must be a numeric string, because setTime passes it to Integer.parseInt, which throws
     * otherwise.
     */
    public static EveryDayEatFragment newInstance(String weekValue, String weekKey, String childId, String institutionId, String classId) {
        EveryDayEatFragment fragment = new EveryDayEatFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WEEK_VALUE, weekValue);
        bundle.putString(WEEK_KEY, weekKey);
        bundle.putString(CHILD_ID, childId);
        bundle.putString(INSTITUTION_ID, institutionId);
        bundle.putString(CLASS_ID, classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_every_day_eat;
    }

    @Override
    protected void initView(View view) {
        // The adapter starts empty; rows appear only after fetchData gets a 200 reply.
        adapter = new DietAdapter();
        listview.setAdapter(adapter);
    }

    /**
     * 把这一天（本周的周几，dict_key 1 为周一）的日期写到页面上方
     */
    public void setTime() {
        // 还没加到页面上时，等页面显示（fetchData）时再写
        if (getActivity() == null) {
            return;
        }
        // Making Monday the first day before setting DAY_OF_WEEK keeps a Sunday inside the week
        // that began the Monday before. For example, on a Sunday the date moves back six days to
        // Monday, and weekKey 3 then adds 2 days to reach that week's Wednesday.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(getArguments().getString(WEEK_KEY)) - 1);
        // A fixed locale keeps the digits ASCII whatever the device language is.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
        ((EveryDayEatActivity) getActivity()).time.setText(date + " " + getArguments().getString(WEEK_VALUE));
    }

    /**
     * 页面显示时写上这一天的日期（选中的页面一显示就调用，包括一开始就选中的第一页），再取这一天的食谱
     */
    @Override
    public void fetchData() {
        // Runs before the request, so the header date updates even if the request then fails.
        setTime();
        Bundle arguments = getArguments();
        // Parameters are appended without URL encoding, so each argument must already be URL-safe.
        // A null argument is sent as the text null.
        HttpUtils.getHttpMessage(Config.GET_CHILD_DIET + "child_id=" + arguments.getString(CHILD_ID)
                        + "&institution_id=" + arguments.getString(INSTITUTION_ID)
                        + "&class_id=" + arguments.getString(CLASS_ID)
                        + "&week_type=" + arguments.getString(WEEK_KEY),
                ChildDietBean.class, new RequestCallBack<ChildDietBean>() {
                    @Override
                    public void requestSuccess(ChildDietBean bean) {
                        // The list is cleared on every reply, so a non-200 status also leaves it
                        // empty and shows the error view.
                        diets.clear();
                        // Only status 200 counts as success; any other status shows the server's
                        // message.
                        if (bean.getStatus() == 200) {
                            ChildDietBean.DataBean data = bean.getData();
                            ((EveryDayEatActivity) getActivity()).childClass.setText(data.getInstitution_name() + " | " + data.getClass_name());
                            diets.addAll(data.getDiets());
                            // This text is set even when meals arrived; it only shows if the list
                            // stays empty.
                            errorText.setText("今天还没有食谱");
                        } else {
                            errorText.setText(bean.getMessage());
                        }
                        adapter.notifyDataSetChanged();
                        // Visibility follows the final list size, so status 200 with no meals
                        // shows the empty message instead of a blank list.
                        errorView.setVisibility(diets.size() == 0 ? View.VISIBLE : View.GONE);
                        listview.setVisibility(diets.size() == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void requestError(String message, int code) {
                        // On failure the diets list and adapter are left as they were; only
                        // visibility changes, so earlier rows stay in memory but are hidden.
                        errorText.setText(message);
                        errorView.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 一餐：名称和内容
     */
    class DietAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return diets.size();
        }

        @Override
        public Object getItem(int position) {
            return diets.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, because rows have no stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so both text fields are set every time to overwrite what a reused
            // view showed before.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_every_day_eat, null);
            }
            ChildDietBean.DataBean.DietBean diet = diets.get(position);
            ((TextView) convertView.findViewById(R.id.diet_name)).setText(diet.getDiet_name());
            ((TextView) convertView.findViewById(R.id.diet_content)).setText(diet.getDiet_content());
            return convertView;
        }
    }
}
