/*
 * Shows a full-width popup list of titled items below an anchor view and reports which one the
 * user taps. The adapter is built over the same list object the popup keeps, so setDatas refills
 * that list in place and then notifies the adapter. Tapping a row marks only that item as checked,
 * closes the popup and passes the item to the listener, which must be set before any tap. A
 * failure flag set by loadError makes the next show call initDatas again.
 */
package com.evlefen.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.net.bean.WaybillPopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出选项
 */

public class ChoosePop<T extends WaybillPopBean> extends PopupWindow implements AdapterView.OnItemClickListener {

    private static final String TAG = "ChoosePop";
    protected Context context;
    private WaybillPopAdapter adapter;
    /**
     * Handed directly to the adapter, so it must only be changed in place, never reassigned, or
     * the adapter keeps showing the old list.
     */
    protected List<T> list = new ArrayList<>();
    private View lvview;
    private OnItemClickListener listener;
    /**
     * Starts true; loadError clears it and initDatas sets it back.
     */
    private boolean isSuccess = true;
    protected String[] array;

    public ChoosePop(Context context) {
        super(context);
        this.context = context;
        initViews();
        initDatas();
    }

    public ChoosePop(Context context, String[] array) {
        this.context = context;
        this.array = array;
        initViews();
        initDatas();
    }

    /**
     * Copies the given items into the shared list, so later changes to the caller's list are not
     * shown.
     */
    public void setDatas(List<T> list) {
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only redraws, for when items in the current list changed without a new list being passed.
     */
    public void setDatas() {
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.layout_waybill, null);

        ListView lv_waybill = contentView.findViewById(R.id.lv_waybill);
        // Tapping this view closes the popup without choosing an item.
        lvview = contentView.findViewById(R.id.lv_view);

        lvview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        lv_waybill.setOnItemClickListener(this);
        adapter = new WaybillPopAdapter(context, R.layout.item_waybillpop, list);
        lv_waybill.setAdapter(adapter);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // A color value of zero is fully transparent, so the popup's own layout gives its look.
        setBackgroundDrawable(new ColorDrawable(00000));
    }

    /**
     * The check state is updated before the listener test, so with no listener set the tapped item
     * is already marked when the exception is thrown.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        T item = (T) ((WaybillPopAdapter) adapterView.getAdapter()).getItem(position);
        changeCheck(item);
        if (listener == null) {
            throw new RuntimeException("please call setListener first");
        }
        this.dismiss();
        listener.onItemClick(item);
    }

    /**
     * Keeps a single selection: every item is unchecked before the tapped one is checked.
     */
    protected void changeCheck(WaybillPopBean item) {
        for (T t : list) {
            t.setCheck(false);
        }
        item.setCheck(true);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Same as the one-argument show, but also forwards dismissals to the listener's
     * onDismissClick; topLayout is not used.
     */
    public void show(View anchor, View topLayout) {
        //获取是否加载数据成功，如果之前的请求失败，重新请求数据
        if (!isSuccess)
            initDatas();

        // On API level 24 the popup is placed with screen coordinates: the y value is the anchor's
        // top on screen plus its height, so the popup sits directly under the anchor.
        if (Build.VERSION.SDK_INT != 24) {
            showAsDropDown(anchor, 0, 1);
        } else {
            int[] a = new int[2];
            anchor.getLocationOnScreen(a);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, a[1] + anchor.getHeight());
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismissClick();
                }
            }
        });

    }

    public void show(View anchor) {
        //获取是否加载数据成功，如果之前的请求失败，重新请求数据
        if (!isSuccess)
            initDatas();

        showAsDropDown(anchor, 0, 1);
    }

    /**
     * Public and not final, so a subclass can override it to reload data. The base version only
     * resets the flag.
     */
    public void initDatas() {
        isSuccess = true;
    }

    public void loadError() {
        isSuccess = false;

    }


    public interface OnItemClickListener {
        public void onItemClick(WaybillPopBean item);

        public void onDismissClick();
    }

    public class WaybillPopAdapter extends ArrayAdapter<T> {
        private final int resource;

        public WaybillPopAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<T> objects) {
            super(context, resource, objects);
            this.resource = resource;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(resource, parent, false);
                viewHolder.title = convertView.findViewById(R.id.tv_title);
                convertView.setTag(viewHolder);

            }
            // Works for both new and recycled rows, since each row keeps its holder as its tag.
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.title.setText(getItem(position).getTitle());
            // The checked item is shown through the title's selected state.
            viewHolder.title.setSelected(getItem(position).isCheck());
            return convertView;
        }

        class ViewHolder {
            TextView title;
            ImageView check;
        }
    }
}
