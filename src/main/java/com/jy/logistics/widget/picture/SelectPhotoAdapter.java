/*
 * Feeds a RecyclerView of picked image paths and adds one trailing add-picture cell while fewer
 * than picMax paths are held. Each path is prefixed with Api.baseUrl and loaded with Glide. Taps
 * go to the CallbackListener: delete for the delete icon, add for the add cell, and item for an
 * image. The listener must be set before any cell is tapped.
 */
package com.jy.logistics.widget.picture;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.logistics.R;
import com.jy.logistics.base.Api;

import java.util.List;

/**
 * @description: 可选的图片集
 */
public class SelectPhotoAdapter extends RecyclerView.Adapter<SelectPhotoAdapter.SelectHolder> {
    private List<String> mediaDtoList;
    private final Context mContext;
    private final int picMax;

    public SelectPhotoAdapter(Context context, int picMax) {
        this.mContext = context;
        this.picMax = picMax;
    }

    public void setImageList(List<String> mediaList) {
        this.mediaDtoList = mediaList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectHolder holder, final int position) {
        // A cell is the add cell when its position is past the last path but still below picMax.
        // For example, with 2 paths and picMax 3, position 2 shows the add icon.
        if (position >= (mediaDtoList == null ? 0 : mediaDtoList.size()) && position <= picMax - 1) {
            holder.gallery.setImageResource(R.mipmap.quick_add_img);
            holder.delete.setVisibility(View.GONE);
        } else {
            String filePath = mediaDtoList.get(position);
            Log.e("执行图片加载", "图片url==" + Api.baseUrl + filePath);
            // The replace folds a doubled slash before api into one, which happens when baseUrl
            // ends with a slash and the path starts with /api.
            Glide.with(mContext).load((Api.baseUrl + filePath).replace("//api", "/api")).into( holder.gallery);
            holder.delete.setVisibility(View.VISIBLE);
        }
        // position is captured at bind time, so callbacks get the index the cell had when it was
        // last bound.
        holder.delete.setOnClickListener(v -> listener.delete(position));
        holder.gallery.setOnClickListener(v -> {
            if (position >= (mediaDtoList == null ? 0 : mediaDtoList.size()) && position <= picMax - 1) {
                listener.add();
            } else {
                listener.item(position, mediaDtoList);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mediaDtoList == null || mediaDtoList.size() == 0) {
            return 1;
        } else {
            // The count is the paths plus one add cell, capped at picMax. For example, with picMax
            // 3, 2 paths give 3 cells and 3 paths also give 3 cells. A null or empty list gives
            // only the add cell.
            return mediaDtoList.size() < picMax ? mediaDtoList.size() + 1 : picMax;
        }
    }

    private CallbackListener listener;

    public void setListener(CallbackListener callbackListener) {
        listener = callbackListener;
    }

    public static class SelectHolder extends RecyclerView.ViewHolder {
        private final ImageView gallery;
        private final ImageView delete;

        public SelectHolder(View itemView) {
            super(itemView);
            gallery = itemView.findViewById(R.id.im_show_gallery);
            delete = itemView.findViewById(R.id.iv_del);
        }
    }

    public interface CallbackListener {
        void delete(int index);

        void add();

        void item(int index, List<String> filePaths);
    }
}
