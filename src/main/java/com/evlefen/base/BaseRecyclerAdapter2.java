/*
 * Adapts a list of items to a RecyclerView. For each item of type CircleBean.DataBean it picks a
 * view type from its circle type and file count, and inflates the matching row layout into a
 * BaseRecyclerHolder. Each bind installs click and long-click handlers, then passes the holder,
 * item and position to the subclass's convert. The RecyclerView recorded in
 * onAttachedToRecyclerView is shared with those handlers, so they can resolve a row's current
 * adapter position, and they fire only while it is attached. insert, delete and refresh change the
 * backing list and send the matching notify call.
 */
package com.evlefen.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evlefen.R;
import com.evlefen.bean.CircleBean;
import com.evlefen.widget.GlideImageEngine;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.List;

public abstract class BaseRecyclerAdapter2<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    /**
     * Holds the caller's list by reference, so insert and delete change the caller's list in
     * place.
     */
    private List<T> list;
    private Context context;
    private int itemLayoutId;
    /**
     * Set on attach and cleared on detach; while it is null the click and long-click handlers do
     * nothing.
     */
    private RecyclerView recyclerView;
    private LayoutInflater inflater;

    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private ImageEngine imageEngine = new GlideImageEngine();
    private boolean isScrolling;

    public BaseRecyclerAdapter2(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        this.list = list;
        this.itemLayoutId = itemLayoutId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }


    /*
    * 添加某一项数据
    * */
    public void insert(T t, int position) {
        // Position may equal the list size to append; a larger one makes add throw before any
        // notification is sent.
        list.add(position, t);
        // Notifying a single inserted row lets RecyclerView shift and animate only the affected
        // rows instead of rebinding all of them.
        notifyItemInserted(position);
    }


    /*
    * 刷新数据
    * 根据新返回的列表重新刷新列表数据
    * */
    public void refresh(List<T> list) {
        // Swaps in the new reference rather than copying elements; a null list simply yields zero
        // items through getItemCount.
        this.list = list;
        notifyDataSetChanged();
    }

    /*
    * 删除某一项数据
    * */
    public void delete(int position) {
        // Removes by index, so position must be below the current size.
        list.remove(position);
        notifyItemRemoved(position);
    }


    /*
     * 根据item_type来展示不同的数据View
     * */
    @Override
    public int getItemViewType(int position) {
        // Items that are not CircleBean.DataBean get the superclass type. For example, an "image"
        // item with three files returns 3, one file returns 2, and no files falls back to the text
        // type 1, as do a null or "text" type. Any unrecognised type returns 10.
        if (list.get(position) instanceof CircleBean.DataBean) {
            String circle_type = ((CircleBean.DataBean) list.get(position)).getCircle_type();
            if (circle_type == null) {
                return 1;
            } else if ("text".equals(circle_type)) {
                return 1;
            } else if ("image".equals(circle_type)) {
                if (((CircleBean.DataBean) list.get(position)).getCircle_files().size() == 1) {//单图
                    return 2;
                } else if (((CircleBean.DataBean) list.get(position)).getCircle_files().size() > 1) {//多图
                    return 3;
                } else {//文字
                    return 1;
                }
            } else if ("video".equals(circle_type)) {
                return 4; //视频
            } else if ("sound".equals(circle_type)) {
                return 5;   //语音
            } else if ("ins".equals(circle_type)) {
                return 6;    //练习报告
            } else if ("task".equals(circle_type)) {
                return 7; //任务
            } else if ("goods".equals(circle_type)) {
                return 8; // 分享商品
            } else if ("book".equals(circle_type)) {
                return 16; // 推荐绘本
            } else {
                return 10;
            }
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // Type 10, and any other number not listed, falls to the default text layout, while 16
        // reuses the sound layout.
        switch (viewType) {
            case 1:  //列表文字
                v = inflater.inflate(R.layout.item_circle_text, parent, false);
                break;
            case 2:  //列表单图
                v = inflater.inflate(R.layout.item_circle_dantu, parent, false);
                break;
            case 3:  //列表多图
                v = inflater.inflate(R.layout.item_circle_duotu, parent, false);
                break;
            case 4:   //列表视频
                v = inflater.inflate(R.layout.item_circle_video, parent, false);
                break;
            case 5:
                v = inflater.inflate(R.layout.item_circle_sound, parent, false);   //列表语音
                break;
            case 6:
                v = inflater.inflate(R.layout.item_circle_ins, parent, false);   //列表练习报告
                break;
            case 7:
                v = inflater.inflate(R.layout.item_circle_task, parent, false);   //列表任务
                break;
            case 8:
                v = inflater.inflate(R.layout.item_circle_goods, parent, false);   //列表分享商品
                break;
            case 16:
                v = inflater.inflate(R.layout.item_circle_sound, parent, false);   //列表绘本，用语音模板
                break;
            default:
                v = inflater.inflate(R.layout.item_circle_text, parent, false);
        }
        return BaseRecyclerHolder.getRecyclerHolder(context, v);

    }


    @Override
    public void onBindViewHolder(final BaseRecyclerHolder holder, int position) {
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && view != null && recyclerView != null) {
                    // The position is looked up when the click happens rather than taken from the
                    // bind call, so it stays correct after inserts or deletes shift rows without a
                    // rebind.
                    int position = recyclerView.getChildAdapterPosition(view);
                    listener.onItemClick(recyclerView, view, position);
                }
            }
        });

        //设置长点击事件
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null && view != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(view);
                    longClickListener.onItemLongClick(recyclerView, view, position);
                    // The event is consumed whenever a listener is present, whatever the listener
                    // returns.
                    return true;
                }
                return false;
            }
        });


        //将数据显示到控件上并对界面功能进行处理
        convert(holder, list.get(position), position);
    }


    @Override
    public int getItemCount() {
        // A null list reports no rows, so the other methods are not asked for any position.
        return list == null ? 0 : list.size();
    }


    /**
     * Subclasses fill the holder's views for item t; it runs after the click handlers are
     * installed, so it may replace them.
     */
    public abstract void convert(BaseRecyclerHolder holder, T t, int position);


    /*
     * 设置对应的点击接口用于实现点击事件
     * */

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    /**
     * Read only inside the click handler, so setting it after rows are bound still takes effect on
     * the next click.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /*
     * 设置对应的长点击接口用于实现长点击事件,
     * */

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }

    /**
     * Like listener, consulted at click time; clearing it to null makes long presses fall through
     * unconsumed.
     */
    private OnItemLongClickListener longClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    public interface OnTextChangeListener {
        void OnTextChangeListener(RecyclerView parent, Editable s, TextView textView, EditText editText, int position, CharSequence strcharSequence);
    }


    public interface OnOrderTodoListener {
        void OnOrderTodoListener(RecyclerView parent, View view, int position);
    }


    public interface OnCheckedChangeListener {
        void OnCheckedChangeListener(RecyclerView parent, View view, int position);
    }


    public interface OnAddClickListener {
        void OnAddClickListener(RecyclerView parent, View view, int position);
    }


    public interface OnMinClickListener {
        void OnMinClickListener(RecyclerView parent, View view, int position);
    }
}
