/*
 * Shows one row per Erweima: a name, a head image loaded by Glide, and a QR code built from the
 * child guid. Tapping a QR image puts that row's bitmap into the static Global.bitmap and opens
 * DaTu_chu to show it. A bottom popup offers saving, where loadTu writes the shared bitmap field
 * as a JPEG with a random name under Global.FilePath_cun. The bitmap field links binding and
 * saving: it holds whatever QR image was bound last.
 */
package com.evlefen.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlefen.R;
import com.evlefen.mine.bean.Erweima;
import com.evlefen.mine.view.CircleImageView;
import com.evlefen.mine.view.DaTu_chu;
import com.evlefen.mine.view.FangImageView;
import com.evlefen.mine.view.Global;
import com.evlefen.mine.view.StaticMethod;
import com.evlefen.utils.ZXingUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ErweimaAdapter extends RecyclerView.Adapter<ErweimaAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Erweima> list;
    public ErweimaAdapter(Context context,List<Erweima> list){
        this.context=context;
        inflater=LayoutInflater.from(context);
        this.list=list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView without being added to it yet.
        View view = LayoutInflater.from(context).inflate(R.layout.item_erweima, parent, false);
        return new ViewHolder(view);
    }
    /**
     * Overwritten by each bind that has a guid, so it holds the QR bitmap of the most recently
     * bound row. loadTu saves this bitmap.
     */
    private Bitmap bitmap;
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Erweima erweima=list.get(position);
        holder.tvname.setText(erweima.getT_child_name());
        Glide.with(context).load(erweima.getT_file_head()).into(holder.ivtx);
        // Rows with an empty guid show no QR image and have no click listener.
        if (!TextUtils.isEmpty(erweima.getT_child_guid())){
            // A new 500x500 QR bitmap is encoded from the guid on every bind, including rebinding
            // a recycled row.
            bitmap = ZXingUtils.createQRImage(erweima.getT_child_guid(), 500, 500);
            holder.iverweima.setImageBitmap(bitmap);
            // A final local copy fixes this row's bitmap in its listener; the field itself changes
            // with later binds.
            final Bitmap qrBitmap = bitmap;
            holder.iverweima.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Global.bitmap must be set before the activity starts, because it is how the
                    // bitmap reaches DaTu_chu.
                    Global.bitmap=qrBitmap;
                    Intent intent = new Intent(context, DaTu_chu.class);
                    context.startActivity(intent);
                }
            });
        } else {
            // Clearing the image and listener stops a recycled row from keeping a previous row's
            // QR code and click action.
            holder.iverweima.setImageDrawable(null);
            holder.iverweima.setOnClickListener(null);
        }
    }
    /**
     * Builds a full-width bottom popup from caidan_save. Its save button calls loadTu, then closes
     * the popup; its cancel button only closes it.
     */
    private void toPopup(){
        View localview = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.caidan_save, null, false);
        final PopupWindow popupWindow = new PopupWindow(localview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A freshly inflated video_local layout is given as the parent view for showAtLocation.
        View rootview = LayoutInflater.from(context).inflate(R.layout.video_local, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setClippingEnabled(false);
        TextView tvcun = (TextView) localview.findViewById(R.id.tvcun);
        TextView tvqx = (TextView) localview.findViewById(R.id.tvqx);
        tvcun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTu();
                popupWindow.dismiss();
            }
        });
        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
    private void loadTu() {
        if (StaticMethod.ExistSDCard()){
            // Glide loads the bitmap asynchronously, so the file is written later, in
            // onResourceReady.
            Glide.with(context).load(bitmap).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    String filePath = Global.FilePath_cun;
                    File sdDir = new File(filePath);
                    if (!sdDir.exists()){ //判断文件目录是否存在
                        // mkdir creates only the last directory in the path, so its parent
                        // directories must already exist.
                        sdDir.mkdir();//不存在就创建
                    }
                    // A UUID name gives each save a new file rather than replacing an earlier one.
                    String tupian = StaticMethod.getUUID()+".jpg";
                    File file = new File(filePath,tupian);
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                        // JPEG at quality 100: the drawable is turned back into a bitmap and
                        // compressed straight into the stream.
                        StaticMethod.drawable2Bitmap(resource).compress(Bitmap.CompressFormat.JPEG,100,fos);//压缩图片(进行读写)
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            // The toast appears as soon as the load has been started, before onResourceReady
            // writes the file.
            Toast.makeText(context,"保存成功",Toast.LENGTH_SHORT).show();
        }else Toast.makeText(context,"没有SD卡，无法保存",Toast.LENGTH_SHORT).show();
    }
    @Override
    public int getItemCount() {
        // The adapter holds the caller's list itself, so changes made to that list are seen at the
        // next layout pass.
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        public CircleImageView ivtx;
        public  FangImageView iverweima;
        public TextView tvname;
        public ViewHolder(View itemView) {
            super(itemView);
            ivtx = itemView.findViewById(R.id.ivtx);
            iverweima = itemView.findViewById(R.id.iverweima);
            tvname = itemView.findViewById(R.id.tvname);
        }
    }
}
