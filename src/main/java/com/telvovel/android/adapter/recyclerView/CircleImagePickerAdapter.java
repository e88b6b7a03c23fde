/*
 * Shows picked images as round thumbnails, each with a delete button. Each bound row loads the
 * TImage's original path into its image view through DrawableUtils. A tap on the delete button
 * passes the row position to the optional listener. The adapter removes no entries itself, so any
 * removal has to happen in the caller's list, followed by a change notification.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jph.takephoto.model.TImage;
import com.telvovel.android.R;
import com.telvovel.android.util.DrawableUtils;
import com.socks.library.KLog;

import java.util.List;

/**
 * desc  上传图片的adpter
 */
public class CircleImagePickerAdapter extends RecyclerView.Adapter<CircleImagePickerAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference. A null list shows no rows.
     */
    List<TImage> list = null;
    private Activity mContext;
    public OnDeleteButtonClickListener onDeleteButtonClickListener;

    public CircleImagePickerAdapter(Activity context, List<TImage> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pick_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Logs each bound position at error level through KLog.
        KLog.e(position);
        final TImage image = list.get(position);
        DrawableUtils.loadCircleImage(holder.imageView, image.getOriginalPath());
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteButtonClickListener != null) {
                    // Only the index is reported, not the TImage.
                    onDeleteButtonClickListener.OnDeleteButtonClick(position);
                }
            }
        });
    }

    public void setOnDeleteButtonClickListener(OnDeleteButtonClickListener onDeleteButtonClickListener) {
        this.onDeleteButtonClickListener = onDeleteButtonClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not called at all.
        return list == null ? 0 : list.size();
    }

    public interface OnDeleteButtonClickListener {
        void OnDeleteButtonClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.btn_delete)
        ImageButton btnDelete;
        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
