/*
 * Reuses the photo preview layout on top of CircleTextSubmitActivity. The incoming CircleFilesBean
 * list becomes path strings for the grid and Circle_files entries, which getCircleFiles hands to
 * the parent. getCircleType fixes the type as image.
 */
package com.evlefen.activity.circleandforum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evlefen.R;
import com.evlefen.bean.CircleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一条图片动态（extra "shareText" 文字、"list_share" 图片）作为新的动态再发一次，图片用原来的地址
 */
public class PhotoPrewShareActivity extends CircleTextSubmitActivity {
    @BindView(R.id.gridView)
    GridView gridView;
    private List<Circle_files> list_files;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_prew;
    }

    @Override
    protected void createView() {
        // The parent's setup runs before the grid is filled.
        super.createView();
        // list_share is required; if the extra is missing, the loop below throws
        // NullPointerException.
        List<CircleBean.DataBean.CircleFilesBean> list = (List<CircleBean.DataBean.CircleFilesBean>) getIntent().getSerializableExtra("list_share");
        list_files = new ArrayList<>();
        final List<String> paths = new ArrayList<>();
        // One pass fills both lists in the same order, so index i of paths and of list_files
        // describe the same image.
        for (int i = 0; i < list.size(); i++) {
            Circle_files circle_files = new Circle_files();
            circle_files.file_path = list.get(i).getFile_path();
            list_files.add(circle_files);
            paths.add(list.get(i).getFile_path());
        }
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each cell is inflated fresh, and Glide loads its path into the item's imageView.
                View view = getLayoutInflater().inflate(R.layout.item_preimage, parent, false);
                Glide.with(PhotoPrewShareActivity.this).load(paths.get(position)).into((ImageView) view.findViewById(R.id.imageView));
                return view;
            }
        });
    }

    @Override
    protected String getCircleType() {
        return "image";
    }

    @Override
    protected List<?> getCircleFiles() {
        return list_files;
    }

    /**
     * 发布时 circle_files 里的一项
     */
    class Circle_files {
        String file_path = "";
        /**
         * Only file_path comes from the shared item; size and extension keep these fixed defaults
         * for every entry.
         */
        String file_size = "100";
        String file_extension_name = "jpg";
    }
}
