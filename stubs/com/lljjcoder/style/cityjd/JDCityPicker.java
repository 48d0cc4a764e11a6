/*
 * Replacement for the city picker's JD style (com.lljjcoder, not served by any registry): a panel at
 * the bottom of the screen that lists the provinces, then the chosen province's cities, then the
 * city's districts; tabs above the list show the choices made and lead back to a level. Choosing a
 * district tells the listener all three and closes; closing before that tells it onCancel. The
 * places and their codes are those of CityData.
 */
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {

    private static List<Place> provinces;

    private Context context;
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private ListView listView;
    private final TextView[] tabs = new TextView[3];
    private Place province;
    private Place city;
    private int level;
    private boolean selected;

    /** One place and the places under it. */
    private static final class Place {
        final String id;
        final String name;
        final List<Place> children = new ArrayList<>();

        Place(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        selected = false;
        province = null;
        city = null;
        if (dialog == null) dialog = buildDialog();
        showLevel(0);
        dialog.show();
    }

    private static synchronized List<Place> provinces() {
        if (provinces == null) {
            List<Place> all = new ArrayList<>();
            for (String line : CityData.PROVINCES) {
                String[] parts = line.split("\\|");
                String provinceCode = parts[0].substring(0, 2);
                Place p = new Place(provinceCode + "0000", parts[0].substring(2));
                for (int i = 1; i < parts.length; i++) {
                    String[] cityAndDistricts = parts[i].split(":");
                    String cityCode = provinceCode + cityAndDistricts[0].substring(0, 2);
                    Place c = new Place(cityCode + "00", cityAndDistricts[0].substring(2));
                    for (String district : cityAndDistricts[1].split(",")) {
                        int nameStart = 0;
                        while (Character.isDigit(district.charAt(nameStart))) nameStart++;
                        c.children.add(new Place(cityCode + district.substring(0, nameStart), district.substring(nameStart)));
                    }
                    p.children.add(c);
                }
                all.add(p);
            }
            provinces = all;
        }
        return provinces;
    }

    private Dialog buildDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(padding, padding, padding, padding);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.GRAY);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        top.addView(close);
        root.addView(top);

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab);
        }
        root.addView(tabRow);

        listView = new ListView(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Place place = (Place) parent.getItemAtPosition(position);
                if (level == 0) {
                    province = place;
                    city = null;
                    showLevel(1);
                } else if (level == 1) {
                    city = place;
                    showLevel(2);
                } else {
                    selected = true;
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelected(new ProvinceBean(province.id, province.name),
                                new CityBean(city.id, city.name), new DistrictBean(place.id, place.name));
                    }
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f)));

        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!selected && listener != null) listener.onCancel();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /** Lists the places of a level (0 provinces, 1 cities, 2 districts) the choices so far allow. */
    private void showLevel(int newLevel) {
        if (newLevel >= 1 && province == null) newLevel = 0;
        if (newLevel == 2 && city == null) newLevel = 1;
        level = newLevel;
        List<Place> places = level == 0 ? provinces() : level == 1 ? province.children : city.children;
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, places));
        Place[] chosen = {province, city};
        for (int i = 0; i < tabs.length; i++) {
            if (i < level) {
                tabs[i].setText(chosen[i].name);
                tabs[i].setTextColor(Color.BLACK);
                tabs[i].setVisibility(View.VISIBLE);
            } else if (i == level) {
                tabs[i].setText("请选择");
                tabs[i].setTextColor(0xFFE53935);
                tabs[i].setVisibility(View.VISIBLE);
            } else {
                tabs[i].setVisibility(View.GONE);
            }
        }
    }
}
